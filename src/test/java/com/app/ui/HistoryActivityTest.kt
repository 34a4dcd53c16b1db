/*
 * Tests the case history list and the picture viewer, with native graphics so decoded bitmaps have
 * real pixels. Tasks are posted to the server with a solid-colour JPEG, the history screen is
 * opened with a case from courtLogin, and rows are checked for order, date, location tint and
 * picture. shows waits until an ImageView holds a bitmap whose centre pixel matches a colour
 * within 8 on each channel, which leaves room for JPEG loss. A refresh is triggered through the
 * listener directly, and the viewer is checked for base64 and empty input.
 */
package com.app.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.AppTest
import com.app.Host
import com.app.ui.home.activity.HistoryActivity
import com.app.ui.home.activity.ImageViewActivity
import com.google.gson.JsonObject
import com.ralrobex.highcourtmvvm.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** Jobs 7 and 8: the task history of a case, and the picture viewer it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryActivityTest : AppTest() {
    private val red = 0xFFC62828.toInt()
    private val blue = 0xFF1565C0.toInt()

    /** A task as Perform task submits it, for case CRMP-205-2024 of 9000000010. */
    private fun submitTask(address: String, accuracy: Double, color: Int) = runBlocking {
        repository.api.apiInterface.submitDetails(JsonObject().apply {
            addProperty("contact", "9000000010"); addProperty("caseId", "CRMP-205-2024")
            addProperty("latitude", 21.2); addProperty("longitude", 81.6); addProperty("accuracy", accuracy)
            addProperty("address", address); addProperty("picture", Base64.encodeToString(Host.jpeg(color), Base64.DEFAULT))
        })
    }

    /**
     * The server's task list for the case, used for the expected count and the picture at a given
     * position.
     */
    private fun serverTasks() = runBlocking { repository.api.apiInterface.getUserHistory("9000000010", "CRMP-205-2024").data }

    private fun shows(image: ImageView, color: Int) = Host.await {
        val bitmap = (image.drawable as? BitmapDrawable)?.bitmap ?: return@await false
        val c = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // Each channel may differ by less than 8, so compression does not fail the match.
        listOf(Color::red, Color::green, Color::blue).all { abs(it(c) - it(color)) < 8 }
    }

    /** The end of a pull: the widget calls its listener once its settle animation has run on screen. */
    private fun pullDown(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun tasksOfTheCaseComeFromTheServerPullReloadsAndATapOpensThePicture() {
        // The tasks are submitted for CRMP-205-2024, so the case at index 1 is the one opened.
        val case = courtLogin()[1]
        submitTask("Ward 2, Durg", accuracy = 500.0, color = blue)
        submitTask("District Hospital, Raipur", accuracy = 8.0, color = red)
        val history = Host.launch(HistoryActivity::class.java, Intent(Host.app, HistoryActivity::class.java).putExtra("USER_INFO", case))
        val list = history.view<RecyclerView>(R.id.recycler_view_history)
        // Counts every task the server holds for the case, not only the two submitted here.
        val count = serverTasks().size
        assertTrue(Host.await { list.adapter!!.itemCount == count })
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Newest first: the hospital task was submitted last, so it comes first.
        assertEquals(listOf("District Hospital, Raipur", "Ward 2, Durg"), rows.map { it.findViewById<TextView>(R.id.tv_address).text.toString() })
        assertTrue(rows[0].findViewById<TextView>(R.id.tv_date).text.startsWith("Date: 20"))
        val tint = rows.map { ImageViewCompat.getImageTintList(it.findViewById(R.id.location_icon))!!.defaultColor }
        // Accuracy 8 gives the green icon and accuracy 500 the red one.
        assertEquals(listOf(R.color.green, R.color.red).map { ContextCompat.getColor(history, it) }, tint)
        assertTrue(shows(rows[1].findViewById(R.id.iv_task_img), blue))

        submitTask("Bus Stand, Raipur", accuracy = 5.0, color = red)
        pullDown(history.view(R.id.swipeContainer))
        // After the pull the list has one more task, and the newest one goes first.
        assertTrue(Host.await { list.adapter!!.itemCount == count + 1 })

        // Bus Stand is now at position 0, so position 1 is the red hospital task.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = startedBy(history)!!
        assertEquals(serverTasks()[1].picture, viewer.getStringExtra("URL"))
        assertTrue(shows(launch(viewer).view(R.id.imageView), red))
    }

    @Test
    fun viewerShowsRawBase64AndThePlaceholderForNothing() {
        val base64 = Base64.encodeToString(Host.jpeg(blue), Base64.DEFAULT)
        val viewer = Host.launch(ImageViewActivity::class.java, Intent(Host.app, ImageViewActivity::class.java).putExtra("URL", base64))
        assertTrue(shows(viewer.view(R.id.imageView), blue))
        val empty = Host.launch(ImageViewActivity::class.java, Intent(Host.app, ImageViewActivity::class.java).putExtra("URL", ""))
        // Compared by constantState because the view holds a different instance of the same
        // placeholder.
        assertEquals(ContextCompat.getDrawable(empty, R.drawable.error_placeholder)!!.constantState,
            empty.view<ImageView>(R.id.imageView).drawable.constantState)
    }
}
