/*
 * Robolectric tests that run O_2 with an EventStore, an EventUploader or a ContextRescheduler and
 * a selector number, then check what it returns and the rows left in the store's SQLite tables.
 * The store reads time through the now field, so a test can move the clock between recording
 * counters and running. Rows are written either through the store's own methods or straight into
 * the tables with SQL, and longs reads single columns back for the assertions.
 */
package com.my.target

import android.database.sqlite.SQLiteDatabase
import metrics.DropReason
import metrics.DroppedEventMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EventStore
import scheduling.ContextRescheduler
import scheduling.EventUploader
import scheduling.Scheduler
import transport.TransportContext

@RunWith(RobolectricTestRunner::class)
class O_2Test {
    private val context = RuntimeEnvironment.getApplication()
    private var now = 1_000_000L
    /**
     * The clock lambda reads now on every call, so reassigning now later moves the store's time;
     * with now at 1_000_000, the 600_000 here puts the cutoff at 400_000 in the drop test.
     */
    private val store = EventStore(context, null, { now }, EventStore.Config(600_000L))
    private val database: SQLiteDatabase = store.openDatabase()

    /**
     * Reads column 0 of every row as a Long; a fresh cursor sits before the first row, so each
     * element moves once before reading.
     */
    private fun longs(sql: String): List<Long> =
            EventStore.readCursor(database.rawQuery(sql, arrayOf())) { cursor ->
                List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) }
            }

    @Test
    fun collectsCountersIntoMetricsSnapshot() {
        store.recordDroppedEvents(3, DropReason.MESSAGE_TOO_OLD, "a")
        store.recordDroppedEvents(2, DropReason.MESSAGE_TOO_OLD, "b")
        store.recordDroppedEvents(1, DropReason.MESSAGE_TOO_OLD, "a")
        // Moving the clock after recording makes the expected window run from 1_000_000, the time
        // the store was built, to 1_500_000.
        now = 1_500_000L

        val metrics = O_2(store, 11).execute() as DroppedEventMetrics

        val drops = metrics.sources.associate { it.logSource to it.drops }
        // The two records for a, 3 and 1, are expected as one Drop of 4 under reason 1, so counts
        // for the same source and reason add up.
        assertEquals(mapOf("a" to listOf(DroppedEventMetrics.Drop(1, 4)), "b" to listOf(DroppedEventMetrics.Drop(1, 2))), drops)
        // 6 is 3 + 2 + 1 over all sources.
        assertEquals(6L, metrics.totalDropped)
        assertEquals(DroppedEventMetrics.Window(1_000_000L, 1_500_000L), metrics.window)
        assertEquals(context.packageName, metrics.namespace)
    }

    @Test
    fun dropsEventsOlderThanMaxAgeAfterRecordingThem() {
        // With now at 1_000_000 the cutoff is 400_000: 100, 399_999 and 200 are older, while
        // 400_000 itself and 900_000 stay.
        for ((name, time) in listOf("t1" to 100L, "t1" to 399_999L, "t2" to 200L, "t2" to 400_000L, "t1" to 900_000L)) {
            database.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", arrayOf<Any>(name, time))
        }

        // Expected: the 3 rows older than the cutoff are counted and removed.
        assertEquals(3, O_2(store, 12).execute())

        assertEquals(listOf(400_000L, 900_000L), longs("SELECT timestamp_ms FROM events ORDER BY timestamp_ms"))
        // The removed rows are expected as counters under reason 1 per transport name: 2 for t1
        // and 1 for t2.
        assertEquals(listOf(2L, 1L), longs("SELECT events_dropped_count FROM log_event_dropped WHERE reason = 1 ORDER BY log_source"))
        // A second run finds nothing older than the cutoff and returns 0.
        assertEquals(0, O_2(store, 12).execute())
    }

    @Test
    fun clearsCountersAndStampsUploadTime() {
        store.recordDroppedEvents(3, DropReason.MESSAGE_TOO_OLD, "a")
        now = 2_000_000L

        // A null result is expected, with the counters emptied and the upload time set to the
        // clock's 2_000_000.
        assertNull(O_2(EventUploader(store), 13).execute())

        assertEquals(emptyList<Long>(), longs("SELECT events_dropped_count FROM log_event_dropped"))
        assertEquals(listOf(2_000_000L), longs("SELECT last_metrics_upload_ms FROM global_log_event_state"))
    }

    @Test
    fun reschedulesEveryStoredContext() {
        val scheduled = ArrayList<Triple<TransportContext, Int, Boolean>>()
        val scheduler = object : Scheduler {
            override fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
                scheduled.add(Triple(context, attempt, force))
            }
        }
        val rescheduler = ContextRescheduler(store, scheduler, store)

        O_2(rescheduler, 14).execute()
        // With no stored contexts, nothing is scheduled.
        assertEquals(emptyList<Any>(), scheduled)

        database.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", arrayOf<Any>("a", 1))
        database.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES (?, ?)", arrayOf<Any>("b", 0))
        assertNull(O_2(rescheduler, 14).execute())
        // Each stored context is expected once, in insertion order, with attempt 1 and force
        // false.
        assertEquals(listOf(Triple(TransportContext("a", 1), 1, false), Triple(TransportContext("b", 0), 1, false)), scheduled)
    }
}
