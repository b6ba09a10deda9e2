// Stand-in for the SDK's provider of a value on demand.
package widget

interface ValueProvider<T> {
    fun get(): T
}
