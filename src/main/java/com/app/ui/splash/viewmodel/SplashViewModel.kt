/*
 * Holds the splash loading flag and reads the stored login flags from the repository's app
 * preferences. The flag starts true and only waitAndPush clears it; the activity observes it to
 * choose the next screen.
 */
package com.app.ui.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.base.BaseViewModel
import com.app.data.repository.Repository
import com.app.util.singleArgViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(val repository: Repository) : BaseViewModel() {

    private val loading: MutableLiveData<Boolean> = MutableLiveData(true)


    // Waits the given time, then clears the loading flag so observers can navigate on
    fun waitAndPush(secondsInMillis: Long) {
        // The coroutine belongs to viewModelScope, so if the view model is cleared during the
        // delay, the flag stays true.
        viewModelScope.launch {
            delay(secondsInMillis)
            loading.value = false
        }
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::SplashViewModel)
    }

    fun isUserLoggedIn(): Boolean {
        return repository.localStorage.appPreference.userLoggedIn
    }

    fun isUserLoggedINCitizen(): Boolean {
        return repository.localStorage.appPreference.userLoggedInCitizen
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return loading
    }
}
