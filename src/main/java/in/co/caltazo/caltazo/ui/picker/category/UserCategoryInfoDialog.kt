/*
 * Bottom sheet that lists every user category in detailed form below an HTML-formatted header. The
 * view binding exists only between onCreateView and onDestroyView. onViewCreated builds the
 * adapter over the fragment's categories list, then refills that list from
 * UserCategory.allUserCategoriesList and calls notifyDataSetChanged. Each resume logs a screen
 * view through ScreenAnalytics, using the class and screen names defined at the end.
 */
package `in`.co.caltazo.caltazo.ui.picker.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.databinding.LayoutBottomSheetDialogFragmentUserCategoryInfoBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt

class UserCategoryInfoDialog: BottomSheetDialogFragment(), ScreenAnalytics {
    companion object {
        const val TAG = "UserCategoryInfoDialog"

        fun newInstance() = UserCategoryInfoDialog()

        /**
         * Creates a fresh dialog, shows it under TAG and returns it to the caller.
         */
        fun displayInfoDialog(fragmentManager: FragmentManager) = newInstance().apply {
            show(fragmentManager, TAG)
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment keeps no views after they
     * are destroyed; the non-null assertions below assume the view currently exists.
     */
    private var binding: LayoutBottomSheetDialogFragmentUserCategoryInfoBinding? = null
    private lateinit var userCategoriesAdapter: UserCategoryPickerAdapter
    private val categories = ArrayList<UserCategory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBottomSheetDialogFragmentUserCategoryInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is logged each time the sheet returns to the
        // foreground, not only when it is first shown.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            headerTitle.setText(
                HtmlCompat.fromHtml(
                    /* source = */ requireContext()
                                         .resources
                                         .getString(R.string.bottom_dialog_fragment_user_category_info_header_text),
                    /* flags = */ HtmlCompat.FROM_HTML_MODE_LEGACY),
                /* type = */ TextView.BufferType.SPANNABLE
            )

            with(categoriesRecyclerView) {
                addItemDecoration(SpaceItemDecoration(
                    0,
                    UIUtils.dpToPx(requireContext(), 10f).roundToInt(),
                    0,
                    UIUtils.dpToPx(requireContext(), 10f).roundToInt()
                                  ))
                // At this point categories has not yet been filled for this view; it is filled
                // below, and the adapter is then refreshed.
                userCategoriesAdapter = UserCategoryPickerAdapter.Builder
                    .with(requireContext(), categories)
                    .buildDetailedViewAdapter()
                adapter = userCategoriesAdapter
                layoutManager = LinearLayoutManager(this@UserCategoryInfoDialog.context)
            }
        }

        val allUserCategoriesList = UserCategory.allUserCategoriesList

        // categories is a field that survives view destruction, so clearing it first keeps a
        // recreated view from adding every category a second time.
        categories.apply {
            clear()
            addAll(allUserCategoriesList)
        }

        // The whole list was replaced, so a full refresh is used.
        userCategoriesAdapter.notifyDataSetChanged()
    }

    /**
     * These two names identify this sheet in the screen analytics events.
     */
    override fun getScreenClass(): String = "UserCategoryInfoDialog"
    override fun getScreenName(): String = "user_category_information_dialog"
}
