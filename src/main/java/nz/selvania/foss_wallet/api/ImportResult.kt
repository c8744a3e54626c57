package nz.selvania.foss_wallet.api

import nz.selvania.foss_wallet.model.Pass

/**
 * What importing one pass gave: here, a pass that was new to the wallet.
 */
sealed interface ImportResult {
    data class New(val pass: Pass) : ImportResult
}
