/*
 * Presents a bottom sheet of content types to create and opens the matching screen when one is
 * tapped. onCreate fills the contents list. onViewCreated hands that same list to a
 * ContentAdapter, with this fragment as the click listener. onItemClick turns the chosen Content
 * into a deep-link URI, starts an ACTION_VIEW intent for it and closes the sheet. A screen-view
 * event is logged on every resume.
 */
package `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt

class CreateContentBottomSheet : BottomSheetDialogFragment(),
    ListItemInteractionListener<Content>, ScreenAnalytics {

    private val contents: ArrayList<Content> = arrayListOf()
    private lateinit var contentTypeRecyclerView: RecyclerView

    private lateinit var contentAdapter: ContentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list at exactly these three entries if onCreate runs again on
        // this instance. The order of insertion is the top-to-bottom order of the rows.
        contents.clear()
        contents.add(Content.PARTCIPATE_CAMPAIGN)
        contents.add(Content.SHOTS)
        contents.add(Content.IMAGE_POST)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_create_content_bottom_sheet,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentTypeRecyclerView = view.findViewById(R.id.content_type_recycler_view)

        // The adapter keeps a reference to contents. onCreate has already filled that list because
        // it runs before onViewCreated.
        contentAdapter = ContentAdapter(requireContext(), contents, this)
        contentTypeRecyclerView.adapter = contentAdapter

        // Passes 16 dp, rounded to whole pixels, as the second of SpaceItemDecoration's four
        // spacing values, with the other three at zero.
        contentTypeRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(requireContext(), 16f).roundToInt(),
                0,
                0
            )
        )

        contentTypeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onItemClick(position: Int, data: Content) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            // The when is exhaustive over Content, so any new enum entry needs a branch here. For
            // example, tapping the second row, SHOTS, opens the create-post deep link in VIDEO
            // mode.
            this.data = Uri.parse(
                when (data) {
                    Content.IMAGE_POST -> {
                        DeepLinkUtil.getCreatePostActivity(CreatePostActivity.ActivityMode.IMAGE)
                    }
                    Content.SHOTS -> {
                        DeepLinkUtil.getCreatePostActivity(CreatePostActivity.ActivityMode.VIDEO)
                    }
                    Content.PARTCIPATE_CAMPAIGN -> {
                        DeepLinkUtil.getCampaignHome()
                    }
                    Content.SPORTS_EVENT -> {
                        DeepLinkUtil.getSportsEventsActivity()
                    }
                    Content.PROFILE_UPDATE -> {
                        DeepLinkUtil.getMyProfileHome()
                    }
                }
            )
        })
        // Allowing state loss lets the sheet close even if its host's state was already saved. If
        // no activity resolves the URI, startActivity throws before this line runs.
        dismissAllowingStateLoss()
    }

    override fun getScreenClass(): String = "CreateContentBottomSheetDialog"

    override fun getScreenName(): String = "create_content_chooser_dialog"

    companion object {
        /**
         * Shows a new sheet with a null tag and returns it so the caller can keep a handle to it.
         */
        fun display(fragmentManager: FragmentManager): CreateContentBottomSheet {
            val createContentBottomSheet = CreateContentBottomSheet()
            createContentBottomSheet.show(fragmentManager, null)
            return createContentBottomSheet
        }
    }

}
