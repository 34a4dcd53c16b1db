/*
 * Shows a dialog saying a permission is needed and, if the user agrees, opens this app's page in
 * system settings so the permission can be granted there.
 */
package com.app.libraries.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

object PermissionUtil {

    fun showSettingsDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings(activity)
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        builder.show()

    }

    private fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's own package name makes the details screen open on
        // this app rather than on a general list of apps.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        // The result comes back to the given activity's onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);
    }
}
