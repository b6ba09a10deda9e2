/*
 * Shows one Footer as a single RecyclerView row inflated from MainFooterItemBinding, whose text
 * view receives the footer's text on each bind.
 */
package com.Melvovan.ObstetricCalculator.models

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.Melvovan.ObstetricCalculator.databinding.MainFooterItemBinding

class FooterAdapter(private val footer: Footer) :
    RecyclerView.Adapter<FooterAdapter.DataViewHolder>(){

    class DataViewHolder(val binding: MainFooterItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.binding.mainFooterTextView.text = footer.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = MainFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    /**
     * There is always exactly one row, so position in onBindViewHolder is always 0 and goes
     * unused.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
