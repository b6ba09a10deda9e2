// Stand-in for the SDK's uploader, which keeps the store of its dropped-event metrics.
package scheduling

import persistence.EventStore

class EventUploader(val metricsStore: EventStore)
