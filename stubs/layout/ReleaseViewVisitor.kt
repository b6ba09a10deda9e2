// Stand-in for the SDK's visitor that releases a view before it is removed.
package layout

import android.view.View

fun interface ReleaseViewVisitor {
    fun release(view: View)
}
