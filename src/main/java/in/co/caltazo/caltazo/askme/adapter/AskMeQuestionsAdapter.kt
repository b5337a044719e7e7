/*
 * Binds a list of AskMeQuestion items to RecyclerView rows, showing the question text, answer
 * count, relative creation time and author details. onCreateViewHolder inflates one row layout,
 * and QuestionItemViewHolder looks up and styles its views once. onBindViewHolder then fills those
 * cached views for the question at a position. It also attaches click listeners built from this
 * adapter, the holder and that question. questionList is read only by index and size, so the
 * adapter shows whatever the list holds at bind time.
 */
package `in`.co.caltazo.caltazo.askme.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.TextUtils
import `in`.co.caltazo.caltazo.util.UIUtils

import unnamed.ProfileClickListener
import unnamed.QuestionClickListener
import unnamed.QuestionMenuClickListener

class AskMeQuestionsAdapter(val mContext: Context,
                            val questionList: List<AskMeQuestion>,
                            val questionInteractionHandler: AskMeQuestionInteractionHandler) : RecyclerView.Adapter<AskMeQuestionsAdapter.QuestionItemViewHolder>() {

    /**
     * Views are looked up once per holder. Each `!!` makes creation throw if the inflated layout
     * lacks that id.
     */
    class QuestionItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mProfilePic = v.findViewById<CircleImageView>(R.id.profilePic)!!
        val mName = v.findViewById<ResizableDrawableTextView>(R.id.quesName)!!
        val mQuestion = v.findViewById<SocialTextView>(R.id.question)!!
        val mCreatedAt = v.findViewById<TextView>(R.id.createdAt)!!
        val mAnswerCount = v.findViewById<TextView>(R.id.answerCount)!!
        val mAuthorLevel = v.findViewById<TextView>(R.id.author_level)!!
        val mSports = v.findViewById<TextView>(R.id.sports)!!
        val mDot = v.findViewById<View>(R.id.dot)!!
        val questionMenuButton = v.findViewById<ImageButton>(R.id.question_menu)!!

        /**
         * Runs once per holder rather than per bind, so it only sets styling that does not depend
         * on the item: hashtags are not linked, the answer count is underlined, and the dot gets a
         * fixed-colour rounded background with a 1.5dp radius.
         */
        init {
            mQuestion.setLinkHashtag(false)
            mAnswerCount.paintFlags = mAnswerCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            mDot.background = UIUtils.getRoundedBackground(Color.parseColor("#287DA8"), UIUtils.dpToPx(mDot.context, 1.5f))
        }
    }

    /**
     * Holders are recycled, so every view property set in one branch below is also reset in the
     * other. Otherwise a row would keep the badge, visibility or text of a previous question.
     */
    override fun onBindViewHolder(questionItemViewHolder: QuestionItemViewHolder, position: Int) {
        val question = questionList[position]
        // Listeners are rebuilt on every bind so they capture the current question, not the one a
        // recycled holder last showed.
        questionItemViewHolder.questionMenuButton.setOnClickListener(QuestionMenuClickListener(this, questionItemViewHolder, question))
        questionItemViewHolder.mQuestion.text = question.question?.trim()
        val questionClickListener = QuestionClickListener(this, questionItemViewHolder, question)
        questionItemViewHolder.mQuestion.setOnClickListener(questionClickListener)
        questionItemViewHolder.itemView.setOnClickListener(questionClickListener)

        // Only an explicit 0 shows the "no answer yet" label. Any other value, including null, is
        // passed to the locale-aware format string, so a count of 3 is formatted into the answers
        // text.
        questionItemViewHolder.mAnswerCount.text = if (question.answerCount != null && question.answerCount!! == 0) mContext.getString(R.string.question_adapter_label_no_answer_yet) else String.format(CaltaZo.locale, mContext.getString(R.string.question_adapter_format_answers), question.answerCount)
        questionItemViewHolder.mAnswerCount.setOnClickListener(questionClickListener)

        // A non-null createdAt is parsed as an ISO date and formatted relative to the current
        // time. The `!!` on the parsed timestamp throws if the string cannot be parsed. A null
        // date shows the "recently" label instead.
        questionItemViewHolder.mCreatedAt.text = if (question.createdAt != null) DateTimeUtils.microFormatDateWithStandardFormat(mContext, DateTimeUtils.getTimeStampFromISODate(question.createdAt!!)!!, System.currentTimeMillis()) else mContext.getString(R.string.question_adapter_label_recently)

        //Author Views
        ProfileClickListener(this, questionItemViewHolder, question).let{
            questionItemViewHolder.mProfilePic.setOnClickListener(it)
            questionItemViewHolder.mName.setOnClickListener(it)
        }
        questionItemViewHolder.mName.text = question.questionAuthor?.name
        // Requires every question to have a questionAuthor; a null author throws here.
        if (question.questionAuthor!!.isUserAccountVerified)
            questionItemViewHolder.mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_verified_profile, 0)
        else
            questionItemViewHolder.mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // While the profile picture loads, or if it is missing, the placeholder is the default
        // picture for the author's category.
        Glide.with(mContext)
                .load(question.questionAuthor?.profilePic)
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(question.questionAuthor?.category))
                .into(questionItemViewHolder.mProfilePic)
        // Authors of category 826 show their sport and athlete level
        if (question.questionAuthor?.category == 826) {
            // An empty or null primarySport falls back to the category's display string. Otherwise
            // underscores become spaces before title-casing, so "table_tennis" is title-cased from
            // "table tennis".
            if (question.questionAuthor?.primarySport.isNullOrEmpty())
                questionItemViewHolder.mSports.setText(UserCategory.getDisplayString(question.questionAuthor!!.category!!))
            else
                questionItemViewHolder.mSports.text = TextUtils.toTitleCase(question.questionAuthor?.primarySport?.replace("_", " "))
            // The level text and the separating dot are always shown or hidden together.
            if (question.questionAuthor?.highestAthleteLevel.isNullOrEmpty()) {
                questionItemViewHolder.mAuthorLevel.visibility = View.GONE
                questionItemViewHolder.mDot.visibility = View.GONE
            } else {
                questionItemViewHolder.mAuthorLevel.text = TextUtils.toTitleCase(question.questionAuthor?.highestAthleteLevel)
                questionItemViewHolder.mAuthorLevel.visibility = View.VISIBLE
                questionItemViewHolder.mDot.visibility = View.VISIBLE
            }
        } else {
            // Other categories never show a level. This branch requires a non-null category.
            questionItemViewHolder.mSports.setText(UserCategory.getDisplayString(question.questionAuthor!!.category!!))
            questionItemViewHolder.mAuthorLevel.visibility = View.GONE
            questionItemViewHolder.mDot.visibility = View.GONE
        }
    }

    /**
     * The view type is ignored because every row uses the same layout. Passing false lets
     * RecyclerView attach the view while the parent still supplies layout params.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): QuestionItemViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        return QuestionItemViewHolder(layoutInflater.inflate(R.layout.ask_me_question_list_item, viewGroup, false))
    }

    override fun getItemCount() = questionList.size
}
