/*
 * Starts the scan activity once through ScanContract and routes on its result. A code opens the
 * create screen with it; anything else pops back.
 */
package nz.selvania.foss_wallet.ui.screens.scan

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import nz.selvania.foss_wallet.ui.Route

/**
 * Scans once, then goes on to create a pass with the code, or back when nothing was scanned.
 */
@Composable
fun ScanView(navController: NavHostController) {
    // Saved across recreation so a rotation doesn't launch a second scan.
    var launched by rememberSaveable { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ScanContract()) { code ->
        if (code != null) {
            // Scan is popped inclusively, so going back from create returns past the scan screen.
            navController.navigate(Route.Create(code)) { popUpTo<Route.Scan> { inclusive = true } }
        } else {
            navController.popBackStack()
        }
    }
    LaunchedEffect(Unit) {
        if (!launched) {
            launched = true
            launcher.launch(Unit)
        }
    }
}
