/*
 * Draws the settings from SettingsViewModel.uiState: a brightness switch and a barcode position
 * picker. Each calls a setter of the view model that writes the preference and publishes the new
 * state back to this screen. An info action in the top bar opens the about screen.
 */
package nz.selvania.foss_wallet.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import nz.selvania.compose_kit.input.ComboBox
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.persistence.BarcodePosition
import nz.selvania.foss_wallet.ui.BackTopAppBar
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.view.settings.SettingLabel

/**
 * The settings: a brighter screen for passes, and where their barcode stands. (Not in
 * SettingsView.kt: ComposableSingletons$SettingsViewKt is the kept class of another build.)
 */
@Composable
fun SettingsScreen(navController: NavHostController, model: SettingsViewModel = viewModel()) {
    val state by model.uiState.collectAsState()
    // Built on every composition so labels follow the current locale; a position missing from the
    // map would get an empty label.
    val positionNames = mapOf(
        BarcodePosition.Top to stringResource(R.string.barcode_position_top),
        BarcodePosition.Center to stringResource(R.string.barcode_position_center),
        BarcodePosition.Bottom to stringResource(R.string.barcode_position_bottom),
    )

    Scaffold(
        topBar = {
            BackTopAppBar("Settings", navController) {
                IconButton(onClick = { navController.navigate(Route.About) }) {
                    Icon(Icons.Default.Info, contentDescription = "About")
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the label all the width the switch does not use, pinning the
                // switch to the right.
                Column(Modifier.weight(1f)) {
                    SettingLabel(stringResource(R.string.pass_view_brightness))
                }
                // The switch shows uiState, not a local value, so it moves only once the view
                // model has stored and published the change.
                Switch(state.increasePassViewBrightness, onCheckedChange = model::setIncreasePassViewBrightness)
            }
            HorizontalDivider()
            // A null selection is ignored, so the stored position is never cleared.
            ComboBox(
                text = stringResource(R.string.barcode_position),
                list = BarcodePosition.entries,
                selected = state.barcodePosition,
                onSelect = { it?.let(model::setBarcodePosition) },
                labelOf = { positionNames[it].orEmpty() },
            )
        }
    }
}
