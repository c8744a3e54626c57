package nz.selvania.foss_wallet.model

import android.location.Location
import com.google.zxing.BarcodeFormat
import java.nio.charset.Charset
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import nz.selvania.foss_wallet.ui.screens.create.ZonedDateTimeSerializer

/**
 * A pass: its name, barcode, and when and where it is used. It is stored as JSON in its
 * pass file; whether it is archived and which group holds it are kept in the database instead.
 */
@Serializable
data class Pass(
    val id: String = UUID.randomUUID().toString(),
    val description: String,
    val barcodeFormat: String? = null,
    val barcodeMessage: String? = null,
    val barcodeAltText: String? = null,
    val barcodeEncoding: String? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val date: ZonedDateTime? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @Transient val archived: Boolean = false,
    @Transient val groupId: Long? = null,
) : java.io.Serializable {
    constructor(description: String, barCode: BarCode?, date: ZonedDateTime?, location: Location?) : this(
        description = description,
        barcodeFormat = barCode?.format?.name,
        barcodeMessage = barCode?.message,
        barcodeAltText = barCode?.altText,
        barcodeEncoding = barCode?.encoding?.name(),
        date = date,
        latitude = location?.latitude,
        longitude = location?.longitude,
    )

    val barCode: BarCode?
        get() = if (barcodeFormat == null || barcodeMessage == null) null else BarCode(
            BarcodeFormat.valueOf(barcodeFormat), barcodeMessage, barcodeAltText,
            Charset.forName(barcodeEncoding ?: Charsets.UTF_8.name())
        )

    val location: Location?
        get() = if (latitude == null || longitude == null) null else Location("").also {
            it.latitude = latitude
            it.longitude = longitude
        }
}
