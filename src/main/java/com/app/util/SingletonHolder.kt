package com.app.util

/**
 * Base for a companion object that builds one instance from the first argument passed in. Later
 * calls return that instance and ignore their argument.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }
        return synchronized(this) {
            val created = instance
            if (created != null) {
                created
            } else {
                val newInstance = creator!!(arg)
                instance = newInstance
                // The creator is no longer needed once the instance exists.
                creator = null
                newInstance
            }
        }
    }
}
