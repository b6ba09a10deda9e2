// Stand-in for the SDK's view whose layout is requested again later.
package widget

import android.content.Context
import android.view.View

class LayoutView(context: Context) : View(context)
