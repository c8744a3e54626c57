/*
 * Robolectric tests that open a sample pass from the list and check each feature of its detail
 * screen. Each test first calls open(), which stores the pass if needed, taps it and waits for the
 * detail screen. The test then presses a control and checks the outcome through Robolectric
 * shadows (started activities, window attributes, the clipboard) or by reading the pass store.
 * Settings are changed through a new SettingsViewModel before open(), so the screen picks them up
 * when it is entered. Native graphics mode makes the drawn barcode real pixels that ZXing can
 * decode.
 */
package nz.selvania.foss_wallet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import java.time.ZonedDateTime
import nz.selvania.foss_wallet.model.Pass
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.persistence.BarcodePosition
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.WalletApp
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassTest : AppTest() {
    /**
     * A getter, so each use builds a new view model on the app; changes go through whatever store
     * it writes to, not through one shared instance.
     */
    private val settings get() = SettingsViewModel(app)

    /**
     * The fixture carries a QR message, the alt text "Seat 12", a date and a latitude/longitude
     * pair, and the tests below check each of them.
     */
    private val concert = Pass(
        "Concert", BarCode(BarcodeFormat.QR_CODE, "https://example.org/ticket", "Seat 12", Charsets.UTF_8),
        ZonedDateTime.parse("2026-12-24T18:00+13:00"), Location("").apply { latitude = -41.29; longitude = 174.78 },
    )

    /**
     * If the pass is already stored it is not inserted again, so a test can call open() a second
     * time after going Back without making a duplicate.
     */
    private fun open(pass: Pass = concert) {
        if (passes.get(pass.id) == null) passes.insert(pass)
        waitFor(hasText(pass.description))
        rule.onNodeWithText(pass.description).performClick()
        // The delete action only appears on the detail screen, so waiting for it means the
        // navigation has finished.
        waitFor(hasContentDescription("Delete pass"))
    }

    /**
     * Returns the node's top edge in root pixels, so a smaller value is higher on screen; the
     * unmerged tree finds nodes that a parent's semantics would otherwise absorb.
     */
    private fun top(matcher: SemanticsMatcher) = rule.onNode(matcher, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun theBarcodeShowsAtThePositionTheSettingsGive() {
        settings.setBarcodePosition(BarcodePosition.Top)
        open()
        // The barcode node is captured as it was drawn, so the test checks the rendered image and
        // not only the data behind it.
        val image = rule.onNodeWithContentDescription("Barcode", useUnmergedTree = true).captureToImage().asAndroidBitmap()
        // getPixels fills ARGB ints row by row with a stride of one image width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        assertEquals("https://example.org/ticket", MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text)
        rule.onNodeWithText("Seat 12").assertIsDisplayed()
        // With Top, the image's top edge must be above the "Barcode value" label; the Bottom case
        // below reverses the comparison.
        assertTrue(top(hasContentDescription("Barcode")) < top(hasText("Barcode value")))
        // Going Back leaves the screen, so the second open() re-enters it and reads the new
        // position.
        rule.onNodeWithContentDescription("Back").performClick()
        settings.setBarcodePosition(BarcodePosition.Bottom)
        open()
        assertTrue(top(hasContentDescription("Barcode")) > top(hasText("Barcode value")))
    }

    @Test
    fun theScreenIsBrighterOnlyWhenTheSettingIsOn() {
        val window = rule.activity.window
        open()
        // -1 is the window's "no override" brightness, so with the setting off the screen leaves
        // the system brightness alone.
        assertEquals(-1f, window.attributes.screenBrightness)
        rule.onNodeWithContentDescription("Back").performClick()
        settings.setIncreasePassViewBrightness(true)
        open()
        assertEquals(1f, window.attributes.screenBrightness)
        rule.onNodeWithContentDescription("Back").performClick()
        // waitForIdle lets the screen's teardown run before the check, so the override is seen to
        // be cleared when the screen is left.
        rule.waitForIdle()
        assertEquals(-1f, window.attributes.screenBrightness)
    }

    @Test
    fun shareSendsThePassFile() {
        open()
        rule.onNodeWithContentDescription("Share").performClick()
        // The chooser can start after the click returns; peek does not consume the record, so the
        // next line still receives it.
        rule.waitUntil(10_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Uses the untyped getParcelableExtra overload, which newer APIs deprecate.
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI points at the pass's own directory, keyed by its id, under the app's
        // content authority.
        assertEquals("content://nz.selvania.foss_wallet.files/passes/${concert.id}/pass.json", uri.toString())
        // Reading through the content resolver proves the provider serves the file and that it
        // holds the pass description.
        assertTrue(app.contentResolver.openInputStream(uri)!!.reader().readText().contains("Concert"))
    }

    @Test
    fun copyPutsTheValueOnTheClipboard() {
        open()
        rule.onNodeWithContentDescription("Copy Barcode value").performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Comparing a pair checks the clip label and its first item's text together and shows both
        // if either is wrong.
        assertEquals("Barcode value" to "https://example.org/ticket", clip.description.label to clip.getItemAt(0).text)
    }

    @Test
    fun calendarAndMapsGetTheirIntentsOrAMessage() {
        open()
        rule.onNodeWithContentDescription("Add to calendar").performClick()
        val event = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Concert", event.getStringExtra(CalendarContract.Events.TITLE))
        val millis = concert.date!!.toInstant().toEpochMilli()
        // Begin and end are both the pass date, so the event has no length; 18:00 at +13:00 is
        // 05:00 UTC on the same day, in epoch milliseconds.
        assertEquals(millis to millis, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) to event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        rule.onNodeWithContentDescription("Show location").performClick()
        // The geo URI is built as latitude,longitude from the pass location.
        assertEquals(Uri.parse("geo:-41.29,174.78"), shadowOf(app).nextStartedActivity.data)
        // Without apps for them
        shadowOf(app).checkActivities(true)
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity handles, so the click must fall back to a message.
        rule.onNodeWithContentDescription("Add to calendar").performClick()
        waitFor(hasText("No calendar app found"))
        // Past the first message
        rule.mainClock.advanceTimeBy(10_000)
        rule.onNodeWithContentDescription("Show location").performClick()
        waitFor(hasText("No maps app found"))
    }

    @Test
    fun attachmentsAreAddedOpenedAndDeleted() {
        open()
        // The button can sit below the visible area, so it is scrolled into view before the click.
        rule.onNodeWithText("Add attachment").performScrollTo().performClick()
        // The click asks the document picker for a result; the test takes that recorded request
        // and answers it itself.
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val picked = File(app.cacheDir, "receipt.pdf").apply { writeText("paid") }
        // Answers the picker with a file URI to a cache file that holds "paid", as a user's pick
        // would.
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor(hasText("receipt.pdf"))
        rule.onNodeWithText("receipt.pdf").performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer intent's URI must yield the picked content, so the attachment can be read
        // back through the content resolver.
        assertEquals("paid", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        rule.onNodeWithContentDescription("Delete").performClick()
        // Waits until the name has left the screen before checking that the store holds no
        // attachments for the pass.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("receipt.pdf")).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any>(), passes.attachments(concert))
    }

    @Test
    fun archiveMovesThePassToTheArchiveAndBack() {
        open()
        rule.onNodeWithContentDescription("Archive").performClick()
        // The flag is read from the store, so the test waits until the archive write has landed.
        rule.waitUntil(10_000) { passes.get(concert.id)!!.archived }
        rule.onNodeWithContentDescription("Back").performClick()
        // Back leads to the wallet list, and its Archive action opens the archive list, where
        // open() finds the pass that is already stored.
        rule.onNodeWithContentDescription("Archive").performClick()
        open()
        rule.onNodeWithContentDescription("Unarchive").performClick()
        rule.waitUntil(10_000) { !passes.get(concert.id)!!.archived }
    }

    @Test
    fun aWebLinkOpensInTheWebView() {
        open()
        rule.onNodeWithText("https://example.org/ticket").performScrollTo().performClick()
        // Searches depth first: a view that is a WebView is returned, otherwise the first WebView
        // found among its children, or null for any other leaf.
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }
        rule.waitUntil(10_000) { rule.activity.window.decorView.webView() != null }
        // The shadow records the last URL passed to loadUrl, which shows that the link went to the
        // in-app WebView.
        assertEquals("https://example.org/ticket", shadowOf(rule.activity.window.decorView.webView()!!).lastLoadedUrl)
    }

    @Test
    fun updateFailureShowsItsReasonAndRationale() {
        // Assigned during composition, so it may be read only after the first composition has run.
        lateinit var navController: NavHostController
        rule.activityRule.scenario.onActivity {
            // Replaces the activity content with an app that uses this test's controller, so the
            // test can navigate straight to a route.
            it.setContent { navController = rememberNavController(); WalletApp(navController) }
        }
        // runOnIdle waits until composition has set navController, then opens the failure route
        // with a reason and a rationale.
        rule.runOnIdle { navController.navigate(Route.UpdateFailure("The server is gone", "Try again tomorrow")) }
        rule.onNodeWithText("The server is gone").assertIsDisplayed()
        rule.onNodeWithText("Try again tomorrow").assertIsDisplayed()
    }
}
