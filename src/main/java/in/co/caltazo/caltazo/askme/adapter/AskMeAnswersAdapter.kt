/*
 * Binds each answer to a row of layout_askme_answer_item and turns taps on the row, the author,
 * and the two vote counts into calls on the OnAnswerInteractionListener. The adapter holds nothing
 * beyond its three constructor values, so a vote or an edit shows only after the caller changes
 * the answer object and notifies. Null fields fall back to empty text, a placeholder avatar, zero
 * counts or the "recently" label.
 */
package `in`.co.caltazo.caltazo.askme.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.models.AskMeAnswer
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.util.DateTimeUtils

/**
 * Answers of one question: author, text, age and the up- and down-vote counts, with the viewer's
 * own vote highlighted. The list is the caller's, so each change to it needs a notify call.
 */
class AskMeAnswersAdapter(
    private val context: Context,
    private val answers: List<AskMeAnswer>,
    private val listener: OnAnswerInteractionListener
) : RecyclerView.Adapter<AskMeAnswersAdapter.ViewHolder>() {

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row needs no
     * findViewById calls.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val profilePic: CircleImageView = v.findViewById(R.id.answer_author_pic)
        val authorName: TextView = v.findViewById(R.id.answer_author_name)
        val answerText: TextView = v.findViewById(R.id.answer_text)
        val createdAt: TextView = v.findViewById(R.id.answer_created_at)
        val upVote: TextView = v.findViewById(R.id.answer_up_vote)
        val downVote: TextView = v.findViewById(R.id.answer_down_vote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_askme_answer_item, parent, false))

    override fun getItemCount(): Int = answers.size

    /**
     * Every listener is set again on each bind, which replaces the ones a recycled row still held
     * for its previous answer.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val answer = answers[position]
        holder.authorName.text = answer.user?.name
        Glide.with(context).load(answer.user?.profilePic?.url())
            .placeholder(R.drawable.icon_avatar_athlete).into(holder.profilePic)
        holder.answerText.text = answer.answer?.trim()
        // The age is measured against the clock at bind time, so the text changes only when the
        // row is bound again.
        holder.createdAt.text = answer.createdAt?.let {
            DateTimeUtils.microFormatDateWithStandardFormat(context, DateTimeUtils.getTimeStampFromISODate(it)!!, System.currentTimeMillis())
        } ?: context.getString(R.string.question_adapter_label_recently)
        // A missing count shows as 0 and is formatted with CaltaZo.locale.
        holder.upVote.text = String.format(CaltaZo.locale, "%d", answer.likeCount ?: 0L)
        holder.downVote.text = String.format(CaltaZo.locale, "%d", answer.dislikeCount ?: 0L)
        // voteType 1 highlights the up count and -1 the down count; 0, null or any other value
        // leaves both grey.
        holder.upVote.setTextColor(if (answer.voteType?.toInt() == 1) Color.parseColor("#287DA8") else Color.GRAY)
        holder.downVote.setTextColor(if (answer.voteType?.toInt() == -1) Color.parseColor("#287DA8") else Color.GRAY)

        // bindingAdapterPosition is read at tap time rather than captured from position, so a row
        // that moved since binding reports where it is now; while the row is being removed it is
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, answer, it) }
        holder.itemView.setOnLongClickListener {
            listener.onLongClick(holder.bindingAdapterPosition, answer, it)
            // Returning true consumes the long press, so the plain click doesn't also fire.
            true
        }
        // Picture and name share one listener, so both open the same profile.
        val openAuthor = View.OnClickListener { listener.openAuthorProfile(holder.bindingAdapterPosition, answer) }
        holder.profilePic.setOnClickListener(openAuthor)
        holder.authorName.setOnClickListener(openAuthor)
        holder.upVote.setOnClickListener { listener.onAnswerVote(holder.bindingAdapterPosition, answer, 1) }
        holder.downVote.setOnClickListener { listener.onAnswerVote(holder.bindingAdapterPosition, answer, -1) }
    }
}
