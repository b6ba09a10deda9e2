// Stand-in for the SDK's builder of a dropped-event metrics snapshot.
package reporting

import metrics.DroppedEventMetrics

class MetricsBuilder {
    var header: DroppedEventMetrics.Window? = null
    var entries: MutableList<DroppedEventMetrics.SourceDrops> = ArrayList()
    var summary: Long? = null
    var namespace: String = ""

    fun build(): DroppedEventMetrics =
            DroppedEventMetrics(header, ArrayList(entries), summary, namespace)
}
