/*
 * Checks the language dialog opened from the court home menu. It offers two choices with the
 * current one preselected, and it stores the chosen code. Home then restarts into the new
 * language, and the choice still wins after the default locale is set back. The dialog also comes
 * back when home is recreated. useLocale sets both the JVM default and the app resources'
 * configuration, and the @After step restores the locale captured when the test instance was
 * built.
 */
package com.app.ui

import android.content.res.Configuration
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.app.AppTest
import com.app.Host
import com.app.libraries.language.getAppLocaleCode
import com.app.ui.authentication.activity.LoginActivity
import com.app.ui.home.activity.HomeActivity
import com.ralrobex.highcourtmvvm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Job 2: the language dialog, from the court home menu. */
class LanguageDialogTest : AppTest() {
    /**
     * Captured at construction, before any test changes the locale.
     */
    private val startLocale = Locale.getDefault()

    @After
    fun englishAgain() = useLocale(startLocale)

    /** The locale a fresh process starts with. */
    private fun useLocale(locale: Locale) {
        Locale.setDefault(locale)
        val res = Host.app.resources
        res.updateConfiguration(Configuration(res.configuration).apply { setLocale(locale) }, res.displayMetrics)
    }

    @Test
    fun hindiChosenAtHomeIsStoredRestartsHomeAndOutlivesARestart() {
        courtLogin()
        val home = Host.launch(HomeActivity::class.java)
        shadowOf(home).clickMenuItem(R.id.action_language)
        Host.settle()
        val dialog = Host.latestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(listOf("English", "हिन्दी"), (0 until list.count).map { list.getItemAtPosition(it).toString() })
        assertEquals("the current language is preselected", 0, list.checkedItemPosition)
        // Selecting position 1 does not apply it; the positive button commits the choice.
        list.performItemClick(list, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.settle()

        assertEquals("hi", getAppLocaleCode(Host.app))
        assertTrue("home restarts itself", home.isFinishing)
        // The restarted screen is launched from the intent home started, so it is a new instance
        // reading the stored code.
        val restarted = launch(startedBy(home)!!)
        assertEquals(HomeActivity::class.java, restarted.javaClass)
        assertTrue(Host.texts(restarted.window.decorView).containsAll(listOf("उच्च न्यायालय", "प्रकरण चुनें")))

        // With the locale set back to English as at a fresh start, login still shows the Hindi
        // label, so the stored code rather than the default locale decides the language.
        useLocale(Locale.ENGLISH)
        val login = Host.launch(LoginActivity::class.java)
        assertEquals("लॉगिन", login.view<Button>(R.id.btn_login).text.toString())
    }

    @Test
    fun dialogIsRestoredWhenHomeIsRecreated() {
        courtLogin()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(controller.get()).clickMenuItem(R.id.action_language)
        Host.settle()
        // After recreation the dialog is found again with both entries.
        controller.recreate()
        assertEquals(2, (Host.latestDialog() as AlertDialog).listView.count)
    }
}
