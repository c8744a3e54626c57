package nz.selvania.foss_wallet.ui.card

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nz.selvania.compose_kit.components.SelectionIndicator
import nz.selvania.foss_wallet.model.LocalizedPassWithTags

/**
 * The card of one pass in a list: its name and date. A tap and a long press go to the caller;
 * a selected card carries the selection mark.
 */
@Composable
fun PassCard(
    pass: LocalizedPassWithTags,
    @Suppress("UNUSED_PARAMETER") passTags: Set<LocalizedPassWithTags>,
    modifier: Modifier = Modifier,
    onCardClick: () -> Unit,
    onLongClick: () -> Unit,
    selected: Boolean,
) {
    ElevatedCard(modifier.fillMaxWidth().combinedClickable(onClick = onCardClick, onLongClick = onLongClick)) {
        Box(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(pass.pass.description, style = MaterialTheme.typography.titleLarge)
                pass.pass.date?.let {
                    Text(it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)), style = MaterialTheme.typography.bodyMedium)
                }
            }
            if (selected) {
                SelectionIndicator(Modifier.align(Alignment.TopEnd).padding(8.dp))
            }
        }
    }
}

/**
 * A [PassCard] in a list with a selection: a long press selects it; a tap opens it while nothing is
 * selected, and otherwise selects or deselects it.
 */
@Composable
fun SelectablePassCard(pass: LocalizedPassWithTags, selected: MutableSet<LocalizedPassWithTags>, onOpen: () -> Unit) {
    PassCard(
        pass = pass,
        passTags = emptySet(),
        onCardClick = {
            when {
                selected.isEmpty() -> onOpen()
                pass in selected -> selected.remove(pass)
                else -> selected.add(pass)
            }
        },
        onLongClick = { selected.add(pass) },
        selected = pass in selected,
    )
}
