/*
 * A progress bar with a status text that tracks the time elapsed between two timestamps and colors
 * both by how far along it is. startTimeBasedProgress either shows the finished state at once when
 * the end has passed, or stores the timestamps and runs a CountDownTimer whose ticks feed
 * setProgress and rewrite the remaining-time text. setProgress uses green up to 50, yellow up to
 * 80 and red above. Detaching cancels the timer but keeps its reference, and attaching restarts
 * from the stored timestamps, which startTimeBasedProgress always sets before creating a timer.
 */
package `in`.co.caltazo.caltazo.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.LayoutTimeBasedProgressViewBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import kotlin.math.roundToInt

class InternalProgressView : RelativeLayout {
  private val binding = LayoutTimeBasedProgressViewBinding.inflate(
      LayoutInflater.from(context),
      this
  )
  /**
   * Holds pixels: the setter takes dp and converts it, so 4 on a display with density 2 stores 8
   * and sets the bar's height to 8. The initial value never reaches the layout, which keeps its
   * own height until the setter runs.
   */
  private var progressBarHeight: Float = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      4f,
      context.resources.displayMetrics
  )
    set(@Dimension value) {
      field = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          value,
          context.resources.displayMetrics
      )
      val layoutParams = binding.defaultBackground.layoutParams
      layoutParams.height = field.roundToInt()
      binding.defaultBackground.layoutParams = layoutParams
    }

  /**
   * Converting with COMPLEX_UNIT_PX returns the value unchanged, and TextView's textSize property
   * reads it as sp, so 10 gives 10 sp text.
   */
  var textSize: Float = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_PX,
      12f,
      context.resources.displayMetrics
  )
    set(@Dimension value) {
      field = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_PX,
          value,
          context.resources.displayMetrics
      )
      binding.textRemainingTime.textSize = field
    }
  /**
   * The setter takes a color resource id, but the field holds the resolved color. setProgress and
   * the finished state later replace this color on the text.
   */
  var textColor: Int = ResourcesCompat.getColor(context.resources, R.color.black_70, null)
    set(@ColorRes value) {
      field = ResourcesCompat.getColor(context.resources, value, null)
      binding.textRemainingTime.setTextColor(field)
    }

  /**
   * Set only when a countdown starts; onTick and onAttachedToWindow read them with !!.
   */
  private var startTimestamp: Long? = null
  private var endTimestamp: Long? = null
  private var interval: Long = 0L
  /** The running countdown; null once it finishes or the end had already passed at start. */
  private var countDownTimer: CountDownTimer? = null

  /**
   * Replaced by every startTimeBasedProgress call, even with null.
   */
  var onProgressCompleteListener: OnProgressCompleteListener? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    applyAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    applyAttributes(attrs)
  }

  /**
   * Reads the InternalProgressView styleable by index through the property setters, so each value
   * reaches the bar or text at once. Index 2 is a color resource, 3 a text size, 1 the bar height
   * in dp and 4 the alignment, which defaults to TEXT_ALIGNMENT_TEXT_END.
   */
  fun applyAttributes(attrs: AttributeSet?) {
    if (attrs != null) {
      val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.InternalProgressView)
      with(attributeArray) {
        textColor = getResourceId(2, R.color.black_70)
        textSize = getFloat(3, 10f)
        progressBarHeight = getFloat(1, 4f)
        java.lang.Long.parseLong(
            getString(0)
                ?: "0"
        )
        textAlignment = getInt(
            4,
            TEXT_ALIGNMENT_TEXT_END
        )
        recycle()
      }
    }
  }

  /**
   * Takes a percentage. The bar gets the rounded value, so 62.5 shows as 63, while the tint uses
   * the unrounded value: 50.4 draws as 50 but turns yellow, and 80.1 is red. Values below 0 fall
   * into the green case.
   */
  fun setProgress(progress: Double) {
    with(binding) {
      defaultBackground.progress = progress.roundToInt()
      if (progress <= 50.0) {
        // Assign green progress color
        DrawableCompat.setTint(
            defaultBackground.progressDrawable,
            ResourcesCompat.getColor(context.resources, R.color.green_3bb45a, null)
        )
        textRemainingTime.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.green_3bb45a,
                null
            )
        )
      } else if (progress > 50.0 && progress <= 80.0) {
        // Assign yellow progress color
        DrawableCompat.setTint(
            defaultBackground.progressDrawable,
            ResourcesCompat.getColor(context.resources, R.color.yellow_ffd700, null)
        )
        textRemainingTime.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.yellow_ffd700,
                null
            )
        )
      } else {
        // Assign red progress color
        DrawableCompat.setTint(
            defaultBackground.progressDrawable,
            ResourcesCompat.getColor(context.resources, R.color.red_df1936, null)
        )
        textRemainingTime.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.red_df1936,
                null
            )
        )
      }
    }
  }

  /**
   * While a countdown runs, the next tick overwrites text set here.
   */
  fun setProgressText(text: String) {
    binding.textRemainingTime.text = text
  }

  fun setProgressText(text: CharSequence, bufferType: TextView.BufferType) {
    binding.textRemainingTime.setText(text, bufferType)
  }

  /**
   * Overridden so that alignment set on this view, including the attribute read in
   * applyAttributes, reaches the status text.
   */
  override fun setTextAlignment(textAlignment: Int) {
    super.setTextAlignment(textAlignment)
    with(binding) {
      textRemainingTime.textAlignment = textAlignment
    }
  }

  fun setTextPadding(@Px padding: Int) {
    binding.textRemainingTime.setPadding(padding, padding, padding, padding)
  }

  fun setTextPadding(@Px start: Int, @Px top: Int, @Px end: Int, @Px bottom: Int) {
    binding.textRemainingTime.setPadding(start, top, end, bottom)
  }

  /**
   * Both ways of reaching the end show the same finished text. Only the already-past branch also
   * fills the bar and turns it red; a countdown that ends on its own keeps the last tick's tint
   * and fill.
   */
  fun startTimeBasedProgress(
    startTimestamp: Long,
    endTimestamp: Long,
    interval: Long,
    onProgressCompleteListener: OnProgressCompleteListener? = null
  ) {
    this.onProgressCompleteListener = onProgressCompleteListener
    // The test is strictly later, so a call at exactly the end time takes the countdown branch
    // with zero duration.
    if (System.currentTimeMillis() > endTimestamp) {
      // A countdown from an earlier start would overwrite the finished state.
      countDownTimer?.cancel()
      countDownTimer = null
      with(binding) {
        DrawableCompat.setTint(
            defaultBackground.progressDrawable,
            ResourcesCompat.getColor(context.resources, R.color.red_df1936, null)
        )
        textRemainingTime.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.red_df1936,
                null
            )
        )
        textRemainingTime.setText(R.string.string_time_based_progress_label_finished)
        defaultBackground.progress = 100
        // Called synchronously before this method returns; the stored timestamps stay as they
        // were.
        onProgressCompleteListener?.onComplete(endTimestamp, textRemainingTime)
      }
    } else {
      this.startTimestamp = startTimestamp
      this.endTimestamp = endTimestamp
      this.interval = interval
      if (countDownTimer != null) {
        countDownTimer?.cancel()
        countDownTimer = null
      }

      // Counts down the time left until the end timestamp
      countDownTimer = object : CountDownTimer(endTimestamp - System.currentTimeMillis(), interval) {
        override fun onFinish() {
          // Clearing the reference keeps onAttachedToWindow from restarting a finished countdown.
          countDownTimer = null
          binding.textRemainingTime.setText(R.string.string_time_based_progress_label_finished)
          onProgressCompleteListener?.onComplete(
              endTimestamp,
              binding.textRemainingTime
          )
        }

        override fun onTick(millisUntilFinished: Long) {
          with(binding) {
            if (millisUntilFinished == 0L) {
              textRemainingTime.setText(R.string.string_time_based_progress_label_finished)
            } else {
              // Reads the stored fields, which each start overwrites before creating its timer.
              // For example, start 0, end 100000 and now 25000 give 25000 / 100000 * 100 = 25,
              // drawn green.
              setProgress((System.currentTimeMillis().toDouble() - this@InternalProgressView.startTimestamp!!) / (this@InternalProgressView.endTimestamp!! - this@InternalProgressView.startTimestamp!!) * 100F)
              textRemainingTime.setText(
                  HtmlCompat.fromHtml(
                      String.format(
                          context.getString(R.string.string_time_based_progress_remaining_time_format),
                          DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                              context,
                              (this@InternalProgressView.endTimestamp!! - System.currentTimeMillis()).coerceAtLeast(
                                  0L
                              ),
                              this@InternalProgressView.endTimestamp!!
                          )
                      ),
                      HtmlCompat.FROM_HTML_MODE_LEGACY
                  ),
                  TextView.BufferType.SPANNABLE
              )
            }
          }
        }
      }.apply {
        start()
      }
    }
  }

  /**
   * The countdown stops while the view is detached and starts again when it is attached, so a
   * detached view is neither kept nor called back for.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The reference stays non-null, which is how onAttachedToWindow tells that a countdown was
    // running.
    countDownTimer?.cancel()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (countDownTimer != null) {
      // Restarting recomputes the time left from the clock. If the end passed while the view was
      // detached, the finished branch runs and the listener is called.
      startTimeBasedProgress(startTimestamp!!, endTimestamp!!, interval, onProgressCompleteListener)
    }
  }

  /**
   * onComplete receives the end timestamp and the status text, from either the already-past branch
   * or the timer's onFinish.
   */
  interface OnProgressCompleteListener {

    fun onComplete(endTime: Long, statusTextView: TextView)
  }
}
