/*
 * Offers two Compose pickers that open the system document chooser through the OpenDocument
 * contract and pass the chosen Uri back to the caller. FilePicker is a text button limited to a
 * caller-given list of MIME types. ImagePicker is a clickable row that previews the current image
 * and offers clear and replace buttons. Neither keeps the chosen Uri itself; the caller owns it
 * and passes it back in.
 */
package nz.selvania.compose_kit.picker

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nz.selvania.compose_kit.resources.Res
import nz.selvania.compose_kit.resources.compose_kit_choose_image
import nz.selvania.compose_kit.resources.compose_kit_image
import org.jetbrains.compose.resources.stringResource

@Composable
fun FilePicker(
    title: String,
    icon: ImageVector,
    callback: (context: Context, uri: Uri?) -> Unit,
    modifier: Modifier = Modifier,
    supportedMimeTypes: Array<String> = arrayOf(
        "image/png",
        "image/jpeg",
        "application/pdf"
    )
) {
    // Read here because the result lambda below runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // The Uri is null when the user leaves the chooser without picking, so callback must accept
    // null.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        callback(context, uri)
    }

    // Keyed on the launcher and the MIME array; with the default array the chooser offers only
    // PNG, JPEG and PDF files.
    val handler = remember(launcher, supportedMimeTypes) {
        { launcher.launch(supportedMimeTypes) }
    }
    // The title and icon sit in one row, 16 dp apart, so the whole row is the button's click area.
    return TextButton(
        onClick = handler, modifier = modifier,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    Text(text = title)
                    Icon(imageVector = icon, contentDescription = stringResource(Res.string.compose_kit_choose_image))
                }
            )
        }
    )
}

/**
 * Unlike FilePicker, the result goes to onImageSelected without a Context, and the accepted types
 * are fixed to any image type.
 */
@Composable
fun ImagePicker(
    uri: Uri?,
    onClear: () -> Unit,
    onImageSelected: (uri: Uri?) -> Unit,
    modifier: Modifier,
    label: String?,
    icon: ImageVector?
) {
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { selected ->
        onImageSelected(selected)
    }

    // Shared by the row click and the edit button, so both open the same chooser.
    val handler = remember(launcher) {
        { launcher.launch(arrayOf("image/*")) }
    }
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clickable { handler() },
        content = {
            if (icon != null) {
                // With no label, the icon falls back to the generic image string for its
                // accessibility text.
                Icon(
                    imageVector = icon,
                    contentDescription = label ?: stringResource(Res.string.compose_kit_image)
                )
            }
            if (label != null) {
                // The 8 dp gap appears only with a label; the weighted spacer after it pushes the
                // preview and buttons to the row's end.
                Spacer(Modifier.width(8.dp))
                Text(text = label)
            }
            Spacer(Modifier.weight(1f))
            AsyncImage(
                model = uri,
                contentDescription = stringResource(Res.string.compose_kit_image),
                modifier = Modifier.height(40.dp),
                contentScale = ContentScale.Fit
            )
            // Clearing is only possible once an image has been chosen
            IconButton(onClick = { onClear() }, enabled = uri != null) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
            IconButton(onClick = { handler() }) {
                // Replacing uses the same launcher as tapping anywhere on the row.
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
    )
}
