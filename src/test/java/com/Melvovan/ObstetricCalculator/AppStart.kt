/*
 * Renders the launched main screen, and optionally one opened entry, to PNG files by drawing each
 * window's decor view into a bitmap under native graphics.
 */
package com.Melvovan.ObstetricCalculator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The start command (README "Start"): launches the app, writes its screen and, given -Dentry, the tapped entry's screen to target/screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val main = Screens.launch().get()
        write(main, "main")
        // Without the entry system property only the main screen is written.
        val entry = System.getProperty("entry") ?: return
        val intent = Screens.tapEntry(main, entry)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        write(Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }.get(), type.simpleName)
    }

    private fun write(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which follows the @Config qualifiers:
        // 360x640 dp at xhdpi, 2 px per dp.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; an existing file of that name is
        // overwritten.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screens/$name.png")
    }
}
