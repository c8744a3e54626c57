/*
 * Drives pass creation through MainActivity, using the database from AppTest. It adds passes by
 * scanning a barcode or by filling in a form, checks the saved pass in the repository, and checks
 * that form state survives activity recreation. Scanning is simulated: the launched intent is
 * caught, ScanActivity is built from it with Robolectric, an image made by zxing is fed in through
 * Camera.show, and the result is handed back to the main activity. The remaining tests call
 * ScanContract, the CreateForm serializers and TimeParser directly.
 */
package nz.selvania.foss_wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.json.Json
import nz.selvania.foss_wallet.camera.Camera
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.parsing.TimeParser
import nz.selvania.foss_wallet.ui.screens.create.BarcodeDraft
import nz.selvania.foss_wallet.ui.screens.create.CreateForm
import nz.selvania.foss_wallet.ui.screens.create.LocationSerializer
import nz.selvania.foss_wallet.ui.screens.create.ScanActivity
import nz.selvania.foss_wallet.ui.screens.scan.ScanContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CreateTest : AppTest() {
    /** An image of [text] as a barcode of [format], made with zxing's writer. */
    private fun barcodeImage(text: String, format: BarcodeFormat): Bitmap {
        // Asks zxing for a 300 by 300 matrix. The bitmap takes whatever size the returned matrix
        // has.
        val matrix = MultiFormatWriter().encode(text, format, 300, 300)
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            // A true cell is a dark module and becomes black. Every other pixel is white.
            for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun add(way: String) {
        // Opens the add menu and then chooses the way to add by its text.
        rule.onNodeWithContentDescription("Add pass").performClick()
        rule.onNodeWithText(way).performClick()
    }

    @Test
    fun aScannedCodeGoesOnToTheCreateScreenAndSurvivesRecreation() {
        add("Scan a barcode")
        // Waits until the click has led to the launch, so the started activity is recorded before
        // it is read.
        rule.waitForIdle()
        // Robolectric records the launch instead of running it. This call takes that record,
        // including the intent.
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        // Built from the same intent, so ScanActivity sees what the app sent.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        // The result code is checked right after this call, so the scan activity must have set its
        // result by the time show returns.
        Camera.show(barcodeImage("HELLO 42", BarcodeFormat.QR_CODE))
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The expected BarCode holds the format, the text, null and UTF-8, as ScanContract reads
        // them from the result intent.
        assertEquals(BarCode(BarcodeFormat.QR_CODE, "HELLO 42", null, Charsets.UTF_8),
            ScanContract().parseResult(shadowOf(scan).resultCode, shadowOf(scan).resultIntent))
        // Hands the scan result back to the main activity as if ScanActivity had finished.
        shadowOf(rule.activity).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        rule.onNodeWithText("HELLO 42").assertIsDisplayed()
        rule.onNodeWithText("QR_CODE").assertIsDisplayed()
        // Recreating the activity must keep the scanned value on the create screen.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("HELLO 42").assertIsDisplayed()
    }

    @Test
    fun scanContractGivesNullForACancelAnUnknownFormatOrNoEncoding() {
        val contract = ScanContract()
        // Base extras for the result. The encoding is added per case below.
        val result = Intent().putExtra("scan_result", "HELLO").putExtra("scan_result_format", "QR_CODE")
        // A cancelled result gives null even when every extra is present.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, Intent(result).putExtra("scan_result_encoding", "UTF-8")))
        // A lowercase format name is not accepted and gives null.
        assertNull(contract.parseResult(Activity.RESULT_OK, Intent(result).putExtra("scan_result_format", "qr_code").putExtra("scan_result_encoding", "UTF-8")))
        // With no encoding extra the result is null.
        assertNull(contract.parseResult(Activity.RESULT_OK, result))
    }

    @Test
    fun savingAddsThePassToTheWallet() {
        add("Create a pass")
        rule.onNodeWithText("Name").performTextInput("Gym card")
        rule.onNodeWithText("Barcode value").performTextInput("12345")
        // Field labels double as format hints, so the fields are found by that text.
        rule.onNodeWithText("Date, as 2026-12-24T18:00+13:00").performTextInput("2026-12-24T18:00+13:00")
        rule.onNodeWithText("Location, as latitude,longitude").performTextInput("-41.3,174.8")
        // Save may lie below the visible part of the form, so it is scrolled into view first.
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // Saving returns to the screen titled Wallet.
        waitFor(hasText("Wallet"))
        rule.onNodeWithText("Gym card").assertIsDisplayed()
        // single() also asserts that exactly one unarchived pass exists.
        val pass = passes.all(archived = false).single().pass
        // No format was chosen, so the saved barcode has QR_CODE.
        assertEquals(BarCode(BarcodeFormat.QR_CODE, "12345", null, Charsets.UTF_8), pass.barCode)
        assertEquals(ZonedDateTime.parse("2026-12-24T18:00+13:00"), pass.date)
        assertEquals(listOf(-41.3, 174.8), listOf(pass.latitude, pass.longitude))
    }

    @Test
    fun aValueTheFormatCannotHoldIsInvalid() {
        add("Create a pass")
        rule.onNodeWithText("Barcode format").performClick()
        // The format list is scrolled to reach EAN_13.
        rule.onNodeWithText("EAN_13").performScrollTo().performClick()
        rule.onNodeWithText("Barcode value").performTextInput("abc")
        rule.onNodeWithText("Not a valid EAN_13 value").assertIsDisplayed()
        // A 13-digit value that ends in its correct check digit (1), so the error goes away.
        rule.onNodeWithText("Barcode value").performTextReplacement("4006381333931")
        rule.onNodeWithText("Not a valid EAN_13 value").assertDoesNotExist()
    }

    @Test
    fun theFormSurvivesRecreation() {
        add("Create a pass")
        rule.onNodeWithText("Name").performTextInput("Library card")
        // Only the name was typed, and it must remain after recreation.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Library card").assertIsDisplayed()
    }

    @Test
    fun serializersRoundTripAndRefuseWhatTheyCannotRead() {
        val form = CreateForm(
            BarcodeDraft(BarcodeFormat.AZTEC, "m"), "n",
            ZonedDateTime.parse("2026-12-24T18:00+13:00[Pacific/Auckland]"),
            Location("").apply { latitude = -41.3; longitude = 174.8 },
        )
        val back = Json.decodeFromString<CreateForm>(Json.encodeToString(form))
        // Location is left out of the data class comparison and checked by its coordinates on the
        // next line.
        assertEquals(form.copy(location = null), back.copy(location = null))
        assertEquals(listOf(-41.3, 174.8), listOf(back.location!!.latitude, back.location!!.longitude))
        // Text with no comma has no second part, so reading the longitude throws
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException::class.java) { LocationSerializer.fromString("-41.3") }
        // Parts that are not numbers make the conversion throw NumberFormatException.
        assertThrows(NumberFormatException::class.java) { LocationSerializer.fromString("north,east") }
        // A bad date surfaces as the time parser's exception, not as a serialization one.
        assertThrows(DateTimeParseException::class.java) { Json.decodeFromString<CreateForm>("""{"date":"soon"}""") }
    }

    @Test
    fun timeParserReadsAbsoluteTimesWithOrWithoutAZoneId() {
        assertEquals(ZonedDateTime.parse("2026-12-24T18:00+13:00"), TimeParser.parseAbsoluteOrNull("2026-12-24T18:00+13:00"))
        // A bracketed zone id is kept as the zone of the result.
        assertEquals("Pacific/Auckland", TimeParser.parseAbsoluteOrNull("2026-12-24T18:00+13:00[Pacific/Auckland]")!!.zone.id)
        // A time with no offset and no zone gives null.
        assertNull(TimeParser.parseAbsoluteOrNull("2026-12-24T18:00"))
    }
}
