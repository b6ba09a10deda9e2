// Stand-in for the SDK's task run under a guard (a critical section of the event store).
package sync

interface GuardedTask<T> {
    fun execute(): T
}
