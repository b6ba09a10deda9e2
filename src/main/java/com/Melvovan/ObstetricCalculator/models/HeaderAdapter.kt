/*
 * Shows one Header as a single RecyclerView row. The title always goes into its text view. The
 * subtitle view is filled only when the subtitle is non-empty, and is otherwise taken out of the
 * layout.
 */
package com.Melvovan.ObstetricCalculator.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.Melvovan.ObstetricCalculator.databinding.MainHeaderItemBinding

class HeaderAdapter(private val header: Header) :
    RecyclerView.Adapter<HeaderAdapter.DataViewHolder>(){

    class DataViewHolder(val binding: MainHeaderItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.binding.mainHeaderTitleTextView.text = header.title
        if (header.subtitle != "") {
            holder.binding.mainHeaderSubtitleTextView.text = header.subtitle
        } else {
            // GONE rather than INVISIBLE, so the missing subtitle takes up no space in the row.
            holder.binding.mainHeaderSubtitleTextView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = MainHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    /**
     * A single row, so onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
