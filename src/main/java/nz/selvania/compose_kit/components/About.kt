/*
 * Provides reusable Compose building blocks: an about screen, a filter search bar, a titled card
 * section, a generic dropdown picker, a swipe-to-edit-or-delete wrapper and a refresh button that
 * spins while busy. About builds its version line and each link button from AboutRow, and
 * SelectionMenu marks the chosen option with SelectionIndicator. Each composable keeps its own UI
 * state, such as expanded flags, swipe state and the animation, and reports user choices to the
 * caller only through the lambdas it was given. The JvmName annotation makes the JVM class for
 * these top-level functions SectionKt instead of the name derived from the file.
 */
@file:JvmName("SectionKt")

package nz.selvania.compose_kit.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nz.selvania.compose_kit.resources.Res
import nz.selvania.compose_kit.resources.compose_kit_selected
import org.jetbrains.compose.resources.stringResource

/**
 * Shows a scrolling column with a half-width image, the title, an optional version line and one
 * outlined button per support link, with an optional credit pinned to the bottom over that column.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun About(
    title: String,
    image: Painter,
    modifier: Modifier = Modifier,
    version: String?,
    versionIcon: ImageVector,
    credit: String?,
    supportLinks: List<AboutLink>
) {
    // Read during composition because a CompositionLocal cannot be read inside the click lambdas;
    // it also serves as a remember key below.
    val uriHandler = LocalUriHandler.current

    // Both children fill the whole Box, so the credit overlay is drawn on top of the scrolling
    // column rather than after it.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // FillWidth keeps the aspect ratio, so the height follows half the available
                // width; for example, 400dp of width gives a 200dp-wide image.
                Image(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    painter = image,
                    contentDescription = title,
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displaySmall
                )

                // When version is null the row is omitted and versionIcon goes unused.
                if (version != null) {
                    AboutRow(
                        imageVector = versionIcon,
                        text = version,
                        textStyle = MaterialTheme.typography.labelLarge
                    )
                }
            }

            // Uri links get a click lambda remembered per handler and link, so the same instance
            // is reused across recompositions; Action links pass their own onClick through.
            supportLinks.forEach { supportLink ->
                val onClick: () -> Unit = when (supportLink) {
                    is AboutLink.Uri -> remember<() -> Unit>(uriHandler, supportLink) {
                        {
                            uriHandler.openUri(supportLink.uri)
                        }
                    }
                    is AboutLink.Action -> supportLink.onClick
                }
                // Padding is applied after fillMaxWidth, so each button spans the full width less
                // 50dp on each side.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 50.dp),
                    onClick = onClick
                ) {
                    // No textStyle is passed, so the label uses AboutRow's headlineSmall default.
                    AboutRow(
                        imageVector = supportLink.icon,
                        text = supportLink.label
                    )
                }
            }
            // Grows by the keyboard's height so the last buttons can still be scrolled above an
            // open keyboard.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.ime))
        }

        if (credit != null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(
                    bottom = with(LocalDensity.current) {
                        // Converts the navigation bar's bottom inset from pixels to dp and adds
                        // 8dp; for example, 48px at density 2 gives 24dp, so the padding is 32dp.
                        WindowInsets.navigationBars.getBottom(this).toDp()
                    } + 8.dp
                ),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = credit,
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Lays out an icon and a centred text 10dp apart, both in the secondary colour; the caller sets
 * the text size through textStyle.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun AboutRow(
    imageVector: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.headlineSmall,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The null description marks the icon as decorative, since the text beside it carries the
        // meaning.
        Icon(imageVector, null, tint = MaterialTheme.colorScheme.secondary)
        Text(
            text = text,
            style = textStyle,
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Every edit is stored and also passed straight to selectItem, so typing "ab" calls
 * selectItem("a") and then selectItem("ab").
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
fun FilterBar(
    selectItem: (String) -> Unit,
    modifier: Modifier = Modifier,
    closeIcon: ImageVector  = Icons.Default.Search
) {
    // rememberSaveable keeps the flag and the query across configuration changes such as rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    var filterText by rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Re-read on every recomposition, so the effect below restarts whenever the keyboard opens or
    // closes.
    val imeHidden = !WindowInsets.isImeVisible

    // Drop the focus once the keyboard has been closed
    LaunchedEffect(imeHidden) {
        // The effect also runs on first composition; if the keyboard is already hidden then, focus
        // is cleared and the field collapses at once.
        if (imeHidden) {
            focusManager.clearFocus()
            expanded = false
        }
    }

    // The outer bar is given a fixed false for expanded and ignores expansion requests, so only
    // the input field follows the local expanded flag.
    SearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = filterText,
                onQueryChange = {
                    filterText = it
                    selectItem(it)
                },
                onSearch = { focusManager.clearFocus() },
                expanded = expanded,
                onExpandedChange = { expanded = it },
                placeholder = { Text("Filter") },
                trailingIcon = {
                    IconButton({ expanded = !expanded}) {
                        // The trailing icon toggles the input field's expanded flag instead of
                        // clearing the query.
                        Icon(closeIcon, "Search")
                    }
                }
            )
        },
        expanded = false,
        onExpandedChange = {},
        modifier = modifier,
        windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        val newModifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)

        Row(newModifier) {
            Text(
                "Filtered items will be shown in this area",
            )
        }
    }
}

/**
 * Stacks a primary-coloured title over a slightly elevated rounded card that holds the caller's
 * content.
 */
@Composable
fun Section(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 12.dp)
    ) {
        // The title is inset 16dp and the card 8dp, so the title starts 8dp inside the card's
        // edge.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium
        )
        Surface(
            modifier = Modifier.padding(horizontal = 8.dp),
            shape = MaterialTheme.shapes.medium,
            tonalElevation = 1.dp
        ) {
            content()
        }
    }
}

/**
 * Draws a 32dp primary-coloured circle with a 16dp check in the middle; the description comes from
 * a string resource so screen readers announce the selection.
 */
@Composable
internal fun SelectionIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(32.dp)
            .background(
                MaterialTheme.colorScheme.primary,
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = stringResource(Res.string.compose_kit_selected),
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * A button opens a list of the options; picking one reports it through selectItem and closes the
 * list, and labelContent supplies each row's text.
 */
@Composable
fun <T> SelectionMenu(
    options: List<T>,
    selected: T,
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String,
    selectItem: (T) -> Unit,
    labelContent: (T) -> String,
) {
    // Plain remember, so an open menu is closed again after a configuration change.
    var expanded by remember { mutableStateOf(false) }
    // Box returns Unit, so the return only ends the function; TopStart anchors the dropdown to the
    // button.
    return Box(modifier, contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = { expanded = !expanded }
        ) {
            Icon(
                icon,
                contentDescription
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    leadingIcon = {
                        if (option == selected) {
                            SelectionIndicator()
                        }
                    },
                    text = {
                        Text(labelContent(option))
                    },
                    onClick = {
                        selectItem(option)
                        expanded = false
                    }
                )
            }
        }
    }

}

/**
 * Swiping from start to end calls onEdit and swiping from end to start calls onDelete, each with
 * haptic feedback, and then the row slides back to rest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("CyclomaticComplexMethod")
@Composable
fun SwipeToDismiss(
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
    editEnabled: Boolean,
    deleteEnabled: Boolean,
    deleteIcon: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val editIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Edit, contentDescription = "Edit")
    }
    // Placeholder background used when no swipe is in progress.
    val none: @Composable () -> Unit = {
    }

    val haptic = LocalHapticFeedback.current

    val dismissState = rememberSwipeToDismissBoxState()

    val scope = rememberCoroutineScope()

    // dismissDirection follows the drag as it happens, so the background shows the edit icon, the
    // delete icon or nothing according to the way the row is being pulled.
    val (alignment, icon) = when (dismissState.dismissDirection) {
        SwipeToDismissBoxValue.StartToEnd -> {
            Alignment.CenterStart to editIcon
        }
        SwipeToDismissBoxValue.EndToStart -> {
            Alignment.CenterEnd to deleteIcon
        }
        SwipeToDismissBoxValue.Settled -> {
            Alignment.CenterEnd to none
        }
    }

    // A direction whose flag is false cannot be dismissed, so its callback never fires.
    SwipeToDismissBox(
        modifier = modifier,
        state = dismissState,
        enableDismissFromStartToEnd = editEnabled,
        enableDismissFromEndToStart = deleteEnabled,
        gesturesEnabled = true,
        onDismiss = { value ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            when (value) {
                SwipeToDismissBoxValue.StartToEnd -> onEdit()
                SwipeToDismissBoxValue.EndToStart -> onDelete()
                SwipeToDismissBoxValue.Settled -> {}
            }
            scope.launch {
                // reset is a suspend call and onDismiss is not a coroutine, so it runs in the
                // composition's scope; the row always comes back, so removing an item is left to
                // onDelete.
                dismissState.reset()
            }
        },
        backgroundContent = {
            Box(
                modifier = Modifier.fillMaxHeight(1f).fillMaxWidth(0.5f).padding(horizontal = 32.dp),
                contentAlignment = alignment
            ) {
                icon()
            }
        },
        content = {
            content()
        }
    )
}

/**
 * Calls update when tapped unless isPending is true; while pending the refresh icon keeps
 * spinning.
 */
@Composable
fun UpdateButton(modifier: Modifier, update: () -> Unit, isPending: Boolean) {
    // Create an infinite transition that repeats the animation
    val rotationAnimation = rememberInfiniteTransition()

    // Animate the rotation angle
    val rotationAngle by rotationAnimation.animateFloat(
        initialValue = 360f, // Start at 360 degrees
        targetValue = 0f, // End at 0 degrees (full rotation)
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing), // Duration and easing
            repeatMode = RepeatMode.Restart // Repeat the animation
        )
    )

    // Keyed on isPending and update, so a fresh lambda picks up the current flag, and taps made
    // while pending do nothing.
    val onUpdate = remember(isPending, update) {
        {
            if (!isPending) {
                update()
            }
        }
    }

    IconButton(
        onUpdate,
        modifier
    ) {
        // The angle is read inside the graphicsLayer block, so each animation frame updates only
        // the layer and does not recompose; when not pending the icon stays at 0 degrees.
        Icon(Icons.Default.Refresh, null, modifier = Modifier.graphicsLayer {
            rotationZ = if (isPending) rotationAngle else 0f
        })
    }
}
