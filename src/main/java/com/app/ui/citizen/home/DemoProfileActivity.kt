/*
 * Shows the profile form with fixed guest values filled in and the update button hidden. The form
 * is filled in onPostCreate, after the layout is set in onCreate.
 */
package com.app.ui.citizen.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.app.extension.hide
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenprofileBinding

class DemoProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCitizenprofileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCitizenprofileBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val toolBar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolBar)
        title = getString(R.string.my_profile_title)




    }

    /**
     * onPostCreate runs after onStart and after saved state is restored, so these fixed values
     * replace any restored field contents.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.btnUpdate.hide()
        binding.etDob.setText("24/1/1995")
        binding.etMob.setText("9000000000")
        binding.etName.setText("Guest")
        binding.etAddress.setText("Bhopal,Madhya Pradesh")

        val genders = listOf(
            "Select",
            "Male",
            "Female"
        )

        val districts = listOf(
            "Select",
            "Bhopal",
        )
        // Each list begins with a "Select" entry; the second argument names an entry that is
        // present in its list.
        binding.spinSex.setAdapterData(ArrayList(genders),"Male")
        binding.spinDistrict.setAdapterData(ArrayList(districts),"Bhopal")
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // This only delegates, so back navigation behaves like the default.
        super.onBackPressed()
    }

}
