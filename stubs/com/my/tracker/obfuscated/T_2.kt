// Stand-in for MyTracker's shrunk cursor reader (T_2): reads stored transport context rows.
package com.my.tracker.obfuscated

import android.database.Cursor
import persistence.EventStore
import transport.TransportContext

/** [b] is the selector it was made with. Reads each row (backend_name, priority) into a TransportContext. */
class T_2(@JvmField val b: Int) : EventStore.CursorReader<List<TransportContext>> {

    override fun read(cursor: Cursor): List<TransportContext> {
        val contexts = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            contexts.add(TransportContext(cursor.getString(0), cursor.getInt(1)))
        }
        return contexts
    }
}
