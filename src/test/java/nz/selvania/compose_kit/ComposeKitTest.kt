/*
 * Drives each compose_kit component under Robolectric with a compose test rule and checks its
 * callbacks, its visible text and, for chips, pager dots and the image picker, the rendered pixels
 * themselves. ContentProvidersRule runs at order 0, before the compose rule at order 1, so compose
 * resource strings can resolve once content is set. Platform entry points are swapped through
 * composition locals: a recording UriHandler for About links, and PickerRegistry as the activity
 * result registry owner so a picker launch returns a chosen Uri at once. Inputs that tests change
 * mid-test sit in mutableStateOf, so each change recomposes before the next assertion.
 */
package nz.selvania.compose_kit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color.BLUE
import android.graphics.Color.RED
import android.graphics.Color.red
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import nz.selvania.compose_kit.chip.ChipRow
import nz.selvania.compose_kit.chip.ChipSelector
import nz.selvania.compose_kit.components.About
import nz.selvania.compose_kit.components.AboutLink
import nz.selvania.compose_kit.components.FilterBar
import nz.selvania.compose_kit.components.Section
import nz.selvania.compose_kit.components.SelectionMenu
import nz.selvania.compose_kit.components.SwipeToDismiss
import nz.selvania.compose_kit.components.UpdateButton
import nz.selvania.compose_kit.input.AbbreviatingText
import nz.selvania.compose_kit.input.ComboBox
import nz.selvania.compose_kit.input.SimpleTextField
import nz.selvania.compose_kit.pager.HorizontalPagerIndicator
import nz.selvania.compose_kit.picker.FilePicker
import nz.selvania.compose_kit.picker.FilePickerRowContent
import nz.selvania.compose_kit.picker.ImagePicker
import nz.selvania.compose_kit.resources.Res
import nz.selvania.compose_kit.resources.compose_kit_choose_image
import nz.selvania.compose_kit.resources.compose_kit_image
import nz.selvania.compose_kit.resources.compose_kit_more_options
import nz.selvania.compose_kit.resources.compose_kit_selected
import nz.selvania.foss_wallet.ui.RouteLambda
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes captureToImage return real pixels, which containerPixel, dots and the
 * image picker test read back.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeKitTest {
    /**
     * Order 0 starts the manifest's content providers before the compose rule, because compose
     * resources find their assets through one.
     */
    @get:Rule(order = 0)
    val providers = ContentProvidersRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()
    /**
     * Matches nodes whose semantic role is Button, for controls that have no text or description
     * to find them by.
     */
    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /** An activity result registry that answers every launch at once with [result]. */
    private class PickerRegistry(val result: Uri?) : ActivityResultRegistry(), ActivityResultRegistryOwner {
        // Keeps the input of the last launch, such as the array of MIME types, so a test can check
        // what the picker asked for.
        var input: Any? = null
        // Returning itself lets the one object be provided as LocalActivityResultRegistryOwner and
        // also serve the launch.
        override val activityResultRegistry get() = this
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            this.input = input
            // Dispatching inside onLaunch answers synchronously, so the picker callback has
            // already run when performClick returns. A null result gives an Intent with no data.
            dispatchResult(requestCode, Activity.RESULT_OK, Intent().setData(result))
        }
    }

    @Test
    fun aboutOpensUriLinksRunsActionsAndShowsTheVersionOnlyWhenGiven() {
        val opened = mutableListOf<String>()
        var actions = 0
        var version by mutableStateOf<String?>(null)
        rule.setContent {
            // The replacement handler records each URI instead of starting an activity, so the
            // test can assert exactly what was opened.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                About("Wallet", ColorPainter(Color.Red), version = version, versionIcon = Icons.Default.Info, credit = "Made with care",
                    supportLinks = listOf(
                        AboutLink.Uri("https://example.org", Icons.Default.Info, "Website"),
                        AboutLink.Action({ actions++ }, Icons.Default.Info, "Libraries")))
            }
        }
        rule.onNodeWithText("Made with care").assertIsDisplayed()
        rule.onNodeWithText("Website").performClick()
        rule.onNodeWithText("Libraries").performClick()
        // Only the Uri link reaches the handler. The Action link runs its lambda instead, which is
        // why actions is 1.
        assertEquals(listOf("https://example.org"), opened)
        assertEquals(1, actions)
        // With version null no version text is shown. Assigning the state below recomposes About,
        // and the text appears.
        rule.onNodeWithText("1.2.3").assertDoesNotExist()
        version = "1.2.3"
        rule.onNodeWithText("1.2.3").assertIsDisplayed()
    }

    @Test
    fun filterBarPassesTheQuery() {
        // A plain var is enough here because nothing recomposes from it. The test only reads it
        // after input.
        var query = ""
        rule.setContent { FilterBar(selectItem = { query = it }) }
        // hasSetTextAction finds the text field without depending on its label or placeholder.
        rule.onNode(hasSetTextAction()).performTextInput("bus")
        assertEquals("bus", query)
    }

    @Test
    fun sectionShowsTitleAndContent() {
        rule.setContent { Section("Tickets") { Text("Inside") } }
        rule.onNodeWithText("Tickets").assertIsDisplayed()
        rule.onNodeWithText("Inside").assertIsDisplayed()
    }

    @Test
    fun selectionMenuMarksTheSelectedOptionChoosesAndCloses() {
        // Kept in state so that choosing an option recomposes the menu with the new selection.
        var selected by mutableStateOf("A")
        rule.setContent {
            SelectionMenu(listOf("A", "B"), selected, icon = Icons.Default.Menu, contentDescription = "Sort",
                selectItem = { selected = it }, labelContent = { "Option $it" })
        }
        // The menu opens from its icon, which is found by the contentDescription passed in.
        rule.onNodeWithContentDescription("Sort").performClick()
        // The current option carries a "Selected" description merged with its text. The other
        // option must not have one.
        rule.onNode(hasText("Option A") and hasContentDescription("Selected")).assertExists()
        rule.onNode(hasText("Option B") and hasContentDescription("Selected")).assertDoesNotExist()
        rule.onNodeWithText("Option B").performClick()
        assertEquals("B", selected)
        // After choosing, the menu has closed, so no option text is left on screen.
        rule.onNodeWithText("Option A").assertDoesNotExist()
    }

    @Test
    fun swipeToDismissEditsDeletesAndResets() {
        var edits = 0
        var deletes = 0
        rule.setContent {
            // Both directions are enabled, so each swipe below can trigger its callback.
            SwipeToDismiss({ edits++ }, { deletes++ }, Modifier.fillMaxWidth(), editEnabled = true, deleteEnabled = true,
                deleteIcon = { Icon(Icons.Default.Delete, "Delete") }) {
                // Full width with an opaque background gives the swipe a surface across the whole
                // row.
                Text("Row", Modifier.fillMaxWidth().background(Color.White))
            }
        }
        // A right swipe calls the first lambda (edit). After it the counts are 1 to 0.
        rule.onNodeWithText("Row").performTouchInput { swipeRight() }
        rule.waitForIdle()
        assertEquals(1 to 0, edits to deletes)
        // The row snaps back to x = 0 after the action, so it stays on screen and can be swiped
        // again.
        rule.onNodeWithText("Row").assertLeftPositionInRootIsEqualTo(0.dp)
        // A left swipe calls the second lambda (delete), which brings the counts to 1 to 1.
        rule.onNodeWithText("Row").performTouchInput { swipeLeft() }
        rule.waitForIdle()
        assertEquals(1 to 1, edits to deletes)
        rule.onNodeWithText("Row").assertLeftPositionInRootIsEqualTo(0.dp)
    }

    @Test
    fun updateButtonIgnoresTapsWhilePending() {
        var updates = 0
        var pending by mutableStateOf(true)
        rule.setContent { UpdateButton(Modifier.testTag("update"), { updates++ }, pending) }
        // While pending is true the click must not reach the callback.
        rule.onNodeWithTag("update").performClick()
        assertEquals(0, updates)
        // Clearing pending through state recomposes the button, and the next tap counts.
        pending = false
        rule.onNodeWithTag("update").performClick()
        assertEquals(1, updates)
    }

    @Test
    fun comboBoxSelectsAndClears() {
        var selected by mutableStateOf<String?>(null)
        rule.setContent {
            // The label lambda maps null to "None", and onClear resets the selection to null.
            ComboBox("Position", listOf("Top", "Bottom"), selected, { selected = it }, { it ?: "None" }, onClear = { selected = null })
        }
        // The trailing icon is described as "More options".
        rule.onNodeWithContentDescription("More options").assertExists()
        rule.onNodeWithText("Position").performClick()
        rule.onNodeWithText("Bottom").performClick()
        assertEquals("Bottom", selected)
        // Picking an entry closes the dropdown, so the other entry is gone.
        rule.onNodeWithText("Top").assertDoesNotExist()
        // onNode needs exactly one match, so the clear control must be the only Button-role node
        // on screen.
        rule.onNode(button).performClick()
        assertEquals(null, selected)
        // After clearing, the field shows the label lambda's text for null.
        rule.onNodeWithText("None").assertExists()
    }

    @Test
    fun simpleTextFieldReportsFocusUnlessAnAcceptedInputShowsAnError() {
        val reports = mutableListOf<Boolean>()
        var value by mutableStateOf("")
        var error by mutableStateOf(false)
        // Captured during composition so the test can clear focus from outside the composable.
        lateinit var focusManager: FocusManager
        rule.setContent {
            focusManager = LocalFocusManager.current
            SimpleTextField(value, { value = it }, { reports += it }, Icons.Default.Info, Modifier.testTag("field"),
                enabled = true, error = error, keyboardOptions = KeyboardOptions.Default)
        }
        // The empty value is not reported; the unfocused state is.
        assertEquals(listOf(false), reports)
        rule.onNodeWithTag("field").requestFocus()
        rule.waitForIdle()
        // Gaining focus adds true to the reports.
        assertEquals(true, reports.last())
        // An error with nothing accepted yet still reports focus changes.
        error = true
        // clearFocus must run on the UI thread, which runOnIdle provides.
        rule.runOnIdle { focusManager.clearFocus() }
        rule.waitForIdle()
        assertEquals(false, reports.last())
        // Clearing the error lets the input "12" be accepted as value.
        error = false
        rule.onNodeWithTag("field").performTextInput("12")
        assertEquals("12", value)
        // Earlier reports are dropped, so only those made after "12" was accepted are checked.
        reports.clear()
        // Once "12" is accepted, an error stops the reports.
        error = true
        rule.runOnIdle { focusManager.clearFocus() }
        rule.onNodeWithTag("field").requestFocus()
        rule.waitForIdle()
        // Neither losing nor regaining focus was reported while the error is set.
        assertEquals(emptyList<Boolean>(), reports)
    }

    @Test
    fun abbreviatingTextOffersATooltipOnlyOnceItOverflows() {
        // In a 60 dp box this text cannot fit, so it overflows.
        val long = "A pass name far too long for its place"
        rule.setContent {
            Column {
                Box(Modifier.width(60.dp)) { AbbreviatingText(long, Modifier.testTag("long"), style = TextStyle.Default) }
                AbbreviatingText("Short", Modifier.testTag("short"), style = TextStyle.Default)
            }
        }
        // Short text does not overflow, so a long click shows no tooltip and only one node carries
        // the text.
        rule.onNodeWithTag("short").performTouchInput { longClick() }
        rule.onAllNodesWithText("Short").assertCountEquals(1)
        // The tag sits on the unmerged text node, so the unmerged tree is searched.
        rule.onNodeWithTag("long", useUnmergedTree = true).performTouchInput { longClick() }
        // Two nodes now have the long text: the truncated text and its tooltip.
        rule.onAllNodesWithText(long).assertCountEquals(2)
    }

    @Test
    fun chipRowReportsTheClickedChip() {
        var clicked: String? = null
        rule.setContent {
            // filterChipColors is composable, so it is read here in composition. The lambda then
            // hands the same colours to every chip.
            val colors = FilterChipDefaults.filterChipColors()
            ChipRow(listOf("Bus", "Train"), { clicked = it }, { it }, { colors })
        }
        rule.onNodeWithText("Train").performClick()
        assertEquals("Train", clicked)
    }

    @Test
    fun chipSelectorSelectsAndDeselects() {
        // A snapshot list, so that adding or removing a label recomposes the selector.
        val selected = mutableStateListOf<String>()
        // The colour lambda returns White. A full container therefore reads 255 in red, and 30% of
        // 255 is 76.5, hence the 77 ± 2 below.
        rule.setContent { ChipSelector(listOf("Bus", "Train"), selected, { selected += it }, { selected -= it }, { it }, { Color.White }, Modifier) }
        rule.onNodeWithText("Bus").performClick()
        assertEquals(listOf("Bus"), selected.toList())
        rule.onNodeWithText("Bus").assertIsSelected()
        rule.onNodeWithText("Train").assertIsNotSelected()
        // The unselected chip is dimmed to 30%; the selected one keeps its colour.
        assertEquals(255, red(containerPixel("Bus")))
        assertEquals(77f, red(containerPixel("Train")).toFloat(), 2f)
        rule.onNodeWithText("Bus").performClick()
        assertTrue(selected.isEmpty())
    }

    /** A pixel of a chip's container, above its label. */
    private fun containerPixel(label: String) =
        rule.onNodeWithText(label).captureToImage().asAndroidBitmap().let { it.getPixel(it.width / 2, it.height / 6) }

    @Test
    fun filePickerHandsOnThePickedUri() {
        // The registry answers the launch with this content Uri.
        val registry = PickerRegistry(Uri.parse("content://docs/ticket.pdf"))
        var picked: Uri? = null
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides registry) {
                FilePicker("Attach", Icons.Default.Add, { _, uri -> picked = uri })
            }
        }
        // The button's label merges with an icon described "Choose image", and both are matched so
        // that only this button is found.
        rule.onNode(hasText("Attach") and hasContentDescription("Choose image")).performClick()
        // The launch input recorded by PickerRegistry is the array of accepted MIME types.
        assertArrayEquals(arrayOf("image/png", "image/jpeg", "application/pdf"), registry.input as Array<*>)
        // The Uri from the result reaches the callback unchanged.
        assertEquals(registry.result, picked)
    }

    @Test
    fun imagePickerPicksAndClears() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "logo.png")
        // Writes an 8 by 8 solid red PNG into the cache directory so that image loading has a real
        // file behind the Uri.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val registry = PickerRegistry(Uri.fromFile(file))
        var uri by mutableStateOf<Uri?>(null)
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides registry) {
                // The first lambda clears the picked Uri and the second stores a new one.
                ImagePicker(uri, { uri = null }, { uri = it }, Modifier.testTag("picker"), "Logo", Icons.Default.Add)
            }
        }
        rule.onNodeWithText("Logo").performClick()
        assertArrayEquals(arrayOf("image/*"), registry.input as Array<*>)
        assertEquals(registry.result, uri)
        // coil shows the picked image
        rule.waitUntil(10_000) {
            // Loading happens asynchronously, so the test polls until the centre pixel of the
            // shown image is red, for up to 10 seconds.
            rule.onNodeWithContentDescription("Image", useUnmergedTree = true).captureToImage().asAndroidBitmap().let { it.getPixel(it.width / 2, it.height / 2) == RED }
        }
        // Unsized, the image takes the row's width from the buttons, so they are clicked through
        // their semantics.
        rule.onAllNodes(button)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The first Button-role node is the clear control, and activating it resets the Uri.
        assertEquals(null, uri)
    }

    @Test
    fun filePickerRowContentShowsItsLabelAndDescribesItsIcon() {
        // Content() is called on the value built here, inside setContent.
        rule.setContent { FilePickerRowContent("Ticket", Icons.Default.Add).Content() }
        rule.onNodeWithText("Ticket").assertIsDisplayed()
        // The icon's contentDescription is the same label.
        rule.onNodeWithContentDescription("Ticket").assertIsDisplayed()
    }

    @Test
    fun pagerIndicatorDrawsADotAVisiblePageWithTheCurrentOneActive() {
        rule.setContent {
            Column {
                // Three pages starting on page 1, so the middle of three dots should be active.
                HorizontalPagerIndicator(rememberPagerState(initialPage = 1) { 3 }, Modifier.testTag("three"), activeColor = Color.Red, inactiveColor = Color.Blue)
                HorizontalPagerIndicator(rememberPagerState { 7 }, Modifier.testTag("seven"), activeColor = Color.Red, inactiveColor = Color.Blue)
            }
        }
        // The active colour is RED and the inactive one is BLUE, left to right.
        assertEquals(listOf(BLUE, RED, BLUE), dots("three"))
        // Five of seven pages are in the window.
        assertEquals(listOf(RED, BLUE, BLUE, BLUE, BLUE), dots("seven"))
    }

    /** The colours of the dots along the middle of the indicator tagged [tag], left to right. */
    private fun dots(tag: String): List<Int> {
        // Scans the middle row of the indicator's captured image from left to right.
        val image = rule.onNodeWithTag(tag).captureToImage().asAndroidBitmap()
        // Tracks the previous pixel, so that each run of one colour counts as a single dot.
        var previous = 0
        // A pixel is kept only when it is RED or BLUE and differs from the one before it.
        // Background between dots resets previous, so the row B B bg R R bg B gives [BLUE, RED,
        // BLUE].
        return (0 until image.width).map { image.getPixel(it, image.height / 2) }.filter { pixel ->
            (pixel != previous && (pixel == RED || pixel == BLUE)).also { previous = pixel }
        }
    }

    @Test
    fun composeKitStringsResolve() {
        // The two RouteLambda results are invoked and cast. The cast throws ClassCastException
        // unless they are StringResource values.
        val strings = listOf(Res.string.compose_kit_selected, Res.string.compose_kit_more_options, Res.string.compose_kit_choose_image,
            Res.string.compose_kit_image, RouteLambda(1)() as StringResource, RouteLambda(3)() as StringResource)
        rule.setContent { Column { strings.forEach { Text(stringResource(it)) } } }
        // The expected texts, in the same order as the resources above.
        listOf("Selected", "More options", "Choose image", "Image", "Invalid input", "Search").forEach {
            rule.onNodeWithText(it).assertExists()
        }
    }
}
