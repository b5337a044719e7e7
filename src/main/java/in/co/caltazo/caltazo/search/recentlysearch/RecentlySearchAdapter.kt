/*
 * Shows recent searches in a RecyclerView, one inflated row per record displaying its keyword. Row
 * clicks and cancel-icon clicks go to the listener with the row's current adapter position and its
 * record. The adapter reads the given list directly and never changes it, so its owner must edit
 * the list and send the matching notify call.
 */
package `in`.co.caltazo.caltazo.search.recentlysearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R

class RecentlySearchAdapter(
	private val context: Context,
	private val listOfData: List<RecentSearchModel>,
	private val listener: RecentlySearchItemInteractionListener
) : RecyclerView.Adapter<RecentlySearchAdapter.ViewHolder>() {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val cell =
			LayoutInflater.from(context).inflate(R.layout.layout_recently_searched_recycler_item, parent, false)
		return ViewHolder(cell, listener)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bindToRecycler(listOfData[position])
	}

	override fun getItemCount(): Int {
		return listOfData.size
	}

	interface RecentlySearchItemInteractionListener {
		fun onItemClick(adapterPosition: Int, recentSearch: RecentSearchModel)
		fun onItemRemoveClick(adapterPosition: Int, recentSearch: RecentSearchModel)
	}

	class ViewHolder(
		itemView: View,
		private val listener: RecentlySearchItemInteractionListener
	) : RecyclerView.ViewHolder(itemView) {
		val imageViewSearchIcon: ImageView = itemView.findViewById(R.id.icon_search_logo)
		val imageViewCancelIcon: ImageView = itemView.findViewById(R.id.icon_cancel_logo)
		val textViewSearchKeyword: TextView = itemView.findViewById(R.id.search_string)

		/**
		 * Listeners are set again on every bind because a recycled holder receives a new record.
		 * adapterPosition is read at click time, so it reflects later removals, and it is
		 * NO_POSITION (-1) if the holder is no longer laid out.
		 */
		fun bindToRecycler(recentSearch: RecentSearchModel) {
			itemView.setOnClickListener {
				listener.onItemClick(adapterPosition, recentSearch)
			}
			imageViewCancelIcon.setOnClickListener {
				listener.onItemRemoveClick(adapterPosition, recentSearch)
			}
			textViewSearchKeyword.text = recentSearch.searchKeyword
		}
	}
}
