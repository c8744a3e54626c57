/*
 * Draws one of three composable bodies, picked by classId, each time Compose calls it with a
 * receiver, the composer and the changed flags. Branch 0 lays out a row with the origin field, a
 * small column holding a bold label over the transit type's icon, and the destination field. Both
 * fields get equal weight and use the font size passed in as the receiver. The other two branches
 * build top-bar icon buttons: a selection action that appears only while the selected set is
 * non-empty, then one or two navigation buttons. Every branch either runs its body or skips its
 * group, and click callbacks are kept in the composer's remembered slots so they are rebuilt only
 * when their inputs change.
 */
package nz.selvania.foss_wallet.ui.card

import androidx.camera.camera2.adapter.`ZslControlImpl$$ExternalSyntheticLambda1`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`FloatingActionButtonKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import coil.util._FileSystems
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.model.TransitType
import nz.selvania.foss_wallet.model.field.PassField
import nz.selvania.foss_wallet.ui.screens.archive.ArchiveScreenKt
import nz.selvania.foss_wallet.ui.screens.wallet.WalletScreenLambda9
import nz.selvania.foss_wallet.ui.screens.wallet.WalletViewKt

// classId 0: transit primaries row; 1: archive top bar actions; otherwise: wallet top bar actions
class PassPrimariesLambda0(
    val classId: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        // Sentinel that rememberedValue returns for a slot that was never filled; it is compared
        // by identity below to decide whether a callback must be created.
        val empty = Composer.Empty
        when (this.classId) {
            0 -> {
                val fromField = primary as PassField
                val toField = secondary as PassField
                val type = tertiary as TransitType
                val fontSize = receiver as TextUnit
                val composer = rawComposer as GapComposer
                var dirty = rawChanged as Int
                // When bits 1–2 of dirty are zero, the caller gave no change information for
                // fontSize, so the composer is asked directly: 4 marks it as changed and 2 as
                // unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(fontSize.packedValue)) 4 else 2
                }
                // The body may be skipped only when (dirty and 0x13) is exactly 18, meaning
                // fontSize is unchanged (2) with bit 4 set and bit 0 clear; e.g. dirty = 4 gives 0
                // and forces the body to run.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // Children are spaced 12 dp apart and centred vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda1`(16)),
                        Alignment.CenterVertically, composer, 48
                    )
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowModifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                    // A fresh node is created on first composition and the existing one is reused
                    // afterwards; the updaters that follow set the measure policy, locals, key
                    // hash and then the modifier.
                    composer.startReusableNode()
                    val inserting = composer.inserting
                    val constructor = LayoutNode.Constructor
                    if (inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, rowHash, setKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, rowModifier, setModifier)
                    // The weight is the constant 1.0, so this check passes and the clamp below
                    // keeps 1.0.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With fill set to true and the same weight on both fields, the origin and
                    // destination share the row's leftover width equally.
                    val fromWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val packedValue = fontSize.packedValue
                    val emptyField = PassField.Empty
                    // Moves the font-size change bits from bits 1–3 of dirty to bits 10–12, where
                    // the callee reads flags for its fourth argument; e.g. dirty = 4 becomes
                    // 0x800.
                    val sizeFlags = (dirty shl 9) and 0x1c00
                    // Origin field, with no alignment argument, sized by the packed font size.
                    PassLabelsKt.PassField_WlsLnLQ(fromField, fromWeight, null, packedValue, 0, null, enabled,
                        composer, 8 or sizeFlags, 52)
                    // Nested column that stacks the label above the transit icon, between the two
                    // fields.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    `Key$$ExternalSyntheticOutline0`.m(columnHash, composer, setKeyHash, composer)
                    Updater.set_impl(composer, columnModifier, setModifier)
                    // The label uses the theme's labelMedium style with the weight switched to
                    // bold.
                    TextKt.Text_Nvy7gAk("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium,
                            0L, 0L, FontWeight.Bold, null, 0L, 0L, null, 16777211
                        ), composer, 6, 0, 131070)
                    val icon = type.icon
                    // The icon's content description comes from the R.string.to resource.
                    val description = _FileSystems.stringResource(R.string.to, composer)
                    val iconWidth = SizeKt.width_3ABfNKs(40.0f)
                    // The icon is 40 dp wide and fills the column's height.
                    IconKt.Icon_ww6aTOc_2(icon, description, SizeKt.fillMaxHeight(iconWidth, 1.0f), 0L, composer, 384, 8)
                    // Closes the column node; it must come before the destination field so that
                    // the field is added to the row and not to the column.
                    composer.end(true)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Destination field, aligned to End, with the same equal weight and font size
                    // as the origin.
                    PassLabelsKt.PassField_WlsLnLQ(toField,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        Alignment.End, fontSize.packedValue, 0, null, enabled, composer, 0x188 or sizeFlags, 48)
                    // Closes the row node opened above.
                    composer.end(true)
                } else {
                    // Nothing relevant changed, so the composer keeps the previous output for this
                    // group.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val selected = primary as SnapshotStateSet<*>
                val state: State<*> = secondary as MutableState<*>
                val navController = tertiary as NavHostController
                val composer = rawComposer as GapComposer
                val dirty = rawChanged as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Each side opens a replace group with its own key, so the composer can tell
                    // whether the button was present when the selection changes between empty and
                    // non-empty.
                    if (!selected.isEmpty()) {
                        composer.startReplaceGroup(-1457859588)
                        val changed = composer.changed(enabled)
                        var onClick = composer.rememberedValue()
                        // The callback is rebuilt when enabled changes or when the slot has never
                        // been filled.
                        if (changed || onClick === empty) {
                            onClick = WalletScreenLambda9(enabled, selected, state, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The button is enabled only while the collection held in state is
                        // non-empty.
                        CardKt.IconButton(onClick as Function0<*>, null, !(state.value as Collection<*>).isEmpty(), null,
                            null,
                            Expect_jvmKt.rememberComposableLambda(603143150,
                                `FloatingActionButtonKt$$ExternalSyntheticLambda2`(1, enabled), composer), composer,
                            1572864, 58)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1456968741)
                        composer.end(false)
                    }
                    // The navigation callback is rebuilt only when a different NavHostController
                    // instance arrives.
                    val changedInstance = composer.changedInstance(navController)
                    var onNavigate = composer.rememberedValue()
                    if (changedInstance || onNavigate === empty) {
                        onNavigate = `NavController$$ExternalSyntheticLambda0`(navController, 3)
                        composer.updateRememberedValue(onNavigate)
                    }
                    // This navigation button is always shown, whatever the selection, with its
                    // content taken from ArchiveScreenKt.
                    CardKt.IconButton(onNavigate as Function0<*>, null, false, null, null,
                        ArchiveScreenKt.`_lambda$_2073559511`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same structure as branch 1, but with different group keys and a second
                // navigation button.
                val selected = primary as SnapshotStateSet<*>
                val state: State<*> = secondary as MutableState<*>
                val navController = tertiary as NavHostController
                val composer = rawComposer as GapComposer
                val dirty = rawChanged as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    if (!selected.isEmpty()) {
                        composer.startReplaceGroup(837911439)
                        val changed = composer.changed(enabled)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = WalletScreenLambda9(enabled, selected, state, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(onClick as Function0<*>, null, !(state.value as Collection<*>).isEmpty(), null,
                            null,
                            Expect_jvmKt.rememberComposableLambda(-1583843123,
                                `FloatingActionButtonKt$$ExternalSyntheticLambda2`(3, enabled), composer), composer,
                            1572864, 58)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(838802286)
                        composer.end(false)
                    }
                    val changedInstance = composer.changedInstance(navController)
                    // Remembered slots are positional, so these two navigation callbacks must keep
                    // the same order on every composition.
                    var onFirstNavigate = composer.rememberedValue()
                    if (changedInstance || onFirstNavigate === empty) {
                        onFirstNavigate = `NavController$$ExternalSyntheticLambda0`(navController, 8)
                        composer.updateRememberedValue(onFirstNavigate)
                    }
                    CardKt.IconButton(onFirstNavigate as Function0<*>, null, false, null, null,
                        WalletViewKt.`_lambda$_1834067854`, composer, 1572864, 62)
                    val changedInstance1 = composer.changedInstance(navController)
                    var onSecondNavigate = composer.rememberedValue()
                    if (changedInstance1 || onSecondNavigate === empty) {
                        onSecondNavigate = `NavController$$ExternalSyntheticLambda0`(navController, 9)
                        composer.updateRememberedValue(onSecondNavigate)
                    }
                    CardKt.IconButton(onSecondNavigate as Function0<*>, null, false, null, null,
                        WalletViewKt.`_lambda$_2068337495`, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
