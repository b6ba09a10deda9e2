// Stand-in for the SDK's snapshot of dropped-event counters: the window, the drops of each log source, their total and the namespace.
package metrics

class DroppedEventMetrics(
    val window: Window?,
    val sources: List<SourceDrops>,
    val totalDropped: Long?,
    val namespace: String
) {
    data class Window(val startMs: Long, val endMs: Long)

    data class Drop(val reason: Int, val count: Long)

    data class SourceDrops(val logSource: String, val drops: List<Drop>)
}
