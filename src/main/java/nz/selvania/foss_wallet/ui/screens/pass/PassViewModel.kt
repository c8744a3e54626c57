/*
 * Loads one pass, named by the passId of the Route.Pass in the saved state, and keeps it current.
 * Every emission of database.changes reloads the pass and its attachments on the IO dispatcher.
 * The write methods run on IO and do not touch pass themselves.
 */
package nz.selvania.foss_wallet.ui.screens.pass

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.selvania.foss_wallet.WalletApplication
import nz.selvania.foss_wallet.model.Attachment
import nz.selvania.foss_wallet.model.Pass
import nz.selvania.foss_wallet.ui.Route

/**
 * The pass of a Route.Pass and its attachments, loaded again after every change.
 */
class PassViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    private val passId = handle.toRoute<Route.Pass>().passId
    private val database = (application as WalletApplication).database
    private val passes = database.passesRepository()

    /**
     * Null until the first load, because the flow starts eagerly with null. It is null again when
     * get finds no pass, for example after delete.
     */
    val pass = database.changes.map { passes.get(passId)?.let { it to passes.attachments(it) } }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun passFile(pass: Pass) = passes.passFile(pass.id)

    fun setArchived(pass: Pass, archived: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        passes.setArchived(listOf(pass), archived)
    }

    /**
     * Suspends rather than launching, so the caller can wait for the delete before leaving the
     * screen.
     */
    suspend fun delete(pass: Pass) = withContext(Dispatchers.IO) { passes.delete(pass) }

    /** Copies the picked file into the pass's folder, under its display name. */
    fun addAttachment(pass: Pass, uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        val resolver = getApplication<Application>().contentResolver
        // The provider's display name is preferred. Without one, the last path segment is used, so
        // the uri must then have a path.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment!!.substringAfterLast('/')
        // use closes the stream after addAttachment has read it, even if it throws.
        resolver.openInputStream(uri)!!.use { passes.addAttachment(pass, name, it) }
    }

    fun deleteAttachment(attachment: Attachment) = viewModelScope.launch(Dispatchers.IO) {
        passes.deleteAttachment(attachment)
    }
}
