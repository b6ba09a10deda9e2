// Stand-in for the SDK's visibility tracker: scheduled is true while a visibility check is queued.
package visibility

class VisibilityTracker {
    var scheduled = false
}
