/*
 * Shares a stored pass file. passShareButtonBlock builds a content uri for it through the app's
 * FileProvider, wraps it in an ACTION_SEND intent with read permission, and opens the chooser on
 * the main thread. PassShareButton holds the context and a scope for its click.
 */
package nz.selvania.foss_wallet.ui.view.pass

import android.content.Context
import android.content.Intent
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.selvania.foss_wallet.utils.ExternalSyntheticLambda0

/**
 * Shares [file], the pass as the app stores it, through the system's chooser. A null [mimeType]
 * shares it as JSON.
 */
fun passShareButtonBlock(context: Context, file: File, mimeType: String?): suspend CoroutineScope.() -> Unit = {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType(mimeType ?: "application/json")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    withContext(Dispatchers.Main) {
        // NEW_TASK lets a non-activity context start the chooser. The authority above must match
        // the FileProvider the app declares, or getUriForFile throws.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@Composable
fun PassShareButton(file: File) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    IconButton(onClick = { ExternalSyntheticLambda0(scope, context, file, 2)() }) {
        ComposableSingletonsPassShareButtonKt.ShareIcon()
    }
}
