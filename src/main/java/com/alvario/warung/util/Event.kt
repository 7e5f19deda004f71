/*
 * Wraps a value so getContentIfNotHandled returns it once, then null on every later call.
 */
package com.alvario.warung.util

class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
