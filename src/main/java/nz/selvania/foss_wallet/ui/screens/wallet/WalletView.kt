/*
 * Shows the unarchived passes from WalletViewModel.passes in a list where each group takes one
 * card. Selected passes are kept in a set shared with the cards; grouping sends their Pass values
 * to the view model and clears the set. Opening a card navigates to the pass by id. The top bar
 * leads to the archive and the settings, and the add button, shown while scrollingUp holds, leads
 * to the add screen.
 */
package nz.selvania.foss_wallet.ui.screens.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.model.LocalizedPassWithTags
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.card.SelectablePassCard
import nz.selvania.foss_wallet.ui.components.GroupCard
import nz.selvania.foss_wallet.utils.ExternalSyntheticLambda0

/**
 * The wallet: passes that are not archived, those of a group in its card. A long press selects,
 * and the selection can be made into a group.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletView(navController: NavHostController, model: WalletViewModel = viewModel()) {
    val passes by model.passes.collectAsState()
    // Remembered, not saved: the selection survives recomposition but is lost when the activity is
    // recreated.
    val selected = remember { mutableStateSetOf<LocalizedPassWithTags>() }
    val listState = rememberLazyListState()
    val previousIndex = remember { mutableIntStateOf(listState.firstVisibleItemIndex) }
    // Both start from the list's position at first composition and are handed, with the list
    // state, to the derived state below.
    val previousOffset = remember { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }
    // The add button hides while the list scrolls down.
    val scrollingUp by remember {
        // derivedStateOf recomputes only when a state it reads changes; the result is cast to
        // Boolean for AnimatedVisibility.
        derivedStateOf { ExternalSyntheticLambda0(listState, previousIndex, previousOffset, 0)() as Boolean }
    }
    // Navigates by the stored pass's id, not by the localized wrapper.
    val openPass = { pass: LocalizedPassWithTags -> navController.navigate(Route.Pass(pass.pass.id)) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    if (selected.isNotEmpty()) {
                        // Shown only while something is selected; clearing after the call hides it
                        // again.
                        IconButton(
                            onClick = {
                                model.group(selected.map { it.pass })
                                selected.clear()
                            },
                        ) {
                            Icon(Icons.Default.CreateNewFolder, contentDescription = "Group selected passes")
                        }
                    }
                    IconButton(onClick = { navController.navigate(Route.Archive) }) {
                        Icon(Icons.Default.Archive, contentDescription = "Archive")
                    }
                    IconButton(onClick = { navController.navigate(Route.Settings) }) {
                        Icon(Icons.Default.Settings, contentDescription = "Settings")
                    }
                },
            )
        },
        floatingActionButton = {
            AnimatedVisibility(scrollingUp) {
                FloatingActionButton(onClick = { navController.navigate(Route.AdvancedAdd) }) {
                    Icon(Icons.Default.Add, contentDescription = "Add pass")
                }
            }
        },
    ) { padding ->
        val all = passes.orEmpty()
        // The filter leaves only passes with a group, so the !! holds. Passes A and B in group g1
        // and C in none give {g1: [A, B]}.
        val groups = all.filter { it.pass.groupId != null }.groupBy { it.pass.groupId!! }
        // distinctBy keeps each group's first pass and every ungrouped one, keyed by group id or
        // pass id. For A, B and C above, the list holds A, drawn as the g1 card, and C.
        LazyColumn(
            Modifier.padding(padding),
            state = listState,
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A group stands where its first pass would.
            items(all.distinctBy { it.pass.groupId ?: it.pass.id }, key = { it.pass.groupId ?: it.pass.id }) { pass ->
                val groupId = pass.pass.groupId
                if (groupId != null) {
                    // Every group id seen in the list is a key of groups, so getValue finds it.
                    GroupCard(groupId, groups.getValue(groupId), emptySet(), selected, model, onPassClick = openPass)
                } else {
                    SelectablePassCard(pass, selected) { openPass(pass) }
                }
            }
        }
    }
}
