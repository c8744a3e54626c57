/*
 * UI tests of the settings screens, run from the app's start screen. The first test changes both
 * settings through the controls, then builds a new SettingsViewModel and expects the stored state
 * to hold those values. The second test opens About, checks the name and version, and opens the
 * library list.
 */
package nz.selvania.foss_wallet

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import nz.selvania.foss_wallet.persistence.BarcodePosition
import nz.selvania.foss_wallet.ui.screens.settings.SettingsUiState
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest : AppTest() {
    @Test
    fun settingsPersist() {
        rule.onNodeWithContentDescription("Settings").performClick()
        // onNode fails when more than one node matches, so the screen is expected to have exactly
        // one toggle.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Barcode position").performClick()
        rule.onNodeWithText("Bottom").performClick()
        rule.waitForIdle()
        // A new view model reads the settings again, so the check covers what was stored and not
        // the state the screen held.
        val settings = SettingsViewModel(app)
        assertEquals(SettingsUiState(true, BarcodePosition.Bottom), settings.uiState.value)
    }

    @Test
    fun aboutShowsNameAndVersionAndOpensTheLibraries() {
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithContentDescription("About").performClick()
        rule.onNodeWithText("Wallet").assertIsDisplayed()
        rule.onNodeWithText("1.0").assertIsDisplayed()
        // The library entries load after the click, hence the wait before the first assertion.
        rule.onNodeWithText("Libraries").performClick()
        // The list comes from res/raw/aboutlibraries.json, sorted by name.
        waitFor(hasText("AboutLibraries Compose Material 3"))
        rule.onNodeWithText("Activity Compose").assertIsDisplayed()
    }
}
