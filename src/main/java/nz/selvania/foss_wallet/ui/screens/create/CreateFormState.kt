package nz.selvania.foss_wallet.ui.screens.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.serialization.saved
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns the create-screen form state, restoring it from the [SavedStateHandle] if present.
 */
internal class CreateFormState(handle: SavedStateHandle) {
    /**
     * Falls back to an empty CreateForm when the handle holds no saved value.
     */
    private var saved by handle.saved { CreateForm() }

    /**
     * Starts from saved; each change is written back to it.
     */
    private val _form = MutableStateFlow(saved)
    val form = _form.asStateFlow()

    fun update(change: (CreateForm) -> CreateForm) {
        _form.value = change(_form.value)
        saved = _form.value
    }
}
