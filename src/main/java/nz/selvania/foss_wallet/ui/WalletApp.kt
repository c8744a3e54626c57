/*
 * Builds the app's root composable: a Material color scheme picked from the system dark setting,
 * one SnackbarHostState handed to every screen through LocalSnackbarHostState, and a Scaffold
 * whose content padding is passed to the NavHost. Each listed destination maps a Route type to its
 * screen, and routes that carry arguments are decoded with toRoute before the screen is called.
 */
package nz.selvania.foss_wallet.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import nz.selvania.foss_wallet.ui.screens.about.AboutView
import nz.selvania.foss_wallet.ui.screens.add.AdvancedAddView
import nz.selvania.foss_wallet.ui.screens.create.CreateView
import nz.selvania.foss_wallet.ui.screens.create.startMode
import nz.selvania.foss_wallet.ui.screens.scan.ScanView
import nz.selvania.foss_wallet.ui.screens.about.LibrariesView
import nz.selvania.foss_wallet.ui.screens.archive.ArchiveView
import nz.selvania.foss_wallet.ui.screens.settings.SettingsScreen
import nz.selvania.foss_wallet.ui.screens.wallet.WalletView
import nz.selvania.foss_wallet.ui.screens.webview.UpdateFailureView
import nz.selvania.foss_wallet.ui.screens.webview.WebviewView
import nz.selvania.foss_wallet.ui.view.pass.PassView

/**
 * The app's SnackbarHostState, for the screens and buttons that show a message.
 */
@Suppress("UNCHECKED_CAST")
val LocalSnackbarHostState = staticCompositionLocalOf(RouteLambda(5) as () -> SnackbarHostState)

/**
 * The app's root: its theme, a Scaffold whose SnackbarHost serves every screen, and one NavHost
 * over the destinations of [Route], the wallet first.
 */
@Composable
fun WalletApp(navController: NavHostController = rememberNavController()) {
    // Remembered so the same host state, with any snackbar it is showing, survives recomposition
    // of WalletApp.
    val snackbarHostState = remember { SnackbarHostState() }
    // isSystemInDarkTheme is read on each composition, so a change of the system theme recomposes
    // with the other scheme.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        // Provided above the Scaffold and NavHost, so a screen's LocalSnackbarHostState.current is
        // this instance and its messages show in the SnackbarHost below.
        CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
            Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                NavHost(navController, startDestination = Route.Wallet, modifier = Modifier.padding(padding)) {
                    // Route.Wallet is also the startDestination, so it sits at the base of the
                    // back stack.
                    composable<Route.Wallet> { WalletView(navController) }
                    composable<Route.Archive> { ArchiveView(navController) }
                    composable<Route.Settings> { SettingsScreen(navController) }
                    composable<Route.About> { AboutView(navController) }
                    composable<Route.Libraries> { LibrariesView(navController) }
                    composable<Route.AdvancedAdd> { AdvancedAddView(navController) }
                    composable<Route.Scan> { ScanView(navController) }
                    // toRoute decodes the Create route from the back stack entry, and startMode on
                    // it gives the mode passed to CreateView.
                    composable<Route.Create> { CreateView(navController, mode = it.toRoute<Route.Create>().startMode()) }
                    composable<Route.Pass> { PassView(navController) }
                    composable<Route.Webview> { WebviewView(it.toRoute<Route.Webview>().url) }
                    // run lets reason and rationale refer to the decoded route's fields.
                    composable<Route.UpdateFailure> { it.toRoute<Route.UpdateFailure>().run { UpdateFailureView(reason, rationale) } }
                }
            }
        }
    }
}
