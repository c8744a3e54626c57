/*
 * Shows two full-width buttons under a back top bar; they navigate to the barcode scanner or to
 * the creation form.
 */
package nz.selvania.foss_wallet.ui.screens.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import nz.selvania.compose_kit.components.AboutRow
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.BackTopAppBar

/**
 * The ways to add a pass: scan its barcode, or create it by hand.
 */
@Composable
fun AdvancedAddView(navController: NavHostController) {
    // The Scaffold's padding is applied before the 16 dp inner padding, so the buttons sit below
    // the top bar with a margin.
    Scaffold(
        topBar = {
            BackTopAppBar("Add a pass", navController)
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Navigating pushes Route.Scan on top of this screen, so going back returns here.
            OutlinedButton(onClick = { navController.navigate(Route.Scan) }, Modifier.fillMaxWidth()) {
                AboutRow(Icons.Default.QrCodeScanner, "Scan a barcode")
            }
            // Route.Create() takes the route's default arguments, so the form starts in whatever
            // mode startMode derives from them.
            OutlinedButton(onClick = { navController.navigate(Route.Create()) }, Modifier.fillMaxWidth()) {
                AboutRow(Icons.Default.Edit, "Create a pass")
            }
        }
    }
}
