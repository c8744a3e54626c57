/*
 * Holds two captured values and on invoke runs one of thirty bodies chosen by `$r8$classId`,
 * casting both values and the argument per body. Many bodies register something, such as a back
 * handler, an animation, a child transition or an insets accessor. They return a
 * `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1` with a matching classId and the same
 * two objects, so the later dispose undoes exactly that registration. Other bodies pass a
 * coroutine outcome on to another deferred, a future completer or pending signals. The rest turn a
 * drag delta into a one-axis amount, draw a path over content, or place a child at an offset.
 */
package androidx.activity.compose

import android.view.View
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.camera.camera2.compat.EvCompImpl
import androidx.camera.camera2.compat.`EvCompImpl$applyAsync$3`
import androidx.camera.camera2.impl.State3AControl
import androidx.camera.camera2.impl.UseCaseManager
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.internal.`CameraUseCaseAdapter$ConfigPair`
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransition$TransitionAnimationState`
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.animation.core.`Transition$animateTo$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.animation.core.TransitionInstance
import androidx.compose.animation.core.`TransitionKt$rememberTransition$1$1$snapshotStateObserver$1$1`
import androidx.compose.animation.core.TransitionState
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.foundation.gestures.`ContentInViewNode$Request`
import androidx.compose.foundation.gestures.`DefaultDraggableState$dragScope$1`
import androidx.compose.foundation.gestures.`DragEvent$DragDelta`
import androidx.compose.foundation.gestures.DraggableKt
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.`PressInteraction$Cancel`
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.PaddingNode
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.lazy.layout.`AwaitFirstLayoutModifier$Node`
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.`Outline$Generic`
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.`Placeable$PlacementScope`
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.concurrent.futures.`CallbackToFutureAdapter$Completer`
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.JobSupport
import okio.`Path$$ExternalSyntheticBUOutline0`
import java.util.concurrent.CancellationException

// Merged lambda class; `$r8$classId` selects which body runs.
class `BackHandlerKt$$ExternalSyntheticLambda2` : Function1<Any?, Any?> {
    /**
     * Any value not matched by 0 through 28 falls into the last body, which builds a
     * LazySaveableStateHolder.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Both captured values are cast inside each body, so a classId paired with objects of the
     * wrong types fails with ClassCastException at invoke time, not at construction.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?

    constructor(dragScope: `DefaultDraggableState$dragScope$1`, node: DraggableNode, orientation: Orientation) {
        // This constructor always selects body 21 and stores the drag scope and the orientation.
        `$r8$classId` = 21
        `f$0` = dragScope
        `f$1` = orientation
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Read only by body 22, where indirect pointer events scroll in the opposite direction.
        val reverseFactor = -1.0f
        // Stays null in every body except 7, which assigns and returns it.
        var config: UseCaseConfig<*>? = null
        when (`$r8$classId`) {
            // Adds the handler to the dispatcher and returns disposer 0, which removes that same
            // handler, so every add has a matching remove.
            0 -> {
                val backHandlerDispatcherCompat = `f$0` as BackHandlerDispatcherCompat
                val composeBackHandler = `f$1` as ComposeBackHandler
                backHandlerDispatcherCompat.addHandler(composeBackHandler)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(0, backHandlerDispatcherCompat, composeBackHandler)
            }
            1 -> {
                val backHandlerDispatcherCompat = `f$0` as BackHandlerDispatcherCompat
                val composePredictiveBackHandler = `f$1` as ComposePredictiveBackHandler
                backHandlerDispatcherCompat.addHandler(composePredictiveBackHandler)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(1, backHandlerDispatcherCompat, composePredictiveBackHandler)
            }
            2 -> {
                val deferred = `f$0` as Deferred<*>
                val completableDeferredImpl = `f$1` as CompletableDeferredImpl<Any?>
                // The argument is treated as the completion cause; null counts as normal
                // completion, and the value is copied over with getCompleted.
                val th = arg as Throwable?
                if (th != null) {
                    // Cancellation is passed on as cancellation rather than as a failure, so the
                    // target ends cancelled and not failed.
                    if (th is CancellationException) {
                        completableDeferredImpl.cancelInternal(th)
                    } else {
                        completableDeferredImpl.completeExceptionally(th)
                    }
                } else {
                    completableDeferredImpl.`makeCompleting$kotlinx_coroutines_core`(deferred.getCompleted())
                }
                return Unit
            }
            // Uses the same three-way split as body 2, but sends the outcome to a
            // CallbackToFutureAdapter completer: cancelled, failed with the cause, or set to the
            // completed value.
            3 -> {
                val completer = `f$0` as `CallbackToFutureAdapter$Completer`<Any?>
                val jobSupport: JobSupport = `f$1` as CompletableDeferredImpl<*>
                val th = arg as Throwable?
                if (th != null) {
                    if (th is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(th)
                    }
                } else {
                    completer.set(jobSupport.`getCompletedInternal$kotlinx_coroutines_core`())
                }
                return Unit
            }
            4 -> {
                val evCompImpl = `f$0` as EvCompImpl
                val listener = `f$1` as `EvCompImpl$applyAsync$3`
                // Removes the listener from the combined request listener so it is no longer
                // called.
                evCompImpl.comboRequestListener.removeListener(listener)
                return Unit
            }
            5 -> {
                val list = `f$0` as List<CompletableDeferredImpl<Unit>>
                val state3AControl = `f$1` as State3AControl
                val th = arg as Throwable?
                if (th != null) {
                    val it = list.iterator()
                    while (it.hasNext()) {
                        it.next().completeExceptionally(th)
                    }
                } else {
                    val it = list.iterator()
                    while (it.hasNext()) {
                        it.next().`makeCompleting$kotlinx_coroutines_core`(Unit)
                    }
                }
                // The signals are completed first, outside the lock; pendingSignals itself is
                // changed only while state3AControl.lock is held.
                synchronized(state3AControl.lock) {
                    state3AControl.pendingSignals.removeAll(list)
                }
                return Unit
            }
            6 -> {
                val useCaseManager = `f$0` as UseCaseManager
                val jobSupport = `f$1` as JobSupport
                // Drops the finished job from closingCameraJobs while holding useCaseManager.lock.
                synchronized(useCaseManager.lock) {
                    useCaseManager.closingCameraJobs.remove(jobSupport)
                }
                return Unit
            }
            7 -> {
                val map = `f$0` as HashMap<Any?, Any?>
                val cameraInfoInternal = `f$1` as CameraInfoInternal
                val useCase = arg as UseCase
                // A use case with no stored config pair throws with "Required value was null."
                // instead of returning null.
                val found = map.get(useCase)
                if (found != null) {
                    val configPair = found as `CameraUseCaseAdapter$ConfigPair`
                    // Merges the use case's configs from the stored extended and camera configs
                    // against cameraInfoInternal; the merged config is the result.
                    config = useCase.mergeConfigs(cameraInfoInternal, configPair.mExtendedConfig, configPair.mCameraConfig)
                } else {
                    throw `Path$$ExternalSyntheticBUOutline0`.m("Required value was null.")
                }
                return config
            }
            8 -> {
                val infiniteTransition = `f$0` as InfiniteTransition
                val transitionAnimationState = `f$1` as `InfiniteTransition$TransitionAnimationState`<*, *>
                // Adds the animation and marks the transition as needing a child refresh; disposer
                // 2 removes the same animation.
                infiniteTransition._animations.add(transitionAnimationState)
                infiniteTransition.`refreshChildNeeded$delegate`.value = true
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(2, infiniteTransition, transitionAnimationState)
            }
            9 -> {
                val coroutineScope = `f$0` as CoroutineScope
                val transitionInstance = `f$1` as TransitionInstance
                // The mask 1 leaves the context at its default while start is given as
                // UNDISPATCHED. That start runs the coroutine on the current thread up to its
                // first suspension, so the work begins before this body returns.
                AwaitKt.`launch$default`(coroutineScope, null, CoroutineStart.UNDISPATCHED, `NavHostKt$NavHost$29$1$1$1`(transitionInstance, null), 1)
                return `Transition$animateTo$lambda$2$0$$inlined$onDispose$1`()
            }
            10 -> {
                val transitionInstance = `f$0` as TransitionInstance
                val transitionAnimationState = `f$1` as `Transition$TransitionAnimationState`<*, *>
                // Registers the animation on the transition; disposer 5 removes the same object.
                transitionInstance._animations.add(transitionAnimationState)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(5, transitionInstance, transitionAnimationState)
            }
            11 -> {
                val transitionState = `f$0` as TransitionState<*>
                val coroutineScope = `f$1` as CoroutineScope
                // Captures the thread running this body so that body 14 can tell whether later
                // scheduled work arrives on it.
                val threadCurrentThread = Thread.currentThread()
                // The observer schedules its work through a body-14 lambda bound to this thread
                // and scope. The cast below assumes transitionState is a SeekableTransitionState;
                // any other TransitionState fails there.
                val snapshotStateObserver = SnapshotStateObserver(
                    `BackHandlerKt$$ExternalSyntheticLambda2`(14, threadCurrentThread, coroutineScope) as Function1<Function0<Unit>, Unit>
                )
                (transitionState as SeekableTransitionState<*>).`setSnapshotStateObserver$animation_core`(snapshotStateObserver)
                // Returns a disposer built from the transition state.
                return `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(2, transitionState)
            }
            12 -> {
                val transitionInstance = `f$0` as TransitionInstance
                val childTransition = `f$1` as TransitionInstance
                // Links the child transition to its parent; disposer 3 unlinks it.
                transitionInstance._transitions.add(childTransition)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(3, transitionInstance, childTransition)
            }
            13 -> {
                // Registers nothing itself and only returns disposer 4. On dispose, that disposer
                // removes the deferred animation's state from the transition when the animation
                // has data.
                val transitionInstance = `f$0`
                val deferredAnimation = `f$1`
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(4, transitionInstance, deferredAnimation)
            }
            14 -> {
                val ownerThread = `f$0`
                val coroutineScope = `f$1` as CoroutineScope
                val function0 = arg as Function0<Unit>
                // Work scheduled on the captured thread runs at once; work from any other thread
                // is launched in the captured scope. The mask 3 leaves both context and start at
                // their defaults.
                if (ownerThread === Thread.currentThread()) {
                    function0.invoke()
                } else {
                    AwaitKt.`launch$default`(coroutineScope, null, null, `TransitionKt$rememberTransition$1$1$snapshotStateObserver$1$1`(function0, null, 0), 3)
                }
                return Unit
            }
            // tryEmit hands the cancel interaction to the source without suspending.
            15 -> {
                (`f$0` as MutableInteractionSourceImpl).tryEmit(`f$1` as `PressInteraction$Cancel`)
                return Unit
            }
            16 -> {
                val path = `f$0` as AndroidPath
                val brush = `f$1` as Brush
                val layoutNodeDrawScope = arg as LayoutNodeDrawScope
                // The content is drawn first, so the path is painted on top of it.
                layoutNodeDrawScope.drawContent()
                DrawScope.`drawPath_GBMwjPU$default`(layoutNodeDrawScope, path, brush, 0.0f, null, null, 60)
                return Unit
            }
            17 -> {
                // Same as body 16, but the path comes from a generic outline.
                val generic = `f$0` as `Outline$Generic`
                val brush = `f$1` as Brush
                val layoutNodeDrawScope = arg as LayoutNodeDrawScope
                layoutNodeDrawScope.drawContent()
                DrawScope.`drawPath_GBMwjPU$default`(layoutNodeDrawScope, generic.path, brush, 0.0f, null, null, 60)
                return Unit
            }
            // Emits the focus interaction without suspending.
            18 -> {
                (`f$0` as MutableInteractionSourceImpl).tryEmit(`f$1` as FocusInteraction)
                return Unit
            }
            19 -> {
                val anchoredDraggableNode = `f$0` as AnchoredDraggableNode
                val anchoredDragScope = `f$1` as `AnchoredDraggableState$anchoredDragScope$1`
                val delta = (arg as `DragEvent$DragDelta`).delta
                val scaled: Long
                // Multiplying by -1 flips both packed components when the node is reversed. For
                // example, a delta of (5, 8) on a reversed horizontal node gives an amount of -5;
                // without reversal it gives 5.
                if (anchoredDraggableNode.`isReverseDirection$1`()) {
                    scaled = Offset.times_tuRUvjQ(-1.0f, delta)
                } else {
                    scaled = Offset.times_tuRUvjQ(1.0f, delta)
                }
                // Picks the packed y bits for vertical drags and the x bits otherwise.
                val amount = Float.fromBits((if (anchoredDraggableNode.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
                // The state turns the one-axis amount into a new offset, and the drag scope moves
                // to it.
                `AnchoredDraggableState$anchoredDragScope$1`.`dragTo$default`(anchoredDragScope, anchoredDraggableNode.state.`newOffsetForDelta$foundation`(amount))
                return Unit
            }
            20 -> {
                val lazyLayoutBeyondBoundsInfo = `f$0` as LazyLayoutBeyondBoundsInfo
                val request = `f$1` as `ContentInViewNode$Request`
                // Drops the request from beyondBoundsItems.
                lazyLayoutBeyondBoundsInfo.beyondBoundsItems.remove(request)
                return Unit
            }
            21 -> {
                val dragScope = `f$0` as `DefaultDraggableState$dragScope$1`
                val orientation = `f$1` as Orientation
                // Unlike body 19 there is no reversal. A delta of (3, -2) sends -2 to onDelta for
                // a vertical drag and 3 for a horizontal one.
                val scaled = Offset.times_tuRUvjQ(1.0f, (arg as `DragEvent$DragDelta`).delta)
                val noOpOnDragStarted = DraggableKt.NoOpOnDragStarted
                val amount = Float.fromBits((if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
                dragScope.`this$0`.onDelta.invoke(amount)
                return Unit
            }
            22 -> {
                val nestedScrollScope = `f$0` as `ScrollingLogic$nestedScrollScope$1`
                val scrollingLogic = `f$1` as ScrollingLogic
                val dragDelta = arg as `DragEvent$DragDelta`
                // Indirect pointer events flip the scroll direction; direct ones keep it.
                val direction = if (!dragDelta.isIndirectPointerEvent) 1.0f else reverseFactor
                val delta = dragDelta.delta
                // The delta is copied with one component replaced by 0, the component chosen by
                // the scroll orientation. It is then scaled by direction and scrolled with
                // overscroll.
                nestedScrollScope.scrollByWithOverscroll_OzD1aCk(
                    1,
                    Offset.times_tuRUvjQ(
                        direction,
                        if (scrollingLogic.orientation == Orientation.Horizontal) Offset.`copy_dBAh8RU$default`(delta, 0.0f, 1)
                        else Offset.`copy_dBAh8RU$default`(delta, 0.0f, 2)
                    )
                )
                return Unit
            }
            23 -> {
                val updatableAnimationState = `f$0` as UpdatableAnimationState
                val function1 = `f$1` as Function1<Any?, Any?>
                // The value is read and reset to 0 before the callback runs. An accumulated 12.5
                // is delivered once, and a second invoke with nothing new delivers 0.
                val value = updatableAnimationState.value
                updatableAnimationState.value = 0.0f
                function1.invoke(value)
                return Unit
            }
            24 -> {
                val offsetNode = `f$0` as OffsetNode
                val placeable = `f$1` as Placeable
                val placementScope = arg as `Placeable$PlacementScope`
                val rtlAware = offsetNode.rtlAware
                val x = offsetNode.x
                // When rtlAware is set, placeRelative mirrors the x position in right-to-left
                // layouts; otherwise x is applied as is. Both offsets are rounded to whole pixels.
                if (rtlAware) {
                    `Placeable$PlacementScope`.`placeRelative$default`(placementScope, placeable, placementScope.roundToPx_0680j_4(x), placementScope.roundToPx_0680j_4(offsetNode.y))
                } else {
                    placementScope.place(placeable, placementScope.roundToPx_0680j_4(x), placementScope.roundToPx_0680j_4(offsetNode.y), 0.0f)
                }
                return Unit
            }
            25 -> {
                val paddingNode = `f$0` as PaddingNode
                val placeable = `f$1` as Placeable
                val placementScope = arg as `Placeable$PlacementScope`
                val rtlAware = paddingNode.rtlAware
                val start = paddingNode.start
                // Same placement rule as body 24, using the start and top padding as the offset.
                if (rtlAware) {
                    `Placeable$PlacementScope`.`placeRelative$default`(placementScope, placeable, placementScope.roundToPx_0680j_4(start), placementScope.roundToPx_0680j_4(paddingNode.top))
                } else {
                    placementScope.place(placeable, placementScope.roundToPx_0680j_4(start), placementScope.roundToPx_0680j_4(paddingNode.top), 0.0f)
                }
                return Unit
            }
            26 -> {
                val windowInsetsHolder = `f$0` as WindowInsetsHolder
                val view = `f$1` as View
                // Counts this view as an accessor of the insets holder; disposer 6 lowers the
                // count and detaches listeners when it reaches zero.
                windowInsetsHolder.incrementAccessors(view)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(6, windowInsetsHolder, view)
            }
            27 -> {
                val node = `f$0` as `AwaitFirstLayoutModifier$Node`
                val awaitFirstLayoutModifier = `f$1` as AwaitFirstLayoutModifier
                val handle = node.handle
                // The handle may already be null; clearing it afterwards stops a second call from
                // unregistering it again.
                if (handle != null) {
                    handle.unregister()
                }
                node.handle = null
                val lock: JobSupport? = awaitFirstLayoutModifier.lock
                // Completing the lock job with Unit releases whatever waits on it. The field is
                // then cleared, so a later call skips the completion.
                if (lock != null) {
                    lock.`makeCompleting$kotlinx_coroutines_core`(Unit)
                }
                awaitFirstLayoutModifier.lock = null
                return Unit
            }
            28 -> {
                val lazySaveableStateHolder = `f$0` as LazySaveableStateHolder
                val key = `f$1`
                // The key leaves previouslyComposedKeys while its content is composed; disposer 7
                // puts it back.
                lazySaveableStateHolder.previouslyComposedKeys.minusAssign(key)
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(7, lazySaveableStateHolder, key)
            }
            else -> {
                // Builds a new LazySaveableStateHolder from the captured registry, the map given
                // as the argument and the captured holder.
                val saveableStateRegistry = `f$0` as SaveableStateRegistry
                val saveableStateHolder = `f$1` as SaveableStateHolder
                return LazySaveableStateHolder(saveableStateRegistry, arg as Map<Any?, Any?>, saveableStateHolder)
            }
        }
    }

    /**
     * The classId must match the types that its body casts first and second to.
     */
    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }
}
