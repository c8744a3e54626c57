package nz.selvania.foss_wallet.ui.screens.create

import com.google.zxing.BarcodeFormat
import kotlinx.serialization.Serializable

/**
 * The barcode of a pass being created, as the form edits it.
 */
@Serializable
data class BarcodeDraft(
    val format: BarcodeFormat = BarcodeFormat.QR_CODE,
    val message: String = "",
    val altText: String? = null,
    val encoding: String = Charsets.UTF_8.name(),
)
