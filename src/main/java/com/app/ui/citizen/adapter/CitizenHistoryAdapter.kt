/*
 * Shows a citizen's submitted tasks in a RecyclerView. setData replaces the whole backing list and
 * redraws. onBindViewHolder fills each row from a CitizenTaskInfo and wires a tap that hands the
 * task's picture and its image view to itemClick. Each image view takes its task id as transition
 * name, so the view passed out on a tap is tagged per task. parseDate turns timestamp text into a
 * Date with a fixed fallback.
 */
package com.app.ui.citizen.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.CitizenTaskInfo
import com.app.extension.setNText
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.RowHistoryListBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CitizenHistoryAdapter : RecyclerView.Adapter<CitizenHistoryAdapter.MViewHolder>() {

    /**
     * Receives the picture string and the row's image view. While it is null, taps only log an
     * error.
     */
    var itemClick: ((String, ImageView) -> Unit)? = null
    private val list = ArrayList<CitizenTaskInfo>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            RowHistoryListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.bindItems(list[position])


        holder.binding.root.setOnClickListener {
            // Get the task info
            val taskInfo = list[position]

            // Safely invoke itemClick with the picture and ImageView
            val action = itemClick
            val picture = taskInfo.picture
            // Both values are nullable and both are checked, so a row whose task has no picture
            // never reaches itemClick.
            if (action != null && picture != null) {
                val imageView = holder.binding.ivTaskImg
                action(picture, imageView)
            }
            else
            {
                Log.e("CitizenHistoryAdapter", "itemClick is null or picture is missing")

            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: ArrayList<CitizenTaskInfo>) {
        list.clear()
        // The old rows are cleared first, so passing an empty list leaves the adapter with no
        // rows.
        if (!newList.isNullOrEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }


    class MViewHolder(val binding: RowHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {





        fun bindItems(taskInfo: CitizenTaskInfo) {

            binding.tvAddress.setNText(taskInfo.address)
            binding.tvDate.setNText("Date: ${taskInfo.capturedOn}")

            // A true locationStatus tints the location icon green, and false tints it red.
            val color = if (taskInfo.locationStatus) R.color.green else R.color.red
            ImageViewCompat.setImageTintList(binding.locationIcon, ColorStateList.valueOf(binding.root.context.resources.getColor(color)))

            // The transition name comes from taskId, so rows with distinct ids get distinct names
            // on their image views.
            ViewCompat.setTransitionName(binding.ivTaskImg, taskInfo.taskId)
            Glide.with(binding.root.context).load(taskInfo.picture).into(binding.ivTaskImg)
        }
    }


    // Function to parse date string from a specific format
    fun parseDate(dateString: String?): Date {
        // The text must match yyyy-MM-dd HH:mm:ss. Null input is parsed as empty text, which
        // fails, so null and malformed strings both end in Date(0) rather than an exception.
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            dateFormat.parse(dateString ?: "") ?: Date(0)  // Provide default Date(0) if null
        } catch (e: Exception) {
            Log.e("CitizenHistoryAdapter", "Error parsing date: $dateString", e)
            Date(0)  // Return a default value in case of error
        }
    }
}
