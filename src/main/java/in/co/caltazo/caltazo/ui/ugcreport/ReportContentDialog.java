/*
 * Full-screen dialog for reporting user-generated content, with a toolbar titled with the reported
 * content type, a menu, and a radio group of violation categories. The content type travels in the
 * fragment arguments, so a dialog rebuilt through the no-argument constructor still gets it back
 * in onCreate. The display helpers build the dialog and show it through a FragmentManager.
 * onCreate applies the style, onStart sizes the window, onViewCreated wires the toolbar and radio
 * group to listener objects bound to this dialog, and onResume logs a screen view.
 */
package in.co.caltazo.caltazo.ui.ugcreport;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.CallbackRouter;
import unnamed.CheckedChangeListener;
import unnamed.SwitchClickListener;

public class ReportContentDialog extends DialogFragment
        implements ScreenAnalytics {

    /**
     * Default style for Report UGC dialogs
     */
    public static final int DEFAULT_STYLE;

    static {
        // STYLE_NORMAL adds no style flags of its own; the theme passed with it in onCreate
        // decides the look.
        DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    }

    /**
     * Set by the constructor and kept in the arguments, from which onCreate reads it back, so a
     * recreated dialog has it too. It supplies the display name shown in the toolbar title.
     */
    public ContentType contentType;

    /**
     * User generated content violation categories
     */
    public enum ViolationCategory {

        /**
         * Each category pairs a code string with a string resource id for its label.
         */
        NUDITY_OR_SEXUAL_ACTIVITY("nudity_or_sexual", R.string.report_content_violation_category_nudity_or_sexual_content),
        HATE_SPEECH_OR_SYMBOLS("hate_speech_or_symbol", R.string.report_content_violation_category_hate_speech_or_symbol),
        VIOLENCE("violence", R.string.report_content_violation_category_violence),
        SALE_OF_ILLEGAL_GOODS("sale_of_illegal_goods", R.string.report_content_violation_category_sale_of_illegal_goods),
        HARASSMENT_OR_BULLYING("harassment_or_bullying", R.string.report_content_violation_category_harassment_or_bullying),
        INTELLECTUAL_PROPERTY_VIOLATION("intellectual_property_violation", R.string.report_content_violation_category_intellectual_property_violation),
        SCAM_OR_FRAUD("scam_or_fraud", R.string.report_content_violation_category_scam_or_fraud),
        SUICIDE_OR_SELF_INJURY("suicide_or_self_injury", R.string.report_content_violation_category_suicide_or_self_injury),
        FALSE_INFORMATION("false_information", R.string.report_content_violation_category_false_information),
        SPAM_OR_MISLEADING("spam_or_misleading", R.string.report_content_violation_category_spam_or_misleading),
        OTHERS("others", R.string.report_content_violation_category_others);

        /**
         * A fixed code for the category, kept apart from the resource label, which is looked up
         * per locale.
         */
        private final String stringCode;
        @StringRes
        private final int stringResourceId;

        ViolationCategory(String code, @StringRes int stringResourceId) {
            this.stringCode = code;
            this.stringResourceId = stringResourceId;
        }

        public String getStringCode() {
            return stringCode;
        }

        @StringRes
        public int getStringResourceId() {
            return stringResourceId;
        }
    }

    /**
     * UGC Content type
     */
    public enum ContentType {

        /**
         * Each type pairs a code string with the resource id of the display name appended to the
         * toolbar title.
         */
        FEED_POST("feed_post", R.string.report_content_type_feed_post_display_name),
        FEED_POST_COMMENT("feed_post_comment", R.string.report_content_type_feed_post_comment_display_name),
        ASK_ME_QUESTION("ask_me_question", R.string.report_content_type_askme_question_display_name),
        ASK_ME_ANSWER("ask_me_answer", R.string.report_content_type_askme_answer_display_name),
        SPORTS_EVENT("sports_event", R.string.report_content_type_sports_event_display_name),
        SPORTS_EVENT_DISCUSSION("sports_event_discussion", R.string.report_content_type_sports_event_discussion_display_name),
        USER_PROFILE("user_profile", R.string.report_content_type_user_profile_display_name),
        ATHLETE_CAMPAIGN("athlete_campaign", R.string.report_content_type_athlete_campaign_display_name);

        private final String stringCode;
        @StringRes
        private final int stringResourceId;

        ContentType(String code, @StringRes int stringResourceId) {
            this.stringCode = code;
            this.stringResourceId = stringResourceId;
        }

        public String getStringCode() {
            return stringCode;
        }

        @StringRes
        public int getStringResourceId() {
            return stringResourceId;
        }
    }

    /**
     * Display the dialog
     *
     * @param ctx context
     * @param contentType type of content being reported
     * @param contentId content id
     * @param fragmentManager fragment manger to show dialog from
     * @return new instance of this dialog fragment
     */
    public static ReportContentDialog display(@NonNull Context ctx,
                                              @NonNull ContentType contentType,
                                              @NonNull String contentId,
                                              @NonNull FragmentManager fragmentManager) {
        // A fixed default tag, so FragmentManager.findFragmentByTag with this value finds a dialog
        // shown through this overload.
        String tag = "ReportContentDialog";
        return display(ctx, contentType, contentId, fragmentManager, tag);
    }

    /**
     * Display the dialog
     *
     * @param ctx context
     * @param contentType type of content being reported
     * @param contentId content id
     * @param fragmentManager fragment manger to show dialog from
     * @param tag dialog tag
     * @return new instance of this dialog fragment
     */
    public static ReportContentDialog display(@NonNull Context ctx,
                                              @NonNull ContentType contentType,
                                              @NonNull String contentId,
                                              @NonNull FragmentManager fragmentManager,
                                              @NonNull String tag) {
        ReportContentDialog dialog = new ReportContentDialog(contentType);
        // show commits a fragment transaction that runs later, so the dialog's views do not exist
        // yet when it is returned.
        dialog.show(fragmentManager, tag);
        return dialog;
    }

    /**
     * Creates the dialog for the given content type
     */
    public ReportContentDialog(ContentType contentType) {
        super();
        this.contentType = contentType;
        Bundle arguments = new Bundle();
        // Enums are Serializable, so the constant survives the argument bundle being saved and
        // restored.
        arguments.putSerializable("contentType", contentType);
        setArguments(arguments);
    }

    /**
     * Used when the dialog is recreated after a rotation or a process restore.
     */
    public ReportContentDialog() {
        // This constructor leaves contentType null and sets no arguments. onCreate then reads from
        // the arguments the framework restored, and requireArguments throws IllegalStateException
        // if there are none.
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read back even when the other constructor already set the field, so both
        // creation paths end with the same value.
        contentType = (ContentType) requireArguments().getSerializable("contentType");
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout replaces the super result. attachToRoot is false because the dialog
        // attaches the view itself.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_report_content, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the dialog from the background records
        // another view.
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();

        // The window exists only once the dialog has been created, which is why the size is set
        // here and not in onCreate.
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions makes the window fill the screen instead of wrapping
            // its content.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new SwitchClickListener(ReportContentDialog.this, 25));
        // Joins the fixed title and the content type's display name with a single space. This
        // needs contentType to be set, so it relies on onCreate having already run.
        toolbar.setTitle(String.format("%s %s", getString(R.string.report_content_dialog_toolbar_title), getString(contentType.getStringResourceId())));
        toolbar.inflateMenu(R.menu.menu_material_dialog);
        toolbar.setOnMenuItemClickListener(new CallbackRouter(ReportContentDialog.this, 19));

        RadioGroup categoryGroup = view.findViewById(R.id.radioGroup_reportContent);
        // Changes in the selected category go to a listener that holds this dialog.
        categoryGroup.setOnCheckedChangeListener(new CheckedChangeListener(ReportContentDialog.this));
    }

    @Override
    @NonNull
    public String getScreenName() {
        // A constant identifier this dialog reports through the ScreenAnalytics interface.
        return "report_ugc_screen";
    }

    @Override
    @NonNull
    public String getScreenClass() {
        return "ReportContentDialog";
    }

}
