package nz.selvania.foss_wallet

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import nz.selvania.compose_kit.ContentProvidersRule
import org.junit.Rule

/**
 * Starts MainActivity as the app starts, with the content providers of its manifest, and gives the
 * tests the app's database.
 */
abstract class AppTest {
    @get:Rule(order = 0)
    val providers = ContentProvidersRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    protected val app get() = ApplicationProvider.getApplicationContext<WalletApplication>()
    protected val passes get() = app.database.passesRepository()

    protected fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}
