/*
 * Waits up to ten seconds for the splash to finish, then builds the activity class named in the
 * intent it started, passing that intent on, and prints that screen's visible view tree before
 * stopping the server.
 */
package com.alvario.warung

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start under Robolectric, its host here: the backend stand-in, then SplashActivity (the
 * manifest's launcher), printing the screen it reaches. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(10_000) { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        println("Screen reached: ${screenClass.simpleName}")
        printViews(screen.window.decorView, "  ")
        server.stop()
    }

    private fun printViews(view: View, indent: String) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or below are skipped. An id with no resource entry makes getResourceEntryName
        // throw, and runCatching turns that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Only views with a named id, or with text, are printed. The children of every visible
        // group are still walked, each level indented two more spaces.
        if (id != null || view is TextView) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${(view as? TextView)?.let { " \"${it.text}\"" } ?: ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
