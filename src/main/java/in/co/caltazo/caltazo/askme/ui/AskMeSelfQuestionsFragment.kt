/*
 * Shows the questions written by one user, given through newInstance, as a list that loads 10 per
 * page and supports pull-to-refresh. onCreate reads the active session and the user from the
 * arguments. onViewCreated builds the adapter and a scroll listener, then runs a refreshing load.
 * The paging fields lastPageReached, loadingInProgress, currentPage and totalPages are shared by
 * loadQuestions, the scroll listener, and the refresh and page callbacks, which all receive this
 * fragment. Taps on an item open the author's profile or the question's details, or pop up a menu.
 * The question's author gets edit and delete in that menu, and anyone else gets report and share.
 * Edit and delete run through the public onQuestionEditClick and onQuestionDeleteClick.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler.Interaction
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionsAdapter
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestion
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.api.volley.AskMeAPI
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.listeners.PaginationScrollListener
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.ActiveSessionAccessor
import unnamed.OwnerMenuItemListener
import unnamed.QuestionDeleteCallback
import unnamed.QuestionEditListener
import unnamed.QuestionsPageCallback
import unnamed.ReportMenuItemListener
import unnamed.ScreenAnalyticsLogger
import unnamed.SwipeRefreshListener2

class AskMeSelfQuestionsFragment : Fragment(), ScreenAnalytics {

    companion object {

        private val TAG: String? = AskMeSelfQuestionsFragment::class.simpleName

        /**
         * Stores the user under "x-key-active-session-user", the key onCreate reads. A fragment
         * built without this factory has no arguments and fails that read.
         */
        fun newInstance(activeSessionUser: User): AskMeSelfQuestionsFragment {
            val args = Bundle().apply {
                putParcelable("x-key-active-session-user", activeSessionUser)
            }
            return AskMeSelfQuestionsFragment()
                .apply {
                    arguments = args
                }
        }
    }

    /**
     * Within this class these are reset only by a refreshing loadQuestions and are read live by
     * the scroll listener. currentPage starts at 1 and totalPages at 1.
     */
    var lastPageReached = false
    var loadingInProgress = false
    var currentPage = 1
    var totalPages = 1

    private lateinit var activeSessionUser: User
    private lateinit var session: SessionV2

    lateinit var questionList: ArrayList<AskMeQuestion>
    lateinit var questionsAdapter: AskMeQuestionsAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var questionRecyclerView: RecyclerView
    lateinit var noContentIllustration: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionViewModel =
            ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
        session = ActiveSessionAccessor.getActiveSession(sessionViewModel) as SessionV2
        // A missing bundle or a missing user throws InsufficientDataException, which the catch
        // below only logs. The fragment then goes on with activeSessionUser unset, and the first
        // read of it, in loadQuestions from onViewCreated, throws
        // UninitializedPropertyAccessException.
        try {
            arguments?.let { bundle ->
                bundle.getParcelable<User>("x-key-active-session-user")
                    ?.let { parcelable ->
                        activeSessionUser = parcelable
                    } ?: throw InsufficientDataException("null active session user found")
            } ?: throw InsufficientDataException("null arguments found")
        } catch (ex: Exception) {
            Log.e(TAG, "onCreate: error parsing arguments", ex)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_askme_self_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_parentLayout)
        // The refresh gesture goes to SwipeRefreshListener2 together with this fragment and the
        // value 0.
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener2(this@AskMeSelfQuestionsFragment, 0))
        noContentIllustration = view.findViewById(R.id.no_content_illustration)

        // A new list each time the view is created, so a recreated view starts empty and the
        // refreshing load below fills it.
        questionList = ArrayList()
        questionsAdapter =
            AskMeQuestionsAdapter(
                requireContext(),
                questionList,
                object : AskMeQuestionInteractionHandler {
                    override fun onQuestionInteraction(
                        interaction: Interaction,
                        index: Int,
                        item: AskMeQuestion,
                        vararg args: Any
                    ) {
                        when (interaction) {
                            Interaction.OPEN_AUTHOR_PROFILE -> {
                                // The !! operators require the question to carry an author with a
                                // category. Otherwise a NullPointerException is thrown before any
                                // navigation.
                                Analytics.askMeQuestionAuthorProfile(item.questionAuthor!!.category!!)
                                startActivity(
                                    IntentUtils.getProfileIntent(
                                        requireContext(),
                                        item.questionAuthor!!._id,
                                        item.questionAuthor!!.category!!
                                    )
                                )
                            }
                            // Needs a non-null question id to build the details intent.
                            Interaction.CLICK_ITEM -> {
                                startActivity(
                                    AskMeQuestionDetailsActivity.getStartIntent(
                                        requireContext(),
                                        item.id!!
                                    )
                                )
                            }
                            Interaction.CLICK_ITEM_MENU -> {
                                // Ownership is decided by comparing the signed-in user's id with
                                // the question author's id. Both menus use item ids 1 and 2, so
                                // which listener is attached decides whether id 1 means edit or
                                // report.
                                if (activeSessionUser._id == item.questionAuthor!!._id) {
                                    // For menu clicks the adapter must pass the anchor View as
                                    // args[0]. Any other first argument makes the cast fail.
                                    val menu = PopupMenu(requireContext(), args[0] as View)
                                    menu.menu.add(
                                        Menu.NONE,
                                        1,
                                        1,
                                        getString(R.string.askme_menu_item_title_edit_question)
                                    )
                                    menu.menu.add(
                                        Menu.NONE,
                                        2,
                                        2,
                                        getString(R.string.askme_menu_item_title_delete_question)
                                    )
                                    // The listener gets the list index and the item, so the chosen
                                    // action can reach the same row.
                                    menu.setOnMenuItemClickListener(
                                        OwnerMenuItemListener(
                                            this@AskMeSelfQuestionsFragment,
                                            index,
                                            item
                                        )
                                    )
                                    menu.show()
                                } else {
                                    val menu = PopupMenu(requireContext(), args[0] as View)
                                    menu.menu.add(
                                        Menu.NONE,
                                        1,
                                        1,
                                        getString(R.string.askme_menu_item_title_report_question)
                                    )
                                    menu.menu.add(
                                        Menu.NONE,
                                        2,
                                        2,
                                        getString(R.string.askme_menu_item_title_share_question)
                                    )
                                    menu.setOnMenuItemClickListener(
                                        ReportMenuItemListener(
                                            this@AskMeSelfQuestionsFragment,
                                            index,
                                            item
                                        )
                                    )
                                    menu.show()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            )
        questionRecyclerView = view.findViewById(R.id.questionRecycler)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        questionRecyclerView.layoutManager = linearLayoutManager
        // The overrides read the fragment's fields on each call, so changes made by loadQuestions
        // or the callbacks take effect at once.
        questionRecyclerView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return lastPageReached
            }

            override fun isLoading(): Boolean {
                return loadingInProgress
            }

            // The page number is bumped before the request. For example, after page 1 is shown,
            // reaching the end makes currentPage 2, and page 2 is requested with size 10.
            // loadQuestions sets loadingInProgress, which tells the listener a load is already
            // running.
            override fun loadMoreItems() {
                currentPage += 1
                loadQuestions(false)
            }

            override fun getTotalPageCount(): Int {
                return totalPages
            }
        })
        questionRecyclerView.adapter = questionsAdapter
        // The first load is a refresh, which resets paging to page 1 and empties the list.
        loadQuestions(true)
    }

    /**
     * Requires a non-null question id. The callback gets the row index along with this fragment.
     */
    fun onQuestionDeleteClick(index: Int, question: AskMeQuestion) {
        AskMeAPI.deleteAQuestion(
            requireContext(),
            question.id!!,
            QuestionDeleteCallback(this@AskMeSelfQuestionsFragment, index)
        )
    }

    /**
     * Opens the shared create/edit dialog in EDIT mode on the child fragment manager, so the
     * dialog's lifetime follows this fragment. The listener gets the row index, the value 0 and
     * this fragment.
     */
    fun onQuestionEditClick(index: Int, question: AskMeQuestion) {
        CreateAndEditQuestionDialog(
            question,
            CreateAndEditQuestionDialog.MODE.EDIT,
            QuestionEditListener(index, 0, this@AskMeSelfQuestionsFragment)
        ).show(childFragmentManager, null)
    }

    fun loadQuestions(isRefresh: Boolean) {
        // A refresh clears all paging state and the shown list before the request. This keeps old
        // rows from being merged with the new page 1.
        if (isRefresh) {
            lastPageReached = false
            currentPage = 1
            totalPages = 1
            questionList.clear()
            questionsAdapter.notifyDataSetChanged()
        }
        // Both flags are set before the request starts. This keeps the scroll listener from firing
        // a second load and shows the spinner while the request runs.
        loadingInProgress = true
        swipeRefreshLayout.isRefreshing = true
        // Always requests 10 questions for the current page, filtered by the active user's id.
        AskMeAPI.loadQuestionByAuthor(
            requireContext(),
            currentPage,
            10,
            activeSessionUser._id,
            QuestionsPageCallback(this@AskMeSelfQuestionsFragment, 0)
        )
    }

    /**
     * These values identify this screen in the events sent by logScreenViewEvent on each onResume.
     */
    override fun getScreenName(): String = "askme_my_questions_screen"

    override fun getScreenClass(): String = "AskMeSelfQuestionsFragment"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.sendScreenViewEvent(this)
    }
}
