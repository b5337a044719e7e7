/*
 * Shows the active user's participated campaigns as a paged list, with FAQ and support entries
 * that open external pages. The list is held by the activity-scoped campaign view model, and the
 * adapter is built over that list. On refresh the fragment clears the list and resets its paging
 * state; after each load it only calls notifyDataSetChanged. Pull-to-refresh and the first load
 * both use loadParticipatedCampaigns(true). Scrolling uses loadParticipatedCampaigns(false), gated
 * by the view model's pagination flags. The adapter is lateinit, so bindUI must have run before
 * any load.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.config.Constants
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentParticipatedCampaignsBinding
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationActiveAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class ParticipatedCampaignsFragment :
    AbstractFragment<FragmentParticipatedCampaignsBinding>() {

    /**
     * Both view models are activity-scoped, so the campaign list and its paging state outlive this
     * fragment's view and are shared with the activity.
     */
    private val campaignViewModel: SharedCampaignViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * This is created in bindUI. Any load before that throws UninitializedPropertyAccessException.
     */
    private lateinit var campaignParticipationActiveAdapter: CampaignParticipationActiveAdapter

    /**
     * With true, the list starts again from its first page behind the shimmer. With false, the
     * next page is appended and the current rows stay on screen.
     */
    private fun loadParticipatedCampaigns(isRefreshing: Boolean) {
        if (isRefreshing) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
            viewBinding.shimmerLinear.isVisible = true
            viewBinding.recyclerViewParticipatedActiveCampaigns.isVisible = false
            // Paging is reset (stamped with the current time) and the list is emptied before
            // notifying the adapter. This keeps the adapter from showing rows of a list that has
            // already been cleared.
            campaignViewModel.paginationStateParticipatedCampaign.reset(System.currentTimeMillis())
            campaignViewModel.listOfParticipatedCampaign.clear()
            campaignParticipationActiveAdapter.notifyDataSetChanged()
        }
        // This throws a NullPointerException if no active user is set. The result is observed with
        // viewLifecycleOwner, so the observer ends with the fragment's view.
        campaignViewModel.loadParticipatedActiveCampaigns(sessionViewModel.activeUser.value!!._id)
            .observe(viewLifecycleOwner, Observer {
                // Success or failure alike, this stops the spinner and swaps the shimmer back for
                // the list.
                viewBinding.swipeRefreshLayout.isRefreshing = false
                viewBinding.shimmerLinear.isVisible = false
                viewBinding.recyclerViewParticipatedActiveCampaigns.isVisible = true
                // The view model appends a loaded page and keeps the paging state; on error the
                // list keeps its previous items.
                if (it is TaskResult.Success) {
                    campaignParticipationActiveAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadParticipatedCampaigns(true)
    }

    override fun attachViewModelObservers() {
    }

    override fun detachViewModelObservers() {
    }

    override fun bindUI(viewBinding: FragmentParticipatedCampaignsBinding) {

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            loadParticipatedCampaigns(true)
        }

        // The adapter is given the view model's own list, which loads fill and refreshes clear.
        campaignParticipationActiveAdapter = CampaignParticipationActiveAdapter(
            requireContext(),
            campaignViewModel.listOfParticipatedCampaign,
            object : CampaignParticipationActiveAdapter.CampaignParticipationActiveListener {
                // Progress completion needs no action on this screen.
                override fun onProgressCompleted(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation
                ) {
                }

                override fun onItemViewClick(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation
                ) {
                    // This opens the campaign's share link as a VIEW intent. It is the same link
                    // the post button uses for a completed campaign.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                DeepLinkUtil.genCampaignShareLink(
                                    campaignAndUserParticipation.campaign._id
                                )
                            )
                        )
                    )
                }

                override fun onCreatePostButtonClick(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation,
                    isCompleted: Boolean
                ) {
                    // A completed campaign opens its share link. Otherwise the user is sent to
                    // create a video post, with 1 passed as the last argument.
                    if (isCompleted)
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    DeepLinkUtil.genCampaignShareLink(
                                        campaignAndUserParticipation.campaign._id
                                    )
                                )
                            )
                        )
                    else
                        startActivity(
                            CreatePostActivity.getStartIntent(
                                requireContext(),
                                CreatePostActivity.CreatePostActivityInstanceType.VIDEO,
                                1
                            )
                        )
                }
            })
        viewBinding.recyclerViewParticipatedActiveCampaigns.adapter =
            campaignParticipationActiveAdapter
        viewBinding.recyclerViewParticipatedActiveCampaigns.layoutManager =
            LinearLayoutManager(requireContext())
        // This adds 8dp, converted to pixels and rounded to an Int, in the second and fourth
        // spacing slots; the other two slots are 0.
        viewBinding.recyclerViewParticipatedActiveCampaigns.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt(),
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt()
            )
        )

        // Paging follows the nested scroll view's scroll, with the RecyclerView handed to the
        // listener. isLoading and isLastPage let it skip requests while a page is in flight or
        // once the last page is reached.
        viewBinding.nestedScrollView.setOnScrollChangeListener(object :
            NewPaginationScrollListener(viewBinding.recyclerViewParticipatedActiveCampaigns) {
            override fun isLoading(): Boolean {
                return campaignViewModel.paginationStateParticipatedCampaign.isLoading
            }

            override fun isLastPage(): Boolean {
                return campaignViewModel.paginationStateParticipatedCampaign.isLastPage
            }

            // This passes false so the next page is appended and the existing items are kept.
            override fun loadMoreItems() {
                loadParticipatedCampaigns(false)
            }
        })

        // The FAQ and support rows share one alert layout; only the icon and title differ.
        viewBinding.layoutFaq.apply {
            imageViewAlertIcon.setImageResource(R.drawable.icon_faq)
            textViewAlertTitle.setText(R.string.label_faq_expanded)
        }

        viewBinding.layoutSupport.apply {
            imageViewAlertIcon.setImageResource(R.drawable.icon_campaign_support)
            textViewAlertTitle.setText(R.string.label_support)
        }

        // This opens the URL through ACTION_VIEW. startActivity throws ActivityNotFoundException
        // if no app can handle it.
        viewBinding.layoutSupport.root.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SUPPORT_URL))
            )
        }

        viewBinding.layoutFaq.root.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(Constants.CAMPAIGN_FAQ_URL))
            )
        }

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ) = FragmentParticipatedCampaignsBinding.inflate(inflater, container, attachToParent)

    /**
     * This returns a fixed identifier to the base fragment; getScreenClass does the same with the
     * class name as a literal string.
     */
    override fun getScreenName(): String {
        return "participated_campaigns_screen"
    }

    override fun getScreenClass(): String {
        return "ParticipatedCampaignsFragment"
    }
}
