/*
 * Runs a home screen where every action is a placeholder, with a toolbar menu and a
 * double-press-to-exit back button. The menu can open the login or profile screen, or show a
 * language dialog that restarts this activity. Every feature button only shows a "no data" toast
 * or an offline alert. A flag shared between onBackPressed and a background coroutine decides
 * whether a back press exits.
 */
package com.app.ui.citizen.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.language.LanguageDialog
import com.app.libraries.language.OnLanguageSelectListener
import com.app.ui.authentication.activity.LoginActivity
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenDemoBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DemoActivity : AppCompatActivity() {

    /**
     * Set by the first back press and cleared two seconds later by a coroutine; while it is true,
     * the next back press exits.
     */
    private var doubleBackToExitPressedOnce = false


    private lateinit var binding: ActivityCitizenDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCitizenDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolBar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolBar)
        title = "  " + getString(R.string.app_name)
        initUI()

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_citizen, menu)
        // Returning true makes the inflated menu appear in the toolbar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_logout -> {
                pushActivity(LoginActivity::class.java, true)
            }

            R.id.action_Profile -> {
                pushActivity(DemoProfileActivity::class.java)
            }

            R.id.action_language -> {
                val dialog = LanguageDialog.newInstance()
                dialog.setOnLanguageSelectListener(object : OnLanguageSelectListener {


                    // Finishes this activity and starts it again with the same intent, with both
                    // transitions set to zero, so the screen reloads without a visible animation.
                    override fun onSelectLanguage() {
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                })
                dialog.show(
                    supportFragmentManager, LanguageDialog.Companion::class.java.simpleName
                )
            }
        }
        // The super result is returned even for handled items, so those clicks still reach the
        // default menu handling.
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, a press at 0 s sets the flag and shows the toast. A second press at 1.5 s
        // calls finishAffinity, closing this activity and those below it in the task. A press at
        // 2.5 s finds the flag already cleared and starts the cycle again.
        if (doubleBackToExitPressedOnce) {
            // If back is pressed again within a short interval, finish the activity
            finishAffinity()
        } else {
            // First-time press, show a toast and set the flag
            doubleBackToExitPressedOnce = true
            toast(this, getString(R.string.press_back_exit))

            // GlobalScope is not tied to this activity's lifecycle, so the reset still runs after
            // the activity is destroyed.
            GlobalScope.launch {
                delay(2000)  // 2-second delay for double-back functionality
                doubleBackToExitPressedOnce = false
            }
        }
    }

    /**
     * Every button shows the same "no data" toast, except the growth-update button, which shows an
     * alert.
     */
    private fun initUI() {
        binding.btnNewPlantResitration.setOnClickListener {
            toast(this, getString(R.string.no_data_found))
        }
        binding.savePlantDraftLocally.setOnClickListener {
            toast(this, getString(R.string.no_data_found))
        }
        binding.savePlantGrowthLocally.setOnClickListener {
            toast(this, getString(R.string.no_data_found))
        }
        binding.updatePlantGwoth.setOnClickListener {

           showAlert(
                getString(R.string.alert),
                getString(R.string.offline_mode_plant_offline),
                false,
                false
            )

        }
        binding.btnPlantHistory.setOnClickListener {
            toast(this, getString(R.string.no_data_found))
        }
    }


}
