/*
 * Keeps two settings in the private "settings" shared preferences and publishes them as
 * SettingsUiState. Each setter writes one key, then rereads both into the state flow, so the flow
 * matches what the preferences hold.
 */
package nz.selvania.foss_wallet.ui.screens.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nz.selvania.foss_wallet.persistence.BarcodePosition

data class SettingsUiState(
    val increasePassViewBrightness: Boolean,
    val barcodePosition: BarcodePosition,
)

/**
 * The settings, kept in shared preferences so that they outlast the app.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = application.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Read once at construction, so the screen sees stored values from its first frame.
     */
    private val _uiState = MutableStateFlow(read())
    val uiState = _uiState.asStateFlow()

    private fun read() = SettingsUiState(
        increasePassViewBrightness = preferences.getBoolean(INCREASE_BRIGHTNESS, false),
        barcodePosition = BarcodePosition.valueOf(preferences.getString(BARCODE_POSITION, null) ?: BarcodePosition.Center.name),
    )

    fun setIncreasePassViewBrightness(increase: Boolean) {
        // apply writes to disk later, but the in-memory preferences change at once, so read right
        // after sees the new value.
        preferences.edit().putBoolean(INCREASE_BRIGHTNESS, increase).apply()
        _uiState.value = read()
    }

    fun setBarcodePosition(position: BarcodePosition) {
        preferences.edit().putString(BARCODE_POSITION, position.name).apply()
        _uiState.value = read()
    }

    private companion object {
        const val INCREASE_BRIGHTNESS = "increase_pass_view_brightness"
        const val BARCODE_POSITION = "barcode_position"
    }
}
