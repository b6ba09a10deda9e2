// Stand-in for the SDK's SQLite event store: events, dropped-event counters, the last metrics upload time and the stored transport contexts.
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import metrics.DropReason
import sync.GuardedTask
import transport.TransportContext

class EventStore(context: Context, name: String?, val clock: Clock, val config: Config) :
        SQLiteOpenHelper(context, name, null, 1) {

    fun interface Clock {
        fun now(): Long
    }

    class Config(val maxEventAgeMs: Long)

    fun interface CursorReader<T> {
        fun read(cursor: Cursor): T
    }

    val namespace: String = context.packageName

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)")
        val state = ContentValues()
        state.put("last_metrics_upload_ms", clock.now())
        db.insert("global_log_event_state", null, state)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun openDatabase(): SQLiteDatabase = writableDatabase

    /** Adds count to the counter of transportName and reason, creating the counter at count. */
    fun recordDroppedEvents(count: Int, reason: DropReason, transportName: String) {
        val database = openDatabase()
        val update = database.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?")
        update.bindLong(1, count.toLong())
        update.bindString(2, transportName)
        update.bindLong(3, reason.code.toLong())
        if (update.executeUpdateDelete() == 0) {
            val row = ContentValues()
            row.put("log_source", transportName)
            row.put("reason", reason.code)
            row.put("events_dropped_count", count)
            database.insertOrThrow("log_event_dropped", null, row)
        }
    }

    fun loadContexts(reader: CursorReader<out Iterable<TransportContext>>): Iterable<TransportContext> =
            readCursor(openDatabase().rawQuery("SELECT backend_name, priority FROM transport_contexts", arrayOf()), reader)

    /** Runs task in one transaction: its changes are kept only if it returns. */
    fun <T> runCriticalSection(task: GuardedTask<T>): T {
        val database = openDatabase()
        database.beginTransaction()
        try {
            val result = task.execute()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** Hands the cursor to reader and closes it afterwards. */
        @JvmStatic
        fun <T> readCursor(cursor: Cursor, reader: CursorReader<T>): T {
            try {
                return reader.read(cursor)
            } finally {
                cursor.close()
            }
        }
    }
}
