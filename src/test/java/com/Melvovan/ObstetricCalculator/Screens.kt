/*
 * Test navigation helpers. launch resolves the launcher activity through the package manager,
 * tapEntry finds a list row by its text and returns the intent its click recorded, and open chains
 * the two to start the target screen from that intent. texts gathers the shown strings
 * recursively, and infoThenBack checks a screen's info and back buttons.
 */
package com.Melvovan.ObstetricCalculator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Starts screens as the app does: the launcher activity from the manifest, then a list entry's tap. */
object Screens {
    /** Starts the activity the manifest's launcher intent names, as a device would. */
    fun launch(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        // Throws a NullPointerException if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Idling the main looper lets work posted during creation run before the caller inspects
        // the screen.
        return Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    /** Taps the main list's entry with this title and returns the intent the tap started. */
    fun tapEntry(main: Activity, title: String): Intent {
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // Scrolls position by position and lays the list out at 1080x1920 so rows get created; the
        // first on-screen row whose texts include the exact title is clicked.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { texts(it).contains(title) } ?: continue
            row.performClick()
            // The click's startActivity is recorded, not run, and that intent is returned for the
            // caller to launch or inspect.
            return shadowOf(main).nextStartedActivity
        }
        // Reached only when no position shows the title.
        throw AssertionError("no entry titled $title")
    }

    /** Opens the screen of the entry with this title, started with the intent the tap gave. */
    fun <T : Activity> open(title: String, type: Class<T>): ActivityController<T> {
        val main = launch()
        val intent = tapEntry(main.get(), title)
        return Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    /** Every text a view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the info button, which opens this screen's instructions, then back, which closes the screen. */
    fun infoThenBack(screen: Activity, info: Int, back: Int, tag: String) {
        screen.findViewById<View>(info).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, intent.component!!.className)
        assertEquals(tag, intent.getStringExtra("tag"))
        screen.findViewById<View>(back).performClick()
        // Back must finish the screen; the tag names the screen that fails.
        assertTrue(tag, screen.isFinishing)
    }
}
