package com.app.ui.citizenprofile.activity

import android.os.Bundle
import android.text.Html
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseActivity
import com.app.data.model.CitizenProfileInfo
import com.app.data.model.Status
import com.app.data.repository.Repository
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.extension.isEmpty
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.datepicker.DatePickerHelper
import com.app.ui.citizenprofile.ProfileDataSource
import com.app.ui.citizenprofile.ProfileViewModel
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ActivityCitizenprofileBinding
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a profile form prefilled from stored preferences, validates it, and sends it through
 * ProfileViewModel. The profileInfo field both seeds the form and, once it holds a district code,
 * allows back navigation.
 */
class CitizenProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityCitizenprofileBinding
    /**
     * Copy of the stored profile. Null means no profile has been saved yet, which sets the button
     * text to save and hides the back arrow.
     */
    var profileInfo: CitizenProfileInfo? = null
    lateinit var repository: Repository
    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCitizenprofileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // The repository must be set before profileInfo is read and before the view model factory
        // below receives it. initUI only attaches listeners and sets label text, so it can run
        // earlier.
        repository = Repository.getInstance(this.baseContext)
        profileInfo = repository.localStorage.appPreference.citizenProfileInfo
        // Toolbar
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.tool_bar))
        setTitle(getString(R.string.my_profile_title))
        // A stored district code marks a completed profile, so only then is the up arrow shown.
        // onBackPressed applies the same test.
        if (profileInfo?.district_cd != null) {
            showBackOnToolBar()
        }
        val dataSource = ProfileDataSource.getInstance(repository)
        profileViewModel = ViewModelProviders.of(this, ProfileViewModel.FACTORY(dataSource)).get(ProfileViewModel::class.java)
        // initObservers reads profileInfo to preselect gender and district, so it must run after
        // profileInfo is loaded above.
        initObservers()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Starts the district fetch whose result reaches the districtList observer registered in
        // onCreate. That observer is what fills the district spinner.
        profileViewModel.getDistricts()
        // The mobile number comes from preferences rather than from profileInfo, so it is filled
        // even when no profile exists yet.
        binding.etMob.setText(repository.localStorage.appPreference.citizenMobileNumber)

        if (profileInfo != null) {
            binding.btnUpdate.text = getString(R.string.update)
            binding.etName.setText(profileInfo!!.name)
            binding.etAddress.setText(profileInfo!!.address)
            binding.etDob.setText("")
        } else {
            binding.btnUpdate.text = getString(R.string.save)
        }
    }

    private fun initUI() {
        // Appends a large bold red star to the address label to mark the field as required.
        binding.tvLableAddress.text = Html.fromHtml(getString(R.string.address) + "<big><b><font color='#FF0000'>*</font></b></big>")

        binding.btnDate.setOnClickListener {
            showDatePickerDialog()
        }

        binding.btnUpdate.setOnClickListener {
            var isOk = true
            // The checks run in order and stop at the first failure, so each tap reports one
            // problem. Position 0 in both spinners is the prompt entry added in initObservers, so
            // choosing it counts as no choice.
            if (binding.spinDistrict.selectedItem == null || binding.spinDistrict.selectedPosition == 0) {
                isOk = false
                toast(getString(R.string.error_msg_district))
            } else if (binding.etName.isEmpty()) {
                isOk = false
                binding.etName.showError()
            } else if (binding.spinSex.selectedPosition == 0) {
                isOk = false
                toast(getString(R.string.error_msg_gender))
            } else if (binding.etAddress.isEmpty()) {
                isOk = false
                binding.etAddress.error = getString(R.string.error_msg_address)
            }
            if (isOk) {
                callServerToUpdateProfile()
            }
        }
    }

    fun callServerToUpdateProfile() {
        val params = HashMap<String, Any>()
        // Validation has already rejected a null selection and the prompt row at position 0, so
        // the selected item is a district from the fetched list.
        val dInfo = binding.spinDistrict.selectedItem as DistrictInfo
        params["address"] = binding.etAddress.text.toString()
        params["name"] = binding.etName.getFieldValue()
        params["contact"] = binding.etMob.getFieldValue()
        params["district_cd"] = dInfo.distCd
        // The spinner's displayed text is sent as is, so the value is the label itself, such as
        // Male or Female.
        params["sex"] = binding.spinSex.selectedItem.toString()
        params["activeStatus"] = "1"
        params["otpStatus"] = "1"
        // The returned result is observed by status: loading shows a progress dialog, success
        // hides it and inspects the reply, and error hides it and shows a toast.
        val result = profileViewModel.updateCitizenProfile(params)
        result.observe(this, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    if (response.data?.isSuccess!!) {
                        val citizen = response.data.data
                        if (citizen != null) {
                            // The profile is written to preferences and to profileInfo together,
                            // so the next launch and the back-button check both see it. The alert
                            // is shown with finish set, so it can close the screen.
                            repository.localStorage.appPreference.citizenProfileInfo = citizen
                            profileInfo = citizen
                            showAlert(getString(R.string.message), response.data.message, false, finish = true)
                        } else {
                            showAlert(getString(R.string.message), getString(R.string.somthing_went_wrong))
                        }
                    } else {
                        showAlert(getString(R.string.message), response.data.message)
                    }
                }
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.please_wait))
                }
                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    hideProgressDialog()
                }
            }
        })
    }

    fun initObservers() {
        val genderList = ArrayList<String>()
        genderList.add(getString(R.string.spinner_prompt))
        genderList.add("Male")
        genderList.add("Female")
        // The stored sex string preselects the matching label. With no profile, nothing is
        // preselected and the prompt stays.
        binding.spinSex.setAdapterData(genderList, if (profileInfo == null) null else profileInfo?.sex, true)


        profileViewModel.districtList.observe(this, Observer { res ->
            val dInfo = DistrictInfo("-1", getString(R.string.spinner_prompt))
            // Copies the observed list so that inserting the prompt row at index 0 does not change
            // the list held by the view model.
            val list = ArrayList(res)
            list.add(0, dInfo)
            // The name lookup runs in a main-thread coroutine tied to the activity's lifecycle.
            // The spinner is filled only after the lookup returns, and it preselects by district
            // name, not code.
            lifecycleScope.launch(Dispatchers.Main) {
                var districtName: String? = null
                if (profileInfo?.district_cd != null) {
                    districtName = profileViewModel.getLocalDistrictName(profileInfo!!.district_cd!!)
                }
                binding.spinDistrict.setAdapterData(list, districtName, true)
            }
        })
    }

    private fun showDatePickerDialog() {
        val c = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH)
        val year = c.get(Calendar.YEAR)
        val datePicker = DatePickerHelper(this)
        // Capping the picker at the current time keeps future dates out of the date of birth.
        datePicker.setMaxDate(System.currentTimeMillis())
        datePicker.showDialog(day, month, year, object : DatePickerHelper.Callback {
            override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {
                // The picker's month is zero-based, so one is added, and values below ten get a
                // leading zero. For example, day 5 with month 2 in 2001 gives the text
                // "05-03-2001".
                val day = if (dayofMonth < 10) "0$dayofMonth" else dayofMonth.toString()
                val m = if ((month + 1) < 10) "0${(month + 1)}" else (month + 1).toString()
                val y = year.toString()
                binding.etDob.setText("$day-$m-$y")
            }
        })
    }

    /**
     * Back navigation is swallowed until a profile with a district has been saved, so a first-time
     * user cannot leave this screen without saving.
     */
    override fun onBackPressed() {
        if (profileInfo?.district_cd != null) {
            super.onBackPressed()
        }
    }
}
