package nz.selvania.foss_wallet.persistence

import android.content.ContentValues
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import nz.selvania.foss_wallet.model.Attachment
import nz.selvania.foss_wallet.model.LocalizedPassWithTags
import nz.selvania.foss_wallet.model.Pass

class PassesRepository(private val database: WalletDatabase) {
    fun passFile(id: String) = File(database.passFolder(id), "pass.json")

    /** The archived or the other passes, in the order they were added. */
    fun all(archived: Boolean): List<LocalizedPassWithTags> =
        query("archived = ?", if (archived) "1" else "0").map { LocalizedPassWithTags(it) }

    fun get(id: String): Pass? = query("id = ?", id).firstOrNull()

    private fun query(where: String, vararg args: String): List<Pass> =
        database.readableDatabase.rawQuery("SELECT id, archived, group_id FROM passes WHERE $where ORDER BY added, rowid", args)
            .use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(
                            Json.decodeFromString<Pass>(passFile(cursor.getString(0)).readText()).copy(
                                archived = cursor.getInt(1) == 1,
                                groupId = if (cursor.isNull(2)) null else cursor.getLong(2),
                            )
                        )
                    }
                }
            }

    fun insert(pass: Pass) {
        passFile(pass.id).apply { parentFile!!.mkdirs() }.writeText(Json.encodeToString(pass))
        database.write {
            insertOrThrow("passes", null, ContentValues().apply {
                put("id", pass.id)
                put("added", System.currentTimeMillis())
            })
        }
    }

    fun delete(pass: Pass) {
        database.write { delete("passes", "id = ?", arrayOf(pass.id)) }
        database.passFolder(pass.id).deleteRecursively()
    }

    fun setArchived(passes: Collection<Pass>, archived: Boolean) = database.write {
        passes.forEach { update("passes", ContentValues().apply { put("archived", archived) }, "id = ?", arrayOf(it.id)) }
    }

    /** Puts [passes] into one new group and returns its id. */
    fun group(passes: Collection<Pass>): Long = database.write {
        val groupId = insertOrThrow("pass_groups", "id", ContentValues())
        passes.forEach { setGroup(it.id, groupId) }
        groupId
    }

    /** Rebuilds the group [groupId] so that it holds exactly the passes [passIds]. */
    fun updateGroup(groupId: Long, passIds: Collection<String>) = database.write {
        emptyGroup(groupId)
        passIds.forEach { setGroup(it, groupId) }
    }

    fun removeFromGroup(groupId: Long, passes: Set<Pass>) = database.write {
        passes.forEach { update("passes", ContentValues().apply { putNull("group_id") }, "id = ? AND group_id = ?", arrayOf(it.id, groupId.toString())) }
    }

    fun removeFromGroup(pass: Pass, groupId: Long) = removeFromGroup(groupId, setOf(pass))

    private fun android.database.sqlite.SQLiteDatabase.setGroup(passId: String, groupId: Long) =
        update("passes", ContentValues().apply { put("group_id", groupId) }, "id = ?", arrayOf(passId))

    fun attachments(pass: Pass): List<Attachment> =
        attachmentFolder(pass).listFiles().orEmpty().sortedBy { it.name }.map { Attachment(it) }

    fun addAttachment(pass: Pass, name: String, content: InputStream) {
        File(attachmentFolder(pass).apply { mkdirs() }, name).outputStream().use { content.copyTo(it) }
        database.changes.update { it + 1 }
    }

    fun deleteAttachment(attachment: Attachment) {
        attachment.file.delete()
        database.changes.update { it + 1 }
    }

    private fun attachmentFolder(pass: Pass) = File(database.passFolder(pass.id), "attachments")
}
