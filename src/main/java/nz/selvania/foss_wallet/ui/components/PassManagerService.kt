/*
 * Runs group rebuilds as a started service. onStartCommand matches the name extra against the
 * Commands entries. For UpdateGroup, it writes the group's pass ids on a background thread and
 * then stops for that start id.
 */
package nz.selvania.foss_wallet.ui.components

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlin.concurrent.thread
import nz.selvania.foss_wallet.WalletApplication
import nz.selvania.foss_wallet.model.LocalizedPassWithTags

/**
 * Runs the wallet's commands off the screens, named by the extra [Commands.ExtraName].
 */
class PassManagerService : Service() {
    enum class Commands {
        /** Rebuilds the group [ExtraGroupId] so that it holds exactly the passes [ExtraGroupedPasses]. */
        UpdateGroup;

        companion object {
            const val ExtraName = "nz.selvania.foss_wallet.command"
            const val ExtraGroupId = "nz.selvania.foss_wallet.group_id"
            const val ExtraGroupedPasses = "nz.selvania.foss_wallet.grouped_passes"
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val database = (application as WalletApplication).database
        // A null intent, or an unknown or missing name, matches no entry and stops at once.
        when (Commands.entries.firstOrNull { it.name == intent?.getStringExtra(Commands.ExtraName) }) {
            Commands.UpdateGroup -> {
                val groupId = intent!!.getLongExtra(Commands.ExtraGroupId, 0)
                // The extra must be an array of LocalizedPassWithTags, as GroupCard's Rebuild item
                // sends it; only their pass ids are written.
                @Suppress("DEPRECATION")
                val passes = (intent.getSerializableExtra(Commands.ExtraGroupedPasses) as Array<*>)
                    .map { (it as LocalizedPassWithTags).pass.id }
                thread {
                    database.passesRepository().updateGroup(groupId, passes)
                    // Called after the write, so the service stops only once this request is done.
                    stopSelf(startId)
                }
            }
            null -> stopSelf(startId)
        }
        return START_NOT_STICKY
    }
}
