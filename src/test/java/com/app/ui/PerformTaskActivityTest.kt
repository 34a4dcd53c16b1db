/*
 * Opens the perform-task screen for a case returned by courtLogin. With a location fix, the
 * address is filled in off the main thread. Submit without a photo opens the camera, and submit
 * with photo and remark sends the task and closes the screen. The server history for the case is
 * read straight from the API before and after, so the new entry must be the extra, first one,
 * carrying the address, location status and the compressed photo's bytes. The second test shows
 * that a fix from before the screen opened does not count.
 */
package com.app.ui

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.app.AppTest
import com.app.DeviceGeocoder
import com.app.Host
import com.app.ui.home.activity.PerformTaskActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 6: perform a task (photo, location fix and address, remark) for the case chosen at home. */
class PerformTaskActivityTest : AppTest() {

    /**
     * Location, camera and storage are granted app-wide before each test, so no permission request
     * interrupts the flow.
     */
    @Before
    fun granted() = shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun performTask(case: Int): PerformTaskActivity {
        // courtLogin returns the cases, and the index chooses the one sent in the intent as
        // USER_INFO.
        val info = courtLogin("9000000011")[case]
        return Host.launch(PerformTaskActivity::class.java,
            Intent(Host.app, PerformTaskActivity::class.java).putExtra("USER_INFO", info))
    }

    /**
     * Reads the history straight from the API for the same number and case the screen submits to.
     */
    private fun history() = runBlocking { repository.api.apiInterface.getUserHistory("9000000011", "WPC-330-2023").data }

    @Test
    fun photoFixAndRemarkAreSubmittedAndTheScreenCloses() {
        val task = performTask(0)
        val before = history().size
        assertEquals("Cleaning of the village pond before monsoon", task.text(R.id.tv_bottom_task))
        Host.gpsFix(21.25, 81.63, "Pond Road, Bilaspur")
        assertEquals("Pond Road, Bilaspur", task.text(R.id.tv_address))
        // DeviceGeocoder records whether its last lookup ran on the main thread.
        assertFalse("address looked up off the main thread", DeviceGeocoder.onMainThread)

        task.view<View>(R.id.btn_submit).performClick()
        // The first submit has no photo, so takePhoto answers the camera the screen opened instead
        // of a submission.
        assertEquals("without a photo the camera opens", android.app.Activity.RESULT_OK, Host.takePhoto(task))
        // The label going back to the submit text marks the photo as received; it is awaited
        // before the second submit.
        assertTrue(Host.await { task.text(R.id.btn_submit) == task.getString(R.string.submit) })
        task.view<EditText>(R.id.et_remark).setText("Pond cleaned")
        task.view<View>(R.id.btn_submit).performClick()
        assertTrue(Host.await { task.isFinishing })
        assertEquals("Task submitted successfully", lastToast())

        val tasks = history()
        // Exactly one new entry, listed first.
        assertEquals(before + 1, tasks.size)
        assertEquals("Pond Road, Bilaspur", tasks[0].address)
        assertTrue(tasks[0].locationStatus)
        val compressed = Host.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            .listFiles { file -> file.name.startsWith("COMPRESSED_") }!!.single()
        // The single COMPRESSED_ file in the pictures directory must match the bytes served at the
        // entry's picture URL.
        assertArrayEquals("the compressed photo is submitted", compressed.readBytes(), URL(tasks[0].picture).readBytes())
    }

    @Test
    fun withoutAFixSubmitShowsTheLocationMessage() {
        // Because this fix arrives before the screen exists, submit shows the location message,
        // starts nothing and keeps the screen open.
        Host.gpsFix(21.0, 81.0) // a fix at an earlier place is not this task's
        val task = performTask(0)
        task.view<View>(R.id.btn_submit).performClick()
        Host.settle()
        assertEquals(task.getString(R.string.location_not_found), lastToast())
        assertNull(shadowOf(task).nextStartedActivity)
        assertFalse(task.isFinishing)
    }
}
