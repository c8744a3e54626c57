// Stand-in for the device's camera (a device is not rebuilt here; README, "Stand-ins"). It hands
// whoever opened it the frames it is shown, as bitmaps. On a device they would come from the lens;
// here a test shows it an image.
package nz.selvania.foss_wallet.camera

import android.graphics.Bitmap

object Camera {
    private val receivers = mutableListOf<(Bitmap) -> Unit>()

    /** Hands each frame to [onFrame] until the result is closed. */
    fun open(onFrame: (Bitmap) -> Unit): AutoCloseable {
        receivers += onFrame
        return AutoCloseable { receivers -= onFrame }
    }

    /** Puts [frame] before the lens. */
    fun show(frame: Bitmap) = receivers.toList().forEach { it(frame) }
}
