/*
 * Extension helpers on Context and Activity for toasts, alert dialogs, connectivity checks,
 * activity navigation with an optional shared-element transition, status bar tinting and
 * first-launch detection. pushActivity builds an explicit Intent and passes it to
 * pushActivityIntent. The toast and network helpers each have a plain-function twin that takes the
 * Context as an argument. checkIfAppRunningFirstTime keeps its only state in a private preferences
 * file, so its answer carries across launches.
 */
package com.app.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.ralrobex.highcourtmvvm.R

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/**
 * On the JVM this function and the extension toast both take a Context and a String, so the
 * separate JvmName keeps their signatures from clashing.
 */
@JvmName("toastIn") fun toast(context: Context, message: String) = context.toast(message)

fun Context.hasNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val actNw = manager.activeNetworkInfo
    // A network that is still connecting already counts as available; with no active network the
    // result is false.
    return actNw != null && actNw.isConnectedOrConnecting
}

@JvmName("hasNetworkAvailableIn") fun hasNetworkAvailable(context: Context) = context.hasNetworkAvailable()

/**
 * The empty OK handler only lets the button close the dialog, with no other action.
 */
fun AppCompatActivity.showAlert(title: CharSequence, message: CharSequence) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Ok") { _, _ ->
        }.create()
    dialog.show()
}

/**
 * A call with only a title and a message resolves to the two-parameter overload above, because
 * Kotlin prefers the candidate that needs no default arguments. Pass at least one more argument to
 * reach this version.
 */
fun AppCompatActivity.showAlert(
    title: CharSequence,
    message: CharSequence,
    cancelable: Boolean = false,
    finish: Boolean = false,
    onPositiveButtonClick: (() -> Unit)? = null
) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            if (finish)
                finish()
            if (onPositiveButtonClick != null)
                onPositiveButtonClick()
        }.create()
    dialog.show()
}

fun <T> Activity.pushActivity(clazz: Class<T>, isFinish: Boolean = false, view: View? = null) {
    pushActivityIntent(Intent(this, clazz), isFinish, view)
}

fun Activity.pushActivityIntent(intent: Intent, isFinish: Boolean = false, view: View? = null) {
    if (view == null)
        startActivity(intent)
    else {
        // The view must have a transition name; if it has none, the !! throws a
        // NullPointerException before anything is launched.
        val transitionName = ViewCompat.getTransitionName(view)!!
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName)

        startActivity(intent, option.toBundle())
    }
    // finish() is called after startActivity, so the current screen closes only once the next one
    // has been started.
    if (isFinish)
        finish()
}

fun Activity.setStatusBarColor(color: Int) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // color is a color resource id, resolved to an actual color through resources.
    window.statusBarColor = resources.getColor(color)
}

fun Context.checkIfAppRunningFirstTime(): Boolean {
    val pref =
        getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE)
    // A missing key reads as true, so the first call returns true and stores false, and every
    // later call returns false. commit() writes synchronously before this returns.
    if (pref.getBoolean("FIRST_LAUNCH", true)) {
        val editor = pref.edit()
        editor.putBoolean("FIRST_LAUNCH", false)
        editor.commit()
        return true
    }
    return false
}
