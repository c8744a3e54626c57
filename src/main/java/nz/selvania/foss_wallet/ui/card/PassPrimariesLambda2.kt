/*
 * Composable lambda that draws one pass field at a given index, using the font size Compose passes
 * in as its first argument. It checks whether that size changed and skips when nothing did.
 * Otherwise it forwards the field, index and enabled flag to PassLabelsKt.PassField_WlsLnLQ.
 */
package nz.selvania.foss_wallet.ui.card

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.unit.TextUnit
import nz.selvania.foss_wallet.model.field.PassField

class PassPrimariesLambda2(
    val field: PassField,
    val index: Int,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        rawSize: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        val fontSize = rawSize as TextUnit
        val composer = rawComposer as GapComposer
        var dirty = rawChanged as Int
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(fontSize.packedValue)) 4 else 2
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val packedValue = fontSize.packedValue
            val emptyField = PassField.Empty
            // The shift by 9 places the font-size change bits in the slot for the callee's fourth
            // argument, packedValue.
            PassLabelsKt.PassField_WlsLnLQ(field, null, null, packedValue, index, null, enabled, composer,
                8 or ((dirty shl 9) and 0x1c00), 38)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
