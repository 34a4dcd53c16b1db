/*
 * Declares an empty holder object with no members, fields or state.
 */
package com.app.util

object FileUtil {
}
