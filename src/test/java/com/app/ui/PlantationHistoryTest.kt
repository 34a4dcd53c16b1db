/*
 * Opens PlantationHistory for a citizen and checks where its rows come from. Online, the server's
 * records replace the cached citizen_task_info rows, and a tap opens the picture. Offline, the
 * cached rows show, or a no-data toast when there are none. A refresh made after going online must
 * drop the screen's observer of the cache. addresses() lays the list out through rows() and reads
 * each row's address, while cached() and cache() read and write the table directly.
 */
package com.app.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.Host
import com.app.data.repository.local.db.entity.CitizenTaskInfoEntity
import com.app.ui.citizen.home.PlantationHistory
import com.app.ui.home.activity.ImageViewActivity
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 18: the citizen's submitted records, from the server or the cache (citizen_task_info). */
class PlantationHistoryTest : PlantationAppTest() {

    private fun PlantationHistory.addresses(): List<String> =
        rows(findViewById<RecyclerView>(R.id.recyclerViewHistoryCitizen)).map { it.findViewById<TextView>(R.id.tv_address).text.toString() }

    private fun cached(): List<String> = runBlocking(Dispatchers.IO) {
        // Each List element advances the cursor once before reading column 0, and use closes the
        // cursor.
        db.query("SELECT address FROM citizen_task_info_table", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    private fun cache(address: String) = runBlocking {
        // Only the address changes between calls; the other fields are fixed.
        db.citizenTaskInfoDao.insertTaskInfo(CitizenTaskInfoEntity(taskId = "9", picture = photo, remark = "old",
            address = address, capturedOn = "2024-07-01 10:00:00", locationStatus = true, distance = 1.0))
    }

    @Test
    fun onlineServerRecordsReplaceCacheAndTapOpensPicture() {
        citizen("9876518001")
        // This cached row must be gone once the server's records arrive.
        cache("Stale place")
        plantedOnServer("9876518001", 21.25, 81.63, "Ward 9 park")
        val lake = plantedOnServer("9876518001", 21.26, 81.64, "Lake road")
        val activity = Host.launch(PlantationHistory::class.java)
        // The later plantation comes first in the list.
        assertTrue(Host.await { activity.addresses() == listOf("Lake road", "Ward 9 park") })
        // Sorted, because only the cache's content is checked, not its stored order.
        assertTrue(Host.await { cached().sorted() == listOf("Lake road", "Ward 9 park") })
        rows(activity.findViewById(R.id.recyclerViewHistoryCitizen)).first().performClick()
        val picture = shadowOf(activity).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, picture.component!!.className)
        // The picture URL carries the citizen's number and the tapped plantation's id.
        assertTrue(picture.getStringExtra("URL")!!.matches(Regex("http://.*/images/9876518001/Image1_$lake.jpg")))
    }

    @Test
    fun refreshOnlineAfterOfflineDropsTheCacheObserver() {
        citizen("9876518003")
        offline()
        val activity = Host.launch(PlantationHistory::class.java)
        online()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the online refresh the cache LiveData must be left with no observers.
        assertFalse(activity.homeViewModel.allCitizenTasks.hasObservers())
    }

    @Test
    fun offlineShowsCacheOrNoDataMessage() {
        citizen("9876518002")
        offline()
        val empty = Host.launch(PlantationHistory::class.java)
        // With an empty cache the screen shows the no-data toast and lists nothing.
        assertEquals(empty.getString(R.string.no_data_found), lastToast())
        assertEquals(emptyList<String>(), empty.addresses())
        cache("Temple lane")
        // A newly launched screen shows the row cached after the first screen opened.
        assertEquals(listOf("Temple lane"), Host.launch(PlantationHistory::class.java).addresses())
    }
}
