/*
 * Shows draft GrowthPlantation records from a mutable list, one row each with its coordinates and
 * a Base64 image. setData replaces the list and redraws every row. The owner must set itemClick
 * before any row is tapped, while uploadClick may stay null.
 */
package com.app.ui.citizen.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.data.repository.local.db.entity.GrowthPlantation
import com.app.extension.setNText
import com.app.extension.toBitmap
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.databinding.RowDraftPlantListBinding

class GrowthDraftPlantListAdapter : RecyclerView.Adapter<GrowthDraftPlantListAdapter.MViewHolder>() {


    /**
     * Public and mutable; setData is the only path here that also notifies the view of changes.
     */
    var list = ArrayList<GrowthPlantation>()
    /**
     * Receives the row's image64 string and its ImageView. It is called with !!, so it must be set
     * before the first tap.
     */
    var itemClick: ((String, ImageView) -> Unit)? = null
    var uploadClick: ((GrowthPlantation) -> Unit)? = null


    class MViewHolder(val binding: RowDraftPlantListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(taskInfo: GrowthPlantation) {
            val tvAddress = binding.tvAddress
            // Latitude and longitude are shown as "23.25, 77.41".
            tvAddress.setNText("" + taskInfo.latitude2 + ", " + taskInfo.longitude2)
            // A null bitmap clears the row's image.
            val bitmap: Bitmap? = taskInfo.image64.toBitmap()
            bitmap?.let {
                Glide.with(itemView.context).load(it).into(binding.ivTaskImg)
            } ?: Glide.with(itemView.context).clear(binding.ivTaskImg)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(RowDraftPlantListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.bindItems(list[position])
        holder.binding.root.setOnClickListener {
            // position comes from the last bind; since setData rebinds all rows, it matches the
            // current list.
            itemClick!!.invoke(list[position].image64, holder.binding.ivTaskImg)
        }
        holder.binding.btnUploadPlant.setOnClickListener {
            uploadClick?.invoke(list[position])
        }

    }

    fun setData(_list: List<GrowthPlantation>) {
        list.clear()
        list.addAll(_list)
        // notifyDataSetChanged rebinds every row, without move or change animations.
        notifyDataSetChanged()
    }


}
