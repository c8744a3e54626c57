/*
 * Robolectric UI tests of the wallet list: scrolling, navigation state, archiving and pass groups.
 * Passes are stored straight through the inherited pass store, and the tests then wait for the
 * list to show them. Group changes made in the UI are checked by re-reading each pass from the
 * store until its group id changes. One test starts the pass manager service by hand from the
 * intent the card sends, and another reads the group card's page dots from a screenshot.
 */
package nz.selvania.foss_wallet

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.ext.junit.runners.AndroidJUnit4
import nz.selvania.foss_wallet.model.Pass
import nz.selvania.foss_wallet.ui.components.PassManagerService
import nz.selvania.foss_wallet.ui.components.PassManagerService.Commands
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTest : AppTest() {
    /**
     * Returns the passes in argument order, so callers can destructure them by name.
     */
    private fun store(vararg names: String) = names.map { Pass(it, null, null, null).also(passes::insert) }

    /**
     * Reads the pass from the store again, because the instances returned by store() keep the
     * group id they had when inserted.
     */
    private fun groupOf(pass: Pass) = passes.get(pass.id)!!.groupId

    private fun waitFor(text: String) = waitFor(hasText(text))


    @Test
    fun startsOnTheWalletWithTheStoredPasses() {
        store("Bus ticket", "Concert")
        waitFor("Concert")
        rule.onNodeWithText("Bus ticket").assertIsDisplayed()
        rule.onNodeWithText("Wallet").assertIsDisplayed()
    }

    @Test
    fun theAddButtonHidesWhileTheListScrollsDown() {
        // Twelve passes, named Pass 0 to Pass 11, make the list long enough to scroll.
        store(*Array(12) { "Pass $it" })
        waitFor("Pass 0")
        // Swiping up scrolls the list down, which hides the add button; swiping down brings it
        // back.
        rule.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        rule.onNodeWithContentDescription("Add pass").assertDoesNotExist()
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.onNodeWithContentDescription("Add pass").assertIsDisplayed()
        rule.onNodeWithContentDescription("Add pass").performClick()
        rule.onNodeWithText("Scan a barcode").assertIsDisplayed()
    }

    @Test
    fun theRouteSurvivesRecreation() {
        rule.onNodeWithContentDescription("Archive").performClick()
        rule.onNodeWithText("Archive").assertIsDisplayed()
        // Recreation destroys and rebuilds the activity, so the Archive title still showing means
        // the current route was restored.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Archive").assertIsDisplayed()
    }

    @Test
    fun groupingTwoPassesShowsOneGroupCardWithTwoDots() {
        val (bus, concert) = store("Bus ticket", "Concert")
        waitFor("Concert")
        // A long press starts selection, and the tap that follows adds the second pass to it.
        rule.onNodeWithText("Bus ticket").performTouchInput { longClick() }
        rule.onNodeWithText("Concert").performClick()
        rule.onNodeWithContentDescription("Group selected passes").performClick()
        rule.waitUntil(10_000) { groupOf(bus) != null }
        assertEquals(groupOf(bus), groupOf(concert))
        rule.waitForIdle()
        // The dots sit level with the card's buttons: the current page's in the active colour.
        val button = rule.onNodeWithContentDescription("Remove pass from group").fetchSemanticsNode().boundsInRoot
        val image = rule.onRoot().captureToImage().asAndroidBitmap()
        val colors = lightColorScheme()
        val active = colors.primary.toArgb()
        val inactive = colors.outlineVariant.toArgb()
        var previous = 0
        // Samples one pixel row at the button's vertical centre, from x = 0 to the button's left
        // edge.
        val dots = (0 until button.left.toInt()).map { image.getPixel(it, button.center.y.toInt()) }
            .filter { pixel -> (pixel != previous && (pixel == active || pixel == inactive)).also { previous = pixel } }
        // The first page is current, so its dot is active and the second is inactive.
        assertEquals(listOf(active, inactive), dots)
    }

    @Test
    fun groupCardActionsChangeTheGroup() {
        val (bus, concert, museum) = store("Bus ticket", "Concert", "Museum")
        // group returns the new group's id, which the Rebuild intent must carry.
        val groupId = passes.group(listOf(bus, concert, museum))
        waitFor("Bus ticket")
        // Remove the current page's pass
        rule.onNodeWithContentDescription("Remove pass from group").performClick()
        rule.waitUntil(10_000) { groupOf(bus) == null }
        // Rebuild: the service puts the group back as the card showed it.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Rebuild").performClick()
        // Rebuild does not change the store itself; it starts the service with a command name and
        // the group id.
        val intent = shadowOf(app).nextStartedService
        assertEquals(Commands.UpdateGroup.name, intent.getStringExtra(Commands.ExtraName))
        assertEquals(groupId, intent.getLongExtra(Commands.ExtraGroupId, 0))
        // Museum is taken out of the group before the service runs, so the service must put it
        // back, while bus stays out.
        passes.removeFromGroup(museum, groupId)
        // Robolectric only records a started service, so the test builds it from the intent and
        // delivers the command with start id 1.
        Robolectric.buildService(PassManagerService::class.java, intent).create().startCommand(0, 1)
        rule.waitUntil(10_000) { groupOf(museum) == groupId }
        assertEquals(listOf(null, groupId, groupId), listOf(bus, concert, museum).map(::groupOf))
        // A long press selects the whole group; its passes leave it together.
        rule.waitForIdle()
        rule.onNodeWithText("Concert").performTouchInput { longClick() }
        rule.onNodeWithContentDescription("Remove selected passes from group").performClick()
        rule.waitUntil(10_000) { groupOf(concert) == null && groupOf(museum) == null }
        // Delete ungroups the passes and drops the group.
        passes.group(listOf(bus, concert))
        waitFor(hasContentDescription("More options"))
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(10_000) { groupOf(bus) == null && groupOf(concert) == null }
        // All three passes are still in the wallet, so deleting the group removed no pass.
        assertEquals(3, passes.all(archived = false).size)
    }

    @Test
    fun archivedPassesGoBackToTheWallet() {
        val (bus) = store("Bus ticket", "Concert")
        // Archived before the list loads, so the wallet shows only Concert.
        passes.setArchived(listOf(bus), true)
        waitFor("Concert")
        rule.onNodeWithText("Bus ticket").assertDoesNotExist()
        rule.onNodeWithContentDescription("Archive").performClick()
        waitFor("Bus ticket")
        rule.onNodeWithText("Bus ticket").performTouchInput { longClick() }
        // Unarchives the selected pass from the archive list.
        rule.onNodeWithContentDescription("Back to the wallet").performClick()
        rule.waitUntil(10_000) { !passes.get(bus.id)!!.archived }
        // Back returns to the wallet, where the restored pass shows again.
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Bus ticket")
    }
}
