/*
 * Mutable holder for optional data, an error and a message.
 */
package com.app.base

class BaseModel<T> {
    var data: T? = null
    var throwable: Throwable? = null
    var message: String? = null
}
