/*
 * Turns a list of MainListItem into RecyclerView rows that show each item's icon and title. Taps
 * are reported back to the caller through onItemClick, with the tapped row's position.
 */
package com.Melvovan.ObstetricCalculator.models

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.Melvovan.ObstetricCalculator.databinding.MainListItemBinding

import java.util.ArrayList

class MainListItemsAdapter(private val mainListItems: ArrayList<MainListItem>, private val onItemClick: (pos: Int) -> Unit) :
    RecyclerView.Adapter<MainListItemsAdapter.DataViewHolder>(){
    class DataViewHolder(val binding: MainListItemBinding, private val onItemClick: (pos: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set once, when the holder is created, not in onBindViewHolder.
         * Recycled holders keep it and read the row position at tap time.
         */
        init {
            itemView.setOnClickListener {
                // Passes the holder's current position within this adapter.
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return mainListItems.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.binding.mainItemImg.setImageResource(mainListItems[position].icon)
        holder.binding.mainItemTitle.text = mainListItems[position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = MainListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding, onItemClick)
    }
}
