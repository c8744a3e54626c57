/*
 * Holds one captured object and one Boolean, and on each invoke runs one of four bodies chosen by
 * `$r8$classId`, casting the captured object and the argument to whatever that body expects.
 * Bodies 0 and 1 set a back handler's enabled state from the flag. They then return a
 * `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1` built from the same handler
 * and classId, whose stop effect sets it back to disabled. Bodies 2 and 3 act on a text layout
 * result or a Tag and return Unit.
 */
package androidx.activity.compose

import androidx.activity.compose.internal.`BackHandlerCompat$navigationEventHandler$1`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutCache
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.`FragmentManager$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import nz.selvania.foss_wallet.model.Tag

// Merged lambda class; `$r8$classId` selects which body runs.
class `BackHandlerKt$$ExternalSyntheticLambda1` : Function1<Any?, Any?> {
    /**
     * Any value other than 0, 1 or 2 runs the Tag body.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Boolean
    @JvmField val `f$0`: Any?

    constructor(classId: Int, captured: Any?, flag: Boolean) {
        `$r8$classId` = classId
        `f$1` = flag
        `f$0` = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val captured = `f$0`
        val flag = `f$1`
        when (`$r8$classId`) {
            // Both enabled flags of the handler are set to the same value, so the two sides never
            // disagree, and the returned object later sets both to false.
            0 -> {
                val cache: TextLayoutCache = captured as ComposeBackHandler
                val lifecycleStartStopEffectScope = arg as LifecycleStartStopEffectScope
                (cache.singleSizeCacheInput as `FragmentManager$1`).isEnabled = flag
                (cache.singleSizeCacheResult as `BackHandlerCompat$navigationEventHandler$1`).setBackEnabled(flag)
                return `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(lifecycleStartStopEffectScope, cache, 0)
            }
            1 -> {
                val composePredictiveBackHandler = captured as ComposePredictiveBackHandler
                val lifecycleStartStopEffectScope = arg as LifecycleStartStopEffectScope
                composePredictiveBackHandler.setBackEnabled(flag)
                return `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(lifecycleStartStopEffectScope, composePredictiveBackHandler, 1)
            }
            2 -> {
                val mutableState = captured as MutableState<Any?>
                val result = arg as TextLayoutResult
                // With flag false the state keeps its previous value; with flag true and
                // hasVisualOverflow true the state becomes true.
                if (flag) {
                    mutableState.value = result.hasVisualOverflow
                }
                return Unit
            }
            else -> {
                val function1 = captured as Function1<Any?, Any?>
                val tag = arg as Tag
                // The callback receives the tag only when flag is false; with flag true nothing
                // happens.
                if (!flag) {
                    function1.invoke(tag)
                }
                return Unit
            }
        }
    }

    /**
     * Fills the same three fields as the first constructor, with the arguments in a different
     * order.
     */
    constructor(cache: TextLayoutCache, flag: Boolean, classId: Int) {
        `$r8$classId` = classId
        `f$0` = cache
        `f$1` = flag
    }
}
