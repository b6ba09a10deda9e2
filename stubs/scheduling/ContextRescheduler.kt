// Stand-in for the SDK's work initializer: reschedules the stored contexts, guarded by the store.
package scheduling

import persistence.EventStore

class ContextRescheduler(val store: EventStore, val scheduler: Scheduler, val guard: EventStore)
