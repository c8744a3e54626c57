package nz.selvania.foss_wallet.persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The wallet's store. Each pass's content is its pass file, passes/<id>/pass.json, beside its
 * attachments; SQLite keeps which passes there are, in the order they came, whether they are
 * archived and which group holds them.
 */
class WalletDatabase(private val context: Context) : SQLiteOpenHelper(context, "wallet.db", null, 1) {
    /** Goes up with every write, so that what shows the passes can load them again. */
    val changes = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE pass_groups (id INTEGER PRIMARY KEY AUTOINCREMENT)")
        db.execSQL(
            "CREATE TABLE passes (id TEXT PRIMARY KEY, added INTEGER NOT NULL, " +
                "archived INTEGER NOT NULL DEFAULT 0, group_id INTEGER REFERENCES pass_groups(id))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun passesRepository() = PassesRepository(this)

    fun passGroupsRepository() = PassGroupsRepository(this)

    fun passFolder(id: String) = File(context.filesDir, "passes/$id")

    /** Runs [block] in one transaction, then tells that the passes changed. */
    internal fun <T> write(block: SQLiteDatabase.() -> T): T {
        val db = writableDatabase
        db.beginTransaction()
        try {
            return db.block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            changes.update { it + 1 }
        }
    }
}

/** Takes every pass out of the group [groupId]. */
internal fun SQLiteDatabase.emptyGroup(groupId: Long) =
    update("passes", ContentValues().apply { putNull("group_id") }, "group_id = ?", arrayOf(groupId.toString()))
