/*
 * Shows the About and Libraries screens, each inside the private Screen wrapper, which adds a back
 * top bar and hands the Scaffold's padding to the content as a Modifier. About's libraries link
 * navigates to Route.Libraries, which WalletApp maps to LibrariesView.
 */
package nz.selvania.foss_wallet.ui.screens.about

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import nz.selvania.compose_kit.components.About
import nz.selvania.compose_kit.components.AboutLink
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.ui.BackTopAppBar
import nz.selvania.foss_wallet.ui.Route

/**
 * content receives a Modifier rather than PaddingValues, so callers chain it into their own
 * modifier and keep the top bar's space clear.
 */
@Composable
private fun Screen(title: String, navController: NavHostController, content: @Composable (Modifier) -> Unit) {
    Scaffold(
        topBar = {
            BackTopAppBar(title, navController)
        },
    ) { padding ->
        content(Modifier.padding(padding))
    }
}

/**
 * The app's name, icon and version, and a link to the libraries it uses.
 */
@Composable
fun AboutView(navController: NavHostController) {
    // The version is read from the installed package info with flags 0 on each composition;
    // versionName may be null.
    val context = LocalContext.current
    Screen("About", navController) { modifier ->
        About(
            title = stringResource(R.string.app_name),
            image = painterResource(R.drawable.app_icon),
            modifier = modifier,
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            versionIcon = Icons.Default.Info,
            credit = null,
            supportLinks = listOf(
                AboutLink.Action({ navController.navigate(Route.Libraries) }, Icons.AutoMirrored.Filled.LibraryBooks, "Libraries")
            ),
        )
    }
}

/**
 * The libraries the app uses, from res/raw/aboutlibraries.json.
 */
@Composable
fun LibrariesView(navController: NavHostController) {
    // fillMaxSize comes after the padding, so the list takes all the space left below the top bar.
    Screen("Libraries", navController) { modifier ->
        LibrariesContainer(modifier.fillMaxSize())
    }
}
