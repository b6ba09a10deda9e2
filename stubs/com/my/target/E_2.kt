// Stand-in for myTarget's shrunk cursor reader (E_2): reads the dropped-event rows into the map and the builder.
package com.my.target

import android.database.Cursor
import metrics.DroppedEventMetrics
import persistence.EventStore
import reporting.MetricsBuilder
import java.util.HashMap

/**
 * [b] is the selector it was made with. Each row (log_source, reason, events_dropped_count) goes into
 * [map] under its log source; the builder then gets one entry per log source, the window from the last
 * metrics upload to now, the total dropped and the store's namespace.
 */
class E_2(@JvmField val b: Int, private val store: EventStore, private val map: HashMap<Any?, Any?>,
        private val builder: MetricsBuilder) : EventStore.CursorReader<DroppedEventMetrics> {

    override fun read(cursor: Cursor): DroppedEventMetrics {
        var total = 0L
        while (cursor.moveToNext()) {
            val count = cursor.getLong(2)
            @Suppress("UNCHECKED_CAST")
            val drops = map.getOrPut(cursor.getString(0)) { ArrayList<DroppedEventMetrics.Drop>() }
                    as MutableList<DroppedEventMetrics.Drop>
            drops.add(DroppedEventMetrics.Drop(cursor.getInt(1), count))
            total += count
        }
        for ((logSource, drops) in map) {
            @Suppress("UNCHECKED_CAST")
            builder.entries.add(DroppedEventMetrics.SourceDrops(logSource as String, drops as List<DroppedEventMetrics.Drop>))
        }
        val now = store.clock.now()
        val state = store.openDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf())
        val start = EventStore.readCursor(state) { if (it.moveToFirst()) it.getLong(0) else now }
        builder.header = DroppedEventMetrics.Window(start, now)
        builder.summary = total
        builder.namespace = store.namespace
        return builder.build()
    }
}
