/*
 * Builds the screen for a new pass from a create route. startMode turns the route's barcode fields
 * into a start mode, and CreateView hands that mode to the view model, then draws whatever the
 * model's form flow holds. Each edit reaches the form as a copy made in model.update, and the
 * fields read their values back from that form. The date and location fields keep their typed text
 * locally and store a parsed value or null in the form on every keystroke, which sets their error
 * flags. Saving waits for the insert, then returns to the wallet.
 */
package nz.selvania.foss_wallet.ui.screens.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.zxing.BarcodeFormat
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.selvania.compose_kit.input.ComboBox
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.parsing.TimeParser
import nz.selvania.foss_wallet.ui.BackTopAppBar
import nz.selvania.foss_wallet.ui.Route

/**
 * The mode a create route starts the screen in: with its barcode when it carries a whole one.
 */
fun Route.Create.startMode(): CreateStartMode =
    if (format != null && message != null && encoding != null) {
        // Taken only when format, message and encoding are all present; altText may stay null.
        // valueOf and forName throw on names they don't know, so the route must carry enum and
        // charset names, such as QR_CODE and UTF-8.
        CreateStartMode.Scanned(BarCode(BarcodeFormat.valueOf(format), message, altText, Charset.forName(encoding)))
    } else {
        // If any of the three is missing, for example a message with no encoding, the screen
        // starts with an empty form.
        CreateStartMode.Empty
    }

/**
 * The form for a new pass: its name, barcode, date and location. Saving adds it to the wallet.
 */
@Composable
fun CreateView(navController: NavHostController, model: CreateViewModel = viewModel(), mode: CreateStartMode) {
    // Keyed on mode, so it runs again only for a new mode. start fills the form only while it
    // still equals an empty CreateForm, so earlier edits are kept.
    LaunchedEffect(mode) { model.start(mode) }
    val form by model.form.collectAsState()
    val scope = rememberCoroutineScope()
    // An empty message counts as valid because save then stores no barcode at all.
    val barcodeValid = form.barcode.message.isEmpty() || form.barcode.isValid()
    // The date and the location as typed; the form takes them once they parse.
    var dateText by rememberSaveable { mutableStateOf(form.date?.toString().orEmpty()) }
    // The initial text comes from the form only on first composition. The location is written with
    // LocationSerializer.toString so the same text parses back through fromString.
    var locationText by rememberSaveable { mutableStateOf(form.location?.let(LocationSerializer::toString).orEmpty()) }

    Scaffold(
        topBar = {
            BackTopAppBar("Create a pass", navController)
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                form.name,
                { name -> model.update { it.copy(name = name) } },
                Modifier.fillMaxWidth(),
                label = { Text("Name") },
            )
            // A null selection is dropped, so the form always keeps some format.
            ComboBox(
                text = "Barcode format",
                list = BarcodeFormat.entries,
                selected = form.barcode.format,
                onSelect = { format -> format?.let { model.update { it.copy(barcode = it.barcode.copy(format = format)) } } },
                labelOf = { it?.name.orEmpty() },
            )
            OutlinedTextField(
                form.barcode.message,
                { message -> model.update { it.copy(barcode = it.barcode.copy(message = message)) } },
                Modifier.fillMaxWidth(),
                label = { Text("Barcode value") },
                isError = !barcodeValid,
                supportingText = {
                    if (!barcodeValid) {
                        Text(LocalResources.current.getString(R.string.barcode_value_invalid, form.barcode.format.toString()))
                    }
                },
            )
            OutlinedTextField(
                dateText,
                { text ->
                    dateText = text
                    // Text that does not parse stores a null date. Clearing the field and typing
                    // nonsense both null it, but only the non-empty case shows an error.
                    model.update { it.copy(date = TimeParser.parseAbsoluteOrNull(text)) }
                },
                Modifier.fillMaxWidth(),
                label = { Text("Date, as 2026-12-24T18:00+13:00") },
                isError = dateText.isNotEmpty() && form.date == null,
            )
            OutlinedTextField(
                locationText,
                { text ->
                    locationText = text
                    // runCatching turns any exception from fromString into a null location, so a
                    // half-typed pair does not end the screen with an exception.
                    model.update { it.copy(location = runCatching { LocationSerializer.fromString(text) }.getOrNull()) }
                },
                Modifier.fillMaxWidth(),
                label = { Text("Location, as latitude,longitude") },
                isError = locationText.isNotEmpty() && form.location == null,
            )
            // Enabled only with a non-blank name and a barcode that is empty or encodable in its
            // format.
            Button(
                onClick = {
                    scope.launch(Dispatchers.Main) {
                        model.save()
                        // Runs only after save returns, so the wallet is shown once the pass is
                        // stored; the wallet itself stays on the back stack.
                        navController.popBackStack(Route.Wallet, inclusive = false)
                    }
                },
                enabled = form.name.isNotBlank() && barcodeValid,
            ) {
                Text("Save")
            }
        }
    }
}
