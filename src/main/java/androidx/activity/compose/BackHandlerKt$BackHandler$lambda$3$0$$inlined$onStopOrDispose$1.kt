/*
 * Turns off the back handling that bodies 0 and 1 of `BackHandlerKt$$ExternalSyntheticLambda1`
 * turned on, when runStopOrDisposeEffect is called. classId 0 clears both enabled flags of a
 * ComposeBackHandler; any other value disables a ComposePredictiveBackHandler. The enabling and
 * disabling sides therefore act on the same handler object.
 */
package androidx.activity.compose

import androidx.activity.compose.internal.`BackHandlerCompat$navigationEventHandler$1`
import androidx.compose.ui.text.TextLayoutCache
import androidx.fragment.app.`FragmentManager$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

// Disables the captured back handler when the lifecycle stops or the effect is disposed.
class `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(
    scope: LifecycleStartStopEffectScope,
    cache: TextLayoutCache,
    classId: Int,
) {
    /**
     * Only 0 takes the two-flag path; every other value takes the predictive path.
     */
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `$handler$inlined`: TextLayoutCache = cache

    fun runStopOrDisposeEffect() {
        val handler = `$handler$inlined`
        when (`$r8$classId`) {
            0 -> {
                val composeBackHandler: TextLayoutCache = handler as ComposeBackHandler
                (composeBackHandler.singleSizeCacheInput as `FragmentManager$1`).isEnabled = false
                (composeBackHandler.singleSizeCacheResult as `BackHandlerCompat$navigationEventHandler$1`).setBackEnabled(false)
                return
            }
            else -> {
                (handler as ComposePredictiveBackHandler).setBackEnabled(false)
                return
            }
        }
    }
}
