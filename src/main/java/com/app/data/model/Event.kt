package com.app.data.model

/**
 * Wraps a value exposed through LiveData that must be acted on only once, such as a message.
 */
open class Event<out T>(private val content: T)
