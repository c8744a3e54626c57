/*
 * Jetpack Compose pieces for the wallet screens: a list of attachment rows that open or delete a
 * file, buttons that pass an event or a location to another app, and a card that pages through the
 * passes of one group. The calendar and location buttons share one pattern: they start an external
 * activity and show a snackbar message if no app can handle it. GroupCard reads and changes a
 * mutable selection set owned by the caller, so selection spans every card that shares it. Its
 * actions launch repository calls on the view model's scope with the IO dispatcher, or start
 * PassManagerService with the group's id and passes.
 */
package nz.selvania.foss_wallet.ui.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.selvania.compose_kit.components.SelectionIndicator
import nz.selvania.compose_kit.pager.HorizontalPagerIndicator
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.model.Attachment
import nz.selvania.foss_wallet.model.LocalizedPassWithTags
import nz.selvania.foss_wallet.ui.LocalSnackbarHostState
import nz.selvania.foss_wallet.ui.card.PassCard
import nz.selvania.foss_wallet.ui.screens.wallet.WalletViewModel

/**
 * Shows one row per attachment in list order; an empty list gives an empty column. Rows are 8dp
 * apart.
 */
@Composable
fun AttachmentList(
    attachments: List<Attachment>,
    onDelete: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's delete lambda captures its own attachment, so the caller's onDelete learns
        // which entry was tapped without the row knowing about the list.
        attachments.forEach { attachment ->
            AttachmentListEntry(
                attachment = attachment,
                onDelete = { onDelete(attachment) },
            )
        }
    }
}

/**
 * A row with the file name on the left and a delete button on the right. Only the name area opens
 * the attachment, so a tap on the delete button never opens the file.
 */
@Composable
fun AttachmentListEntry(
    attachment: Attachment,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The lambda captures the context read during composition, because click handlers run outside
    // composition where LocalContext cannot be read.
    val openAttachment = { attachment.open(context) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name column all the width the delete button leaves, so a long name
        // is shortened instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .clickable(onClick = openAttachment)
                .weight(1f)
        ) {
            // MiddleEllipsis keeps the start and end of the name visible on one line, so a file's
            // extension stays readable.
            Text(
                text = attachment.fileName,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
            )
        }
        IconButton(
            onClick = onDelete,
        ) {
            Icon(
                Icons.Default.Delete,
                contentDescription = "Delete",
            )
        }
    }
}

/**
 * Hands a new event to the user's calendar app, prefilled with the title and the optional start
 * and end.
 */
@Composable
fun CalendarButton(
    title: String,
    start: ZonedDateTime?,
    end: ZonedDateTime?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Resources, the coroutine scope and the snackbar host are captured here because onClick
    // cannot read composition locals. showSnackbar is a suspend function, so it needs the
    // remembered scope.
    val resources = LocalResources.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current

    IconButton(
        onClick = {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                // ACTION_INSERT on the events content URI asks a calendar app to open its
                // new-event screen rather than writing the event directly.
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, title)
                // Times are sent as epoch milliseconds, so an instant one second after the epoch
                // becomes 1000. A null start or end just leaves that extra out.
                start?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli()) }
                end?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toInstant().toEpochMilli()) }
            }
            try {
                // If no installed app accepts the intent, ActivityNotFoundException is caught and
                // a message is shown instead of crashing.
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(resources.getString(R.string.no_calendar_app))
                }
            }
        },
        modifier = modifier,
    ) {
        Icon(
            Icons.Default.DateRange,
            contentDescription = "Add to calendar",
        )
    }
}

/**
 * A card that pages horizontally through one group's passes, with a page indicator and group
 * actions below. Selection always works per group: a tap or long press adds or removes every pass
 * in this group together.
 */
@Composable
fun GroupCard(
    groupId: Long,
    passes: List<LocalizedPassWithTags>,
    passTags: Set<LocalizedPassWithTags>,
    selected: MutableSet<LocalizedPassWithTags>,
    model: WalletViewModel,
    modifier: Modifier = Modifier,
    onPassClick: (LocalizedPassWithTags) -> Unit,
) {
    val context = LocalContext.current

    ElevatedCard {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The page count is a lambda, so the pager reads the current size of passes whenever
            // it needs it.
            val pagerState = rememberPagerState(
                pageCount = {
                    passes.count()
                }
            )
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(10.dp),
                pageSpacing = 28.dp,
            ) { pageIdx ->
                val pass = passes[pageIdx]
                // Checked against the shared set on each composition. A selected pass shrinks to
                // 95% with an animated scale and gets a corner indicator.
                val isSelected = selected.contains(pass)
                val scale by animateFloatAsState(if (isSelected) 0.95F else 1.0F)

                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    PassCard(
                        pass = pass,
                        passTags = passTags,
                        modifier = Modifier
                            .scale(scale),
                        onCardClick = {
                            if (selected.isNotEmpty()) {
                                // While any selection exists, taps toggle instead of opening. If
                                // this pass is selected, all of this group's passes are removed
                                // from the set; if not, all are added. For example, if the set
                                // holds only a pass from another group, tapping here adds this
                                // whole group as well.
                                if (selected.contains(pass)) {
                                    selected.removeAll(passes)
                                } else {
                                    selected.addAll(passes)
                                }
                            } else {
                                // With nothing selected, a tap is passed to the caller to open the
                                // pass.
                                onPassClick(pass)
                            }
                        },
                        onLongClick = {
                            selected.addAll(passes)
                        },
                        selected = false,
                    )
                    // PassCard is always given selected = false; here selection is shown by the
                    // scale and this indicator instead.
                    if (isSelected) {
                        SelectionIndicator(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    // This button appears only while something is selected.
                    if (selected.isNotEmpty()) {
                        IconButton(
                            onClick = {
                                val selectedPasses = selected.map { it.pass }.toSet()
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    // selectedPasses is a new set built from the selection, so
                                    // clearing the selection right after launching does not change
                                    // what the coroutine removes. It may include passes selected
                                    // in other groups, and all of them go to removeFromGroup
                                    // together with this groupId. viewModelScope lets the work
                                    // continue if this card leaves composition.
                                    model.database.passesRepository()
                                        .removeFromGroup(groupId, selectedPasses)
                                }
                                selected.clear()
                            },
                        ) {
                            Icon(
                                Icons.Default.FolderOff,
                                contentDescription = "Remove selected passes from group",
                            )
                        }
                    }
                    // Removes only the pass on the page currently shown, looked up through
                    // pagerState.currentPage when the button is clicked.
                    IconButton(
                        onClick = {
                            val pass = passes[pagerState.currentPage].pass
                            model.viewModelScope.launch(Dispatchers.IO) {
                                model.database.passesRepository()
                                    .removeFromGroup(pass, groupId)
                            }
                        },
                    ) {
                        Icon(
                            Icons.Default.Clear,
                            contentDescription = "Remove pass from group",
                        )
                    }
                    val showMenu =
                        remember { mutableStateOf(false) } // State to track the dropdown menu visibility
                    Box {
                        // Tapping the button again closes the menu; onDismissRequest closes it
                        // when the user taps outside it.
                        IconButton(
                            onClick = {
                                showMenu.value = !showMenu.value
                            },
                        ) {
                            Icon(
                                Icons.Default.MoreVert,
                                contentDescription = "More options",
                            )
                        }
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false }
                        ) {
                            DropdownMenuItem(
                                onClick = {
                                    Intent(context, PassManagerService::class.java).also {
                                        intent ->
                                        intent.putExtra(
                                            PassManagerService.Commands.ExtraName,
                                            PassManagerService.Commands.UpdateGroup.name,
                                        )
                                        intent.putExtra(
                                            PassManagerService.Commands.ExtraGroupId,
                                            groupId
                                        )
                                        intent.putExtra(
                                            PassManagerService.Commands.ExtraGroupedPasses,
                                            passes.toTypedArray(),
                                        )
                                        // startService delivers the command; this menu item waits
                                        // for no result and does nothing else.
                                        context.startService(intent)
                                    }
                                },
                                text = {
                                    Text("Rebuild")
                                },
                                leadingIcon = {
                                    Icon(
                                        Icons.Default.Update,
                                        contentDescription = "Rebuild",
                                    )
                                },
                            )
                            DropdownMenuItem(
                                onClick = {
                                    model.viewModelScope.launch(Dispatchers.IO) {
                                        // Deletes the group by id on the IO dispatcher. The passes
                                        // list shown here comes from the caller, so this card
                                        // changes only when the caller supplies new data.
                                        model.database.passGroupsRepository().deletePassGroup(groupId)
                                    }
                                },
                                text = {
                                    Text("Delete")
                                },
                                leadingIcon = {
                                    Icon(
                                        Icons.Default.Delete,
                                        contentDescription = "Delete",
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Opens the location in a maps app. When location is null the button is still shown, but a tap
 * does nothing.
 */
@Composable
fun LocationButton(
    location: Location?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val resources = LocalResources.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current

    IconButton(
        onClick = {
            if (location != null) {
                // Builds a geo URI from latitude and longitude, so latitude 10.5 and longitude
                // -20.25 become "geo:10.5,-20.25".
                val uri = Uri.parse("geo:${location.latitude},${location.longitude}")
                try {
                    // ACTION_VIEW lets any app that handles geo URIs show the point; if none is
                    // installed, the catch below shows a snackbar message instead.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (_: ActivityNotFoundException) {
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(resources.getString(R.string.no_maps_app))
                    }
                }
            }
        },
        modifier = modifier,
    ) {
        Icon(
            Icons.Default.LocationOn,
            contentDescription = "Show location",
        )
    }
}
