/*
 * Shows the user's post collections in a bottom sheet so a feed post can be added to one of them,
 * or so the user can go on to create a new collection. The post comes in as a parcelable argument
 * from newInstance and is read in onCreate, and the session comes from the activity-scoped
 * SessionViewModel. onViewCreated builds a two-column grid whose adapter shares the items list,
 * pages through results with paginationClient as the user scrolls, observes both request monitors
 * of PostCollectionViewModel, and starts the first load. onDestroyView removes those observers.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.post_collection.PostCollectionViewModel
import `in`.co.caltazo.caltazo.post_collection.adapter.NewGridPaginationScrollListener
import `in`.co.caltazo.caltazo.post_collection.adapter.PostCollectionAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.AddPostToCollectionObserver
import unnamed.LoadCollectionsObserver
import unnamed.ScreenAnalyticsLogger
import unnamed.SubmitButtonClickListener

class ListPostCollectionBottomSheet: BottomSheetDialogFragment(),
    PostCollectionAdapter.PostCollectionInteractionListener,
    ScreenAnalytics {

    companion object {

        private const val POST_ID = "x-post-id"

        private const val TAG = "ListPostCollectionBottomSheet";

        /**
         * Puts the post into the arguments bundle under POST_ID, where parseIncomingData reads it
         * back, so it survives fragment recreation.
         */
        fun newInstance(finalPost: FeedPost): ListPostCollectionBottomSheet {

            val args = Bundle()
            args.putParcelable(POST_ID, finalPost)

            val fragment = ListPostCollectionBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var postCollectionRecyclerView: RecyclerView
    lateinit var postCollectionAdapter: PostCollectionAdapter
    /**
     * Set in onCreate. fetchCollections reads the user id from it, so no fetch can run before
     * onCreate.
     */
    lateinit var activeSession: Session

    /**
     * Stays null when reading the argument fails, because onCreate logs that exception and carries
     * on. onClickCreateCollection has a branch for this case.
     */
    var finalPost: FeedPost? = null

    /**
     * Uses the activity's store, extras and factory, so the sheet shares one view model instance
     * with its host activity rather than owning one.
     */
    private val postCollectionViewModelLazy =
        createViewModelLazy(
            viewModelClass = PostCollectionViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        )

    private val sessionViewModelLazy =
        createViewModelLazy(
            viewModelClass = SessionViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory }
        )

    /**
     * The adapter gets this same list object, so changes made here show up only after the adapter
     * is notified.
     */
    val items: MutableList<ListItem> = mutableListOf()

    // Non-selectable entry standing for the create-new button
    val createNewButton = object : ListItem {
        override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

        override fun isItemSelectable(): Boolean = false
        override fun isItemSelected(): Boolean = false
        // Selection is fixed to false, so any value written here is ignored.
        override fun setIsItemSelected(value: Boolean) {
        }
    }

    /**
     * Pages are fetched 10 at a time. The Long cursor is seeded with the current time in
     * milliseconds whenever a reset happens.
     */
    internal val paginationClient =
        CursorBasedPaginationClient<Long>(
            limit = 10
        )

    /**
     * With reset true, pagination restarts from now and the list is cut back to just the
     * create-new entry. Either way, it then requests the page after the current cursor. For
     * example, the first call from onViewCreated leaves one item and asks for 10 collections after
     * the reset timestamp. Scroll-driven calls pass false and leave the existing items in place.
     */
    private fun fetchCollections(reset: Boolean) {

        if (reset) {
            paginationClient.reset(
                System.currentTimeMillis()
            )

            items.clear()
            items.add(
                createNewButton
            )

            // Needs postCollectionAdapter to be initialised, which happens only in onViewCreated.
            postCollectionAdapter.notifyDataSetChanged()
        }

        postCollectionViewModel.loadCollections(activeSession.user.id, paginationClient.after(), paginationClient.limit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires an active session to already exist in SessionViewModel, since the !! throws on
        // null.
        activeSession = sessionViewModelLazy.value.activeSession.value!!

        // Parsing failures are logged rather than rethrown, so the sheet still opens without a
        // post.
        try{
            parseIncomingData()

        } catch (e: Exception){
            Log.d(TAG, "onCreate: error parsing fragment arguments : $e")
        }
    }

    override fun onDestroyView() {

        // Removes the observers registered against this same view lifecycle owner in
        // onViewCreated.
        postCollectionViewModel
            .loadCollectionsRequestMonitor
            .removeObservers(this.viewLifecycleOwner)



        postCollectionViewModel.addPostToCollectionRequestMonitor
            .removeObservers(this.viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet logs another screen view.
        logScreenViewEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_bottom_sheet_post_collection,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val labelTextView = view.findViewById<TextView>(R.id.text_view_post_collection_label)

        postCollectionRecyclerView = view.findViewById(R.id.post_collection_recycler_view)

        postCollectionAdapter = PostCollectionAdapter(
            requireContext(),
            items,
            createNewButton,
            this,
            PostCollectionAdapter.MODE.BOTTOM_SHEET
        )
        postCollectionRecyclerView.adapter = postCollectionAdapter

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        postCollectionRecyclerView.layoutManager = gridLayoutManager

        // Asks for another page only when paginationClient reports that a load is not in flight
        // and the last page has not been reached. That page is appended without a reset.
        postCollectionRecyclerView.addOnScrollListener(object :
            NewGridPaginationScrollListener(gridLayoutManager) {

            override fun isLastPage(): Boolean{
                return paginationClient.isLastPage()
            }

            override fun isLoading(): Boolean{
                return paginationClient.isLoading()
            }

            override fun loadMoreItems() {
                fetchCollections(false)
            }
        })

        val doneTextView = view.findViewById<TextView>(R.id.text_view_post_collection_done)
        doneTextView.setOnClickListener(
            SubmitButtonClickListener(this, 4)
        )

        // Bound to the view lifecycle, so these observers stop receiving updates once the view is
        // destroyed.
        postCollectionViewModel
            .loadCollectionsRequestMonitor
            .observe(
                this.viewLifecycleOwner,
                LoadCollectionsObserver(this, 1)
            )

        postCollectionViewModel.addPostToCollectionRequestMonitor
            .observe(
                this.viewLifecycleOwner,
                AddPostToCollectionObserver(this, 1)
            )

        // Called last so that the adapter and both observers already exist when the first page is
        // requested.
        fetchCollections(true)
    }

    private fun parseIncomingData() {
        // requireArguments throws when there is no bundle, and a missing post throws
        // InsufficientDataException. onCreate catches both.
        finalPost = requireArguments().getParcelable(POST_ID)
            ?: throw InsufficientDataException("final post id cannot be null or empty")
    }

    override fun onItemClick(position: Int?, data: PostCollection) {
        // Adds the held post to the tapped collection. The result comes back through
        // addPostToCollectionRequestMonitor.
        postCollectionViewModel.addPostToCollection(data.id!!, finalPost!!._id!!)
    }

    /**
     * Left empty, so options-menu taps do nothing in this sheet.
     */
    override fun onOptionsMenuClick(
        position: Int,
        postCollection: PostCollection,
        anchorView: View
    ) {

    }

    /**
     * Passes the post along to the create screen when there is one, and otherwise opens it with no
     * post. The sheet is then dismissed.
     */
    override fun onClickCreateCollection(position: Int) {

        if(finalPost != null) {
            startActivity(
                CreateAndEditPostCollectionActivity.getCreateCollectionIntent(
                    requireContext(),
                    finalPost!!
                )
            )
        } else {
            startActivity(
                CreateAndEditPostCollectionActivity.getCreateCollectionIntent(
                    requireContext()
                )
            )
        }

        // Lets the dismissal go through even if the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Creates or fetches the activity-scoped view model on first access. Later reads return that
     * same instance.
     */
    private val postCollectionViewModel: PostCollectionViewModel
        get() {

            return postCollectionViewModelLazy.value
        }

    /**
     * The screen name and class that ScreenAnalyticsLogger reports for this sheet.
     */
    override fun getScreenName(): String =
        "post_collection_chooser_screen"

    override fun getScreenClass(): String =
        "ListPostCollectionBottomSheet"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }
}
