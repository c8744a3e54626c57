/*
 * Runs one of two bodies, picked by classId. Branch 0 draws a strip-image primary field at the
 * font size it receives and skips when that size and its caller are unchanged. The other branch
 * takes a Modifier and returns it wrapped with drawWithCache. The cached draw callback is built
 * from the current selection handle colour, the captured block and the enabled flag, and is
 * rebuilt whenever any of the three changes.
 */
package nz.selvania.foss_wallet.ui.card

import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.unit.TextUnit
import nz.selvania.foss_wallet.model.field.PassField

// classId 0: strip image primary field; otherwise: selection handle drawing modifier
class PassPrimariesLambda4(
    val classId: Int,
    val primary: Any?,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        val fallback = false
        when (this.classId) {
            0 -> {
                val field = primary as PassField
                val fontSize = receiver as TextUnit
                val composer = rawComposer as GapComposer
                var dirty = rawChanged as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(fontSize.packedValue)) 4 else 2
                }
                // fallback is false, so this is the same skip test as in PassPrimariesLambda0:
                // skip only when (dirty and 0x13) equals 18.
                if (composer.shouldExecute(dirty and 1, if ((dirty and 0x13) != 18) true else fallback)) {
                    val packedValue = fontSize.packedValue
                    val emptyField = PassField.Empty
                    // The shift by 6 moves the font-size bits to bits 7–9, the callee's
                    // third-argument slot; e.g. dirty = 4 becomes 0x100.
                    PassLabelsKt.StripImagePrimaryField_vHmCa5Y(field, null, packedValue, enabled, composer,
                        8 or ((dirty shl 6) and 0x380))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val block = primary as Function0<*>
                val modifier = receiver as Modifier
                val composer = rawComposer as GapComposer
                composer.startReplaceGroup(-196777734)
                // Handle colour read from the current LocalTextSelectionColors.
                val handleColor = (composer.consume(TextSelectionColorsKt.LocalTextSelectionColors) as TextSelectionColors).handleColor
                // A plain or is used, not ||, so all three changed checks run every time; each
                // reads its own composer slot, and short-circuiting would shift the slot
                // positions.
                val changed = composer.changed(handleColor) or composer.changed(block) or composer.changed(enabled)
                var cache = composer.rememberedValue()
                if (changed || cache === Composer.Empty) {
                    cache = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(handleColor, block, enabled)
                    composer.updateRememberedValue(cache)
                }
                // Returns the caller's modifier extended with the cached drawing; the group is
                // closed after it.
                val result = ClipKt.drawWithCache(modifier, cache as Function1<*, *>)
                composer.end(false)
                return result
            }
        }
    }
}
