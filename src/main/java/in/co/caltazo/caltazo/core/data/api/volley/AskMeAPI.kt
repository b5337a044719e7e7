/*
 * Loads question buckets, pages of questions by bucket or by author, and single questions, and
 * deletes questions and answers or votes on answers. Each public method builds one Volley request:
 * list endpoints are parsed as lists, the rest as one object of the given class. The two
 * question-listing methods share loadQuestions, which parses a QuestionsPage. Errors go only to
 * the log, tagged with the object's class name.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley

import android.content.Context
import android.util.Log
import androidx.core.util.Consumer
import com.android.volley.Request
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.askme.models.AnswerVoteModel
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.askme.models.QuestionBucketModel
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest

/**
 * Ask-me questions and answers. Each call starts its request at once; the callback runs only on
 * success, and failures are logged.
 */
object AskMeAPI {
    private val simpleName = AskMeAPI::class.simpleName

    fun loadQuestionBuckets(context: Context, callback: Consumer<List<QuestionBucketModel>>) {
        BasicListAPIRequest(
            context, Request.Method.GET, true, null, "/api/askme/buckets", null,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "loadQuestionBuckets: ", error) },
            QuestionBucketModel::class.java
        ).execute()
    }

    /**
     * A null bucket lists questions from every bucket.
     */
    fun loadQuestionByBucket(
        context: Context,
        page: Int,
        limit: Int,
        bucket: String?,
        callback: Consumer<QuestionsPage>
    ) {
        // With bucket "x", page 2 and limit 10 the path becomes
        // /api/askme/questions?page=2&limit=10&bucket=x; a null bucket leaves the &bucket part
        // off.
        val bucketQuery = if (bucket == null) "" else "&bucket=$bucket"
        loadQuestions(context, "/api/askme/questions?page=$page&limit=$limit$bucketQuery", callback)
    }

    fun loadQuestionByAuthor(
        context: Context,
        page: Int,
        limit: Int,
        authorId: String,
        callback: Consumer<QuestionsPage>
    ) {
        // Same endpoint as the bucket query, filtered by author instead, e.g. authorId "a1" gives
        // ...?page=1&limit=10&author=a1.
        loadQuestions(context, "/api/askme/questions?page=$page&limit=$limit&author=$authorId", callback)
    }

    /**
     * Shared by both listing methods; endPoint already holds the full path and query.
     */
    private fun loadQuestions(context: Context, endPoint: String, callback: Consumer<QuestionsPage>) {
        BasicAPIRequest(
            context, Request.Method.GET, true, null, endPoint, null,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "loadQuestions: ", error) },
            QuestionsPage::class.java
        ).execute()
    }

    fun loadQuestionById(context: Context, questionId: String, callback: Consumer<AskMeQuestion>) {
        BasicAPIRequest(
            context, Request.Method.GET, true, null, "/api/askme/questions/$questionId", null,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "loadQuestionById: ", error) },
            AskMeQuestion::class.java
        ).execute()
    }

    fun deleteAQuestion(context: Context, questionId: String, callback: Consumer<Boolean>) {
        BasicAPIRequest(
            context, Request.Method.DELETE, true, null, "/api/askme/questions/$questionId", null,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "deleteAQuestion: ", error) },
            Boolean::class.javaObjectType
        ).execute()
    }

    /**
     * Deletes by answer id alone; no question id is needed in the path.
     */
    fun answerDelete(context: Context, answerId: String, callback: Consumer<Boolean>) {
        BasicAPIRequest(
            context, Request.Method.DELETE, true, null, "/api/askme/answers/$answerId", null,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "answerDelete: ", error) },
            Boolean::class.javaObjectType
        ).execute()
    }

    /**
     * voteType (1 up, any other value down) is sent inside the vote body.
     */
    fun answerUpVote(context: Context, vote: AnswerVoteModel, voteType: Int, callback: Consumer<Boolean>) {
        // Sets voteType on the caller's own vote object before sending, so the caller sees the
        // change; toByte keeps only the low 8 bits, so 1 stays 1 but 300 becomes 44.
        vote.voteType = voteType.toByte()
        // The answer id in the path is read from the vote itself, so the vote must carry it; the
        // same vote object is posted as the body.
        BasicAPIRequest(
            context, Request.Method.POST, true, null, "/api/askme/answers/${vote.answerId}/votes", vote,
            { response -> callback.accept(response) },
            { error -> Log.e(simpleName, "answerUpVote: ", error) },
            Boolean::class.javaObjectType
        ).execute()
    }

    /**
     * One page of questions and the number of pages there are.
     */
    data class QuestionsPage(
        @SerializedName("questions")
        val questions: List<AskMeQuestion>,
        @SerializedName("totalPages")
        val totalPages: Int,
    )
}
