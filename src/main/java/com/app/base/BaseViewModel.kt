/*
 * Runs suspend work for view models in two ways. launchDataLoad returns a LiveData that runs the
 * block on the IO dispatcher and reports progress as Resource states. launchDataLoadMain starts
 * the block in viewModelScope and only logs failures.
 */
package com.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.app.data.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    fun <T : Any> launchDataLoad(block: suspend () -> T): LiveData<Resource<T>> {
        // The liveData builder starts the block only once the LiveData has an active observer.
        return liveData(Dispatchers.IO) {
            launchDataLoadBlock(block)
        }
    }

    /**
     * Emits LOADING, then SUCCESS with the block's result, or ERROR with the exception's message.
     */
    private suspend fun <T : Any> LiveDataScope<Resource<T>>.launchDataLoadBlock(block: suspend () -> T) {
        emit(Resource.loading())
        try {
            emit(Resource.success(block()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.error(e.message))
        }
    }

    fun launchDataLoadMain(block: suspend () -> Unit) {
        viewModelScope.launch(handler) {
                try {
                    block();
                } catch (e: Exception) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Installed on every launchDataLoadMain coroutine, so an uncaught throwable is printed to
     * stdout rather than passed to the thread's default handler.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception")
        }
    }
}
