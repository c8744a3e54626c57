/*
 * Lists the archived passes from the WalletViewModel's archivedPasses flow as selectable cards. A
 * remembered selection set drives both the cards and an unarchive action in the top bar. That
 * action moves the selected passes back and empties the selection.
 */
package nz.selvania.foss_wallet.ui.screens.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import nz.selvania.foss_wallet.model.LocalizedPassWithTags
import nz.selvania.foss_wallet.ui.BackTopAppBar
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.card.SelectablePassCard
import nz.selvania.foss_wallet.ui.screens.wallet.WalletViewModel

/**
 * The archived passes. The selection can be put back in the wallet.
 */
@Composable
fun ArchiveView(navController: NavHostController, model: WalletViewModel = viewModel()) {
    // collectAsState recomposes the list whenever the flow emits; a null value is shown as an
    // empty list further down.
    val passes by model.archivedPasses.collectAsState()
    // mutableStateSetOf makes the cards' adds and removes observable, so the top bar button and
    // the card marks update; remember keeps the set across recomposition.
    val selected = remember { mutableStateSetOf<LocalizedPassWithTags>() }

    Scaffold(
        topBar = {
            BackTopAppBar("Archive", navController) {
                if (selected.isNotEmpty()) {
                    // map builds a new list of passes before clear runs, so emptying the selection
                    // does not change what setArchived receives.
                    IconButton(onClick = {
                        model.setArchived(selected.map { it.pass }, false)
                        selected.clear()
                    }) {
                        Icon(Icons.Default.Unarchive, contentDescription = "Back to the wallet")
                    }
                }
            }
        },
    ) { padding ->
        LazyColumn(
            Modifier.padding(padding),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keyed by pass id, so each card keeps its state when an emission reorders the list or
            // drops passes.
            items(passes.orEmpty(), key = { it.pass.id }) { pass ->
                SelectablePassCard(pass, selected) { navController.navigate(Route.Pass(pass.pass.id)) }
            }
        }
    }
}
