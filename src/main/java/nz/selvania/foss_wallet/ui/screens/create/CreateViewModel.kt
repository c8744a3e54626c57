package nz.selvania.foss_wallet.ui.screens.create

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.zxing.MultiFormatWriter
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.selvania.foss_wallet.WalletApplication
import nz.selvania.foss_wallet.model.BarCode
import nz.selvania.foss_wallet.model.Pass

/**
 * How the create screen starts: with the barcode its route carries, or empty.
 */
sealed interface CreateStartMode {
    data object Empty : CreateStartMode

    data class Scanned(val code: BarCode) : CreateStartMode
}

class CreateViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    private val state = CreateFormState(handle)
    val form = state.form

    fun update(change: (CreateForm) -> CreateForm) = state.update(change)

    /** Fills a form that is still untouched with the scanned code. */
    fun start(mode: CreateStartMode) {
        if (mode is CreateStartMode.Scanned && form.value == CreateForm()) {
            val code = mode.code
            update { it.copy(barcode = BarcodeDraft(code.format, code.message, code.altText, code.encoding.name())) }
        }
    }

    /** Stores the form as a new pass in the wallet. */
    suspend fun save() = withContext(Dispatchers.IO) {
        val form = form.value
        val barcode = form.barcode.takeIf { it.message.isNotEmpty() }
            ?.let { BarCode(it.format, it.message, it.altText, Charset.forName(it.encoding)) }
        (getApplication<WalletApplication>()).database.passesRepository()
            .insert(Pass(form.name, barcode, form.date, form.location))
    }
}

/**
 * Whether zxing can encode the draft's message in its format.
 */
fun BarcodeDraft.isValid(): Boolean =
    try {
        MultiFormatWriter().encode(message, format, 0, 0)
        true
    } catch (_: IllegalArgumentException) {
        false
    } catch (_: com.google.zxing.WriterException) {
        false
    }
