package nz.selvania.foss_wallet.ui.view.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label of one setting.
 */
@Composable
fun SettingLabel(text: String) {
    Text(text)
}
