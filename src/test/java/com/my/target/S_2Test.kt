/*
 * Robolectric tests that build S_2 from different targets and selector numbers, run it and check
 * the effect on each target. The targets are a ReleasableViewGroup, a VisibilityTracker, a
 * PendingUpdater and a ContextRescheduler over a real EventStore. Callbacks record what they
 * receive, so each test checks both the calls made and their order or surrounding state.
 */
package com.my.target

import android.view.View
import layout.ReleasableViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EventStore
import scheduling.ContextRescheduler
import scheduling.Scheduler
import state.PendingUpdater
import transport.TransportContext
import visibility.VisibilityTracker

@RunWith(RobolectricTestRunner::class)
class S_2Test {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun releasesEveryChildWhileAttachedThenRemovesThem() {
        val released = ArrayList<View>()
        // lateinit lets the release callback compare against the group it is passed to; the
        // callback asserts each view is still attached, so release must come before removal.
        lateinit var group: ReleasableViewGroup
        group = ReleasableViewGroup(context) { view ->
            assertTrue(view.parent === group)
            released.add(view)
        }
        val children = List(3) { View(context) }
        children.forEach(group::addView)

        S_2(group, 27).run()

        // All three views are expected to be released in the order they were added, and the group
        // is expected to be empty afterwards.
        assertEquals(children, released)
        assertEquals(0, group.childCount)
    }

    @Test
    fun clearsScheduledFlag() {
        val tracker = VisibilityTracker()
        tracker.scheduled = true
        S_2(tracker, 28).run()
        assertFalse(tracker.scheduled)
    }

    @Test
    fun pendingUpdateRunsOnlyWhenPendingAndClearsTheFlag() {
        val calls = ArrayList<Pair<Any?, Boolean>>()
        val updater = PendingUpdater { value, force -> calls.add(value to force) }
        updater.current = "value"
        updater.pending = true
        S_2(updater, 29).run()
        // pending is false after the first run, so this second run must make no further call; the
        // one recorded call carries the current value with force true.
        S_2(updater, -1).run()
        assertEquals(listOf<Pair<Any?, Boolean>>("value" to true), calls)
        assertFalse(updater.pending)

        val failing = PendingUpdater { _, _ -> throw IllegalStateException() }
        failing.pending = true
        assertThrows(IllegalStateException::class.java) { S_2(failing, 29).run() }
        // The exception escapes the run and pending is still true afterwards, so the flag is
        // cleared only after the update returns.
        assertTrue(failing.pending)
    }

    @Test
    fun reschedulesStoredContextsInsideTheCriticalSection() {
        // A clock fixed at 0 and a zero Config; this test only needs the stored contexts.
        val store = EventStore(context, null, { 0L }, EventStore.Config(0L))
        val database = store.openDatabase()
        database.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", arrayOf<Any>("a", 0))
        database.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", arrayOf<Any>("b", 2))
        val scheduled = ArrayList<String>()
        val scheduler = object : Scheduler {
            override fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
                // Each entry records backend, priority, attempt, force and whether the database is
                // inside a transaction at the moment of the call.
                scheduled.add("${context.backendName}/${context.priority} $attempt $force ${database.inTransaction()}")
            }
        }

        S_2(ContextRescheduler(store, scheduler, store), 20).run()

        // Both contexts are expected in insertion order, with attempt 1, force false and true for
        // the transaction check.
        assertEquals(listOf("a/0 1 false true", "b/2 1 false true"), scheduled)
        // The transaction is expected to be closed once the run returns.
        assertFalse(database.inTransaction())
    }
}
