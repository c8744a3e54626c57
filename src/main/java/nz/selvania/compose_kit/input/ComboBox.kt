/*
 * Provides three Compose input and display pieces: a tappable row that opens a dropdown and
 * reports the picked item, a single-line text field that reports focus to its caller depending on
 * its error state, and a text that ends in an ellipsis and wraps itself in a tooltip only when it
 * is cut off. Each piece keeps only short-lived UI state in remembered state. The caller owns the
 * values, the selection and the error flag, and receives changes through callbacks.
 */
package nz.selvania.compose_kit.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nz.selvania.compose_kit.resources.Res
import nz.selvania.compose_kit.resources.compose_kit_more_options
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> ComboBox(
    text: String,
    list: List<T>,
    selected: T?,
    onSelect: (T?) -> Unit,
    labelOf: (T?) -> String,
    onClear: (() -> Unit)? = null
) {
    // The open flag uses plain remember rather than rememberSaveable, so an open menu comes back
    // closed when the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    // Tapping anywhere in the padded column opens the menu, not just the arrow.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded.value = true }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text, style = MaterialTheme.typography.bodyLarge)
            }
            if (onClear != null) {
                // The clear button handles its own tap, so it calls onClear without opening the
                // menu. It does not reset the selection itself, so onClear must update selected if
                // it should change.
                IconButton(onClick = onClear) {
                    Icon(Icons.Filled.Clear, null)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The selected value may be null, so labelOf must return a label for null as well
                // as for every element.
                Text(
                    labelOf(selected),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Icon(
                    Icons.Filled.ArrowDropDown,
                    contentDescription = stringResource(Res.string.compose_kit_more_options),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Dismissing the menu, for example by tapping outside it, only closes it and never calls
        // onSelect.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // Items appear in list order, and an empty list opens an empty menu. Duplicate
            // elements each get their own row and pass their own instance to onSelect.
            for (element in list) {
                DropdownMenuItem(
                    text = { Text(labelOf(element)) },
                    onClick = {
                        onSelect(element)
                        expanded.value = false
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}


@Composable
fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocus: (Boolean) -> Unit,
    leadingIcon: ImageVector?,
    modifier: Modifier,
    enabled: Boolean,
    error: Boolean,
    keyboardOptions: KeyboardOptions,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
) {

    // This is seeded from the first value and survives recreation. It later changes only inside
    // onValueChange, so it is never empty unless the start value was empty or the user clears the
    // field while no error is shown.
    val originalInput = rememberSaveable { mutableStateOf(value) }

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    // Report the focus state after the value has changed, as long as it is valid
    LaunchedEffect(value) {
        if (!error && value.isNotEmpty()) {
            onFocus(isFocused.value)
        }
    }

    // Report focus changes unless an error is shown for a previously accepted input
    LaunchedEffect(isFocused.value) {
        if (!error || originalInput.value.isEmpty()) {
            onFocus(isFocused.value)
        }
    }

    // All four container states are transparent, so the field shows whatever lies behind it and
    // only the indicator line and icons carry state colours.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
    )

    TextField(
        value = value,
        onValueChange = {
            onValueChange(it)
            // Remember the last input that was not flagged as an error
            if (!error) {
                // The error flag here belongs to the text before this edit, because the caller
                // decides the new flag after onValueChange returns. Example: with "12" valid,
                // typing "12a" stores "12a". If "12a" is then flagged, typing "12ab" is not
                // stored.
                originalInput.value = it
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        leadingIcon = {
            if (leadingIcon != null) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    tint = when {
                        // Checks run in order: disabled wins over error, and error wins over
                        // focus. 0.38 alpha is the Material disabled-content opacity.
                        !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                        error -> MaterialTheme.colorScheme.error
                        isFocused.value -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
            }
        },
        trailingIcon = if (error) {
            {
                // Passing null instead of a lambda when there is no error leaves the trailing slot
                // empty.
                Icon(Icons.Filled.Warning, null)
            }
        } else null,
        isError = error,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        interactionSource = interactionSource,
        colors = colors,
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AbbreviatingText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = 1,
    style: TextStyle,
    softWrap: Boolean = true
) {
    // This starts false, so the first frame draws plain text. Layout then sets it from
    // hasVisualOverflow. If it becomes true, recomposition moves the same Text into a TooltipBox,
    // and it returns to plain text if a later layout fits.
    val tooltipVisible = remember { mutableStateOf(false) }
    val textElement: @Composable () -> Unit = @Composable {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = if (align == null) TextAlign.Unspecified else align,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = TextOverflow.Ellipsis,
            style = style,
            // Offer the full text as a tooltip once it has been cut off
            onTextLayout = { tooltipVisible.value = it.hasVisualOverflow }
        )
    }

    if (tooltipVisible.value) {
        // The tooltip holds the full, untruncated text. Its state starts hidden and is not
        // persistent, so it only appears when TooltipBox's own trigger fires.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
            tooltip = {
                RichTooltip {
                    Text(text)
                }
            },
            state = rememberTooltipState(
                initialIsVisible = false, isPersistent = false
            ),
            content = textElement
        )

    } else {
        textElement()
    }

}
