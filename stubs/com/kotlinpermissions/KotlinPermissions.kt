// Small replacement for the outside library com.kotlinpermissions.KotlinPermissions
// (ru.superjob:kotlin-permissions), which no package registry serves. Only the calls the app makes.
package com.kotlinpermissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * KotlinPermissions.with(activity).permissions(...).onAccepted {}.onDenied {}.onForeverDenied {}.ask()
 *
 * ask() calls onAccepted at once when every permission is already granted. Otherwise it requests
 * the missing ones; when the answer comes back (through the activity's onRequestPermissionsResult)
 * it calls onAccepted if all are granted now, else onDenied with the denied ones and, for those of
 * them the system will not ask about again (no rationale to show), onForeverDenied.
 */
class KotlinPermissions private constructor(private val activity: FragmentActivity) {

    private var permissions: List<String> = emptyList()
    private var acceptedCallback: ((List<String>) -> Unit)? = null
    private var deniedCallback: ((List<String>) -> Unit)? = null
    private var foreverDeniedCallback: ((List<String>) -> Unit)? = null

    fun permissions(vararg permissions: String): KotlinPermissions {
        this.permissions = permissions.toList()
        return this
    }

    fun onAccepted(callback: (List<String>) -> Unit): KotlinPermissions {
        acceptedCallback = callback
        return this
    }

    fun onDenied(callback: (List<String>) -> Unit): KotlinPermissions {
        deniedCallback = callback
        return this
    }

    fun onForeverDenied(callback: (List<String>) -> Unit): KotlinPermissions {
        foreverDeniedCallback = callback
        return this
    }

    fun ask() {
        val missing = permissions.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            acceptedCallback?.invoke(permissions)
            return
        }
        // Registered without a lifecycle owner, so it works at any point of the activity's life;
        // it is unregistered once its answer has arrived.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "KotlinPermissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            onResult(missing)
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun onResult(requested: List<String>) {
        val denied = requested.filter { !isGranted(it) }
        if (denied.isEmpty()) {
            acceptedCallback?.invoke(permissions)
            return
        }
        deniedCallback?.invoke(denied)
        val foreverDenied = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (foreverDenied.isNotEmpty()) {
            foreverDeniedCallback?.invoke(foreverDenied)
        }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val nextKey = AtomicInteger()

        fun with(activity: FragmentActivity): KotlinPermissions = KotlinPermissions(activity)
    }
}
