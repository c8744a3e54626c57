package nz.selvania.foss_wallet.ui.screens.webview

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A web page, as a pass's link gives it.
 */
@Composable
fun WebviewView(url: String) {
    AndroidView(factory = { WebView(it).apply { loadUrl(url) } }, modifier = Modifier.fillMaxSize())
}

/**
 * Why an update of the wallet failed, and what to make of it.
 */
@Composable
fun UpdateFailureView(reason: String, rationale: String) {
    Column(Modifier.padding(16.dp)) {
        Text(reason, style = MaterialTheme.typography.titleLarge)
        Text(rationale, style = MaterialTheme.typography.bodyMedium)
    }
}
