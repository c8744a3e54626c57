package nz.selvania.foss_wallet.ui.screens.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import nz.selvania.compose_kit.components.AboutRow
import nz.selvania.foss_wallet.ui.Route

/**
 * The ways to add a pass: scan its barcode, or create it by hand.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedAddView(navController: NavHostController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Add a pass") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(onClick = { navController.navigate(Route.Scan) }, Modifier.fillMaxWidth()) {
                AboutRow(Icons.Default.QrCodeScanner, "Scan a barcode")
            }
            OutlinedButton(onClick = { navController.navigate(Route.Create()) }, Modifier.fillMaxWidth()) {
                AboutRow(Icons.Default.Edit, "Create a pass")
            }
        }
    }
}
