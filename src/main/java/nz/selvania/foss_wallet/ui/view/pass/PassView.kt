/*
 * Draws a pass screen from PassViewModel.pass and the SettingsViewModel state. BarcodeImage
 * encodes the barcode into a bitmap. PassView raises the window brightness when the setting asks,
 * then places the barcode above, between or below the Part columns that hold Fields and Extras, as
 * barcodePosition says. The top bar shares, archives or deletes the pass through the view model,
 * and Extras adds and removes attachments the same way.
 */
package nz.selvania.foss_wallet.ui.view.pass

import android.graphics.Bitmap
import android.graphics.Color
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.selvania.compose_kit.picker.FilePicker
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.model.Pass
import nz.selvania.foss_wallet.persistence.BarcodePosition
import nz.selvania.foss_wallet.ui.BackTopAppBar
import nz.selvania.foss_wallet.ui.Route
import nz.selvania.foss_wallet.ui.card.LabelAlign
import nz.selvania.foss_wallet.ui.components.AttachmentList
import nz.selvania.foss_wallet.ui.components.CalendarButton
import nz.selvania.foss_wallet.ui.components.LocationButton
import nz.selvania.foss_wallet.ui.screens.pass.PassViewModel
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewModel
import nz.selvania.foss_wallet.utils.ExternalSyntheticLambda0

/**
 * The barcode drawn by zxing, black on white, with its alternative text under it.
 */
@Composable
fun BarcodeImage(barCode: BarCode, modifier: Modifier = Modifier) {
    // Keyed on barCode, so encoding and drawing run once per code and not on each recomposition.
    val bitmap = remember(barCode) {
        // 2D formats ask for 600 by 600, others such as CODE_128 for 600 by 200; zxing may return
        // a larger matrix when the code needs more modules.
        val square = barCode.format in setOf(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX)
        // The charset hint comes from the barcode itself, and MARGIN 2 keeps a quiet zone of two
        // modules around the code.
        val matrix = MultiFormatWriter().encode(
            barCode.message, barCode.format, 600, if (square) 600 else 200,
            mapOf(EncodeHintType.CHARACTER_SET to barCode.encoding.name(), EncodeHintType.MARGIN to 2)
        )
        Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            // Drawn column by column with setPixel: 600 by 600 means 360,000 calls on the first
            // draw.
            for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(bitmap.asImageBitmap(), contentDescription = "Barcode", Modifier.fillMaxWidth())
        barCode.altText?.let { Text(it) }
    }
}

/**
 * One pass: its barcode at the place the settings give, its barcode's value, when and where it is used,
 * its attachments, and what can be done with it.
 */
@Composable
fun PassView(
    navController: NavHostController,
    model: PassViewModel = viewModel(),
    settings: SettingsViewModel = viewModel(),
) {
    val loaded by model.pass.collectAsState()
    val settingsState by settings.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Needs an activity in the composition; its window carries the brightness.
    val window = LocalActivity.current!!.window
    // A brighter screen while a pass is shown, when the settings ask for it
    DisposableEffect(settingsState.increasePassViewBrightness) {
        // Read before the override so onDispose can restore it. Switching the setting disposes
        // this effect and restores first, then runs it again with the new value.
        val previous = window.attributes.screenBrightness
        if (settingsState.increasePassViewBrightness) {
            // Assigned back to window.attributes, since only that assignment makes the window
            // apply the change.
            window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
        }
        onDispose { window.attributes = window.attributes.apply { screenBrightness = previous } }
    }
    // Returns before the Scaffold while loading or when the pass is gone, after the brightness
    // effect is already in place.
    val (pass, attachments) = loaded ?: return

    Scaffold(
        topBar = {
            BackTopAppBar(pass.description, navController) {
                PassShareButton(model.passFile(pass))
                // Flips archived; the reloaded pass then flips the icon.
                IconButton(onClick = { model.setArchived(pass, !pass.archived) }) {
                    if (pass.archived) {
                        Icon(Icons.Default.Unarchive, contentDescription = "Unarchive")
                    } else {
                        Icon(Icons.Default.Archive, contentDescription = "Archive")
                    }
                }
                IconButton(onClick = {
                    scope.launch(Dispatchers.Main) {
                        // Waits for the delete, then leaves the screen.
                        model.delete(pass)
                        navController.popBackStack()
                    }
                }) {
                    Icon(Icons.Default.Delete, contentDescription = "Delete pass")
                }
            }
        },
    ) { padding ->
        val position = settingsState.barcodePosition
        // A lambda, so the same barcode can be drawn at any of the three spots; without a barCode
        // it draws nothing.
        val barcode = @Composable { pass.barCode?.let { BarcodeImage(it) } }
        Column(Modifier.padding(padding)) {
            if (position == BarcodePosition.Top) barcode()
            // Center puts the barcode between two Parts that split the remaining height equally;
            // Top and Bottom use one Part.
            if (position == BarcodePosition.Center) {
                Part { Fields(pass, navController) }
                barcode()
                Part { Extras(pass, attachments, model) }
            } else {
                Part {
                    Fields(pass, navController)
                    Extras(pass, attachments, model)
                }
            }
            if (position == BarcodePosition.Bottom) barcode()
        }
    }
}

/** A scrolling part of the pass screen, sharing the height the barcode leaves. */
@Composable
private fun ColumnScope.Part(content: @Composable ColumnScope.() -> Unit) {
    // weight(1f) inside the pass column gives each Part an equal share of the height left after
    // the barcode, and it scrolls when its content is taller.
    Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), content = content)
}

@Composable
private fun Fields(pass: Pass, navController: NavHostController) {
    val clipboard = LocalClipboard.current
    // The barcode's value, labelled as the create screen labels it
    val label = "Barcode value"
    // A pass without barcodeMessage skips the whole row, copy button included.
    val value = pass.barcodeMessage ?: return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f), horizontalAlignment = LabelAlign.LEFT.horizontalAlignment) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            // A web link opens in the app's web view.
            val link = value.startsWith("https://") || value.startsWith("http://")
            Text(
                value,
                if (link) Modifier.clickable { navController.navigate(Route.Webview(value)) } else Modifier,
                color = if (link) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        IconButton(onClick = { ExternalSyntheticLambda0(clipboard, label, value, 1)() }) {
            Icon(Icons.Default.ContentCopy, contentDescription = "Copy $label")
        }
    }
}

@Composable
private fun Extras(pass: Pass, attachments: List<nz.selvania.foss_wallet.model.Attachment>, model: PassViewModel) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each button appears only when the pass has that value.
        if (pass.date != null) CalendarButton(pass.description, pass.date, pass.date)
        if (pass.location != null) LocationButton(pass.location)
    }
    AttachmentList(attachments, onDelete = { model.deleteAttachment(it) })
    // A cancelled pick passes a null uri and adds nothing.
    FilePicker("Add attachment", Icons.Default.AttachFile, callback = { _, uri -> uri?.let { model.addAttachment(pass, it) } })
}
