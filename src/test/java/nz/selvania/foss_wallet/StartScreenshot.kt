/*
 * Inserts two passes that have only a description and waits until the list shows the second. It
 * then draws the whole window into a bitmap and saves it as a lossless PNG. The qualifiers fix the
 * screen at 360 by 640 dp at xhdpi's factor of 2, so a full-screen view draws 720 by 1280 pixels.
 */
package nz.selvania.foss_wallet

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import nz.selvania.foss_wallet.model.Pass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs MainActivity with two stored passes and writes the screen it
 * shows to target/screenshots/wallet.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreenshot : AppTest() {
    @Test
    fun start() {
        passes.insert(Pass("Bus ticket", null, null, null))
        passes.insert(Pass("Concert", null, null, null))
        waitFor(hasText("Concert"))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The directory is created first because opening the output stream would fail without it;
        // the relative path resolves against the working directory.
        File("target/screenshots").mkdirs()
        File("target/screenshots/wallet.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
