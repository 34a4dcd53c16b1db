/*
 * Shows TaskInfo records in a RecyclerView, one row each, with address, capture date, a location
 * icon tinted by locationStatus and the picture loaded through Glide. setData refills the backing
 * list and redraws all rows, and tapping a row passes that row's picture and image view to
 * itemClick.
 */
package com.app.ui.home.adpater

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.TaskInfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.RowHistoryListBinding

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.MViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder. setData refills it in place and
     * notifies the adapter.
     */
    var list = arrayListOf<TaskInfo>()
    var itemClick: ((String, ImageView) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val binding = RowHistoryListBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.bindItems(list[position])
        holder.binding.root.setOnClickListener{
            itemClick!!.invoke(list[position].picture, holder.binding.ivTaskImg)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MViewHolder(val binding: RowHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(taskInfo: TaskInfo) {
            binding.tvAddress.setNText(taskInfo.address)
            binding.tvDate.setNText("Date: ${taskInfo.capturedOn}")
            // A true locationStatus tints the icon green and a false one tints it red.
            if(taskInfo.locationStatus){
                ImageViewCompat.setImageTintList(binding.locationIcon, ColorStateList.valueOf(itemView.context.resources.getColor(R.color.green)))
            }else{
                ImageViewCompat.setImageTintList(binding.locationIcon, ColorStateList.valueOf(itemView.context.resources.getColor(R.color.red)))
            }
            // Each row's image gets its caseId as transition name, so the image view handed to
            // itemClick can serve as a shared element.
            ViewCompat.setTransitionName(binding.ivTaskImg, taskInfo.caseId)
            Glide.with(itemView.context).load(taskInfo.picture).into(binding.ivTaskImg)
        }
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the passed list do not
     * reach the rows until setData is called again.
     */
    fun setData(_list: ArrayList<TaskInfo>) {
        list.clear()
        list.addAll(_list)
        notifyDataSetChanged()
    }

}
