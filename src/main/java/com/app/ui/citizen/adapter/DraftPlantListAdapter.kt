/*
 * Lists plantation drafts saved on the device. setData swaps in a new list and redraws. Each row
 * shows the address and the stored picture decoded to a bitmap. A row tap sends the picture string
 * and the image view to itemClick, and the upload button sends the whole NewPlantation to
 * uploadClick. Because list is public, direct changes to it show only after notifyDataSetChanged
 * runs.
 */
package com.app.ui.citizen.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.data.repository.local.db.entity.NewPlantation
import com.app.extension.setNText
import com.app.extension.toBitmap
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.RowDraftPlantListBinding
import java.util.ArrayList

class DraftPlantListAdapter : RecyclerView.Adapter<DraftPlantListAdapter.MViewHolder>() {

    var itemClick: ((String, ImageView) -> Unit)? = null
    var uploadClick: ((NewPlantation) -> Unit)? = null
    var list = ArrayList<NewPlantation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            RowDraftPlantListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.bindItems(list[position])
        holder.binding.root.setOnClickListener {
            // itemClick is dereferenced with !!, so it must be assigned before any row can be
            // tapped.
            itemClick!!.invoke(
                list[position].picture,
                holder.binding.root.findViewById(R.id.ivTaskImg)
            )
        }

        // Upload button click listener
        holder.binding.btnUploadPlant.setOnClickListener {
            // Get the plantation info
            val plantationInfo = list[position]

            // When uploadClick is unset, the button does nothing.
            uploadClick?.invoke(plantationInfo)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(_list: List<NewPlantation>) {
        list.clear()
        // The old rows are dropped first, so afterwards the adapter shows only the items of _list.
        list.addAll(_list)
        notifyDataSetChanged()
    }

    class MViewHolder(val binding: RowDraftPlantListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(taskInfo: NewPlantation) {
            Log.d("DraftPlantListAdapter", "Binding item: ${taskInfo.address}")

            binding.tvAddress.setNText(taskInfo.address)
            // When toBitmap returns null, the row's image is cleared.
            val bmp = taskInfo.picture.toBitmap()
            bmp?.let {
                Glide.with(itemView.context).load(bmp).into(binding.ivTaskImg)
            } ?: Glide.with(itemView.context).clear(binding.ivTaskImg)
        }
    }
}
