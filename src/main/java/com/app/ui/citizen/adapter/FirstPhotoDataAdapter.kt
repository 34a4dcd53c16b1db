/*
 * Shows a list of CitizenPlantation records, each row bound through data binding to up to two
 * photos and buttons to update a photo or get walking directions. Lists handed to the adapter are
 * diffed by PlantationDiffCallback: rows match by id and are rebound only when the records differ.
 * Each bind sets the row's data, loads its images with Glide and replaces every click listener, so
 * a recycled holder always acts on the record it currently shows. Image URLs are
 * Const.IMAGE_BASE_URL, then the record's mobile_no, a slash and the file name, while picture2 can
 * also hold Base64 image data.
 */
package com.app.ui.citizen.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.data.repository.local.db.entity.CitizenPlantation
import com.app.extension.hasNetworkAvailable
import com.app.extension.toast
import com.app.ui.citizen.home.GrowthPlantRegisterActivity
import com.app.ui.home.activity.ImageViewActivity
import com.app.util.Const
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ItemPlantationDataBinding

class FirstPhotoDataAdapter : ListAdapter<CitizenPlantation, FirstPhotoDataAdapter.PlantationViewHolder>(PlantationDiffCallback()) {

    // Inflate the layout for each item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlantationViewHolder {
        // Passing false for attachToParent leaves adding the row view to the RecyclerView.
        val binding = ItemPlantationDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlantationViewHolder(binding)
    }

    // Bind data to the view
    override fun onBindViewHolder(holder: PlantationViewHolder, position: Int) {
        // getItem reads from the list most recently handed to the ListAdapter.
        val item = getItem(position)
        holder.bind(item)
    }

    // ViewHolder class for binding data to the layout
    inner class PlantationViewHolder(private val binding: ItemPlantationDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(plantation: CitizenPlantation) {
            // Bind the data to the layout
            binding.plantation = plantation
            binding.invalidateAll()  // Invalidate all binding expressions so they are re-evaluated

            // Handle the button clicks
            binding.btnUpdatePhoto.setOnClickListener {
                val context = binding.root.context
                // The lambda captures the plantation from this bind, so the id and coordinates
                // sent are those of the row as shown when tapped.
                val intent = Intent(context, GrowthPlantRegisterActivity::class.java)
                intent.putExtra("plantationId", plantation.id)
                intent.putExtra("plantationLat", plantation.latitude)
                intent.putExtra("plantationLng", plantation.longitude)

                context.startActivity(intent)
            }

            binding.btnGetDirection.setOnClickListener {
                val context = binding.root.context
                // The destination is the latitude and longitude joined by a comma, for example
                // 23.25,77.41, with the travel mode fixed to walking.
                val gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${plantation.latitude},${plantation.longitude}&travelmode=walking")

                try {
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Pinning the Maps package means that without the app, startActivity throws
                    // ActivityNotFoundException instead of falling back to a browser.
                    mapIntent.setPackage("com.google.android.apps.maps")

                    context.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    // The catch only shows a toast; it opens no other route.
                    context.toast("Google Maps is not installed")
                }
            }

            // Load images if available
            val picture = plantation.picture
            // A null or empty picture hides the first image with GONE, so it takes no space in the
            // row.
            if (!picture.isNullOrEmpty()) {
                binding.imageFirst.visibility = View.VISIBLE
                // The same drawable serves as placeholder during loading and as the error image,
                // for example when the file is missing on the server.
                Glide.with(binding.root.context)
                    .load(Const.IMAGE_BASE_URL + plantation.mobile_no + "/" + plantation.picture)
                    .placeholder(R.drawable.error_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.imageFirst)
            } else {
                binding.imageFirst.visibility = View.GONE
            }

            val picture2 = plantation.picture2
            // picture2 values under 250 characters are loaded as file names from the server, and
            // longer ones are decoded as Base64 image data in the branch below.
            if (!picture2.isNullOrEmpty()) {
                binding.imageSecond.visibility = View.VISIBLE

                // Check if picture2 is likely the old Base64 format (based on length)
                if (plantation.picture2!!.length < 250) {
                    // New format, use Glide to load using the URL
                    Glide.with(binding.root.context)
                        .load(Const.IMAGE_BASE_URL + plantation.mobile_no + "/" + plantation.picture2)
                        .placeholder(R.drawable.error_placeholder)
                        .error(R.drawable.error_placeholder)
                        .into(binding.imageSecond)
                } else {
                    // Old Base64 format, decode it to a bitmap

                    val data: ByteArray = Base64.decode(plantation.picture2, Base64.DEFAULT)
                    // decodeByteArray returns null for bytes that are not an image, and Glide then
                    // shows the error drawable.
                    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    Glide.with(binding.root.context).load(bitmap)
                        .placeholder(R.drawable.error_placeholder)
                        .error(R.drawable.error_placeholder)
                        .into(binding.imageSecond)
                }
            } else {
                // INVISIBLE, unlike imageFirst's GONE, keeps the space for the second image in the
                // layout.
                binding.imageSecond.visibility = View.INVISIBLE  // Hide if picture2 is empty
            }

            // Set click listener for imageFirst to open ImageViewActivity
            binding.imageFirst.setOnClickListener {
                val context = binding.root.context
                val intent = Intent(context, ImageViewActivity::class.java)
                // The picture is null or empty only while imageFirst is GONE, and a gone view gets
                // no taps, so this URL always ends in a file name.
                intent.putExtra("URL", Const.IMAGE_BASE_URL + plantation.mobile_no + "/" + plantation.picture)  // Pass URL as a STRING
                context.startActivity(intent)
            }

            // Set click listener for imageSecond to open ImageViewActivity
            binding.imageSecond.setOnClickListener {
                val context = binding.root.context
                val noteData = plantation.picture2

                // With a network connection, the server URL built from picture2 is passed whatever
                // its length.
                if (context.hasNetworkAvailable()) {
                    val completeNoteData = Const.IMAGE_BASE_URL + plantation.mobile_no + "/" + plantation.picture2

                    Log.d("TAG", "URL Passed to Intent: $completeNoteData")
                    val intent = Intent(context, ImageViewActivity::class.java)
                    intent.putExtra("URL", completeNoteData)  // Pass the URL
                    context.startActivity(intent)
                } else {
                    // Offline, only values starting with Image2 are still sent as server URLs.
                    // Anything else, including Base64 data or null, goes raw under the same URL
                    // key.
                    if (noteData != null && noteData.startsWith("Image2")) {
                        val completeNoteData = Const.IMAGE_BASE_URL + plantation.mobile_no + "/" + plantation.picture2
                        Log.d("TAG", "URL Passed to Intent: $completeNoteData")
                        val intent = Intent(context, ImageViewActivity::class.java)
                        intent.putExtra("URL", completeNoteData)  // Pass the URL
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, ImageViewActivity::class.java)
                        intent.putExtra("URL", plantation.picture2)  // Pass the raw picture data
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    // DiffUtil for efficient updates
    class PlantationDiffCallback : DiffUtil.ItemCallback<CitizenPlantation>() {
        override fun areItemsTheSame(oldItem: CitizenPlantation, newItem: CitizenPlantation): Boolean {
            // Rows are the same item when their ids match, even if other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CitizenPlantation, newItem: CitizenPlantation): Boolean {
            // Uses CitizenPlantation's equals; when it returns true, the row is not rebound.
            return oldItem == newItem
        }
    }
}
