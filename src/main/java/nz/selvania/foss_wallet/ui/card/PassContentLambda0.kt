/*
 * Provides one function object that serves as ten different composable bodies, picked at call time
 * by classId. Each instance carries four slots typed Any?. invoke casts those slots to the types
 * its branch expects and takes the composer and changed flags as its two arguments. Some branches
 * only forward the slots to another composable with freshly computed changed flags. Others emit a
 * layout node themselves, remember callbacks in the composer's slot table, and skip the whole body
 * when the gate allows it. The secondary constructors reorder their arguments into the slot
 * positions that branches 1 and 6 read.
 */
package nz.selvania.foss_wallet.ui.card

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda6`
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$FloatingActionButtonMenuItemColumn$4$scope$1$1`
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.internal.LayoutUtilKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.core.util.Preconditions
import androidx.navigation.NavHostController
import androidx.tracing.Trace
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import nz.selvania.foss_wallet.R
import nz.selvania.foss_wallet.model.LocalizedPassWithTags
import nz.selvania.foss_wallet.model.Pass
import nz.selvania.foss_wallet.persistence.BarcodePosition
import nz.selvania.foss_wallet.ui.components.RaiseKt
import nz.selvania.foss_wallet.ui.components.tag.TagRowKt
import nz.selvania.foss_wallet.ui.screens.create.CreateStartMode
import nz.selvania.foss_wallet.ui.screens.create.CreateViewKt
import nz.selvania.foss_wallet.ui.screens.create.CreateViewLambda37
import nz.selvania.foss_wallet.ui.screens.create.CreateViewModel
import nz.selvania.foss_wallet.ui.screens.pass.PassViewKt
import nz.selvania.foss_wallet.ui.screens.pass.PassViewModel
import nz.selvania.foss_wallet.ui.screens.settings.ComboBoxKt
import nz.selvania.foss_wallet.ui.screens.settings.SettingsUiState
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewLambda6
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewModel

/**
 * Composable callback taking (composer, changed flags); [classId] selects which content body runs
 * with the four captured values.
 */
class PassContentLambda0(
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * Casts p1 to the composer and p2 to the flags in every branch, then returns Unit. A slot or
     * argument of the wrong type throws ClassCastException at that branch's casts, before the
     * branch calls anything.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        // Composer.Empty is the sentinel that rememberedValue returns for a slot holding nothing
        // yet. Each remember step below compares against it by identity so that its callback is
        // created only when the slot is empty.
        val cached = Composer.Companion.Empty
        val unit = Unit
        // Only classId 0 to 8 have their own branch. Every other value, including negative ones,
        // runs the settings body in else.
        when (classId) {
            0 -> {
                // Null slots pass these nullable casts and reach the callee as null.
                val tags = slot0 as LocalizedPassWithTags?
                val set = slot1 as Set<*>?
                val colors = slot2 as CardColors?
                val modifier = slot3 as Modifier?
                val composer = p1 as GapComposer
                // The incoming flags are only type-checked here. ShortPassContent receives
                // updateChangedFlags(1) instead, and the other forwarding branches likewise pass
                // their own fixed constants through updateChangedFlags.
                p2 as Int
                PassCardKt.ShortPassContent(tags, set, colors, modifier, composer, Updater.updateChangedFlags(1))
                return unit
            }

            1 -> {
                // Slots are read in the order state, impl, provider, modifier. The four-argument
                // constructor for this branch places the modifier last to match.
                val modifier = slot3 as Modifier?
                val mutableState = slot0 as MutableState<Any?>?
                val impl = slot1 as ComposableLambdaImpl
                val provider = slot2 as BasicTextContextMenuProvider
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // shouldExecute receives the low bit of changed and whether the low two bits
                // differ from 2. For changed = 2 the second value is false; for 0, 1 or 3 it is
                // true. When the call returns false, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The positioned callback is created on first composition and read back from
                    // the slot table afterwards, so it keeps the mutableState captured that first
                    // time.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === cached) {
                        onPositioned = `TooltipKt$$ExternalSyntheticLambda7`(8, mutableState)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The callback is added to the caller's modifier, so the box node emitted
                    // below carries both.
                    val positionedModifier = RulerKt.onGloballyPositioned(modifier, onPositioned as Function1<Any?, Any?>)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, positionedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Node emission keeps a fixed order: open a reusable node, then create it when
                    // inserting or reuse the existing one otherwise. Next apply the measure
                    // policy, locals, key hash and modifier, emit the children, and finally call
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    // init_impl writes the key hash only when the node is first created. The
                    // set_impl calls write again whenever their value differs from the stored one.
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // impl runs while the node is open, so its output becomes the box's first
                    // child, followed by the context menu.
                    impl.invoke(composer, 0)
                    // The dismiss callback is also remembered once, with the first mutableState.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === cached) {
                        onDismiss = `TooltipKt$$ExternalSyntheticLambda0`(7, mutableState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    provider.ContextMenu(onDismiss as Function0<Any?>, composer, 6)
                    // Closes the node group opened by startReusableNode. Without it the group
                    // would stay open for whatever is emitted next.
                    composer.end(true)
                } else {
                    // Skipping jumps over the whole group and leaves the box and its children as
                    // last composed.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val fabMenuItemScope = slot0 as `FloatingActionButtonMenuKt$FloatingActionButtonMenuItemColumn$4$scope$1$1`?
                val mutableState = slot1 as MutableState<Any?>?
                val icon = slot2 as ComposableLambdaImpl
                val text = slot3 as ComposableLambdaImpl?
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The same gate as branch 1 decides whether this row is emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // changedInstance compares the scope with the one stored on the last pass. The
                    // measure lambda is therefore rebuilt whenever a different scope object
                    // arrives, not only on first composition.
                    val changedInstance = composer.changedInstance(fabMenuItemScope)
                    var measure = composer.rememberedValue()
                    if (changedInstance || measure === cached) {
                        measure = `SearchBarKt$$ExternalSyntheticLambda2`(5, mutableState, fabMenuItemScope)
                        composer.updateRememberedValue(measure)
                    }
                    // The modifier chain runs in order: a custom layout using measure, then sizeIn
                    // with the menu item's minimum width and height, then start and end content
                    // padding. Each $default call fills in the parameters it is not given.
                    val itemModifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.`sizeIn_qDBjuR0$default`(
                            RulerKt.layout(companion, measure as Function3<Any?, Any?, Any?, Any?>),
                            FloatingActionButtonMenuKt.FabMenuItemMinWidth,
                            FloatingActionButtonMenuKt.FabMenuItemHeight, 0.0f, 12
                        ),
                        FloatingActionButtonMenuKt.FabMenuItemContentPaddingStart, 0.0f,
                        FloatingActionButtonMenuKt.FabMenuItemContentPaddingEnd, 0.0f, 10
                    )
                    val vertical = Alignment.Companion.CenterVertically
                    val spacing = FloatingActionButtonMenuKt.FabMenuItemContentSpacingHorizontal
                    // Row children are spaced by FabMenuItemContentSpacingHorizontal and centred
                    // vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(spacing, true, `SaversKt$$ExternalSyntheticLambda0`(2)),
                        vertical, composer, 54
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, itemModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The icon is the first child of the row and the text the second.
                    icon.invoke(composer, 0)
                    // Label text uses the theme's titleMedium style
                    Updater.CompositionLocalProvider(
                        TextKt.LocalTextStyle.`defaultProvidedValue$runtime`(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleMedium
                        ),
                        text, composer, 8
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                // mutableState and content are cast to non-null types, so a null in slot0 or slot3
                // throws here, unlike the nullable slots.
                val mutableState = slot0 as MutableState<Any?>
                val attached = slot1 as TextFieldLabelPosition.Attached?
                val paddingValues = slot2 as PaddingValues?
                val content = slot3 as Function2<Any?, Any?, Any?>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // layoutId tags this box with "Container" so a parent measure policy can find
                    // it by that id.
                    val containerModifier = RulerKt.layoutId(companion, "Container")
                    // A bound property reference reads mutableState.value each time it is called,
                    // so the draw lambda sees the value current at draw time rather than at
                    // composition.
                    val stateValue = mutableState::value
                    val minimizedAlignment = LayoutUtilKt.getMinimizedAlignment(attached)
                    // drawWithContent wraps the container's drawing in a lambda built from that
                    // reader, the padding values and the alignment derived from the attached label
                    // position.
                    val drawnModifier = ClipKt.drawWithContent(
                        containerModifier,
                        `AppBarKt$$ExternalSyntheticLambda6`(stateValue, paddingValues, minimizedAlignment, 12)
                    )
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(composer, drawnModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // content is the only child of this box.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val text = slot0 as String?
                val align = slot1 as TextAlign?
                val style = slot2 as TextStyle?
                val mutableState = slot3 as MutableState<Any?>?
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // onTextLayout is remembered once with no changedInstance check, so it keeps
                    // the mutableState captured on first composition.
                    var onTextLayout = composer.rememberedValue()
                    if (onTextLayout === cached) {
                        onTextLayout = `TooltipKt$$ExternalSyntheticLambda7`(12, mutableState)
                        composer.updateRememberedValue(onTextLayout)
                    }
                    // Only text, align, onTextLayout and style come from the slots. Every other
                    // argument is the same on each call.
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, null, 0L, align, 0L, 2, false, 1, 0,
                        onTextLayout as Function1<Any?, Any?>, style, composer, 0, 1573248, 44030
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val str = slot0 as String?
                val start = slot1 as ZonedDateTime?
                val end = slot2 as ZonedDateTime?
                val modifier = slot3 as Modifier?
                val composer = p1 as GapComposer
                p2 as Int
                RaiseKt.CalendarButton(str, start, end, modifier, composer, Updater.updateChangedFlags(1))
                return unit
            }

            6 -> {
                // Here slot1 holds the set and slot0 the select callback, matching the constructor
                // that swaps them.
                val set = slot1 as Set<*>?
                val onSelect = slot0 as Function1<Any?, Any?>?
                val onDeselect = slot2 as Function1<Any?, Any?>?
                val modifier = slot3 as Modifier?
                val composer = p1 as GapComposer
                p2 as Int
                TagRowKt.TagChooser(set, onSelect, onDeselect, modifier, composer, Updater.updateChangedFlags(3073))
                return unit
            }

            7 -> {
                val controller = slot0 as NavHostController?
                val model = slot1 as CreateViewModel?
                val mode = slot2 as CreateStartMode?
                val str = slot3 as String?
                val composer = p1 as GapComposer
                p2 as Int
                CreateViewKt.CreateView(controller, model, mode, str, composer, Updater.updateChangedFlags(1))
                return unit
            }

            8 -> {
                val pass = slot0 as Pass?
                val controller = slot1 as NavHostController?
                val hostState = slot2 as SnackbarHostState?
                val model = slot3 as PassViewModel?
                val composer = p1 as GapComposer
                p2 as Int
                PassViewKt.Actions(pass, controller, hostState, model, composer, Updater.updateChangedFlags(385))
                return unit
            }

            else -> {
                // state is cast to non-null State. Both reads of state.value below cast it to
                // SettingsUiState, so any other value type throws there.
                val state = slot0 as State<*>
                val scope = slot1 as CoroutineScope?
                val model = slot2 as SettingsViewModel?
                val resources = slot3 as Resources?
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The screen order follows these calls: brightness switch, then divider, then
                    // barcode position combo box.
                    val brightnessLabel = Preconditions.stringResource(R.string.pass_view_brightness, composer)
                    val increasePassViewBrightness = (state.value as SettingsUiState).increasePassViewBrightness
                    // `or` evaluates both changedInstance calls every time. Each call consumes a
                    // slot, so a short-circuit || would skip the second slot whenever the first
                    // reported a change, which would shift every slot read after it.
                    val brightnessChanged = composer.changedInstance(scope) or composer.changedInstance(model)
                    var onBrightnessChange = composer.rememberedValue()
                    // Rebuilt when scope or model is a different instance, or on first
                    // composition.
                    if (brightnessChanged || onBrightnessChange === cached) {
                        onBrightnessChange = SettingsViewLambda6(scope, model, 0)
                        composer.updateRememberedValue(onBrightnessChange)
                    }
                    ComboBoxKt.SettingsSwitch(
                        brightnessLabel, increasePassViewBrightness,
                        onBrightnessChange as Function1<Any?, Any?>, composer, 0
                    )
                    CardKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
                    val positionLabel = Preconditions.stringResource(R.string.barcode_position, composer)
                    // The listed order Top, Center, Bottom is the order in which the combo box
                    // receives its options.
                    val positions = Trace.listOf(
                        arrayOf<BarcodePosition>(BarcodePosition.Top, BarcodePosition.Center, BarcodePosition.Bottom)
                    )
                    // The current barcode position from the UI state is passed as the selected
                    // option.
                    val barcodePosition = (state.value as SettingsUiState).barcodePosition
                    val positionChanged = composer.changedInstance(scope) or composer.changedInstance(model)
                    var onPositionChange = composer.rememberedValue()
                    if (positionChanged || onPositionChange === cached) {
                        onPositionChange = SettingsViewLambda6(scope, model, 3)
                        composer.updateRememberedValue(onPositionChange)
                    }
                    val onSelected = onPositionChange as Function1<Any?, Any?>
                    // The label function passed to ComboBox is built from resources. It is rebuilt
                    // only when a different Resources instance arrives.
                    val resourcesChanged = composer.changedInstance(resources)
                    var positionName = composer.rememberedValue()
                    if (resourcesChanged || positionName === cached) {
                        positionName = CreateViewLambda37(resources, 1)
                        composer.updateRememberedValue(positionName)
                    }
                    ComboBoxKt.ComboBox(
                        positionLabel, positions, barcodePosition, onSelected,
                        positionName as Function1<Any?, Any?>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * Builds branch 1 and stores the modifier in slot3, after state, impl and provider, so invoke
     * finds each value where it reads it.
     */
    constructor(
        modifier: Modifier?,
        state: MutableState<*>?,
        impl: ComposableLambdaImpl?,
        provider: BasicTextContextMenuProvider?
    ) : this(state, impl, provider, modifier, 1)

    /**
     * Forwards the four values in the given order, with the given classId.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        flags: Int,
        classId: Int
    ) : this(first, second, third, fourth, classId)

    /**
     * Builds branch 6 and swaps set and onSelect, so onSelect lands in slot0 and set in slot1 as
     * invoke expects.
     */
    constructor(
        set: Set<*>?,
        onSelect: Function1<*, *>?,
        onDeselect: Function1<*, *>?,
        modifier: Modifier?,
        flags: Int
    ) : this(onSelect, set, onDeselect, modifier, 6)
}
