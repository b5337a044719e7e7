/*
 * Lists every AskMeQuestionBucket value as a radio button in a two-column grid and allows only one
 * of them to be checked at a time. Each constructor calls setUpViews, which installs the adapter,
 * row and column dividers, and the grid layout. The adapter remembers the checked row and its
 * button; when a new row is checked, it unchecks the old button and calls the listener, which
 * copies the bucket and position into this view's public fields.
 */
package `in`.co.caltazo.caltazo.askme.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.radiobutton.MaterialRadioButton

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.askme.models.AskMeQuestionBucket

class QuestionBucketSelector : RecyclerView {
    /**
     * Stays null until the user checks a row; it is set only by the adapter listener and is never
     * cleared.
     */
    var selectedQuestionBucket: AskMeQuestionBucket? = null
    var selectedPosition: Int? = null

    constructor(context: Context) : super(context) {
        setUpViews()
    }

    private fun setUpViews() {
        // values() gives all enum constants in declaration order, one row each, so row positions
        // follow that order.
        adapter = Adapter(
            context, AskMeQuestionBucket.values(),
            object : Adapter.OnCheckChangeListener {
                override fun onCheckChange(position: Int, questionBucket: AskMeQuestionBucket) {
                    selectedQuestionBucket = questionBucket
                    selectedPosition = position
                }
            })
        // The bucket array never changes after setup, so the item count is fixed.
        setHasFixedSize(true)
        val verticalDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                it.setDrawable(ColorDrawable(Color.parseColor("#1A000000")))
            }

        // Vertical and horizontal dividers together draw lines between both rows and columns of
        // the grid.
        addItemDecoration(verticalDecoration)
        val horizontalDecoration =
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).also {
                it.setDrawable(ColorDrawable(Color.parseColor("#1A000000")))
            }

        addItemDecoration(horizontalDecoration)
        // Two columns, so for example five buckets fill three rows and the last row has one cell.
        layoutManager = GridLayoutManager(context,2)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUpViews()
    }


    class Adapter(
        private val context: Context,
        private val listOfQuestionBucket: Array<AskMeQuestionBucket>,
        private val listener: OnCheckChangeListener
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * checkedPosition is what decides the checked state; checkedButton is only the view
         * currently showing it and can be reused for another row.
         */
        private var checkedButton : CompoundButton? = null
        private var checkedPosition : Int? = null

        interface OnCheckChangeListener {
            fun onCheckChange(position: Int, questionBucket: AskMeQuestionBucket)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindToRecycler(position, listOfQuestionBucket[position])

            // The old listener is removed before isChecked is set, so the bind itself does not
            // report a selection.
            holder.materialRadioButton.setOnCheckedChangeListener(null)
            val isSelectedRow = position == checkedPosition
            holder.materialRadioButton.isChecked = isSelectedRow
            if (isSelectedRow) {
                checkedButton = holder.materialRadioButton
            } else if (checkedButton === holder.materialRadioButton) {
                checkedButton = null
            }

            holder.materialRadioButton.setOnCheckedChangeListener { _, isChecked ->
                // keeps a single bucket checked across all rows
                if (isChecked) {
                    // Unchecking the old button fires its listener with isChecked false, which the
                    // if ignores, so only the new row is reported.
                    checkedButton?.isChecked = false
                    checkedButton = holder.materialRadioButton
                    // The position is captured at bind time, which stays correct because the list
                    // never changes.
                    checkedPosition = position
                    listener.onCheckChange(position, listOfQuestionBucket[position])
                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_question_bucket_selector_item,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return listOfQuestionBucket.size
        }

        class ViewHolder constructor(
            itemView: View
        ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            val materialRadioButton: MaterialRadioButton
            fun bindToRecycler(position: Int, questionBucket: AskMeQuestionBucket) {
                // Only the label is bound here; checked state is handled in onBindViewHolder.
                materialRadioButton.text = questionBucket.displayString
            }

            init {
                // Looks up the radio button once per holder, so binding does not search the view
                // tree again.
                materialRadioButton = itemView.findViewById(R.id.radioButton)
            }
        }
    }
}
