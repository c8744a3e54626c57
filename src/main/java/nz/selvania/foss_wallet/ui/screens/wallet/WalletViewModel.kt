/*
 * Serves the wallet and archive lists. While a screen collects it, passes(archived) reruns
 * all(archived) on the IO dispatcher for each database change. Grouping and archiving are launched
 * on IO and return their Job.
 */
package nz.selvania.foss_wallet.ui.screens.wallet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nz.selvania.foss_wallet.WalletApplication
import nz.selvania.foss_wallet.model.Pass

class WalletViewModel(application: Application) : AndroidViewModel(application) {
    val database = (application as WalletApplication).database

    /** The wallet's passes, loaded again after every change while a screen shows them. */
    val passes = passes(archived = false)

    val archivedPasses = passes(archived = true)

    /**
     * WhileSubscribed stops the query when no screen collects; the value is null until the first
     * load.
     */
    private fun passes(archived: Boolean) =
        database.changes.map { database.passesRepository().all(archived) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun group(passes: Collection<Pass>) = viewModelScope.launch(Dispatchers.IO) {
        database.passesRepository().group(passes)
    }

    fun setArchived(passes: Collection<Pass>, archived: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        database.passesRepository().setArchived(passes, archived)
    }
}
