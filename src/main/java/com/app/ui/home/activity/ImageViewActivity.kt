/*
 * Full-screen image viewer that reads a string from the "URL" intent extra and shows it with
 * Glide. Web URLs and data URIs are passed through as they are, and any other string is decoded as
 * raw Base64 into a bitmap. An optional transition name from the intent is put on the image view,
 * and the clear button goes back.
 */
package com.app.ui.home.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

import com.app.extension.setStatusBarColor
import com.app.util.Const
import com.bumptech.glide.Glide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityImageViewerBinding

class ImageViewActivity : AppCompatActivity(R.layout.activity_image_viewer) {

    private lateinit var binding: ActivityImageViewerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.primary)
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Giving the image view the caller's transition name lets a shared-element transition
        // match it. Without the extra, the name stays as set in the layout.
        intent.getStringExtra(Const.IMAGE_TRANSITION_NAME)?.let {
            binding.imageView.transitionName = it
        }
        binding.btnClear.setOnClickListener {
            onBackPressed()
        }
       val base64Image=  intent.getStringExtra("URL")
        Log.d("ImageViewActivity", "Received Image URL: $base64Image")

        if (!base64Image.isNullOrEmpty()) {
            // Strings starting with http or data:image go to Glide unchanged, since Glide can load
            // both forms itself.
            if (base64Image.startsWith("http") || base64Image.startsWith("data:image")) {
                Glide.with(binding.root.context)
                    .load(base64Image)  // Load URL directly
                    .placeholder(R.drawable.error_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.imageView)
            } else {
                // Any other string is taken as plain Base64. Base64.decode throws
                // IllegalArgumentException on malformed input, and decodeByteArray returns null
                // when the bytes are not a decodable image.
                val decodedBytes = Base64.decode(base64Image, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                Glide.with(binding.root.context)
                    .load(bitmap)  // Load decoded Base64 bitmap
                    .placeholder(R.drawable.error_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.imageView)
            }
        } else {
            // A null or empty extra skips Glide and shows the error placeholder directly.
            Log.e("ImageViewActivity", "No Base64 string received")
            binding.imageView.setImageResource(R.drawable.error_placeholder)
        }
    }
}
