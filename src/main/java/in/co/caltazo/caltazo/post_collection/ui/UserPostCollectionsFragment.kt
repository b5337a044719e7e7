/*
 * Shows a user's post collections in a two-column grid that loads page by page, and lets the
 * viewer open, share, edit or delete a collection. onCreate reads the arguments packed by
 * newInstance and registers two activity-result launchers. onViewCreated then builds the list,
 * subscribes to two view-model monitors and starts the first load. Load and delete results from
 * those monitors, and results from the launched activities, are all passed to
 * PostCollectionResultHandler along with this fragment, which is why the list, adapter, pagination
 * client and deletePosition are internal. The create-new tile and the edit and delete actions
 * appear only when the active user is the target user.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.post_collection.PostCollectionViewModel
import `in`.co.caltazo.caltazo.post_collection.adapter.NewGridPaginationScrollListener
import `in`.co.caltazo.caltazo.post_collection.adapter.PostCollectionAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger

/**
 * Acts as the adapter's interaction listener, so item taps, options-menu taps and the create-new
 * tile all call back into this fragment.
 */
class UserPostCollectionsFragment : Fragment(), ScreenAnalytics, PostCollectionAdapter.PostCollectionInteractionListener {

    companion object {
        private val logTag = UserPostCollectionsFragment::class.simpleName
        /**
         * Stores both values under the same keys that parseIncomingData reads back, so the key
         * strings must match in both places.
         */
        fun newInstance(
            activeUser: User,
            targetUserId: String
        ): UserPostCollectionsFragment {
            val bundle = Bundle()
            bundle.putParcelable("x-key-active-user", activeUser)
            bundle.putString("x-key-target-user-id", targetUserId)

            val fragment = UserPostCollectionsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so this view model and its monitors are shared with anything
     * else in that activity that asks for the same type.
     */
    private val viewModel by activityViewModels<PostCollectionViewModel>()

    private lateinit var activeUser: User
    private lateinit var recyclerView: RecyclerView
    internal lateinit var postCollectionAdapter: PostCollectionAdapter
    private lateinit var finalTargetUserId: String
    /**
     * Both launchers are registered in onCreate, before the fragment starts, as
     * registerForActivityResult requires.
     */
    private lateinit var collectionDetailsActivityActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var createAndEditPostCollectionActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Pages hold at most 10 items; its limit and after() cursor go with every load request, and
     * isLastPage and isLoading gate scroll-triggered loads.
     */
    internal val paginationClient = CursorBasedPaginationClient<Long>(10)
    /**
     * The adapter receives this same list instance, so any change made here or by the result
     * handler must be followed by an adapter notify call.
     */
    internal val collections = mutableListOf<ListItem>()
    /**
     * A value of -1 means no delete is pending; otherwise it holds the adapter position of the
     * collection being deleted.
     */
    internal var deletePosition: Int = -1
    /**
     * Placeholder row for the create-new tile. Its selection methods report false and ignore
     * writes, so it can never become selected.
     */
    private val nonSelectableCreateNewButton = object : ListItem {
        override fun getItemKind(): ListItem.ItemKind {
            return ListItem.ItemKind.DATA
        }

        override fun isItemSelectable(): Boolean {
            return false
        }

        override fun isItemSelected(): Boolean {
            return false
        }

        override fun setIsItemSelected(value: Boolean) {
            // DO NOTHING
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_collection, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionViewModel = ViewModelProvider(requireActivity())[SessionViewModel::class.java]
        val activeSession = sessionViewModel.activeSession.value

        // parseIncomingData throws if any argument is missing; the error is logged and the
        // launcher registration below is skipped.
        try {
            parseIncomingData()
        } catch (exp: Exception) {
            Log.e(logTag, "onCreate: error parsing arguments", exp)
            return
        }

        // The details screen's result code and data go to the handler together with this fragment,
        // so it can update the shared list.
        collectionDetailsActivityActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            PostCollectionResultHandler.onCollectionDetailsResult(this, result.resultCode, result.data)
        }

        createAndEditPostCollectionActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            PostCollectionResultHandler.onCreateAndEditResult(this, result.resultCode, result.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the observers and loadCollections below both use
        // postCollectionAdapter.
        bindUi(view)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // even if the fragment itself stays alive.
        viewModel.loadCollectionsRequestMonitor.observe(viewLifecycleOwner) { request ->
            PostCollectionResultHandler.onLoadCollectionsRequest(this, request)
        }
        viewModel.deletePostCollectionMonitor.observe(viewLifecycleOwner) { request ->
            PostCollectionResultHandler.onDeletePostCollectionRequest(this, request)
        }
        // The first load always resets, so recreating the view rebuilds the list from the start.
        loadCollections(true)
    }

    /**
     * Reads the target user id first and then the active user; a missing bundle or either missing
     * value throws InsufficientDataException.
     */
    fun parseIncomingData() {
        val args =
            arguments ?: throw InsufficientDataException("null arguments received")
        finalTargetUserId = args.getString("x-key-target-user-id")
            ?: throw InsufficientDataException("null target user id received")
        activeUser = args.getParcelable("x-key-active-user")
            ?: throw InsufficientDataException("null active user received")
    }

    fun bindUi(view: View) {
        recyclerView = view.findViewById(R.id.post_collection_recycler_view)
        // A fixed two-span grid; the scroll listener below is given the same manager so it can
        // measure how far the user has scrolled.
        val staggeredGridLayoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = staggeredGridLayoutManager
        postCollectionAdapter = PostCollectionAdapter(
            requireContext(), collections, nonSelectableCreateNewButton,
            this, PostCollectionAdapter.MODE.FRAGMENT
        )
        recyclerView.adapter = postCollectionAdapter
        recyclerView.addOnScrollListener(object :
            NewGridPaginationScrollListener(staggeredGridLayoutManager) {
            override fun isLastPage(): Boolean {
                return paginationClient.isLastPage
            }

            override fun isLoading(): Boolean {
                return paginationClient.isLoading
            }

            // Continues from the current cursor without clearing what is already shown.
            override fun loadMoreItems() {
                loadCollections(false)
            }
        })
    }

    /**
     * With reset, the cursor restarts from the current time and the list is emptied. For example,
     * on the user's own profile the list becomes just the create-new tile, and a request goes out
     * with after() and a limit of 10.
     */
    fun loadCollections(reset: Boolean) {
        if (reset) {
            paginationClient.reset(System.currentTimeMillis())
            collections.clear()
            if (activeUser.id == finalTargetUserId)
                collections.add(nonSelectableCreateNewButton)
            postCollectionAdapter.notifyDataSetChanged()
        }
        viewModel.loadCollections(
            finalTargetUserId,
            paginationClient.after(),
            paginationClient.limit
        )
    }

    /**
     * Both id and position are non-null asserted, so a null for either throws before anything
     * launches; the position is sent so the result can refer back to this row.
     */
    override fun onItemClick(adapterPosition: Int?, data: PostCollection) {
        collectionDetailsActivityActivityLauncher.launch(
            PostCollectionDetailsActivity.getStartIntent(
                requireContext(),
                data.id!!,
                adapterPosition!!
            )
        )
    }

    /**
     * The three items are rebuilt on every tap; Share always stays visible, while Edit and Delete
     * are visible only on the user's own collections.
     */
    override fun onOptionsMenuClick(
        position: Int,
        postCollection: PostCollection,
        anchorView: View
    ) {
        val popUp = PopupMenu(requireContext(), anchorView)
        val shareItem = popUp.menu.add("Share")
        val editItem = popUp.menu.add("Edit")
        val deleteItem = popUp.menu.add("Delete")
        if (activeUser.id == finalTargetUserId) {
            editItem.isVisible = true
            deleteItem.isVisible = true
        } else {
            editItem.isVisible = false
            deleteItem.isVisible = false
        }
        popUp.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                if (item == null)
                    return false
                // The items carry no ids, so clicks are matched by comparing against the MenuItem
                // objects created above.
                if (item == shareItem) {
                    Analytics.postCollectionShare()
                    IntentUtils.startCollectionShareIntent(
                        requireContext(),
                        postCollection.title!!,
                        postCollection.coverImage ?: "https://cdn.app.example/design/default-assets/campaign_dp.png",
                        postCollection.id!!,
                        requireActivity(),
                        childFragmentManager
                    )
                    return true
                } else if (item == editItem) {
                    createAndEditPostCollectionActivityLauncher.launch(
                        CreateAndEditPostCollectionActivity.getEditCollectionIntent(
                            requireContext(),
                            postCollection,
                            position
                        )
                    )
                    return true
                } else if (item == deleteItem) {
                    // Recorded before the request, because the delete result arrives later through
                    // deletePostCollectionMonitor, and the handler needs to know which row to
                    // remove.
                    deletePosition = position
                    viewModel.deletePostCollection(postCollection.id!!)
                    return true
                }
                return false
            }
        })
        popUp.show()
    }

    /**
     * The tile's position is not used; the create screen's result goes to onCreateAndEditResult.
     */
    override fun onClickCreateCollection(position: Int) {
        createAndEditPostCollectionActivityLauncher.launch(
            CreateAndEditPostCollectionActivity.getCreateCollectionIntent(requireContext())
        )
    }

    /**
     * Screen name and class are the identifiers passed to ScreenAnalyticsLogger.
     */
    override fun getScreenName(): String {
        return "user_post_collection_screen"
    }

    override fun getScreenClass(): String {
        return "UserPostCollectionsFragment"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched activity logs another screen view.
        logScreenViewEvent()
    }
}
