/*
 * Runs a camera scan as its own activity. The camera is opened on resume and closed on pause, and
 * each frame it delivers goes through decode. The first frame holding a code becomes the
 * activity's result before it finishes; until then the result stays canceled.
 */
package nz.selvania.foss_wallet.ui.screens.create

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import nz.selvania.foss_wallet.camera.Camera

/**
 * Scans a barcode: decodes the camera's frames with zxing until one holds a code, and returns it
 * in the extras ScanContract reads. Leaving first returns RESULT_CANCELED.
 */
class ScanActivity : ComponentActivity() {
    private var camera: AutoCloseable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so Cancel, the back button or any finish before a decode reports a cancel;
        // onFrame overwrites it.
        setResult(RESULT_CANCELED)
        setContent {
            MaterialTheme {
                Surface {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("Point the camera at a barcode")
                        Button(onClick = ::finish) { Text("Cancel") }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        camera = Camera.open(::onFrame)
    }

    override fun onPause() {
        // Closed before super.onPause and cleared, so the camera is held only while the activity
        // is in front and a second pause closes nothing.
        camera?.close()
        camera = null
        super.onPause()
    }

    private fun onFrame(frame: Bitmap) {
        // Frames without a code return here, and the camera keeps sending frames.
        val result = decode(frame) ?: return
        // The encoding is always UTF-8, the same charset decode passes as a hint.
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("scan_result", result.text)
                .putExtra("scan_result_format", result.barcodeFormat.name)
                .putExtra("scan_result_encoding", Charsets.UTF_8.name())
        )
        finish()
    }

    private fun decode(frame: Bitmap): Result? {
        // One int per pixel: a 640 by 480 frame takes 307,200 ints, allocated again for every
        // frame.
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.CHARACTER_SET to Charsets.UTF_8.name()))
        } catch (_: ReaderException) {
            // Any ReaderException, such as finding no code in the frame, means this frame had
            // nothing.
            null
        }
    }
}
