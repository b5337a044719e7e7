/*
 * Shows a paged, pull-to-refresh list of AskMe questions, optionally limited to one question
 * bucket. newInstance puts the session user and bucket id into the arguments, and onCreate reads
 * them back. onViewCreated then wires the views, the adapter and the scroll-pagination listener
 * and starts the first load. loadQuestions and the scroll listener share the paging fields: the
 * listener reads them through getters and raises currentPage before each load. Row menus offer
 * edit and delete when the viewer wrote the question, and report and share otherwise.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionsAdapter
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.api.volley.AskMeAPI
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.listeners.NestedScrollViewPaginationScrollListener
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

class AskMeAllQuestionsFragment : Fragment(), ScreenAnalytics {

    /*
    Data
     */

    lateinit var questionList: ArrayList<AskMeQuestion>
    /**
     * Wraps the same questionList instance, so every change to that list must be followed by a
     * notify call on this adapter.
     */
    lateinit var questionsAdapter: AskMeQuestionsAdapter
    /**
     * Assigned only in parseIncomingData; it must be set before any row menu is opened, because
     * the menu branch reads its _id.
     */
    lateinit var activeSessionUser: User
    private lateinit var session: SessionV2

    /**
     * Null when newInstance got no bucket id; passed unchanged to AskMeAPI.loadQuestionByBucket on
     * every page load.
     */
    private var questionBucket: String? = null

    /*
    View binding
     */

    private lateinit var questionRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var noContentIllustration: ImageView

    val TAG: String? = AskMeAllQuestionsFragment::class.simpleName

    override fun getScreenName(): String = "askme_all_questions_screen"
    override fun getScreenClass(): String = AskMeAllQuestionsFragment::class.java.simpleName


    /**
     * Pages are 1-based; totalPages is replaced by each server response, and isLoading stays true
     * from a request until its callback runs.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var isLastPage = false
    private var isLoading = false

    /*
    Setup
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_askme_all_questions, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentSessionViewModel = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
        // Requires the activity-scoped SessionViewModel to already hold a SessionV2; any other
        // value, including null, fails this cast and crashes onCreate.
        session = currentSessionViewModel.activeSession.value as SessionV2
        // A parsing failure is only logged, so the fragment keeps running with questionBucket null
        // and activeSessionUser unassigned.
        try {
            parseIncomingData()
        } catch (ex: Exception) {
            Log.e(TAG, "onCreate: error parsing arguments", ex)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout = view.findViewById(R.id.parentLayout)
        // A pull-to-refresh discards all loaded pages and restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener { loadQuestions(true) }

        noContentIllustration = view.findViewById(R.id.no_content_illustration)
        questionRecyclerView = view.findViewById(R.id.questionRecycler)


        // Initialize Recycler
        val questionRecyclerLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        questionRecyclerView.layoutManager = questionRecyclerLayoutManager
        // Created empty here and filled only by the callbacks in loadQuestions.
        questionList = ArrayList()
        questionsAdapter = AskMeQuestionsAdapter(requireContext(), questionList, object : AskMeQuestionInteractionHandler {
            override fun onQuestionInteraction(interaction: AskMeQuestionInteractionHandler.Interaction, index: Int, item: AskMeQuestion, vararg args: Any) {
                when (interaction) {
                    // The question id must be non-null, or the !! throws before the details screen
                    // opens.
                    AskMeQuestionInteractionHandler.Interaction.CLICK_ITEM -> startActivity(AskMeQuestionDetailsActivity.getStartIntent(requireContext(), item.id!!))
                    AskMeQuestionInteractionHandler.Interaction.OPEN_AUTHOR_PROFILE -> {
                        Analytics.askMeQuestionAuthorProfile(item.questionAuthor!!.category!!)
                        startActivity(IntentUtils.getProfileIntent(requireContext(), item.questionAuthor!!._id, item.questionAuthor!!.category!!))
                    }
                    // The adapter is expected to pass the tapped anchor view as args[0]; the popup
                    // is attached to that view.
                    AskMeQuestionInteractionHandler.Interaction.CLICK_ITEM_MENU -> if (activeSessionUser._id == item.questionAuthor!!._id) {
                        // User can only edit or delete their own questions
                        val showPopup = PopupMenu(requireContext(), args[0] as View)

                        // Menu item ids 1 and 2 are the keys the click listener below switches on;
                        // order values keep edit above delete.
                        showPopup.getMenu().add(0, 1, 1, getString(R.string.askme_menu_item_title_edit_question))
                        showPopup.getMenu().add(0, 2, 2, getString(R.string.askme_menu_item_title_delete_question))
                        showPopup.setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                1 -> onQuestionEditClick(index, item)
                                2 -> onQuestionDeleteClick(index, item)
                            }
                            true
                        }
                        showPopup.show()
                    } else {
                        val showPopup = PopupMenu(requireContext(), args[0] as View)
                        // Let user report others question
                        showPopup.getMenu().add(0, 1, 1, getString(R.string.askme_menu_item_title_report_question))
                        showPopup.getMenu().add(0, 2, 2, getString(R.string.askme_menu_item_title_share_question))
                        // Returning true marks every tap as handled, including ids the when does
                        // not match.
                        showPopup.setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                1 -> Analytics.askMeReport()
                                2 -> Analytics.askMeShareTapped()
                            }
                            true
                        }
                        showPopup.show()
                    }
                    else -> {
                    }
                }
            }
        })
        questionRecyclerView.adapter = questionsAdapter

        val questionRecyclerNestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView)
        // The listener decides when to call loadMoreItems from these getters, so it does not
        // request another page while isLoading is true or once isLastPage is set.
        questionRecyclerNestedScrollView.setOnScrollChangeListener(object : NestedScrollViewPaginationScrollListener(questionRecyclerLayoutManager) {
            override fun loadMoreItems() {
                // The page is advanced before the request, so loadQuestions fetches the next page.
                // For example, after page 2 the next call fetches page 3.
                currentPage += 1
                loadQuestions(false)
            }

            override fun getIsLastPage(): Boolean = this@AskMeAllQuestionsFragment.isLastPage

            override fun getIsLoading(): Boolean = this@AskMeAllQuestionsFragment.isLoading

            override fun getTotalPages(): Int = this@AskMeAllQuestionsFragment.totalPages
        })

        // The first load runs as a refresh, so the paging fields and the list start from a clean
        // state.
        loadQuestions(true)
    }

    /*
    Data
     */

    @Throws(InsufficientDataException::class)
    fun parseIncomingData() {
        // Both failures throw InsufficientDataException, which onCreate catches and logs.
        val args = arguments ?: throw InsufficientDataException("null arguments found")
        val activeSessionUser = args.getParcelable<User>(KEY_ACTIVE_SESSION_USER) ?: throw InsufficientDataException("null active session user found")
        this.activeSessionUser = activeSessionUser
        questionBucket = args.getString(KEY_QUESTION_BUCKET)
    }

    /*
    Utility and accessories
     */

    private fun loadQuestions(refresh: Boolean) {
        // With refresh, all state resets before the request. For example, currentPage 4 with 40
        // rows becomes page 1 with an empty list, and the adapter is notified right away.
        if (refresh) {
            isLastPage = false
            currentPage = 1
            totalPages = 1
            questionList.clear()
            questionsAdapter.notifyDataSetChanged()
        }
        isLoading = true
        swipeRefreshLayout.isRefreshing = true
        // Fetches 10 questions per page, for the current page and bucket.
        AskMeAPI.loadQuestionByBucket(requireContext(), currentPage, 10, questionBucket) { questions ->
            isLoading = false
            totalPages = questions.totalPages
            // Only exact equality ends paging. For example, with totalPages 3, loading page 3 sets
            // isLastPage, and the scroll listener then stops asking for more.
            if (currentPage == totalPages) isLastPage = true
            swipeRefreshLayout.isRefreshing = false
            // New results are appended, so later pages stack under earlier ones, while a refresh
            // has already emptied the list.
            questionList.addAll(questions.questions)
            questionsAdapter.notifyDataSetChanged()
            // The illustration is checked against the whole list, not just this page, so it shows
            // only when nothing at all has loaded.
            if (questionList.isEmpty()) {
                noContentIllustration.visibility = View.VISIBLE
            } else {
                noContentIllustration.visibility = View.GONE
            }
        }
    }

    /*
    Menu click handlers
     */

    private fun onQuestionEditClick(index: Int, question: AskMeQuestion) {
        CreateAndEditQuestionDialog(question, CreateAndEditQuestionDialog.MODE.EDIT) {
            // Only the row at the captured index is redrawn after the dialog reports an edit.
            questionsAdapter.notifyItemChanged(index)
        }.show(childFragmentManager, null)
    }

    private fun onQuestionDeleteClick(index: Int, question: AskMeQuestion) {
        // The row is removed only inside the success callback. The index is the one captured when
        // the menu was opened.
        AskMeAPI.deleteAQuestion(requireContext(), question.id!!) {
            questionList.removeAt(index)
            questionsAdapter.notifyItemRemoved(index)
        }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance, which writes them, and parseIncomingData, which reads
         * them.
         */
        private const val KEY_ACTIVE_SESSION_USER = "x-key-active-session-user"
        private const val KEY_QUESTION_BUCKET = "x-key-question-bucket"

        // Question document bucket
        fun newInstance(activeSessionUser: User, filterQuestionByBucketId: String? = null): AskMeAllQuestionsFragment {
            val args = Bundle()
            args.putParcelable(KEY_ACTIVE_SESSION_USER, activeSessionUser)
            args.putString(KEY_QUESTION_BUCKET, filterQuestionByBucketId)
            val fragment = AskMeAllQuestionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
