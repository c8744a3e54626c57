package nz.selvania.foss_wallet.parsing

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

object TimeParser {
    /**
     * Parses an absolute timestamp: a date and time with its offset, followed by the zone id in
     * brackets when it has one, as ZonedDateTime.toString writes it. Anything else gives null.
     */
    fun parseAbsoluteOrNull(s: String): ZonedDateTime? =
        try {
            ZonedDateTime.parse(s)
        } catch (_: DateTimeParseException) {
            null
        }
}
