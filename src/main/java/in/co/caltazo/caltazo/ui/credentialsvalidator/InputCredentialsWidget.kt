/*
 * Builds one credential input from an inflated layout and sorts each edit as phone, email or
 * username with three regexes, checked in that order. Typed XML attributes set icons, colours,
 * sizes and padding through property setters that write straight onto child views, so those
 * setters only work once init has bound the views. afterTextChanged picks a type, swaps the start
 * icon, and either clears the error look or, when input goes from a recognised type to none,
 * switches to it. validate then either repeats the error or hides the submit icon, shows the
 * spinner and hands the type and text to the success listener. stopLoading hides the spinner
 * again.
 */
package `in`.co.caltazo.caltazo.ui.credentialsvalidator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView

import java.util.regex.Pattern

/**
 * Acts as its own TextWatcher on the inner EditText; only afterTextChanged does any work.
 */
class InputCredentialsWidget : LinearLayout, TextWatcher {

    // Start Icon
    private lateinit var startImageIcon: ImageView
    private lateinit var startTextView: ResizableDrawableTextView
    private lateinit var iconPhone: Drawable
    private lateinit var iconEmail: Drawable
    private lateinit var iconUsername: Drawable

    // Middle Input Component
    private lateinit var inputEditText: EditText
    /**
     * Writing this calls setText, which fires afterTextChanged and sorts the text again. Reading
     * it returns the last value assigned here, not what the user has typed since.
     */
    var inputText: String = ""
        set(value) {
            field = value
            inputEditText.setText(field)
        }
    /**
     * The setter marks hasHelperText true even for an empty string and does not touch
     * helperTextView. The text is copied into the view only when showErrorState runs.
     */
    var helperText: String = ""
        set(value) {
            hasHelperText = true
            field = value
        }
    /**
     * Applied at once only while not in error; otherwise it is stored and used by the next
     * resetValidationState.
     */
    var helperTextColor = Color.parseColor("#000000")
        set(value) {
            field = value
            helperTextView.setTextColor(
                if (!isError)
                    field
                else
                    helperTextOnErrorColor
            )
        }
    /**
     * Mirror of helperTextColor: applied at once only while isError is true, otherwise picked up
     * by the next showErrorState.
     */
    var helperTextOnErrorColor = Color.parseColor("#C10018")
        set(value) {
            field = value
            helperTextView.setTextColor(
                if (!isError)
                    helperTextColor
                else
                    field
            )
        }
    /**
     * Treated as raw pixels. In init it comes from getDimensionPixelSize, whose fallback 12 is
     * also taken as 12 px.
     */
    var helperTextSize: Int = 12
        set(value) {
            field = value
            helperTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                field.toFloat()
            )
        }
    var inputEditTextColor = Color.parseColor("#000000")
        set(value) {
            field = value
            inputEditText.setTextColor(field)
        }
    var inputEditTextHint: String = ""
        set(value) {
            field = value
            inputEditText.hint = field
        }
    var inputEditTextHintColor = Color.parseColor("#F5F5F5")
        set(value) {
            field = value
            inputEditText.setHintTextColor(value)
        }
    var inputEditTextSize = 14
        set(value) {
            field = value
            inputEditText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                field.toFloat()
            )
        }
    /**
     * Pixel height written into the EditText's existing layoutParams; assigning the params object
     * back makes the view request a new layout.
     */
    var inputEditTextHeight = 48
        set(value) {
            field = value
            val layoutParams = inputEditText.layoutParams
            layoutParams.height = field
            inputEditText.layoutParams = layoutParams
        }
    var inputEditTextGravity = 17
        set(value) {
            field = value
            inputEditText.gravity = field
        }

    // Start Icon and Text
    private var startIconVisibilty = false
        set(value) {
            field = value
            startImageIcon.visibility = if (field) VISIBLE else GONE
        }
    /**
     * Gives the icon and the text view the same height, so both start views fill the same slot.
     */
    var startItemHeight: Int = 24
        set(value) {
            field = value
            var layoutParams = startImageIcon.layoutParams
            layoutParams.height = field
            startImageIcon.layoutParams = layoutParams
            layoutParams = startTextView.layoutParams
            layoutParams.height = field
            startTextView.layoutParams = layoutParams
        }
    var startItemWidth: Int = 24
        set(value) {
            field = value
            var layoutParams = startImageIcon.layoutParams
            layoutParams.width = field
            startImageIcon.layoutParams = layoutParams
            layoutParams = startTextView.layoutParams
            layoutParams.width = field
            startTextView.layoutParams = layoutParams
        }
    var startItemText: String = ""
        set(value) {
            field = value
            startTextView.text = field
        }
    var startItemTextColor = Color.parseColor("#000000")
        set(value) {
            field = value
            startTextView.setTextColor(field)
        }
    var startItemTextSize: Int = 14
        set(value) {
            field = value
            startTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, field.toFloat())
        }
    /**
     * Left padding for both the EditText and the validator row. The right side reuses the current
     * endItemPadding, which in init is still its default 4 until endItemPadding is assigned
     * further down.
     */
    var startItemIconPadding = 4
        set(value) {
            field = value
            inputEditText.setPadding(field, 0, endItemPadding, 0)
            validator.setPadding(field, 0, endItemPadding, 0)
        }

    // Submit Icon
    private var submitIconVisibility = false
        set(value) {
            field = value
            submitImageView.visibility = if (field) VISIBLE else GONE
        }
    private lateinit var submitImageView: ImageView
    var endItemHeight: Int = 24
        set(value) {
            field = value
            var layoutParams = submitImageView.layoutParams
            layoutParams.height = field
            submitImageView.layoutParams = layoutParams
            layoutParams = loadingProgressBar.layoutParams
            layoutParams.height = field
            loadingProgressBar.layoutParams = layoutParams
        }
    var endItemWidth: Int = 24
        set(value) {
            field = value
            var layoutParams = submitImageView.layoutParams
            layoutParams.width = field
            submitImageView.layoutParams = layoutParams
            layoutParams = loadingProgressBar.layoutParams
            layoutParams.width = field
            loadingProgressBar.layoutParams = layoutParams
        }
    var endItemPadding: Int = 4
        set(value) {
            field = value
            inputEditText.setPadding(startItemIconPadding, 0, field, 0)
            validator.setPadding(startItemIconPadding, 0, field, 0)
        }

    // Loading Spinner
    private lateinit var loadingProgressBar: ProgressBar

    // Validator
    private lateinit var validator: ConstraintLayout
    private lateinit var defaultValidatorBackground: Drawable
    var disableEmailValidation = false
    var disablePhoneValidation = false
    var disableUsernameValidation = false
    private lateinit var helperTextView: TextView
    /**
     * True from showErrorState until the next resetValidationState; while set, validate gives no
     * success callback.
     */
    private var isError = false
    private lateinit var onErrorValidatorBackground: Drawable
    private var hasHelperText = false
    /**
     * Records whether the submit icon was last animated in, so show and hide animations run only
     * on a change.
     */
    private var submitIconShown = false
    /**
     * Set only when validate shows the spinner; cleared by stopLoading, resetValidationState and
     * showErrorState.
     */
    private var isLoading = false

    // Listeners
    var onValidationSuccessListener: OnValidationSuccessListener? = null
    var onErrorChangeListener: OnErrorChangeListener? = null
    var onStartItemClickListener: OnIconListener? = null

    // Credential
    private var credentialType: CredentialType =
        CredentialType.UNDEFINED

    // Regex
    companion object {
        /**
         * Whole-string match of 4 to 12 ASCII digits: "98765" passes, while "123" and "+9198" do
         * not.
         */
        private val phonePattern = Pattern.compile("^[0-9]{4,12}$")
        private val emailPattern = Patterns.EMAIL_ADDRESS
        /**
         * With matches() this accepts 1 to 30 letters, digits, underscores and dots. The first and
         * last character cannot be a dot, and the lookahead forbids two dots in a row. "john.doe"
         * passes; "john..doe", "john." and the empty string fail.
         */
        private val usernamePattern =
            Pattern.compile("([A-Za-z0-9_](?:(?:[A-Za-z0-9_]|(?:\\.(?!\\.))){0,28}(?:[A-Za-z0-9_]))?)")
    }

    // Constructor
    constructor(context: Context?) : super(context) {
        // The `!!` throws on a null context, so every constructor requires one.
        init(context!!, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context!!, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context!!, attrs)
    }

    /**
     * Fades over 500 ms and switches visibility only in onAnimationEnd, so while hiding, the icon
     * stays visible and clickable until the fade ends.
     */
    fun animateSubmitIcon(show: Boolean) {
        if (show)
            // setListener replaces any listener on this view's animator, so a newer call's end
            // action takes the place of an older one.
            submitImageView.animate().setDuration(500).alpha(1.0f).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    submitImageView.visibility = VISIBLE
                }
            })
        else
            submitImageView.animate().setDuration(500).alpha(0.0f).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    submitImageView.visibility = GONE
                }
            })
    }

    /**
     * Same fade pattern for the start icon. afterTextChanged and showErrorState call it without
     * the flag check used for the submit icon.
     */
    fun animateStartIcon(show: Boolean) {
        if (show)
            startImageIcon.animate().setDuration(500).alpha(1.0f).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    startImageIcon.visibility = VISIBLE
                }
            })
        else
            startImageIcon.animate().setDuration(500).alpha(0.0f).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    startImageIcon.visibility = GONE
                }
            })
    }

    /**
     * Must run before any public setter is used. Each setter writes to a lateinit view found here,
     * and attributes are applied only after all views are bound.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        // Inflates into this widget, so the layout's views become children of this vertical
        // LinearLayout.
        inflate(context, R.layout.layout_input_credentials_widget, this)
        orientation = VERTICAL

        // Validator
        validator = findViewById(R.id.layout_validator)

        // Start Icon
        startImageIcon = findViewById(R.id.start_item_icon)
        startImageIcon.setOnClickListener {
            onStartItemClickListener?.onIconClickListener(it)
        }
        startTextView = findViewById(R.id.start_item_text_view)
        startTextView.setOnClickListener {
            onStartItemClickListener?.onIconClickListener(it)
        }

        // Input EditText
        inputEditText = findViewById(R.id.input_edit_text)
        // Registers this class as the watcher, so every edit runs afterTextChanged.
        inputEditText.addTextChangedListener(this)

        // Submit Icon
        submitImageView = findViewById(R.id.end_item_icon)
        // A tap on the submit icon takes the same path as an explicit validate call, using
        // whichever success listener is currently stored.
        submitImageView.setOnClickListener {
            validate()
        }

        // Loading Spinner
        loadingProgressBar = findViewById(R.id.end_item_progress_bar)

        // Helper Text
        helperTextView = findViewById(R.id.helper_text)

        attrs.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.InputCredentialsWidget, 0, 0
            )

            // The assignments below go through the property setters, so each also updates its
            // view. recycle in finally frees the TypedArray even if a lookup throws.
            try {

                // Validation Icons
                iconPhone =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_phoneIcon)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.icon_phone_outline,
                            null
                        )!!
                iconEmail =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_emailIcon)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_mail,
                            null
                        )!!
                iconUsername =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_usernameIcon)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_email,
                            null
                        )!!

                // Validator Components
                defaultValidatorBackground =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_validatorBackground)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.validator_background,
                            null
                        )!!
                onErrorValidatorBackground =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_errorValidatorBackground)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.error_validator_background,
                            null
                        )!!
                // isError is still false on a new instance, so this picks the default background.
                if (isError)
                    validator.background = onErrorValidatorBackground
                else
                    validator.background = defaultValidatorBackground

                // Submit Icon
                val submitIconDrawable =
                    typedArray.getDrawable(R.styleable.InputCredentialsWidget_submitIcon)
                        ?: ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.icon_askme_next,
                            null
                        )!!
                // Validation
                disableEmailValidation = typedArray.getBoolean(
                    R.styleable.InputCredentialsWidget_disableEmailValidation,
                    false
                )
                disablePhoneValidation = typedArray.getBoolean(
                    R.styleable.InputCredentialsWidget_disablePhoneValidation,
                    false
                )
                disableUsernameValidation = typedArray.getBoolean(
                    R.styleable.InputCredentialsWidget_disableUsernameValidation,
                    false
                )
                // Helper Text Styles
                helperText = typedArray.getString(
                    R.styleable.InputCredentialsWidget_helperText
                ) ?: ""
                // Recomputed because the helperText setter always sets hasHelperText to true. With
                // no attribute, the empty string leaves it false, and showErrorState then shows no
                // helper text.
                hasHelperText = helperText.isNotEmpty()
                helperTextColor = typedArray.getColor(
                    R.styleable.InputCredentialsWidget_helperTextColor,
                    Color.parseColor("#000000")
                )
                helperTextOnErrorColor = typedArray.getColor(
                    R.styleable.InputCredentialsWidget_helperTextOnErrorColor,
                    Color.parseColor("#C10018")
                )
                // getDimensionPixelSize turns attribute dimensions into pixels; the integer
                // fallbacks here and below are used as pixels unchanged.
                helperTextSize =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_helperTextSize,
                        12
                    )
                // Input EditText Styles
                inputEditTextColor =
                    typedArray.getColor(
                        R.styleable.InputCredentialsWidget_inputEditTextColor,
                        Color.parseColor("#000000")
                    )
                inputEditTextHint =
                    typedArray.getString(R.styleable.InputCredentialsWidget_inputEditTextHint) ?: ""
                inputEditTextHintColor =
                    typedArray.getColor(
                        R.styleable.InputCredentialsWidget_inputEditTextHintColor,
                        Color.parseColor("#F5F5F5")
                    )
                inputEditTextSize =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_inputEditTextSize,
                        14
                    )
                inputEditTextHeight =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_inputEditTextHeight,
                        48
                    )
                // Read as a plain int and passed unchanged to the EditText's gravity.
                inputEditTextGravity =
                    typedArray.getInt(R.styleable.InputCredentialsWidget_inputEditTextGravity, 17)
                // Start View Icon Styles
                startIconVisibilty = typedArray.getBoolean(
                    R.styleable.InputCredentialsWidget_startIconVisible,
                    false
                )
                startImageIcon.visibility = if (startIconVisibilty) VISIBLE else GONE
                startItemWidth =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_startItemWidth,
                        24
                    )
                startItemHeight =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_startItemHeight,
                        24
                    )
                // Assigned before endItemPadding, so its setter briefly uses the default end
                // padding; the endItemPadding assignment below rewrites both sides.
                startItemIconPadding =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_startItemIconPadding,
                        4
                    )
                startItemText =
                    typedArray.getString(
                        R.styleable.InputCredentialsWidget_startItemText
                    ) ?: ""
                startItemTextColor =
                    typedArray.getColor(
                        R.styleable.InputCredentialsWidget_startItemTextColor,
                        Color.parseColor("#000000")
                    )
                startItemTextSize =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_startItemTextSize,
                        14
                    )
                // Submit View Icon Styles
                submitIconVisibility =
                    typedArray.getBoolean(
                        R.styleable.InputCredentialsWidget_submitIconVisible,
                        false
                    )
                submitImageView.visibility = if (submitIconVisibility) VISIBLE else GONE
                endItemHeight =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_endItemHeight,
                        24
                    )
                endItemWidth =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_endItemWidth,
                        24
                    )
                endItemPadding =
                    typedArray.getDimensionPixelSize(
                        R.styleable.InputCredentialsWidget_endItemPadding,
                        4
                    )
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Runs after every edit, including the setText done by the inputText setter.
     */
    override fun afterTextChanged(s: Editable?) {

        val newCredential: String = s.toString()
        val credentialType: CredentialType =
            when {
                !disablePhoneValidation && phonePattern.matcher(newCredential)
                    .matches() -> CredentialType.PRIMARY_MOBILE
                !disableEmailValidation && emailPattern.matcher(newCredential)
                    .matches() -> CredentialType.PRIMARY_EMAIL
                !disableUsernameValidation && usernamePattern.matcher(newCredential)
                    .matches() -> CredentialType.USERNAME
                else -> CredentialType.UNDEFINED
            }

        when (credentialType) {
            // For phone input the start text view is shown, while the image icon gets the phone
            // drawable and is faded out.
            CredentialType.PRIMARY_MOBILE -> {
                if (startIconVisibilty) {
                    startImageIcon.setImageDrawable(iconPhone)
                    startTextView.visibility = VISIBLE
                    animateStartIcon(false)

                    // Set before resetValidationState, so that method skips its own submit-icon
                    // animation.
                    submitIconShown = true
                    if (submitIconVisibility) animateSubmitIcon(true)
                }
                resetValidationState()
            }
            CredentialType.PRIMARY_EMAIL -> {
                if (startIconVisibilty) {
                    startImageIcon.setImageDrawable(iconEmail)
                    animateStartIcon(true)
                    startTextView.visibility = GONE

                    submitIconShown = true
                    if (submitIconVisibility) animateSubmitIcon(true)
                }
                resetValidationState()
            }
            CredentialType.USERNAME -> {
                if (startIconVisibilty) {
                    startImageIcon.setImageDrawable(iconUsername)
                    animateStartIcon(true)
                    startTextView.visibility = GONE

                    submitIconShown = true
                    if (submitIconVisibility) animateSubmitIcon(true)
                }
                resetValidationState()
            }
            // Hides the start icon, but enters the error state only on a change away from a
            // recognised type. Clearing "john" to "" calls showErrorState once. Later unrecognised
            // edits keep the error without calling it again, and unrecognised text typed from an
            // empty start shows no error.
            CredentialType.UNDEFINED -> {
                animateStartIcon(false)

                if (this.credentialType != CredentialType.UNDEFINED)
                    // Runs before the field is updated, so onErrorChangeListener receives the
                    // previous type.
                    showErrorState()
            }
            else -> {}
        }

        // Stored last so the comparison above sees the prior value.
        this.credentialType = credentialType
    }

    /**
     * Clears the error look, fades out the helper text, stops any spinner and shows the submit
     * icon if it is hidden. It notifies onErrorChangeListener with false and no type on every
     * call, even when no error was set.
     */
    fun resetValidationState() {
        isError = false
        validator.background = defaultValidatorBackground
        helperTextView.setTextColor(helperTextColor)
        helperTextView.animate().setDuration(500).alpha(0.0f).setListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                helperTextView.visibility = GONE
            }
        })
        if (isLoading && submitIconVisibility) {
            isLoading = false
            loadingProgressBar.visibility = GONE
        }

        // Covers input that reaches this method without the start-icon branch having set
        // submitIconShown, for example when startIconVisibilty is false.
        if (!submitIconShown && submitIconVisibility) {
            submitIconShown = true
            animateSubmitIcon(true)
        }

        onErrorChangeListener?.onErrorChange(isError)
    }

    /**
     * Public, so callers can force the error look. It hides the submit icon and spinner, swaps in
     * the error background and colour, and fades in the helper text only when hasHelperText is
     * true.
     */
    fun showErrorState() {
        isError = true

        if (submitIconShown && submitIconVisibility) {
            submitIconShown = false
            animateSubmitIcon(false)
        }

        if (isLoading && submitIconVisibility) {
            isLoading = false
            loadingProgressBar.visibility = GONE
        }

        validator.background = onErrorValidatorBackground
        helperTextView.setTextColor(helperTextOnErrorColor)
        if (hasHelperText) {
            helperTextView.text = helperText
            helperTextView.animate().setDuration(500).alpha(1.0f).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    helperTextView.visibility = VISIBLE
                }
            })
        }

        // Both start views are hidden in the error state, whatever the start-icon flag says.
        animateStartIcon(false)
        startTextView.visibility = GONE

        // Passes the stored field: the last recognised type when called from afterTextChanged, and
        // the current stored type when called from validate.
        onErrorChangeListener?.onErrorChange(isError, credentialType)
    }

    /**
     * Left empty; sorting waits for afterTextChanged, which sees the final text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Hides the spinner but leaves submitIconShown false, so the submit icon comes back only with
     * resetValidationState or a later edit's branch.
     */
    fun stopLoading() {
        if (isLoading && submitIconVisibility) {
            isLoading = false
            loadingProgressBar.visibility = GONE
        }
    }

    /**
     * Replaces the stored success listener, so it also serves later submit-icon taps.
     */
    fun validate(onValidationSuccessListener: OnValidationSuccessListener) {
        this.onValidationSuccessListener = onValidationSuccessListener

        validate()
    }

    /**
     * Does not check the text again; it relies on isError from the last edit. With untouched empty
     * input isError is false, so the listener receives UNDEFINED and an empty string.
     */
    fun validate() {
        // Runs showErrorState again, so the error animation and listener fire once more, and
        // returns with no success callback.
        if (isError) {
            showErrorState()
            return
        }

        if (submitIconShown && submitIconVisibility) {
            submitIconShown = false
            animateSubmitIcon(false)
        }

        // The isLoading guard stops the spinner from being shown twice, but each call that reaches
        // here still invokes the success listener below.
        if (!isLoading && submitIconVisibility) {
            isLoading = true
            loadingProgressBar.visibility = VISIBLE
        }

        // Reads the EditText's live text, not the inputText property.
        onValidationSuccessListener?.onValidationSuccess(credentialType, inputEditText.text.toString())
    }

    // Interfaces
    interface OnValidationSuccessListener {
        /**
         * Receives the stored type and the raw text at the moment of validation.
         */
        fun onValidationSuccess(credentialType: CredentialType, inputText: String)
    }

    interface OnErrorChangeListener {
        /**
         * isError is true from showErrorState, which passes a type, and false from
         * resetValidationState, which leaves the type null.
         */
        fun onErrorChange(isError: Boolean, credentialType: CredentialType? = null)
    }

    interface OnIconListener {
        /**
         * Called with whichever start view was tapped, the image icon or the text view.
         */
        fun onIconClickListener(view: View)
    }
}
