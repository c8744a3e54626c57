package nz.selvania.foss_wallet

import android.app.Application
import nz.selvania.foss_wallet.persistence.WalletDatabase

class WalletApplication : Application() {
    /** The one database of the app, for its screens and its service. */
    val database by lazy { WalletDatabase(this) }
}
