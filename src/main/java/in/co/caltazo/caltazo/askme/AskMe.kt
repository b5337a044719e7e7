/*
 * A singleton that builds one request per call and runs it. loadAnswers and saveQuestion store the
 * application context, and submitAnswer and updateAnswer reuse it. Each write returns its own
 * fresh MutableLiveData, set from that request's listeners, so a caller observes only its own
 * request. Request bodies are plain maps, and ids travel in the path rather than the body.
 */
package `in`.co.caltazo.caltazo.askme

import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import `in`.co.caltazo.caltazo.askme.models.AskMeAnswer
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.core.data.models.Result
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicPaginatedAPIRequest
import `in`.co.caltazo.caltazo.core.networking.response.BasicPaginatedResponse

/**
 * Answers and question writes for Ask-Me. Each write returns a LiveData that goes from InProgress
 * to Success or Failure. The answer writes have no context of their own: they use the application
 * context kept from the last call that had one (the question screen loads its answers first).
 */
object AskMe {
    /**
     * Set by remember. Calling submitAnswer or updateAnswer before any loadAnswers or saveQuestion
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    private fun remember(context: Context): Context {
        // The application context is kept, not the caller's, so this singleton holds no activity
        // after that activity is destroyed.
        appContext = context.applicationContext
        return appContext
    }

    /**
     * One page of a question's answers; the callback gets null when the request fails.
     */
    fun loadAnswers(
        context: Context,
        questionId: String,
        page: Int,
        limit: Int,
        callback: Consumer<BasicPaginatedResponse<AskMeAnswer>?>
    ) {
        // Page and limit go into the query string as given, and the error listener drops its
        // detail and reports null.
        BasicPaginatedAPIRequest<Any, AskMeAnswer>(
            remember(context), Request.Method.GET, true,
            "/api/askme/questions/$questionId/answers?page=$page&limit=$limit", null,
            { callback.accept(it) }, { callback.accept(null) }, AskMeAnswer::class.java
        ).execute()
    }

    /**
     * Posts a new answer; Success carries the new answer's id.
     */
    fun submitAnswer(answer: AskMeAnswer): LiveData<Result<String>> {
        // Starts as InProgress, so an observer attached right after the call sees that state
        // before the request returns.
        val result = MutableLiveData<Result<String>>(Result.InProgress)
        // The server's reply is parsed as an AskMeAnswer, and only its id is passed on.
        BasicAPIRequest<Map<String, Any?>, AskMeAnswer>(
            appContext, Request.Method.POST, true, "/api/askme/questions/${answer.questionId}/answers",
            answerBody(answer), { result.value = Result.Success(it.id) },
            { result.value = Result.Failure(it) }, AskMeAnswer::class.java
        ).execute()
        return result
    }

    /**
     * Saves the new text of an answer; Success carries the answer as stored.
     */
    fun updateAnswer(answer: AskMeAnswer): LiveData<Result<AskMeAnswer>> {
        val result = MutableLiveData<Result<AskMeAnswer>>(Result.InProgress)
        // PATCH on the answer's own path, with the same four body keys a new answer sends.
        BasicAPIRequest<Map<String, Any?>, AskMeAnswer>(
            appContext, Request.Method.PATCH, true, "/api/askme/answers/${answer.id}",
            answerBody(answer), { result.value = Result.Success(it) },
            { result.value = Result.Failure(it) }, AskMeAnswer::class.java
        ).execute()
        return result
    }

    /**
     * Asks a new question (no id yet) or saves an edited one; Success carries it as stored.
     */
    fun saveQuestion(context: Context, question: AskMeQuestion): LiveData<Result<AskMeQuestion>> {
        val result = MutableLiveData<Result<AskMeQuestion>>(Result.InProgress)
        // The id is not sent in the body; it only picks the method and the path.
        val body = mapOf(
            "question" to question.question,
            "questionBucket" to question.questionBucket,
            "hashtags" to question.hashTags,
            "userMentions" to question.userTags
        )
        // An id of null gives POST /api/askme/questions, and an id of "q7" gives PATCH
        // /api/askme/questions/q7.
        BasicAPIRequest<Map<String, Any?>, AskMeQuestion>(
            remember(context),
            if (question.id == null) Request.Method.POST else Request.Method.PATCH, true,
            if (question.id == null) "/api/askme/questions" else "/api/askme/questions/${question.id}",
            body, { result.value = Result.Success(it) },
            { result.value = Result.Failure(it) }, AskMeQuestion::class.java
        ).execute()
        return result
    }

    /**
     * Shared by submitAnswer and updateAnswer; the answer's id never goes in the body.
     */
    private fun answerBody(answer: AskMeAnswer): Map<String, Any?> = mapOf(
        "questionId" to answer.questionId,
        "answer" to answer.answer,
        "hashtags" to answer.hashTags,
        "userMentions" to answer.userTags
    )
}
