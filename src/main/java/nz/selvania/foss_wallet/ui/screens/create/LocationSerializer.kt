package nz.selvania.foss_wallet.ui.screens.create

import android.location.Location

/**
 * Serializes a [Location] as its latitude and longitude joined with a comma.
 */
internal object LocationSerializer : StringSerializer<Location>("Location") {
    override fun fromString(s: String): Location {
        // Throws if s has fewer than two parts or a part is not a number. Extra parts are ignored.
        val (latitude, longitude) = s.split(",").map { it.toDouble() }
        // Only latitude and longitude survive a round trip, as in "-41.3,174.8".
        return Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    override fun toString(o: Location): String = "${o.latitude},${o.longitude}"
}
