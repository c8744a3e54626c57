/*
 * Undoes one registration per dispose call, chosen by `$r8$classId`, with both captured values
 * cast to that case's types. Classes 0 to 7 reverse what bodies in
 * `BackHandlerKt$$ExternalSyntheticLambda2` register: back handlers, animations, child
 * transitions, deferred animations, insets accessors and saveable keys. The remaining classes
 * cancel an open press, drop a text annotator, clear a selection, and remove lifecycle observers.
 * Others mark navigation entries complete, cancel a coroutine, or set an activity's requested
 * orientation.
 */
package androidx.activity.compose

import android.app.Activity
import android.view.View
import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda13`
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransition$TransitionAnimationState`
import androidx.compose.animation.core.`Transition$DeferredAnimation`
import androidx.compose.animation.core.`Transition$DeferredAnimation$DeferredAnimationData`
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.animation.core.TransitionInstance
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.`PressInteraction$Cancel`
import androidx.compose.foundation.interaction.`PressInteraction$Press`
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.ViewCompat
import androidx.core.view.`ViewCompat$Api21Impl`
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`DialogHostKt$$ExternalSyntheticLambda4`
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlinx.coroutines.StandaloneCoroutine

// Merged dispose callback; `$r8$classId` selects which cleanup runs.
class `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(
    classId: Int,
    dispatcher: Any?,
    handler: Any?,
) : DisposableEffectResult {
    /**
     * Any classId not matched by 0 to 15 takes the orientation body.
     */
    @JvmField val `$r8$classId`: Int = classId
    /**
     * Holds the object that the cleanup acts on; its type depends on classId.
     */
    @JvmField val `$dispatcher$inlined`: Any? = dispatcher
    @JvmField val `$handler$inlined`: Any? = handler

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        val handler = `$handler$inlined`
        val dispatcher = `$dispatcher$inlined`
        when (`$r8$classId`) {
            0 -> {
                (dispatcher as BackHandlerDispatcherCompat).removeHandler(handler as ComposeBackHandler)
                return
            }
            1 -> {
                (dispatcher as BackHandlerDispatcherCompat).removeHandler(handler as ComposePredictiveBackHandler)
                return
            }
            2 -> {
                val infiniteTransition = dispatcher as InfiniteTransition
                val transitionAnimationState = handler as `InfiniteTransition$TransitionAnimationState`<*, *>
                infiniteTransition._animations.remove(transitionAnimationState)
                return
            }
            3 -> {
                val transitionInstance = dispatcher as TransitionInstance
                val childTransition = handler as TransitionInstance
                transitionInstance._transitions.remove(childTransition)
                return
            }
            4 -> {
                val transitionInstance = dispatcher as TransitionInstance
                val deferredAnimation = handler as `Transition$DeferredAnimation`<*, *>
                // When the data is null there is no animation to remove, and the transition is
                // left unchanged.
                val deferredAnimationData = deferredAnimation.`data$delegate`.value as `Transition$DeferredAnimation$DeferredAnimationData`<*, *>?
                if (deferredAnimationData != null) {
                    val animationState = deferredAnimationData.animation
                    transitionInstance._animations.remove(animationState)
                }
                return
            }
            5 -> {
                val transitionInstance = dispatcher as TransitionInstance
                val transitionAnimationState = handler as `Transition$TransitionAnimationState`<*, *>
                transitionInstance._animations.remove(transitionAnimationState)
                return
            }
            6 -> {
                // With two accessors the first dispose takes accessCount from 2 to 1 and keeps the
                // listeners; the second takes it to 0 and detaches them from this view.
                val windowInsetsHolder = dispatcher as WindowInsetsHolder
                val view = handler as View
                // The listeners are removed once the last accessor is gone.
                if (--windowInsetsHolder.accessCount == 0) {
                    val viewPropertyAnimatorMap = ViewCompat.sViewPropertyAnimatorMap
                    `ViewCompat$Api21Impl`.setOnApplyWindowInsetsListener(view, null)
                    WindowInsetsAnimationCompat.setCallback(view, null)
                    view.removeOnAttachStateChangeListener(windowInsetsHolder.insetsListener)
                }
                return
            }
            7 -> {
                (dispatcher as LazySaveableStateHolder).previouslyComposedKeys.plusAssign(handler)
                return
            }
            8 -> {
                val mutableState = dispatcher as MutableState<Any?>
                // Only a stored press is cancelled; with no press stored nothing is emitted.
                val press = mutableState.value as `PressInteraction$Press`?
                if (press != null) {
                    val cancel = `PressInteraction$Cancel`(press)
                    // The source may be null, and the stored press is cleared either way.
                    val mutableInteractionSourceImpl = handler as MutableInteractionSourceImpl?
                    if (mutableInteractionSourceImpl != null) {
                        mutableInteractionSourceImpl.tryEmit(cancel)
                    }
                    mutableState.value = null
                }
                return
            }
            9 -> {
                (dispatcher as TextLinkScope).annotators.remove(handler as Function1<Any?, Any?>)
                return
            }
            10 -> {
                val selectionState = dispatcher as SelectionState
                // Clears the selection only if this manager is still the one installed, so a newer
                // manager is left alone.
                if (selectionState.manager === handler as SelectionManager) {
                    selectionState.manager = null
                    selectionState.`selection$delegate`.value = null
                }
                return
            }
            11 -> {
                (dispatcher as LifecycleOwner).lifecycle.removeObserver(handler as `ComponentActivity$$ExternalSyntheticLambda13`)
                return
            }
            12 -> {
                (dispatcher as NavBackStackEntry).impl.lifecycle.removeObserver(handler as `DialogHostKt$$ExternalSyntheticLambda4`)
                return
            }
            13 -> {
                // Every entry in the state's list is marked transition-complete; an empty list
                // does nothing.
                for (entry in (dispatcher as State<*>).value as List<NavBackStackEntry>) {
                    (handler as ComposeNavigator).state.markTransitionComplete(entry)
                }
                return
            }
            14 -> {
                (dispatcher as StandaloneCoroutine).cancel(null)
                val colorPickerController = handler as ColorPickerController
                colorPickerController._paletteBitmap.value = null
                return
            }
            15 -> {
                (dispatcher as Lifecycle).removeObserver(handler as LifecycleEventObserver)
                return
            }
            else -> {
                // A null orientation or a null activity leaves the activity untouched; otherwise
                // the stored value becomes its requested orientation.
                val number: Number? = dispatcher as Int?
                if (number != null) {
                    val orientation = number.toInt()
                    val activity = handler as Activity?
                    if (activity != null) {
                        activity.setRequestedOrientation(orientation)
                    }
                }
                return
            }
        }
    }
}
