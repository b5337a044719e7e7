/*
 * Fills a grid of question-category cards, split into two columns by position parity, from a fixed
 * list of buckets. onCreateViewHolder inflates one card layout; onBindViewHolder passes the bucket
 * at that position to ViewHolder.bindToRecycler and wires taps to the shared listener. Binding
 * sets padding from the column and top row, loads the icon, formats both counts, then styles hot
 * buckets with a green bold answer count and a trending icon.
 */
package `in`.co.caltazo.caltazo.askme.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.models.QuestionBucketModel
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class AskMeQuestionCategoryAdapter(
    private val context: Context,
    private val listOfBuckets: List<QuestionBucketModel>,
    private val itemClickListener: ItemClickListener<QuestionBucketModel>
) : RecyclerView.Adapter<AskMeQuestionCategoryAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindToRecycler(position, listOfBuckets[position])
        // Each bind installs a fresh click listener, so a recycled card reports its current
        // position and bucket rather than those it showed before.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(position, listOfBuckets.get(position)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_askme_question_category_recycler_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listOfBuckets.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 16 dp converted once per holder to whole pixels; this is the single spacing value used
         * for every non-zero padding side.
         */
        private val padding = UIUtils.dpToPx(itemView.context, 16f).roundToInt()

        private val categoryIcon = itemView.findViewById(R.id.icon_question_category) as ImageView
        private val categoryTitle = itemView.findViewById(R.id.question_category) as ResizableDrawableTextView

        private val questionCountText = itemView.findViewById(R.id.question_count) as TextView
        private val answerCountText = itemView.findViewById(R.id.answer_count) as TextView
        /**
         * The layout's own answer colours and typeface are saved at creation so a card reused
         * after showing a hot bucket can be restored in the non-hot branch.
         */
        private val defaultAnswerColors = answerCountText.textColors
        private val defaultAnswerTypeface = answerCountText.typeface

        private val oddTrendingIcon = itemView.findViewById(R.id.icon_trending_category_odd) as ImageView
        private val evenTrendingIcon = itemView.findViewById(R.id.icon_trending_category_even) as ImageView

        fun bindToRecycler(position: Int, questionBucketModel: QuestionBucketModel) {
            // Even positions are the first column; for example position 4 is in the first column
            // and position 5 in the second.
            val column1 = position % 2 == 0

            if (column1) {
                // Positions 0 and 1 form the top row, so only they get zero top padding; other
                // first-column cards are padded on all four sides.
                itemView.setPadding(padding, if (position == 0) 0 else padding, padding, padding)
            }
            else {
                // Second-column cards get no right padding, and position 1 has no top padding.
                itemView.setPadding(padding, if (position == 1) 0 else padding, 0, padding)
            }

            Glide.with(categoryIcon)
                .load(questionBucketModel.bucketIconResource)
                .placeholder(R.drawable.icon_categories_default)
                .into(categoryIcon)

            categoryTitle.text = questionBucketModel.bucketTitle

            questionCountText.text = String.format(
                CaltaZo.locale,
                itemView.context.getString(R.string.question_category_format_questions), NumberFormatUtils.format(questionBucketModel.bucketQuestionCount)
            )

            answerCountText.text = String.format(
                CaltaZo.locale,
                itemView.context.getString(R.string.question_category_adapter_format_answers_only), NumberFormatUtils.format(questionBucketModel.bucketAnswerCount)
            )

            // Hot buckets get a fixed green bold answer count, and the trending icon shown depends
            // on the column.
            if (questionBucketModel.markAsHot) {
                answerCountText.setTextColor(Color.parseColor("#74A11E"))
                answerCountText.typeface = Typeface.DEFAULT_BOLD

                if (column1) {
                    evenTrendingIcon.visibility = View.VISIBLE
                    oddTrendingIcon.visibility = View.GONE
                    // Overrides the padding set earlier for a hot first-column card: the left side
                    // becomes zero while top, right and bottom follow the same rule as before.
                    itemView.setPadding(0, if (position == 0) 0 else padding, padding, padding)
                }
                else {
                    oddTrendingIcon.visibility = View.VISIBLE
                    evenTrendingIcon.visibility = View.GONE
                }
            }
            else {
                // Resetting the saved style and hiding both icons is needed because a holder
                // reused from a hot bucket would otherwise keep the green text and icon.
                answerCountText.setTextColor(defaultAnswerColors)
                answerCountText.typeface = defaultAnswerTypeface
                evenTrendingIcon.visibility = View.GONE
                oddTrendingIcon.visibility = View.GONE
            }
        }
    }
}
