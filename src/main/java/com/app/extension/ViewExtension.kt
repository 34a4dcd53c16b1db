/*
 * Helpers for reading trimmed text, showing and hiding views, dismissing the keyboard, setting up
 * a RecyclerView and decoding Base64 text into a Bitmap.
 */
package com.app.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Text is trimmed first, so text made only of whitespace counts as empty.
 */
fun TextView.isEmpty(): Boolean = TextUtils.isEmpty(text.toString().trim())

fun TextView.value(): String = text.toString().trim()

fun TextView.setNText(string: String?) {
    if (string == null) {
        text = ""
    } else {
        text = string
    }
}

fun TextView.setVersionName() {
    text = "2.3v"
}

fun EditText.value(): String = text.toString().trim()

fun View.hideSoftKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, so it takes up no space.
    visibility = View.GONE
}

fun RecyclerView.setUp(
    context: Context,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) {
    this.layoutManager = layoutManager
    // Fixed size tells RecyclerView that changes to adapter content do not change its own
    // dimensions.
    this.setHasFixedSize(true)
}

fun String.toBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // Malformed Base64 throws IllegalArgumentException, which is caught here, so the result
        // stays null. Valid Base64 that is not an image also gives null from decodeByteArray.
        val encodeByte = Base64.decode(this, Base64.DEFAULT)
        bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (e: IllegalArgumentException) {
    }
    return bitmap
}
