package nz.selvania.foss_wallet.persistence

class PassGroupsRepository(private val database: WalletDatabase) {
    /** Deletes the group; its passes stay in the wallet, ungrouped. */
    fun deletePassGroup(groupId: Long) = database.write {
        emptyGroup(groupId)
        delete("pass_groups", "id = ?", arrayOf(groupId.toString()))
    }
}
