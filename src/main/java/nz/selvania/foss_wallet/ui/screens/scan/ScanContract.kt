/*
 * Launches ScanActivity with no input and turns the extras it returns into a BarCode. A result is
 * produced only when the activity reports RESULT_OK and supplies the code text, a format name
 * matching a ZXing BarcodeFormat entry, and a charset name; the alt text may be absent.
 */
package nz.selvania.foss_wallet.ui.screens.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.zxing.BarcodeFormat
import java.nio.charset.Charset
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.ui.screens.create.ScanActivity

class ScanContract : ActivityResultContract<Unit, BarCode?>() {
    override fun createIntent(context: Context, input: Unit) =
        Intent(context, ScanActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): BarCode?{
        val result = if (resultCode == Activity.RESULT_OK) {
            intent
        } else {
            null
        }
        
        result?.getStringExtra("scan_result")?.let { code ->
            val format =
                BarcodeFormat.entries.firstOrNull { it.name == result.getStringExtra("scan_result_format") }
                    ?: return null
            // Charset.forName throws, rather than returning null, on an unknown or illegal charset
            // name.
            val encoding =
                result.getStringExtra("scan_result_encoding")?.let { Charset.forName(it) } ?: return null
            val altText = result.getStringExtra("scan_result_alt_text")
            return BarCode(format, code, altText, encoding)
        }
        
        return null
    }
    
}
