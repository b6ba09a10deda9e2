/*
 * Shows one empty RecyclerView row whose height is set from a Spacer on each bind.
 */
package com.Melvovan.ObstetricCalculator.models

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.Melvovan.ObstetricCalculator.databinding.MainSpacerBinding

class SpacerAdapter(private val spacer: Spacer) :
    RecyclerView.Adapter<SpacerAdapter.DataViewHolder>(){

    class DataViewHolder(val binding: MainSpacerBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        var layoutParams = holder.binding.root.layoutParams
        /**
         * Converts dp to pixels using the system display density. With densityDpi 480 and height
         * 16, 480 / 160f = 3.0, and 3.0 × 16 gives 48 px. toInt drops any fraction.
         */
        layoutParams.height = (Resources.getSystem().displayMetrics.densityDpi / 160f * spacer.height).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = MainSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

}
