// Stand-in for the SDK's holder of a value with a pending update: update hands the value to its target.
package state

class PendingUpdater(private val target: (value: Any?, force: Boolean) -> Unit) {
    var pending = false
    var current: Any? = null

    fun update(value: Any?, force: Boolean) {
        target(value, force)
    }
}
