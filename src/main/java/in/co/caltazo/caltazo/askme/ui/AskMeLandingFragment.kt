/*
 * Shows the Ask Me landing screen: a banner slider, a list of question buckets, a "see all
 * questions" link and a button to create a question. onCreate reads the active session from the
 * activity-scoped SessionViewModel. onViewCreated binds the views and builds the bucket adapter
 * over a fresh, empty list. It then starts two loads, banners through the injected uiApi and
 * buckets through AskMeAPI, and hands this fragment to each callback. Tapping a bucket opens
 * AskMeActivity for that bucket, and each onResume logs a screen-view event.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import `in`.co.caltazo.sliderview.SliderView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.adapter.AskMeQuestionCategoryAdapter
import `in`.co.caltazo.caltazo.askme.models.QuestionBucketModel
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.api.UIApi
import `in`.co.caltazo.caltazo.core.data.api.volley.AskMeAPI
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.SliderItemClickImpl
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import javax.inject.Inject

import unnamed.ActiveSessionAccessor
import unnamed.BannersCallback
import unnamed.BillingActionListener
import unnamed.FaqClickListener
import unnamed.QuestionBucketsCallback
import unnamed.ScreenAnalyticsLogger

@AndroidEntryPoint
class AskMeLandingFragment : Hilt_AskMeLandingFragment(), ItemClickListener<QuestionBucketModel>,
    ScreenAnalytics {

    /**
     * Bound in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sliderView: SliderView
    private lateinit var labelSeeAllQuestions: TextView
    private lateinit var questionCategoryRecycler: RecyclerView
    lateinit var questionCategoryAdapter: AskMeQuestionCategoryAdapter
    /**
     * Recreated empty on every onViewCreated, so a rebuilt view starts with no buckets until the
     * load started there returns.
     */
    lateinit var listOfBuckets: ArrayList<QuestionBucketModel>

    private lateinit var session: SessionV2

    @Inject
    lateinit var uiApi: UIApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to the activity gives the same SessionViewModel the host activity
        // and its other fragments use. requireActivity throws if the fragment is not attached.
        val sessionViewModel = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
        // The cast throws if the active session is null or is not a SessionV2.
        session = ActiveSessionAccessor.getActiveSession(sessionViewModel) as SessionV2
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
        return inflater.inflate(R.layout.fragment_aske_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sliderView = view.findViewById(R.id.sliderview_askme_fragment)
        sliderView.setUnselectedDot(Color.parseColor("#D7D7D7"))
        // Each slider item click is passed to a SliderItemClickImpl built on this fragment's
        // context.
        sliderView.setSliderItemClickListener(SliderItemClickImpl(requireContext()))

        labelSeeAllQuestions = view.findViewById(R.id.label_see_all_questions)
        labelSeeAllQuestions.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        labelSeeAllQuestions.setOnClickListener(FaqClickListener(this@AskMeLandingFragment, 0))

        questionCategoryRecycler = view.findViewById(R.id.question_category_recycler)
        listOfBuckets = ArrayList()
        // The adapter gets this fragment as its ItemClickListener, so row taps arrive in
        // onItemClick.
        questionCategoryAdapter = AskMeQuestionCategoryAdapter(requireContext(), listOfBuckets, this@AskMeLandingFragment)
        questionCategoryRecycler.adapter = questionCategoryAdapter
        // The vertical and horizontal decorations draw lines between rows and between columns.
        // #1A000000 is black at alpha 0x1A, about 10% opacity.
        questionCategoryRecycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(Color.parseColor("#1A000000")))
        })
        questionCategoryRecycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(ColorDrawable(Color.parseColor("#1A000000")))
        })
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // a full relayout when items change.
        questionCategoryRecycler.setHasFixedSize(true)

        val createQuestionFab = view.findViewById<ExtendedFloatingActionButton>(R.id.fab)
        createQuestionFab.setOnClickListener(
            BillingActionListener(
                this@AskMeLandingFragment,
                1
            )
        )

        // Both requests are made after the views and adapter exist, so their callbacks can update
        // them.
        uiApi.getBannersForAskMeMainScreen(BannersCallback(this@AskMeLandingFragment))
        AskMeAPI.loadQuestionBuckets(
            requireContext(),
            QuestionBucketsCallback(this@AskMeLandingFragment)
        )
    }

    /**
     * position is ignored. Only the bucket's bucketId is passed to the next screen.
     */
    override fun onItemClick(position: Int?, data: QuestionBucketModel) {
        startActivity(
            AskMeActivity.getStartIntent(
                requireContext(),
                data.bucketId
            )
        )
    }

    /**
     * The name and class are what ScreenAnalyticsLogger receives when logScreenViewEvent passes
     * this fragment.
     */
    override fun getScreenName(): String = "askme_home_screen"

    override fun getScreenClass(): String = "AskMeLandingFragment"

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.sendScreenViewEvent(this)
    }
}
