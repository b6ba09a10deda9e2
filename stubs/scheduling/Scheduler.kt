// Stand-in for the SDK's scheduler of uploads for a transport context.
package scheduling

import transport.TransportContext

interface Scheduler {
    fun schedule(context: TransportContext, attempt: Int, force: Boolean)
}
