/*
 * Lays out a collection as one horizontally scrolling row of Material 3 filter chips, one chip per
 * element, spaced 8 dp apart and top-aligned. ChipRow only reports clicks: every chip is drawn
 * unselected, with chip colors supplied by the caller. ChipSelector treats an element as selected
 * when it is in the selected collection, and toggles it by calling onSelect or onDeselect. Neither
 * function stores selection, so the caller must change selected for a toggle to show.
 */
package nz.selvania.compose_kit.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Because selected is always false, only the unselected fields of the colors returned by colorsOf
 * affect how a chip looks.
 */
@Composable
fun <T> ChipRow(collection: Collection<T>, onClick : (T) -> Unit, label: (T) -> String, colorsOf: (T) -> SelectableChipColors, modifier: Modifier = Modifier.fillMaxWidth(), leadingIcon: @Composable (T) -> Unit = {}, trailingIcon : @Composable (T) -> Unit = {}){
    // The scroll state is remembered, so the scroll offset survives recomposition.
    Row (
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ){
        collection.forEach {
            // colorsOf runs once per element on every recomposition.
            val chipColors = colorsOf(it)

            FilterChip(
                selected = false,
                onClick = { onClick(it) },
                label = {
                    Text(label(it))
                },
                leadingIcon = {
                    leadingIcon(it)
                },
                trailingIcon = {
                    trailingIcon(it)
                },
                colors = chipColors,
            )
        }
    }
}

/**
 * Unlike in ChipRow, modifier has no default here, so callers must pass one.
 */
@Composable
fun <T> ChipSelector(collection: Collection<T>, selected: Collection<T>, onSelect : (T) -> Unit, onDeselect : (T) -> Unit, label: (T) -> String, colorsOf: ((T) -> Color)? = null, modifier: Modifier, customCheck : ImageVector = Icons.Default.Check){
    // The theme color is used only when colorsOf is null, because colorsOf itself returns a
    // non-null Color.
    val defaultColor = MaterialTheme.colorScheme.secondaryContainer

    Row (
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ){
        collection.forEach{
            // Membership uses equals, so selected should hold elements equal to those in
            // collection.
            val isSelected = it in selected

            val baseColor = colorsOf?.invoke(it) ?: defaultColor

            // While something is selected, unselected chips are dimmed to 30% brightness
            val chipColor = if (isSelected || selected.isEmpty()) baseColor else baseColor.copy(
                red = baseColor.red * 0.3f,
                green = baseColor.green * 0.3f,
                blue = baseColor.blue * 0.3f
            )
            // Selecting or clearing a chip fades its color between full and dimmed instead of
            // switching at once.
            val animatedColor = animateColorAsState(
                targetValue = chipColor
            ).value

            // Text color comes from the undimmed base color, so a base with luminance 0.7 keeps
            // black text even while dimmed.
            val textColor = if (baseColor.luminance() > 0.5f) Color.Black else Color.White

            // Selected and unselected states share the same colors, so the check icon and the
            // dimming are the only visible selection cues.
            val chipColors = FilterChipDefaults.filterChipColors(
                containerColor = animatedColor,
                labelColor = textColor,
                selectedContainerColor = animatedColor,
                selectedLabelColor = textColor
            )

            FilterChip(
                selected = isSelected,
                onClick = { if (isSelected) onDeselect(it) else onSelect(it) },
                label = {
                    Text(label(it))
                },
                leadingIcon = {
                    if (isSelected) {
                        // A null content description marks the check as decorative for
                        // accessibility.
                        Icon(
                            imageVector = customCheck,
                            contentDescription = null,
                        )
                    }
                },
                colors = chipColors,
            )
        }
    }
}
