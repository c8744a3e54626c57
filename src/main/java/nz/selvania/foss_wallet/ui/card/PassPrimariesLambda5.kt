/*
 * Re-invokes one of three composables with the arguments captured when the instance was built.
 * Each public constructor fixes classId and stores its arguments in first, second and third in the
 * order its branch casts them. On invoke, the changed argument passed in is ignored. The stored
 * flags are instead passed on with bit 0 set through Updater.updateChangedFlags, and the branch
 * calls its target with the stored values.
 */
package nz.selvania.foss_wallet.ui.card

import androidx.compose.material3.CardKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.mikepenz.aboutlibraries.ui.compose.style.LibrariesStyle
import com.mikepenz.aboutlibraries.ui.compose.variant.LibrariesKt
import java.io.File

/**
 * The slots are untyped, so each branch must cast them in the order its matching constructor
 * stored them.
 */
class PassPrimariesLambda5 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val enabled: Boolean,
    val changedFlags: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        when (classId) {
            0 -> {
                val list = first as List<*>
                val file = second as File
                val modifier = third as Modifier
                val composer = rawComposer as GapComposer
                // Setting bit 0 makes the target compose again instead of treating this call as
                // skippable.
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                PassRowsKt.StripImagePrimary(list, file, modifier, enabled, composer, updateChangedFlags)
            }
            1 -> {
                // For classId 1 the constructor stored the function in first, the lambda impl in
                // second and the modifier in third.
                val modifier = third as Modifier
                val function = first as Function0<*>
                val impl = second as ComposableLambdaImpl
                val composer = rawComposer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                CardKt.FloatingActionButtonMenuItemColumn(modifier, enabled, function, impl, composer,
                    updateChangedFlags)
            }
            else -> {
                // For classId 2, first holds the chip text, second the LibrariesStyle and third
                // the click function.
                val text = first as String
                val style = second as LibrariesStyle
                val function = third as Function0<*>
                val composer = rawComposer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                LibrariesKt.ActionChip(text, enabled, style, function, composer, updateChangedFlags)
            }
        }
        return Unit
    }

    /**
     * Maps to classId 1; note the parameter order differs from the slot order.
     */
    constructor(modifier: Modifier, enabled: Boolean, function: Function0<*>, impl: ComposableLambdaImpl, changed: Int) :
            this(1, function, impl, modifier, enabled, changed)

    /**
     * Maps to classId 2, the ActionChip call.
     */
    constructor(text: String, enabled: Boolean, style: LibrariesStyle, function: Function0<*>, changed: Int) :
            this(2, text, style, function, enabled, changed)

    /**
     * Maps to classId 0, the StripImagePrimary call.
     */
    constructor(list: List<*>, file: File, modifier: Modifier, enabled: Boolean, changed: Int) :
            this(0, list, file, modifier, enabled, changed)
}
