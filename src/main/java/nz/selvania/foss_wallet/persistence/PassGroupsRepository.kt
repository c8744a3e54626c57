package nz.selvania.foss_wallet.persistence

import android.content.ContentValues

class PassGroupsRepository(private val database: WalletDatabase) {
    /** Deletes the group; its passes stay in the wallet, ungrouped. */
    fun deletePassGroup(groupId: Long) = database.write {
        update("passes", ContentValues().apply { putNull("group_id") }, "group_id = ?", arrayOf(groupId.toString()))
        delete("pass_groups", "id = ?", arrayOf(groupId.toString()))
    }
}
