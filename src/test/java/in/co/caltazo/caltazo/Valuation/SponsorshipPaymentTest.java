/*
 * Follows "pay now" on an INITIATED contract into BillingActivity and back. openBilling seeds an
 * athlete whose one award gives a value of 10,000, inserts a matching contract, opens the athlete
 * screen, presses pay-now, and builds BillingActivity from the recorded start-for-result intent.
 * The tests then call the Razorpay checkout callbacks on BillingActivity directly.
 * returnToContract waits for billing to finish and hands its result code and intent to the athlete
 * screen's onActivityResult. A cancelled checkout leaves the contract INITIATED with pay-now still
 * showing, and a successful one moves it to IN_PROGRESS and links it to a new payment record.
 */
package in.co.caltazo.caltazo.Valuation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;
import java.lang.reflect.Method;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "pay now" on an open contract goes through billing; only a paid checkout starts the contract. */
public class SponsorshipPaymentTest extends AppTest {
    /**
     * These fields are set by openBilling and read later by the test and returnToContract, so
     * openBilling must run first in each test.
     */
    private AthleteDataRepresentationActivity activity;
    private ShadowActivity.IntentForResult billingIntent;
    private JsonObject contract;

    private BillingActivity openBilling(String mobile) throws Exception {
        // The athlete's mobile is the sponsor's with "1" appended, so each test's two users differ
        // while the base number keeps the tests apart.
        String athlete = server.state().addUser("Isha Nair", mobile + "1", Json.obj("category", 826)).get("_id").getAsString();
        com.google.gson.JsonArray awards = new com.google.gson.JsonArray();
        awards.add(Json.obj("_id", "w1", "name", "Junior Open"));
        server.state().insert("athlete_data", Json.obj("_id", athlete, "awards", awards)); // value 10,000
        String me = signIn("Acme Sports", mobile, 691).getId();
        // The contract amount equals the athlete's value of 10,000 and starts as INITIATED, the
        // state in which pay-now is offered.
        contract = server.state().insert("contracts", Json.obj("athlete", athlete, "sponsor", me,
                "duration", 6 * 28L * 24 * 3600 * 1000, "amount", 10000.0, "status", "INITIATED"));
        activity = Robolectric.buildActivity(AthleteDataRepresentationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AthleteDataRepresentationActivity.class).putExtra("user_id", athlete)
                        .putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_VALUATION_SPONSORSHIP)).setup().get();
        // The sport and value must be loaded as well as pay-now being visible, so that billing
        // starts with a complete profile.
        idleUntil(() -> activity.payNowButton.getVisibility() == View.VISIBLE && activity.athleteProfile.sport != null
                && activity.athleteProfile.value != null);

        assertTrue(activity.payNowButton.getHeight() > 0); // it has room on screen to be pressed
        activity.payNowButton.performClick();
        // Robolectric records the start-for-result call without launching anything; the request
        // code it keeps is used later in returnToContract.
        billingIntent = shadowOf(activity).getNextStartedActivityForResult();
        // the Razorpay checkout (its screen keeps the looper busy here) answers through the callbacks the test calls
        return Robolectric.buildActivity(BillingActivity.class, billingIntent.intent).setup().get();
    }

    /**
     * Robolectric does not deliver results between activities built separately, so the result code
     * and intent are passed to onActivityResult by hand once billing is finishing.
     */
    private void returnToContract(BillingActivity billing) {
        idleUntil(billing::isFinishing);
        activity.onActivityResult(billingIntent.requestCode, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
    }

    @Test
    public void unpaidCheckoutLeavesContractOpen() throws Exception {
        BillingActivity billing = openBilling("900000092");
        PaymentData unpaid = new PaymentData();
        // setData is looked up on PaymentData and made accessible before it is called. An empty
        // JSONObject gives the error callback payment data with no fields in it.
        Method setData = PaymentData.class.getDeclaredMethod("setData", JSONObject.class);
        setData.setAccessible(true);
        setData.invoke(unpaid, new JSONObject());
        // Reporting a cancelled checkout should end billing with RESULT_CANCELED and send nothing
        // that changes the contract.
        billing.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled", unpaid);
        returnToContract(billing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
        assertEquals("INITIATED", Json.str(contract, "status"));
        assertEquals(View.VISIBLE, activity.payNowButton.getVisibility());
    }

    @Test
    public void paidCheckoutStartsContract() throws Exception {
        BillingActivity billing = openBilling("900000093");
        // The success callback gets a payment id and empty PaymentData, which is enough for the
        // app to record the payment.
        billing.onPaymentSuccess("pay_test92", new PaymentData());
        returnToContract(billing);
        // Both the server status and the hidden button are awaited, because the contract update
        // and the screen refresh happen after the result is delivered.
        idleUntil(() -> "IN_PROGRESS".equals(Json.str(contract, "status")) && activity.payNowButton.getVisibility() == View.GONE);

        JsonObject record = server.state().newest("payment_records", r -> true).get(0);
        // The contract's payment_details_reference must equal the _id of the newest payment
        // record, which ties the contract to this payment.
        assertEquals(Json.str(record, "_id"), Json.str(contract, "payment_details_reference"));
        assertEquals("IN PROGRESS", activity.statusView.getText().toString());
    }
}
