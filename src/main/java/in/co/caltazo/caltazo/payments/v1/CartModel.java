/*
 * Computes a bill from one item total by applying a discount and then three percentage charges,
 * and tells a listener each time the figures are recomputed. The two static factories differ only
 * in the service charge: 15 percent for barter carts and 0 for cash carts. Tax is 18 percent and
 * the transaction charge 3 percent in both. All derived values are fields refreshed together by
 * recalculateTotals, which runs in the constructor and after each discount change, so the getters
 * only return stored results.
 */
package in.co.caltazo.caltazo.payments.v1;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CartModel implements Serializable {

    // Charges for this kind of deal in percentage
    public static final double DEFAULT_PERCENT_TAX_CHARGES = 18;
    public static final double DEFAULT_PERCENT_TRANSACTION_CHARGE = 3;
    public static final double DEFAULT_PERCENT_SERVICE_CHARGES = 15;

    public static final double DEFAULT_PERCENT_DISCOUNT = 0;

    // charges for this kind of deal in value
    public double taxChargeValue;
    public double transactionChargeValue;
    public double serviceChargeValue;

    public double discountValue;

    public final int quantity;
    /**
     * Stays at the pre-discount amount, while cartTotal holds the amount after discount, so each
     * discount change is applied to the original and not on top of an earlier discount.
     */
    public final double originalCartTotal;
    public double cartTotal;
    public double finalAmount;

    public final double percentTaxCharge;
    public final double percentTransactionCharge;
    public final double percentServiceCharges;

    /**
     * The only rate that can change after construction, through setPercentDiscount and
     * removeDiscount.
     */
    public double percentDiscount;
    public final CartValueListener listener;

    /**
     * Use this method to construct a cart specific for barter deal
     */
    public static CartModel getBarterCart(int quantity, double cartTotal, @NonNull CartValueListener listener) {
        return new CartModel(quantity, cartTotal, DEFAULT_PERCENT_SERVICE_CHARGES, listener);
    }

    /**
     * Use this method to construct a cart specific for cash deal
     */
    public static CartModel getCashDealCart(int quantity, double cartTotal, @NonNull CartValueListener listener) {
        return new CartModel(quantity, cartTotal, 0, listener);
    }

    public CartModel(int quantity, double cartTotal, double percentServiceCharges, @NonNull CartValueListener listener) {

        this.quantity = quantity;
        this.cartTotal = cartTotal;
        this.originalCartTotal = cartTotal;

        this.percentTaxCharge = DEFAULT_PERCENT_TAX_CHARGES;
        this.percentServiceCharges = percentServiceCharges;
        this.percentTransactionCharge = DEFAULT_PERCENT_TRANSACTION_CHARGE;

        this.percentDiscount = DEFAULT_PERCENT_DISCOUNT;

        // Runs while listener is still null, so the null check in recalculateTotals skips
        // notification here. Whoever creates the cart must render its first values themselves.
        this.recalculateTotals();

        this.listener = listener;
    }

    /**
     * Each charge is computed on the total including the ones before it. Example: an original of
     * 1000 with a 10 percent discount on a barter cart gives discount 100, cartTotal 900, service
     * 135, tax 18 percent of 1035 = 186.3, transaction 3 percent of 1221.3 = 36.639, and final
     * 1257.939.
     */
    public final void recalculateTotals() {
        discountValue = originalCartTotal * percentDiscount / 100;
        cartTotal = originalCartTotal - discountValue;

        serviceChargeValue = cartTotal * percentServiceCharges / 100;

        taxChargeValue = (cartTotal + serviceChargeValue) * percentTaxCharge / 100;

        transactionChargeValue = (cartTotal + serviceChargeValue + taxChargeValue) * percentTransactionCharge / 100;

        finalAmount = cartTotal + serviceChargeValue + taxChargeValue + transactionChargeValue;
        if (listener != null) {
            listener.onCartValueChanged();
        }

    }

    public double getCartTotal() {
        return cartTotal;
    }

    public double getPercentTaxCharge() {
        return percentTaxCharge;
    }

    public double getTaxChargeValue() {

        return taxChargeValue;
    }

    public double getPercentTransactionCharge() {
        return percentTransactionCharge;
    }

    public double getTransactionChargeValue() {

        return transactionChargeValue;
    }

    public double getPercentServiceCharges() {
        return percentServiceCharges;
    }

    public double getServiceChargeValue() {

        return serviceChargeValue;
    }

    public double getDiscountValue() {

        return discountValue;
    }

    public void removeDiscount() {
        percentDiscount = DEFAULT_PERCENT_DISCOUNT;
        this.recalculateTotals();
    }

    public void setPercentDiscount(double percentDiscount) {
        // Values below 0, or 100 and above, are ignored silently: the old discount and totals stay
        // and no callback fires. A discount of 100 would reduce the whole bill to zero.
        if (percentDiscount < 0 || percentDiscount >= 100) {
            return;
        }

        this.percentDiscount = percentDiscount;
        this.recalculateTotals();
    }

    public double getPercentDiscount() {
        return percentDiscount;
    }

    public double getOriginalCartTotal() {
        return originalCartTotal;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public interface CartValueListener {
        void onCartValueChanged();
    }
}
