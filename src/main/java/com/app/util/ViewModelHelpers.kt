/*
 * Builds a curried factory: given one argument, it returns a NewInstanceFactory whose create
 * ignores the requested class and calls the supplied constructor with that argument.
 */
package com.app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel, A> singleArgViewModelFactory(constructor: (A) -> T): (A) -> ViewModelProvider.NewInstanceFactory {
    return { arg: A ->
        object : ViewModelProvider.NewInstanceFactory() {

            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                // Call the lambda to create the ViewModel with the argument
                return constructor(arg) as V
            }
        }
    }
}
