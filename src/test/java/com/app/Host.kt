package com.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.app.libraries.imagepicker.ImagePicker
import java.util.Locale
import java.io.File
import java.time.Duration

/**
 * The host's part, as a device and a person would do it: starts the activities the app asks for,
 * grants the permissions it requests, lets the clock and background work run, and reads the screen.
 */
object Host {
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()
        settle()
        return controller.get()
    }

    /** Runs the main looper and gives background threads (database, network) time to finish. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (up to 10 s of real time) until [done] holds, running the main looper meanwhile. */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun passTime(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        settle()
    }

    /** Grants what [activity] last asked for, as a person tapping "Allow". */
    fun grantPermissions(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
        return true
    }

    /** Starts the next activity [from] asked for (null when it asked for none). */
    fun next(from: Activity): Activity? {
        var intent = shadowOf(from).nextStartedActivity ?: return null
        while (intent.component == null) intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A camera app on the device: it answers ACTION_IMAGE_CAPTURE by writing a real JPEG. */
    fun installCamera() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
    }

    fun jpeg(color: Int = 0xFF3A7D44.toInt(), size: Int = 64): ByteArray {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /**
     * [caller] has just opened the ImagePicker for a camera photo: the picker starts, its
     * permissions are granted, the camera takes a picture, and the picker's result goes back to
     * [caller]. Returns the picker's result code.
     */
    fun takePhoto(caller: Activity, color: Int = 0xFF3A7D44.toInt()): Int {
        installCamera()
        var pick = shadowOf(caller).nextStartedActivity
        while (pick.component?.className != ImagePicker::class.java.name) pick = shadowOf(caller).nextStartedActivity
        val picker = launch(ImagePicker::class.java, pick)
        grantPermissions(picker)
        val capture = shadowOf(picker).nextStartedActivity
        if (capture?.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            val uri = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            app.contentResolver.openOutputStream(uri)!!.use { it.write(jpeg(color)) }
            shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, Intent())
            settle()
        }
        val code = shadowOf(picker).resultCode
        shadowOf(caller).receiveResult(pick, code, shadowOf(picker).resultIntent)
        settle()
        return code
    }

    /** The GPS gives [caller] a fix, and the geocoder knows the address of that place. */
    fun gpsFix(lat: Double, lng: Double, address: String? = "12 Civil Lines, Raipur") {
        DeviceGeocoder.addresses = if (address == null) emptyList() else listOf(
            Address(Locale.getDefault()).apply { setAddressLine(0, address); latitude = lat; longitude = lng })
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
        settle()
    }

    fun networkOff() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
    }
}

/** The device's geocoder: answers with the address of the last GPS fix the host gave. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        var addresses: List<Address> = emptyList()
        /** Set once an address is looked up on the main thread, where the lookup stalls the screen. */
        var onMainThread = false
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        onMainThread = onMainThread || Looper.myLooper() == Looper.getMainLooper()
        return addresses.take(maxResults)
    }
}
