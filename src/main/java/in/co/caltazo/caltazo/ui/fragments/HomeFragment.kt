/*
 * Hosts three home tabs in a ViewPager2 whose page is chosen through a row of chips. onCreate
 * checks that an active user was passed and builds the tab and chip lists from HomeTabItem.
 * onViewCreated wires both lists into the views, links chip selection to the pager, sets the
 * create-post button's state per page, and picks the opening tab from the deep link.
 */
package `in`.co.caltazo.caltazo.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.FragmentHomeNewBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.TopNearYouFragment
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.listeners.ExtendedFabScrollListener
import `in`.co.caltazo.caltazo.ui.chip.ChipItemModel
import `in`.co.caltazo.caltazo.ui.chip.ChipRecyclerAdapter
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.SwitchClickListener

class HomeFragment : Fragment(), ScreenAnalytics {
    private val viewModel : SessionViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView; every !! access assumes it is called within
     * that span.
     */
    private var binding: FragmentHomeNewBinding? = null
    /**
     * The order here fixes both the page order and the chip order, so chip position N always maps
     * to page N.
     */
    private val tabItems = ArrayList<HomeTabItem>()
    private val chipItems = ArrayList<ChipItemModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user is only checked, not kept. Missing arguments or a null user make the method
        // return early, leaving the pager and chip row with no items.
        try {
            requireArguments().getParcelable<User>("x-active-user")
                ?: throw InsufficientDataException("active user is null")
        } catch (e: Exception) {
            Log.d(TAG, "onCreate: \n" + e)
            return
        }

        tabItems.add(HomeTabItem.FOR_YOU)
        tabItems.add(HomeTabItem.SEARCH)
        tabItems.add(HomeTabItem.WATCH)

        // Each chip takes the tab's icon, its enum name and its resolved title string, in tabItems
        // order.
        tabItems.forEach {
            chipItems.add(ChipItemModel(it.tabIconRes, it.name, getString(it.tabStringRes)))
        }

    }

    companion object{
        private const val TAG = "HomeFragment"
        fun newInstance(activeUser : User): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("x-active-user", activeUser)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeNewBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Releases the view hierarchy, whose lifetime can end while the fragment instance remains.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewPager.adapter = HomeViewPagerAdapter(this, tabItems)
        // Swiping is off, so pages change only through chip selection or setCurrentItem.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.chipRecyclerTab.addChipItem(chipItems)

        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only page 0, FOR_YOU, gets a scroll listener bound to the create-post button,
                // and only if its recycler is found. Every other page shrinks the button.
                when(position){
                    0 -> {
                        val recycler = binding!!.viewPager.getChildAt(0).
                        findViewById<RecyclerView>(R.id.recycler_explore_component)
                        if(recycler != null){
                            recycler.addOnScrollListener(ExtendedFabScrollListener(binding!!.homeButtonCreatePost))
                        }
                    }
                    else -> binding!!.homeButtonCreatePost.shrink()
                }
            }
        })

        // Three columns put the three chips on one row.
        binding!!.chipRecyclerTab.changeLayoutManager(GridLayoutManager(context, 3))
        // This runs before the select listener is added below, so it cannot reach that listener.
        binding!!.chipRecyclerTab.setItemSelected(0, false)
        binding!!.chipRecyclerTab.addOnChipSelectListener(object : ChipRecyclerAdapter.OnChipItemSelectListener{
            // The chip index doubles as the page index because both lists share tabItems order.
            override fun onChipSelected(selectedPosition: Int, chipItem: ChipItemModel?) {
                binding!!.viewPager.currentItem = selectedPosition
            }
        })

        binding!!.homeButtonCreatePost.setOnClickListener(SwitchClickListener(this, 24))

        binding!!.viewPager.setCurrentItem(0, false)

        // A valid deep-link scheme and host with path /explore/search opens position 1, SEARCH.
        // Anything else, including no intent data, opens position 0, FOR_YOU.
        val activityIntentUri: Uri? = activity?.intent?.data
        if(activityIntentUri != null
            && AppConfiguration.isValidDeepLinkScheme(activityIntentUri.scheme)
            && AppConfiguration.isValidDeepLinkHost(activityIntentUri.host)
            && activityIntentUri.path == "/explore/search"){
                updateCurrentViewPagerPosition(1)
        } else {
            updateCurrentViewPagerPosition(0)
        }
    }

    /**
     * Change selected Tab index
     *
     * @param selectedPosition
     * @see HomeTabItem
     */

    fun updateCurrentViewPagerPosition(selectedPosition: Int) {
        // Only moves the chip row directly. It needs the binding set by onCreateView.
        binding!!.chipRecyclerTab.setItemSelected(selectedPosition, true)
    }

    /**
     * itemId starts at 1 and is separate from the zero-based page position: SEARCH has itemId 2
     * but sits at position 1.
     */
    enum class HomeTabItem (val itemId: Int, @DrawableRes val tabIconRes : Int, @StringRes val tabStringRes : Int) {
        FOR_YOU(1, R.drawable.icon_tag_foryou, R.string.string_explore_tab_for_you),
        SEARCH(2, R.drawable.icon_tag_search, R.string.string_explore_tab_top_near_you),
        WATCH(3, R.drawable.icon_tag_watch, R.string.string_explore_tab_best_content);

        companion object {

            /**
             * Maps each itemId to its entry; fromCode returns null for unknown ids such as 0.
             */
            private val map = HomeTabItem.values().associateBy(HomeTabItem::itemId)
            fun fromCode(itemId: Int) = map[itemId]
        }
    }

    private class HomeViewPagerAdapter(fragment: Fragment, val homeTabsList : List<HomeTabItem>): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return homeTabsList.size
        }

        /**
         * The when is exhaustive, so a new enum entry will not compile until it is given a page
         * here.
         */
        override fun createFragment(position: Int): Fragment {
            return when(homeTabsList[position]) {
                HomeTabItem.FOR_YOU -> MyArenaFragment.newInstance()
                HomeTabItem.SEARCH -> TopNearYouFragment.newInstance()
                HomeTabItem.WATCH -> BestContentFragment.newInstance()
            }
        }
    }

    /**
     * Fixed identifiers supplied for ScreenAnalytics.
     */
    override fun getScreenName(): String = "home_screen"

    override fun getScreenClass(): String = "HomeFragment"
}
