/*
 * Draws a three-step profile completion tracker in a list row and reports taps on it through a
 * listener. Colors, line drawables and pixel icon sizes are looked up once in init. Each bind goes
 * through updateProfileStatus, which first calls reset to put every step back to a plain, inactive
 * look. It then checks the three status flags in order, marks each finished step as complete, and
 * makes the first unfinished one larger, bold and clickable before it returns. When all three
 * flags are true, the tracker and the header are hidden and a remove action is shown instead.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.LayoutExploreUserProfileStatusComponentBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.model.ProfileCompletionStatusModel
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 *  File Description:
 *  ViewHolder showing the user's three-step profile completion status
 */
class UserProfileStatusComponent(
    val viewBinding: LayoutExploreUserProfileStatusComponentBinding,
    val listener: UserProfileStatusComponentListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Serves as the color of finished and active labels and as the tint of the solid connecting
     * line.
     */
    private val completedColor: Int
    private val inactiveTextColor : Int
    private val backgroundColor: Int

    /**
     * Each drawable is one object that is set on both link views, so its tint is applied once in
     * init and shared by link1 and link2.
     */
    private val solidLineDrawable: Drawable
    private val dashedLineDrawable: Drawable

    /**
     * Values in sp, applied with COMPLEX_UNIT_SP; the active step label is 12 and the others are
     * 10.
     */
    private val activeTextSize = 12f
    private val inactiveTextSize = 10f

    /**
     * Whole-pixel sizes from UIUtils.dpToPx for 56 and 48, rounded because layout width and height
     * are Ints.
     */
    private val activeIconSize: Int
    private val inactiveIconSize: Int

    /**
     * Does all resource lookups once per holder, so binding only swaps values that are already
     * loaded; the step icons never change, so they are set here and not in reset.
     */
    init {
        val context = viewBinding.root.context

        this.completedColor = ResourcesCompat.getColor(context.resources, R.color.green_3bb45a, null)
        this.inactiveTextColor = ResourcesCompat.getColor(context.resources, R.color.black, null)
        // Kept local because it is only used to tint the dashed line below.
        val strokeColor = ResourcesCompat.getColor(
            context.resources,
            R.color.colorSecondary,
            null
        )
        this.backgroundColor = ResourcesCompat.getColor(context.resources, R.color.gray_F5F5F5, null)

        // The !! throws if the drawable resource cannot be loaded, so a missing drawable fails
        // when the holder is built.
        this.solidLineDrawable =
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.drawable_horizontal_line,
                null
            )!!
        this.dashedLineDrawable =
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.horizontal_dashed_line,
                null
            )!!

        this.activeIconSize = UIUtils.dpToPx(context, 56f).roundToInt()
        this.inactiveIconSize = UIUtils.dpToPx(context, 48f).roundToInt()

        viewBinding.layoutThreeStepProcedure.layoutStep1.imageStep.setImageResource(R.drawable.icon_profile_completion_bio)
        viewBinding.layoutThreeStepProcedure.layoutStep2.imageStep.setImageResource(R.drawable.icon_profile_completion_details)
        viewBinding.layoutThreeStepProcedure.layoutStep3.imageStep.setImageResource(R.drawable.icon_profile_completion_activity)


        // The dashed tint marks links that are still pending, and the solid tint matches
        // completedColor for links between finished steps.
        this.dashedLineDrawable.setTint(strokeColor)
        this.solidLineDrawable.setTint(this.completedColor)
    }

    /**
     * Undoes everything updateProfileStatus can change: background, visibility, step sizes,
     * indicators, links, label color, style and size, and click listeners. Without it, a recycled
     * holder would keep the state of its previous item.
     */
    fun reset() {
        this.viewBinding.root.setBackgroundColor(this.backgroundColor)
        this.viewBinding.textLabelHeader.visibility = View.VISIBLE
        this.viewBinding.layoutThreeStepProcedure.root.visibility = View.VISIBLE
        this.viewBinding.imageActionRemove.visibility = View.GONE

        // Cleared here so onRemoveItemClick can only fire after a bind in which all three steps
        // are complete.
        this.viewBinding.imageActionRemove.setOnClickListener(null)

        // The params are read, changed and then set back on each step root, so the new size takes
        // effect.
        val step1LayoutParams =
            this.viewBinding.layoutThreeStepProcedure.layoutStep1.root.layoutParams
        val step2LayoutParams =
            this.viewBinding.layoutThreeStepProcedure.layoutStep2.root.layoutParams
        val step3LayoutParams =
            this.viewBinding.layoutThreeStepProcedure.layoutStep3.root.layoutParams

        step1LayoutParams.height = this.inactiveIconSize
        step1LayoutParams.width = this.inactiveIconSize
        step2LayoutParams.height = this.inactiveIconSize
        step2LayoutParams.width = this.inactiveIconSize
        step3LayoutParams.height = this.inactiveIconSize
        step3LayoutParams.width = this.inactiveIconSize

        this.viewBinding.layoutThreeStepProcedure.layoutStep1.root.layoutParams = step1LayoutParams
        this.viewBinding.layoutThreeStepProcedure.layoutStep2.root.layoutParams = step2LayoutParams
        this.viewBinding.layoutThreeStepProcedure.layoutStep3.root.layoutParams = step3LayoutParams

        this.viewBinding.layoutThreeStepProcedure.layoutStep1.imageIndicator.setImageResource(
            R.drawable.icon_step_indicator_incomplete
        )

        this.viewBinding.layoutThreeStepProcedure.layoutStep2.imageIndicator.setImageResource(
            R.drawable.icon_step_indicator_incomplete
        )

        this.viewBinding.layoutThreeStepProcedure.layoutStep3.imageIndicator.setImageResource(
            R.drawable.icon_step_indicator_incomplete
        )

        // No step is tappable after a reset; at most one step gets a listener later, the first one
        // that is unfinished.
        this.viewBinding.layoutThreeStepProcedure.layoutStep1.root.setOnClickListener(null)
        this.viewBinding.layoutThreeStepProcedure.layoutStep2.root.setOnClickListener(null)
        this.viewBinding.layoutThreeStepProcedure.layoutStep3.root.setOnClickListener(null)

        this.viewBinding.layoutThreeStepProcedure.link1.setImageDrawable(this.dashedLineDrawable)
        this.viewBinding.layoutThreeStepProcedure.link2.setImageDrawable(this.dashedLineDrawable)

        // Step 1 keeps completedColor even in the reset look, while steps 2 and 3 start in
        // inactiveTextColor.
        this.viewBinding.layoutThreeStepProcedure.labelStep1.setTextColor(
            this.completedColor
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep2.setTextColor(
            this.inactiveTextColor
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep3.setTextColor(
            this.inactiveTextColor
        )

        // Sets the style flag back to NORMAL, undoing the BOLD applied to an active step in an
        // earlier bind.
        this.viewBinding.layoutThreeStepProcedure.labelStep1.setTypeface(
            this.viewBinding.layoutThreeStepProcedure.labelStep1.typeface,
            Typeface.NORMAL
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep2.setTypeface(
            this.viewBinding.layoutThreeStepProcedure.labelStep2.typeface,
            Typeface.NORMAL
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep3.setTypeface(
            this.viewBinding.layoutThreeStepProcedure.labelStep3.typeface,
            Typeface.NORMAL
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep1.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            this.inactiveTextSize
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep2.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            this.inactiveTextSize
        )

        this.viewBinding.layoutThreeStepProcedure.labelStep3.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            this.inactiveTextSize
        )
    }

    /**
     * Always resets first and then stops at the first false flag. For example, basic true and
     * professional false gives step 1 the completed indicator and a solid link1. Step 2 becomes
     * 56dp, bold, 12sp and reports PROFESSIONAL on tap, while step 3 and link2 keep the reset
     * look.
     */
    fun updateProfileStatus(userProfileCompletionStatusModel: ProfileCompletionStatusModel) {
        this.reset()

        // The flags are checked in a fixed order, so if basic is false the other two are ignored
        // and only step 1 becomes active.
        if (!userProfileCompletionStatusModel.basicProfileStatusOk) {
            val step1LayoutParams =
                this.viewBinding.layoutThreeStepProcedure.layoutStep1.root.layoutParams
            step1LayoutParams.height = this.activeIconSize
            step1LayoutParams.width = this.activeIconSize

            this.viewBinding.layoutThreeStepProcedure.labelStep1.setTextColor(
                this.completedColor
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep1.setTypeface(
                this.viewBinding.layoutThreeStepProcedure.labelStep1.typeface,
                Typeface.BOLD
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep1.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                this.activeTextSize
            )

            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current position.
            this.viewBinding.layoutThreeStepProcedure.layoutStep1.root.setOnClickListener {
                this.listener.onProfileStateClick(
                    this.adapterPosition,
                    UserProfileState.BASIC
                )
            }

            // Returning here leaves steps 2 and 3 exactly as reset left them.
            return
        }

        // Reaching this line means step 1 is finished, so its link becomes solid and its indicator
        // shows completed.
        this.viewBinding.layoutThreeStepProcedure.link1.setImageDrawable(this.solidLineDrawable)

        this.viewBinding.layoutThreeStepProcedure.labelStep1.setTextColor(
            this.completedColor
        )

        this.viewBinding.layoutThreeStepProcedure.layoutStep1.imageIndicator.setImageResource(
            R.drawable.icon_step_indicator_completed
        )

        if (!userProfileCompletionStatusModel.professionalProfileStatusOk) {
            val step2LayoutParams =
                this.viewBinding.layoutThreeStepProcedure.layoutStep2.root.layoutParams
            step2LayoutParams.height = this.activeIconSize
            step2LayoutParams.width = this.activeIconSize

            this.viewBinding.layoutThreeStepProcedure.labelStep2.setTextColor(
                this.completedColor
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep2.setTypeface(
                this.viewBinding.layoutThreeStepProcedure.labelStep2.typeface,
                Typeface.BOLD
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep2.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                this.activeTextSize
            )

            this.viewBinding.layoutThreeStepProcedure.layoutStep2.root.setOnClickListener {
                this.listener.onProfileStateClick(
                    this.adapterPosition,
                    UserProfileState.PROFESSIONAL
                )
            }

            return
        }

        // Reaching this line means steps 1 and 2 are both finished.
        this.viewBinding.layoutThreeStepProcedure.labelStep2.setTextColor(this.completedColor)
        this.viewBinding.layoutThreeStepProcedure.link2.setImageDrawable(this.solidLineDrawable)
        this.viewBinding.layoutThreeStepProcedure.layoutStep2.imageIndicator.setImageResource(
            R.drawable.icon_step_indicator_completed
        )

        // Same pattern for the last step: enlarge it, make it bold and make it tappable with
        // POST_ACTIVITY.
        if (!userProfileCompletionStatusModel.firstPostStatusOk) {
            val step3LayoutParams =
                this.viewBinding.layoutThreeStepProcedure.layoutStep3.root.layoutParams
            step3LayoutParams.height = this.activeIconSize
            step3LayoutParams.width = this.activeIconSize

            this.viewBinding.layoutThreeStepProcedure.labelStep3.setTextColor(
                this.completedColor
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep3.setTypeface(
                this.viewBinding.layoutThreeStepProcedure.labelStep3.typeface,
                Typeface.BOLD
            )
            this.viewBinding.layoutThreeStepProcedure.labelStep3.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                this.activeTextSize
            )

            this.viewBinding.layoutThreeStepProcedure.layoutStep3.root.setOnClickListener {
                this.listener.onProfileStateClick(
                    this.adapterPosition,
                    UserProfileState.POST_ACTIVITY
                )
            }

            return
        }

        // INVISIBLE keeps the views' space, so the row keeps its height while the completion
        // background is shown.
        this.viewBinding.layoutThreeStepProcedure.root.visibility = View.INVISIBLE
        this.viewBinding.textLabelHeader.visibility = View.INVISIBLE

        this.viewBinding.imageActionRemove.visibility = View.VISIBLE

        // Replaces the plain color background; the next reset sets backgroundColor again.
        this.viewBinding.root.setBackgroundResource(R.drawable.profile_completion)

        // Only this all-complete state attaches the remove callback; it passes the row's current
        // adapter position.
        this.viewBinding.imageActionRemove.setOnClickListener {
            this.listener.onRemoveItemClick(this.adapterPosition)
        }
    }

    /**
     * Names the step that was tapped, passed to onProfileStateClick; there is one value per step,
     * in display order.
     */
    enum class UserProfileState {
        BASIC,
        PROFESSIONAL,
        POST_ACTIVITY
    }

    /**
     * Implemented by the owner of the list; both callbacks receive the holder's adapter position
     * at the moment of the tap.
     */
    interface UserProfileStatusComponentListener {
        fun onProfileStateClick(adapterPosition: Int, updateState: UserProfileState)
        fun onRemoveItemClick(adapterPosition: Int)
    }
}
