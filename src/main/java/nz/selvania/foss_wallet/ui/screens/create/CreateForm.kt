package nz.selvania.foss_wallet.ui.screens.create

import android.location.Location
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * What the create screen edits: the barcode, the pass's name, and when and where it is used.
 */
@Serializable
data class CreateForm(
    val barcode: BarcodeDraft = BarcodeDraft(),
    val name: String = "",
    @Serializable(with = ZonedDateTimeSerializer::class)
    val date: ZonedDateTime? = null,
    @Serializable(with = LocationSerializer::class)
    val location: Location? = null,
)
