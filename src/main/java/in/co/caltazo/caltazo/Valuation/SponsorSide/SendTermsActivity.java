/*
 * Lets a sponsor pick contract terms for one athlete and send a contract with a duration. onCreate
 * reads the athlete id from the intent, builds two default term rows and wires the add and submit
 * buttons. Each term row is a checkbox and a text field: checking a row that has text adds the
 * text to terms, and unchecking removes it. Submit accepts a duration of 3 to 60 and, only if
 * valid, calls uploadNewContract with the duration in milliseconds and the athlete id.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

import java.util.ArrayList;

import unnamed.AddTermsClickListener;
import unnamed.UpdateSuccessListener;

public class SendTermsActivity extends SessionActivity {

    public static final int DEFAULT_INT = 0;

    public ValuationAPI valuationApi;

    public String athleteId;

    /**
     * Text of the currently checked rows, in the order they were checked. An entry is added only
     * for non-empty text.
     */
    public ArrayList terms;

        public TextInputEditText durationInput;
        public TextInputLayout durationLayout;
        public TextView addTermsView;
        public LinearLayout termsLayout;
        public Button submitButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_val_sponsor_contract_terms);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.send_teams_activity_action_bar_title_send_term_to_athlete);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        valuationApi = new ValuationAPI(this);

        if (getIntent() != null) {
            String sponsorId = getIntent().getStringExtra("sponsorId");
            athleteId = getIntent().getStringExtra("athleteId");
            String value = getIntent().getStringExtra("athleteValue");
        }

        terms = new ArrayList();

        durationInput = findViewById(R.id.duration);
        durationLayout = findViewById(R.id.durationLayout);
        addTermsView = findViewById(R.id.addTerms);
        termsLayout = findViewById(R.id.termsLayout);
        submitButton = findViewById(R.id.submit);

        // Clears whatever the layout holds so the list starts with exactly the two default rows
        // added below.
        termsLayout.removeAllViews();
        addTermItem(getString(R.string.send_teams_activity_inflate_terms_item_default_term_defore_indulging));
        addTermItem(getString(R.string.send_teams_activity_inflate_terms_item_default_term_in_case));
        addTermsView.setOnClickListener(new AddTermsClickListener(this, 0));

        submitButton.setOnClickListener(submitClickListener);
    }

    /**
     * With no argument the row starts empty and unchecked. With one or more, only the first is
     * used as its text and the row starts checked.
     */
    public final void addTermItem(String... defaultTerm) {
        View v = getLayoutInflater().inflate(R.layout.val_add_terms_item, null);

        CheckBox checkBox = v.findViewById(R.id.checkbox);
        EditText editText = v.findViewById(R.id.edittext);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking an empty row shows an error and unchecks it, which calls this listener
                // again with false. That remove of empty text leaves terms unchanged. Unchecking
                // removes the first entry equal to the row's current text.
                if (b) {
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError(SendTermsActivity.this.getString(R.string.send_teams_activity_edit_txt_error_term_cannot_empty));
                        checkBox.setChecked(false);
                    } else {
                        terms.add(editText.getText().toString());
                    }
                } else {
                    terms.remove(editText.getText().toString());
                }
            }
        });

        // The text is set before checking, and the listener is already attached, so the automatic
        // check sees non-empty text and adds the default term to terms instead of hitting the
        // empty error.
        if (defaultTerm.length > 0) {
            editText.setText(defaultTerm[0]);
            checkBox.setChecked(true);
        }

        termsLayout.addView(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }


    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String durationString = durationInput.getText().toString();
            // an empty field falls through to the out-of-range error
            int duration;
            try {
                duration = durationString.isEmpty() ? 0 : Integer.parseInt(durationString);
            } catch (NumberFormatException e) {
                duration = 0;
            }

            boolean valid = true;

            // The range is inclusive: 3 and 60 pass, while 2 or 61 show the error and nothing is
            // sent. Text that is not a whole number parses as 0 and fails the same way.
            if (durationString.isEmpty() || !(3 <= duration && duration <= 60)) {
                durationLayout.setError(getString(R.string.selected_athletes_fragment_duration_layout_error_txt_out_range));
                valid = false;
            }

            // The cast to long comes before multiplying because even one month, 2,419,200,000 ms,
            // exceeds the int range. For example, 3 months is 7,257,600,000 ms and 60 months is
            // 145,152,000,000 ms.
            if (valid) {
                // duration is given in 28-day months, sent in milliseconds
                valuationApi.uploadNewContract(((long) duration) * 28 * 24 * 60 * 60 * 1000, athleteId, new UpdateSuccessListener(SendTermsActivity.this, 5));
            }
        }
    };
}
