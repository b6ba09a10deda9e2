// Stand-in for a class R8 merged into androidx.appcompat.app (shrunk name): hands the view to the release visitor.
package androidx.appcompat.app;

import android.view.View;
import layout.ReleaseViewVisitor;

public final class a_2 {
    public static void L0(ReleaseViewVisitor visitor, View view) {
        visitor.release(view);
    }
}
