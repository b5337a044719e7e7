/*
 * Renders one outer-list row holding a header and a horizontal, snapping list of ask-me questions,
 * and passes taps on to a host-supplied AskMeComponentInteractionListener. The constructor wires
 * the header text, inner adapter, recycled view pool, layout manager, spacing and snap helper
 * once. bind then attaches the see-all and reply handlers. AskMeQuestionListAdapter binds each
 * question card and reports profile and question taps with the inner list position, whereas the
 * reply button reports this row's position in the outer list along with the question currently in
 * view.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestionBucket
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutExploreAskmeComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreAskmeComponentInnerRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.HorizontalOneByOneSnapHelper
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils

import kotlin.math.roundToInt

// Explore page component showing a horizontally snapping list of ask me questions
class AskMeQuestionComponent(
        val viewBinding: LayoutExploreAskmeComponentBinding,
        val askMeListAdapter: AskMeQuestionListAdapter,
        val questionBucket: AskMeQuestionBucket?,
        recyclerViewPool: RecyclerView.RecycledViewPool,
        private val listener: AskMeComponentInteractionListener,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Implemented by the host. The profile and question callbacks receive the card's position in
     * the inner list, while onReplyButtonOnClick receives this component's position in the outer
     * list.
     */
    interface AskMeComponentInteractionListener {
        fun onAskMeProfileClick(adapterPosition: Int, userId: String, userCategory: Int)
        fun onAskMeQuestionClick(adapterPosition: Int, askMeQuestion: AskMeQuestion)
        fun onReplyButtonOnClick(position: Int, askMeQuestion: AskMeQuestion)
        fun onSeeAllQuestionOnClick()
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Kept as a field so the reply handler in bind can ask which card is visible.
     */
    val linearLayoutManager: LinearLayoutManager


    init {
        val snapHelper: SnapHelper = object: HorizontalOneByOneSnapHelper(viewBinding.root.context){}
        linearLayoutManager = LinearLayoutManager(viewBinding.root.context, RecyclerView.HORIZONTAL, false)

        // With no bucket the header uses the all-questions string; otherwise the bucket's
        // displayString is inserted into the category format string.
        viewBinding.textLabelHeader.text = if (questionBucket == null) {
            viewBinding.root.context.getString(R.string.all_questions)
        } else {
            viewBinding.root.context.getString(R.string.explore_askme_question_component_format_question_category).format(questionBucket.displayString)
        }
        
        viewBinding.recyclerViewQuestions.adapter = askMeListAdapter
        // Recycled views for this list are stored in and taken from the pool passed in, rather
        // than a pool private to this list.
        viewBinding.recyclerViewQuestions.setRecycledViewPool(recyclerViewPool)
        viewBinding.recyclerViewQuestions.layoutManager = linearLayoutManager
        // Adds a gap of 8dp, rounded to whole pixels, as SpaceItemDecoration's first spacing
        // value, with the other three set to zero.
        viewBinding.recyclerViewQuestions.addItemDecoration(
                SpaceItemDecoration(
                        UIUtils.dpToPx(viewBinding.root.context , 8F).roundToInt(), 0, 0, 0))


        // Attached last, once the adapter and layout manager are already in place on the list.
        snapHelper.attachToRecyclerView(viewBinding.recyclerViewQuestions)
    }

    /**
     * Only sets click listeners, because the question data is already bound through the adapter
     * given at construction; calling it again just replaces the listeners.
     */
    fun bind() {
        // question header (header + see all)
        viewBinding.textLabelActionSeeAll.setOnClickListener {
            listener.onSeeAllQuestionOnClick()
        }
        // question list
        // bound in instance creation of AskMeQuestionListAdapter
        // following on click handlers bound in AskMeQuestionListAdapter inner view holder (ViewHolder)
        viewBinding.textButtonReply.setOnClickListener {
            // The reply button targets the question currently shown in the list, and does nothing
            // when the list is empty. adapterPosition is this component's own position in the
            // outer list.
            val shownPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?: linearLayoutManager.findFirstVisibleItemPosition()
            // For example, when a scroll leaves no card fully visible, the partly visible first
            // card is used instead; the size check keeps the index inside the list.
            if (shownPosition != RecyclerView.NO_POSITION && shownPosition < askMeListAdapter.list.size) {
                listener.onReplyButtonOnClick(adapterPosition, askMeListAdapter.list[shownPosition])
            }
        }
    }

    class AskMeQuestionListAdapter(
            val list: List<AskMeQuestion>,
            val interactionListener: AskMeComponentInteractionListener,
    ) : RecyclerView.Adapter<AskMeQuestionListAdapter.ViewHolder>() {

        /**
         * Each adapter instance generates its own view type. Since a recycled pool keys views by
         * type, this adapter only reuses cards it created itself, even if the pool is shared.
         */
        private val viewType = View.generateViewId()

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // RecyclerView passes back the value getItemViewType returned, so only this adapter's
            // generated type is accepted and any other value throws.
            if (viewType != this.viewType) {
                throw IllegalArgumentException("invalid view type $viewType doesn't match with ask me view typ ${this.viewType}")
            }

            val binding = LayoutExploreAskmeComponentInnerRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            return viewType
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(
                val viewBinding: LayoutExploreAskmeComponentInnerRecyclerItemBinding,
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            /**
             * Requires questionAuthor, its category and createdAt to be non-null, and the category
             * code and ISO date to convert; otherwise a !! throws a NullPointerException.
             */
            fun bind(askMeQuestion: AskMeQuestion) {
                // The placeholder is chosen from the author's category and is shown while the
                // picture loads.
                Glide.with(viewBinding.imageAuthorProfilePic)
                        .load(askMeQuestion.questionAuthor!!.profilePic)
                        .placeholder(
                                ProfilePicUtils
                                        .getDefaultProfilePicForCategory(
                                                askMeQuestion.questionAuthor!!.category))
                        .into(viewBinding.imageAuthorProfilePic)
                viewBinding.textAuthorName.text = askMeQuestion.questionAuthor!!.name
                // The label shows the first preferred sport the app knows when any exist, otherwise
                // the author's category name; codes fromCode does not know are skipped.
                viewBinding.textAuthorSportOrCategory.text = if (Sport.fromCodes(askMeQuestion.questionAuthor!!.preferredSports).isEmpty()) {
                    viewBinding.root.context.getString(UserCategory.fromNumericCode(askMeQuestion.questionAuthor!!.category!!)!!.categoryNameResource)
                } else {
                    viewBinding.root.context.getString(
                            Sport.fromCodes(askMeQuestion.questionAuthor!!.preferredSports)[0].sportNameResource)
                }
                viewBinding.textAnswerCount.text = viewBinding.root.context.getString(R.string.explore_askme_question_component_format_askme_answer_count).format(askMeQuestion.answerCount)
                // The posted-on text is computed from createdAt and the current clock at bind
                // time, and it stays the same until the card is bound again.
                viewBinding.textPostedOn.text = viewBinding.root.context.getString(R.string.explore_askme_question_componenet_format_question_posted_on).format(
                        DateTimeUtils.microFormatDateWithStandardFormat(
                                viewBinding.root.context,
                                DateTimeUtils.getTimeStampFromISODate(askMeQuestion.createdAt!!)!!,
                                System.currentTimeMillis()))
                viewBinding.textQuestion.text = askMeQuestion.question

                // adapterPosition is read when the tap happens, so it reflects the card's current
                // position in the inner list and can be RecyclerView.NO_POSITION while the card is
                // being removed.
                viewBinding.textAuthorName.setOnClickListener {
                    interactionListener.onAskMeProfileClick(adapterPosition, askMeQuestion.questionAuthor!!.id,
                            askMeQuestion.questionAuthor!!.category!!)
                }
                // Uses the same callback and arguments as the name tap, so both targets report the
                // same author.
                viewBinding.imageAuthorProfilePic.setOnClickListener {
                    interactionListener.onAskMeProfileClick(adapterPosition, askMeQuestion.questionAuthor!!.id,
                            askMeQuestion.questionAuthor!!.category!!)
                }
                // Passes the whole bound question, not just its text, along with the card's
                // current position.
                viewBinding.textQuestion.setOnClickListener {
                    interactionListener.onAskMeQuestionClick(adapterPosition, askMeQuestion)
                }
            }
        }

    }
}
