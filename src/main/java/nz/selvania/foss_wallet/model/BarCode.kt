package nz.selvania.foss_wallet.model

import com.google.zxing.BarcodeFormat
import java.nio.charset.Charset

/**
 * A pass's barcode: what it encodes and how, and the text shown under it.
 */
data class BarCode(
    val format: BarcodeFormat,
    val message: String,
    val altText: String?,
    val encoding: Charset,
)
