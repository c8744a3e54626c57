/*
 * Holds a label and an icon and draws them as one full-width row, with the text on the left and
 * the icon at the right edge.
 */
package nz.selvania.compose_kit.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class FilePickerRowContent(
    val label: String,
    val icon: ImageVector
) {
    /**
     * The label's weight of 1f takes all leftover width, so long text wraps before the icon is
     * squeezed, and the icon reuses the label as its content description.
     */
    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.weight(1f)
                )
                Icon(imageVector = icon, contentDescription = label)
            }
        )
    }
}
