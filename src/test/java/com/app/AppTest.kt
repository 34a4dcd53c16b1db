package com.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.app.data.repository.Repository
import com.app.data.repository.local.LocalStorage
import com.app.data.repository.local.db.AppDatabase
import com.app.data.repository.local.preference.AppPreferenceStorage
import com.app.datasource.AuthenticationDataSource
import com.app.datasource.HomeDataSource
import com.app.ui.citizen.PlantDataSource
import com.app.ui.citizenprofile.ProfileDataSource
import com.app.util.SingletonHolder
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import replacement.server.ReplacementServer

/**
 * Base of the job tests: one replacement server for the whole run (the app is pointed at it with
 * the api.host setting before its URLs are first built), and a fresh app for every test — the
 * app's process-wide singletons are cleared, as a new process would have them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [DeviceGeocoder::class])
abstract class AppTest {
    companion object {
        val server: ReplacementServer by lazy {
            ReplacementServer.start(0).also { System.setProperty("api.host", "http://127.0.0.1:${it.port}") }
        }
        private val creators = HashMap<Any, Any?>()
        private val holders: List<SingletonHolder<*, *>>
            get() = listOf(Repository, LocalStorage, AuthenticationDataSource, HomeDataSource,
                PlantDataSource, ProfileDataSource)
    }

    val repository: Repository get() = Repository.getInstance(Host.app)
    val preferences: AppPreferenceStorage get() = repository.localStorage.appPreference

    @Before
    fun freshApp() {
        server
        for (holder in holders) {
            val instance = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
            val creator = SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
            creators.getOrPut(holder) { creator.get(holder) }
            instance.set(holder, null)
            creator.set(holder, creators[holder])
        }
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AppPreferenceStorage::class.java.getDeclaredField("userPreference").apply { isAccessible = true }.set(null, null)
        DeviceGeocoder.addresses = emptyList()
        DeviceGeocoder.onMainThread = false
        // FileProvider keeps the first test's storage roots in a static cache; each test has new ones.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
