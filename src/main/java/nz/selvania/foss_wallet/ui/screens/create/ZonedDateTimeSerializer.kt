/*
 * Writes a ZonedDateTime as its toString text and reads it back through the shared time parser.
 */
package nz.selvania.foss_wallet.ui.screens.create

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import nz.selvania.foss_wallet.parsing.TimeParser

/**
 * Serializes a [ZonedDateTime] as its string form, parsed back via
 * [TimeParser.parseAbsoluteOrNull].
 */
internal object ZonedDateTimeSerializer : StringSerializer<ZonedDateTime>("ZonedDateTime") {
    /**
     * A null from the parser becomes a DateTimeParseException at error index 0, so bad text fails
     * with an exception.
     */
    override fun fromString(s: String): ZonedDateTime =
        TimeParser.parseAbsoluteOrNull(s)
            ?: throw DateTimeParseException("Not a timestamp: $s", s, 0)

    override fun toString(o: ZonedDateTime): String = o.toString()
}
