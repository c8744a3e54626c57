/*
 * Runs one of seven composable bodies chosen by `$r8$classId`, receiving a composer and a
 * changed-flags value. Bodies 0 to 2 call a back-handler, selection-toolbar or predictive-back
 * composable with the captured flag and object, ignoring the changed value. The remaining bodies
 * ask shouldExecute first and skip the whole group when it declines. Otherwise they emit content
 * only when the flag is true, each branch in its own replace group: a selected icon, an update
 * icon with an animated layer value, an icon button running a NavController lambda, or an
 * invalid-barcode message.
 */
package androidx.activity.compose

import android.content.res.Resources
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import coil.ImageLoaders
import coil.size.Dimension
import kotlin.ExceptionsKt
import kotlin.math.MathKt
import nz.selvania.compose_kit.resources.String0_commonMainKt
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.ui.WalletAppKt
import nz.selvania.foss_wallet.ui.screens.create.BarcodeDraft
import okhttp3.`Headers$Builder`
import org.jetbrains.compose.resources.StringResource

// Merged composable lambda class; `$r8$classId` selects which body runs.
class `BackHandlerKt$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
    /**
     * Any classId outside 0 to 5 renders the barcode message body.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * In bodies 0 to 2 the flag is passed on to the called composable; in the others it decides
     * whether any content is emitted.
     */
    @JvmField val `f$0`: Boolean
    @JvmField val `f$1`: Any?

    // Always builds the selection toolbar lambda; the last argument is not used.
    constructor(manager: TextFieldSelectionManager, flag: Boolean, flags: Int) {
        `$r8$classId` = 1
        `f$1` = manager
        `f$0` = flag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val captured = `f$1`
        val flag = `f$0`
        when (`$r8$classId`) {
            0 -> {
                val function0 = captured as Function0<Unit>
                val composer = composerArg as GapComposer
                // The changed flags are derived from the constant 1, not from changedArg.
                Dimension.BackHandler(flag, function0, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val textFieldSelectionManager = captured as TextFieldSelectionManager
                val composer = composerArg as GapComposer
                BasicTextKt.SelectionToolbarAndHandles(textFieldSelectionManager, flag, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val function2 = captured as Function2<Any?, Any?, Any?>
                val composer = composerArg as GapComposer
                ImageLoaders.PredictiveBackHandler(flag, function2, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val imageVector = captured as ImageVector
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // The two arguments come from the low bits of changed: changed = 2 gives (0,
                // false) and changed = 3 gives (1, true). When shouldExecute returns false, the
                // group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (flag) {
                        // Each branch opens a replace group with its own key, so flipping the flag
                        // swaps groups instead of reusing the icon's slots. The false branch emits
                        // an empty group of its own.
                        composer.startReplaceGroup(405682993)
                        IconKt.Icon_ww6aTOc_2(
                            imageVector,
                            ExceptionsKt.stringResource(String0_commonMainKt.`compose_kit_selected$delegate`.value as StringResource, composer),
                            null, 0L, composer, 0, 12
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(405906906)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val state = captured as State<*>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The sync icon is built once and cached.
                    var imageVector = MathKt._sync
                    if (imageVector == null) {
                        // Builds a 24 by 24 vector named Filled.Sync from the path below, painted
                        // with a solid black brush.
                        val builder = `ImageVector$Builder`("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val vectorInit = VectorKt.`$r8$clinit`
                        val color = SolidColor(Color.Black)
                        val pathBuilder = `Headers$Builder`(1)
                        pathBuilder.moveTo(12.0f, 4.0f)
                        pathBuilder.lineTo(12.0f, 1.0f)
                        pathBuilder.lineTo(8.0f, 5.0f)
                        pathBuilder.lineToRelative(4.0f, 4.0f)
                        pathBuilder.lineTo(12.0f, 6.0f)
                        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                        pathBuilder.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f)
                        pathBuilder.lineToRelative(1.46f, 1.46f)
                        pathBuilder.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 18.0f)
                        pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        pathBuilder.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f)
                        pathBuilder.lineTo(5.24f, 7.74f)
                        pathBuilder.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f)
                        pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                        pathBuilder.verticalLineToRelative(3.0f)
                        pathBuilder.lineToRelative(4.0f, -4.0f)
                        pathBuilder.lineToRelative(-4.0f, -4.0f)
                        pathBuilder.verticalLineToRelative(3.0f)
                        pathBuilder.close()
                        `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, color, 1.0f, 2, 1.0f)
                        imageVector = builder.build()
                        MathKt._sync = imageVector
                    }
                    // The content description is a localized string resource, looked up on every
                    // execution.
                    val description = ExceptionsKt.stringResource(String0_commonMainKt.`compose_kit_update$delegate`.value as StringResource, composer)
                    // The state is read only when flag is true; with flag false the value is 0 and
                    // the state is never read.
                    val animatedValue = if (flag) (state.value as Number).toFloat() else 0.0f
                    // The value is passed to graphicsLayer on an empty Modifier, which the icon is
                    // drawn with.
                    IconKt.Icon_ww6aTOc_2(
                        imageVector,
                        description,
                        BrushKt.`graphicsLayer_56HxDYs$default`(`Modifier$Companion`.`$$INSTANCE`, 0.0f, 0.0f, 0.0f, 0.0f, animatedValue, null, false, 1048319),
                        0L, composer, 0, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val navHostController = captured as NavHostController
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (flag) {
                        composer.startReplaceGroup(-530745879)
                        // The click lambda is rebuilt only when navHostController changes or
                        // nothing is remembered yet; otherwise recompositions reuse the stored
                        // one.
                        val changedInstance = composer.changedInstance(navHostController)
                        var rememberedValue = composer.rememberedValue()
                        if (changedInstance || rememberedValue === `Composer$Companion`.Empty) {
                            rememberedValue = `NavController$$ExternalSyntheticLambda0`(navHostController, 1)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        CardKt.IconButton(rememberedValue as Function0<Unit>, null, false, null, null, WalletAppKt.`lambda$761500270`, composer, 1572864, 62)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-530451813)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val barcodeDraft = captured as BarcodeDraft
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (flag) {
                        composer.startReplaceGroup(-2028191962)
                        // The text comes from LocalResources, with the barcode format's string
                        // filled into the format argument.
                        TextKt.Text_Nvy7gAk(
                            (composer.consume(AndroidCompositionLocals_androidKt.LocalResources) as Resources)
                                .getString(R.string.barcode_value_invalid, barcodeDraft.format.toString()),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2028054539)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Stores the captured object in `f$1` and the flag in `f$0`.
     */
    constructor(classId: Int, captured: Any?, flag: Boolean) {
        `$r8$classId` = classId
        `f$0` = flag
        `f$1` = captured
    }

    /**
     * Stores the function as the captured object; the flags value is not kept.
     */
    constructor(flag: Boolean, function: Function<*>, flags: Int, classId: Int) {
        `$r8$classId` = classId
        `f$0` = flag
        `f$1` = function
    }
}
