// Stand-in for the SDK's view group whose children are released by releaseViewVisitor before removal.
package layout

import android.content.Context
import android.widget.FrameLayout

class ReleasableViewGroup(context: Context, val releaseViewVisitor: ReleaseViewVisitor) : FrameLayout(context)
