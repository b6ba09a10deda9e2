// Stand-in for the SDK's reason an event was dropped, stored by its code.
package metrics

enum class DropReason(val code: Int) {
    MESSAGE_TOO_OLD(1)
}
