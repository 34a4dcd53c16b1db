package com.app

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.app.ui.splash.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): launches the launcher activity under Robolectric, picks the offered language
 * and grants the permissions as a person would, lets the clock run, then prints the screen it
 * reached and saves it as target/start.png. Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        var activity: Activity = Host.launch(SplashActivity::class.java)
        (Host.latestDialog() as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        Host.settle()
        Host.grantPermissions(activity)
        Host.passTime(Duration.ofSeconds(3))
        while (true) activity = Host.next(activity) ?: break
        println("Reached: ${activity.javaClass.simpleName}")
        Host.texts(activity.window.decorView).forEach { println("  $it") }
        Host.screenshot(activity, File("target/start.png"))
        println("Screen saved: target/start.png")
    }
}
