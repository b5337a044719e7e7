package `in`.co.caltazo.sliderview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.widget.Container
import im.ene.toro.widget.PressablePlayerSelector

import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import unnamed.SingleTapGestureListener

/**
 * A horizontal slider of items.
 *
 * Pagination is the dots present below the slider
 */
class SliderView : ConstraintLayout {
    companion object {
        const val initialPosition = 0

        /**
         * stops automatic sliding on touch(ACTION_DOWN) and starts sliding on touch(ACTION_UP)
         */
        private fun handleTouchEvent(sliderView: SliderView, motionEvent: MotionEvent) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_SCROLL -> {

                    //stopping sliding timer while touching on the slider
                    sliderView.timer.cancel()
                    sliderView.timer.purge()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    // restarting sliding timer after stopping the touch
                    sliderView.restartTimer()
                }
            }
        }
    }

    //adapter for the toro recycler view
    private lateinit var adapter: SliderViewAdapter

    //toro container for the list
    private lateinit var toroContainer: Container

    //list of dot image views
    private lateinit var dotViews: ArrayList<ImageView>

    //layout to hold the dots
    private var dotsLayout: LinearLayout? = null

    //auto sliding timer
    private var timer = Timer()

    //current position of the container
    internal var currentPosition = initialPosition

    //size of the slider
    internal var sliderSize = 0

    //shape of the selected dot
    private val selectedDot = GradientDrawable()

    //shape of the unselected dot
    private val unselectedDot = GradientDrawable()

    //scrolling delay in milliseconds
    private var sliderDurationMs = 1000L

    // scale type for the sliding image
    private var scaleType = ScaleType.CENTER_CROP

    // gestureDetector instance for the slider
    private lateinit var gestureDetector: GestureDetector

    // width of the sliding item
    private var itemWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT

    // height of the sliding item
    private var itemHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT

    // color of the selected dot
    private var selectedDotColor = Color.parseColor("#000000")

    // color of the unselected dot
    private var unselectedDotColor = Color.parseColor("#80000000")

    /**
     * Controls the pagination dots at the bottom of the slider
     *
     * [setUpDots] will be called when the size of the list is well known.
     * The [RecyclerView.OnScrollListener.onScrollStateChanged] is used
     * to identify and control the dots
     */
    private fun setUpDots(listSize: Int) {

        // Clears dots from an earlier list so a new list does not add to them.
        dotsLayout!!.removeAllViews()
        dotViews = arrayListOf()

        for (i in 0 until listSize) {

            val passiveImageView = ImageView(context)

            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val dotMargin = Utils.pxToDp(context!!, 6).roundToInt()

            passiveImageView.setImageDrawable(unselectedDot)
            layoutParams.setMargins(dotMargin, 0, dotMargin, 0)
            passiveImageView.layoutParams = layoutParams

            dotViews.add(passiveImageView)

            dotsLayout!!.addView(passiveImageView)
        }

        // Assumes listSize > 0, otherwise this index throws. setSliderItemsList only calls this
        // for a non-empty list.
        dotViews[0].setImageDrawable(selectedDot)

        toroContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = toroContainer.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //Setting currentPosition to the slide after the shown one and changing dot
                        currentPosition = position + 1
                        for (view in dotViews) {
                            view.setImageDrawable(unselectedDot)
                        }
                        dotViews[position].setImageDrawable(selectedDot)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //do nothing
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //do nothing
                    }
                }
            }
        })
    }

    /**
     * This method is invoked from the constructor to inflate the layout file
     * to [SliderView] and also sets attributes as stated in res/values/attrs.xml
     */
    private fun initView(context: Context, attributeSet: AttributeSet?) {

        // attachToRoot is true, so the returned view is this SliderView and findViewById on this
        // finds the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_slider_view, this, true)

        //initialising values
        toroContainer = view.findViewById(R.id.sliderViewContainer)!!
        gestureDetector = GestureDetector(context, SingleTapGestureListener())

        dotsLayout = findViewById(R.id.sliderViewPagerDots)

        //setting default dot colors
        setUnselectedDot(unselectedDotColor)
        setSelectedDotColor(selectedDotColor)
        // Radius is half the 6-unit side, so each dot draws as a circle.
        selectedDot.cornerRadius = Utils.pxToDp(context, 3).roundToInt().toFloat()
        selectedDot.setSize(
                Utils.pxToDp(context, 6).roundToInt(),
                Utils.pxToDp(context, 6).roundToInt()
        )
        unselectedDot.setSize(
                Utils.pxToDp(context, 6).roundToInt(),
                Utils.pxToDp(context, 6).roundToInt()
        )
        unselectedDot.cornerRadius = Utils.pxToDp(context, 3).roundToInt().toFloat()

        //setting user defined attributes

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SliderView, 0, 0)

        try {

            sliderDurationMs = typedArray.getInteger(R.styleable.SliderView_sv_sliderDurationMs, 1000).toLong()

            // The attribute value is used as an index into ScaleType.values(). Any value outside
            // 0..3 throws, and the attrs enum must keep the same order as the constants.
            scaleType = ScaleType.values()[typedArray.getInt(R.styleable.SliderView_sv_scaleType, 0)]

            // When the attribute is absent, MATCH_PARENT (-1) is kept and written straight into
            // the container's layout params below.
            itemHeight = typedArray.getDimensionPixelSize(R.styleable.SliderView_sv_sliderItemHeight, ViewGroup.LayoutParams.MATCH_PARENT)

            itemWidth = typedArray.getDimensionPixelSize(R.styleable.SliderView_sv_sliderItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)

            // user choice for colors of the dot
            selectedDotColor = typedArray.getColor(R.styleable.SliderView_sv_sliderSelectedDotColor, selectedDotColor)
            unselectedDotColor = typedArray.getColor(R.styleable.SliderView_sv_sliderUnSelectedDotColor, unselectedDotColor)

            // resetting default colors if the user want to override them
            setSelectedDotColor(selectedDotColor)
            setUnselectedDot(unselectedDotColor)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        //initialising an empty SliderItemModel list
        sliderItems = arrayListOf()

        //initialising toro container list values
        toroContainer.layoutParams.height = itemHeight
        toroContainer.layoutParams.width = itemWidth
        val applicationContext = context.applicationContext
        exoCreator = Utils.getExoCreator(applicationContext)
        // A playing video holds the auto-slide timer; pause or completion restarts it.
        adapter = SliderViewAdapter(sliderItems, context, exoCreator, scaleType, object : OnTimerStateChangeListener<Boolean> {
            override fun onTimerStateChange(result: Boolean) = if (result) timer.cancel() else restartTimer()
        })
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        toroContainer.layoutManager = layoutManager
        toroContainer.adapter = adapter


        //initialising snapHelper to snap the horizontal container one by one
        val snapHelper: SnapHelper = object : OneByOneSnapHelper(context) {
            override fun doSomethingWithFocusedItem(focusedItemPosition: Int) {
                // Keeps the auto-slide timer continuing from the item the user snapped to, not
                // from where it last scrolled.
                currentPosition = focusedItemPosition

                // Invoking user defined slide listener
                changeListener?.onSlide(focusedItemPosition, sliderItems[focusedItemPosition])
            }
        }
        snapHelper.attachToRecyclerView(toroContainer)

        //initialising on item touch listener of the toro container to intercept single taps
        toroContainer.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                // A recognised single tap reports the click but still returns false, so the event
                // goes on to the container and its children.
                return if (gestureDetector.onTouchEvent(e)) {

                    // The tap's release restarts the timer that its press stopped.
                    if (enableOnTouchStop) touchListener.onTouch(rv, e)

                    val layoutManager1 = toroContainer.layoutManager as LinearLayoutManager
                    val position = layoutManager1.findFirstVisibleItemPosition()

                    // Without items there is nothing at the visible position to index, so the tap
                    // is dropped.
                    if (sliderItems.isEmpty()) {
                        false
                    } else {
                        clickListener?.onSliderItemClick(position, sliderItems[position])
                        false
                    }
                } else {
                    // stopping or restarting the timer on touch when enabled
                    if (enableOnTouchStop) {
                        // touchListener always returns false, so the container never intercepts
                        // here. Stopping or restarting the timer is only a side effect.
                        touchListener.onTouch(rv, e)
                    } else {
                        false
                    }
                }
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                //do nothing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                //do nothing
            }
        })

        // size of the slider
        sliderSize = sliderItems.size
    }

    constructor(context: Context) : super(context) {
        // Secondary constructor bodies run after every property initializer, so touchListener,
        // enableOnTouchStop and timer are already set when initView runs.
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * This method is used to define the feature of auto sliding of [SliderView]
     *
     * Cancels the running [timer] and schedules a new one that
     * advances the slider every [sliderDurationMs] milliseconds.
     */
    fun restartTimer() {

        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is created below
        // rather than reusing this one.
        timer.cancel()
        timer.purge()

        // TimerTask runs on the Timer's own background thread. Posting through a main-looper
        // Handler keeps the scroll call on the UI thread.
        val handler = Handler(context!!.mainLooper)
        val update = Runnable {
            // A tick posted before the list was emptied has nothing to slide to.
            if (sliderSize == 0) return@Runnable

            // Wraps the index so sliding loops back to the first item. With 3 items the scrolls go
            // to 0, 1, 2, then 3 % 3 = 0. The return above keeps sliderSize non-zero here, as an
            // Int modulo by zero throws ArithmeticException.
            currentPosition %= sliderSize

            toroContainer.smoothScrollToPosition(currentPosition)

            currentPosition++
        }

        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, sliderDurationMs, sliderDurationMs)

    }

    // Auto sliding stops while the slider is off the window and starts again when it is back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sliderSize > 0) restartTimer()
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Used to scroll to a particular slide
     */
    fun scrollSliderToPosition(position: Int) {

        // An empty list makes this a no-op rather than an error.
        if (sliderItems.isEmpty()) {
            // do nothing
        } else {
            // Indices from size upward throw, because sliderItems[position] below would fail.
            if (position >= sliderItems.size) {
                throw IllegalArgumentException("position $position cannot be greater than list size ${sliderItems.size}")
            }

            toroContainer.smoothScrollToPosition(position)

            changeListener?.onSlide(position, sliderItems[position])
        }
    }

    /**
     * Used for adjusting the corner radius of the sliding images.
     */
    @Throws(NumberFormatException::class)
    fun setImageCornerRadius(radiusInDP: Int) {
        //Checking if the given value is a positive integer or some negative value
        if (radiusInDP <= 0) {
            // Zero and negative radii are both rejected.
            throw NumberFormatException("radius should be greater than zero")
        }

        adapter.imageCornerRadius = radiusInDP
    }

    /**
     * Sets the target to [PressablePlayerSelector]
     */
    fun setPressablePlayer() {
        adapter.setPressablePlayer(PressablePlayerSelector(toroContainer))
    }

    /**
     * Sets ImageView's ScaleType for all ImageViews in slider
     */
    fun setScaleType(scaleType: ScaleType) {
        adapter.scaleType = scaleType
    }

    /**
     * Sets color of the dots that indicates selected item
     */
    fun setSelectedDotColor(color: Int) {
        selectedDot.setColor(color)
    }

    /**
     * Sets list of [SliderItemModel] to [SliderView]
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setSliderItemsList(sliderItemsList: List<SliderItemModel>) {

        //clearing previously set items
        sliderItems.clear()

        //adding all new items
        sliderItems.addAll(sliderItemsList)

        //notify the adapter about the data list set
        adapter.notifyDataSetChanged()

        // caching size of the slider items
        sliderSize = sliderItems.size

        // Dots, the initial scroll and the timer are only set up for a non-empty list.
        if (sliderItems.isNotEmpty()) {
            setUpDots(sliderItems.size)

            //setting the current position to the first item of the slider
            scrollSliderToPosition(initialPosition)

            //restarting the timer
            restartTimer()
        } else {
            // An empty list shows no dots and stops auto sliding.
            dotsLayout!!.removeAllViews()
            timer.cancel()
        }
    }

    /**
     * Shows the items of an adapting list (e.g. banners mapped to slider items).
     */
    fun setSliderAdapter(sliderAdapter: List<SliderItemModel>) = setSliderItemsList(sliderAdapter)

    /**
     * Sets color of the dots that indicate non selected item
     */
    fun setUnselectedDot(color: Int) {
        unselectedDot.setColor(color)
    }

    //default touch listener to stop timer on user touch
    private val touchListener = View.OnTouchListener { _, motionEvent: MotionEvent ->
        handleTouchEvent(this, motionEvent)
        // Returning false leaves the event unconsumed so scrolling still works.
        false
    }

    // whether touching the slider stops auto sliding
    private var enableOnTouchStop = true

    fun enableOnTouchStopping(enableOnTouchStop: Boolean) {
        this.enableOnTouchStop = enableOnTouchStop
    }

    private var changeListener: OnSliderItemChangeListener? = null

    private var clickListener: OnSliderItemClickListener? = null

    fun setOnSliderItemChangeListener(onSliderItemChangeListener: OnSliderItemChangeListener) {
        changeListener = onSliderItemChangeListener
    }

    fun setSliderItemClickListener(sliderItemClickListener: OnSliderItemClickListener) {
        clickListener = sliderItemClickListener
    }

    // declaring initial empty list of slider items
    internal lateinit var sliderItems: ArrayList<SliderItemModel>
    private lateinit var exoCreator: ExoCreator

    /**
     * Supported resize type values
     */
    enum class ScaleType {
        /**
         * Order matters: the sv_scaleType attribute picks a constant by its position in this list.
         */
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_CENTER,
        CIRCLE_CROP
    }
}
