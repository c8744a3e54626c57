/*
 * Packs four different no-argument callbacks into one class: three captured values plus classId
 * decide which body invoke runs. The caller must supply values of the types that branch casts to,
 * or invoke throws ClassCastException. Results are returned as Any: a Boolean for selector 0 and
 * the fallback branch, and Unit for selectors 1 and 2.
 */
package nz.selvania.foss_wallet.utils

import android.content.ClipData
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.selvania.foss_wallet.ui.view.pass.passShareButtonBlock

// Several small lambdas share this class; classId selects which one runs.
class ExternalSyntheticLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                // Both int states are read and then overwritten, so each call compares against the
                // previous call's position.
                val previousIndex = second as MutableIntState
                val listState = first as LazyListState
                val previousOffset = third as MutableIntState
                // Scrolling up when the first visible item moved back, or the offset within it did not grow
                val scrollingUp = if (previousIndex.intValue != listState.firstVisibleItemIndex) {
                    // Example: the previous index was 5 and is now 3, so the result is true; going
                    // from 3 to 5 gives false.
                    previousIndex.intValue > listState.firstVisibleItemIndex
                } else {
                    // Within the same item, offset 40 to 40 gives true, so no movement counts as
                    // up; 20 to 60 gives false.
                    previousOffset.intValue >= listState.firstVisibleItemScrollOffset
                }
                previousIndex.intValue = listState.firstVisibleItemIndex
                previousOffset.intValue = listState.firstVisibleItemScrollOffset
                return scrollingUp
            }
            1 -> {
                (first as Clipboard).nativeClipboard
                    .setPrimaryClip(ClipData.newPlainText(second as String?, third as String?))
                return Unit
            }
            2 -> {
                val context = second as Context
                (first as CoroutineScope).launch(Dispatchers.IO, block = passShareButtonBlock(context, third as File, null))
                return Unit
            }
            else -> {
                // Because of short-circuiting, the second predicate runs only when the first
                // returns false, and it receives the state's current value.
                return !(first as () -> Boolean).invoke() &&
                    (second as (Any?) -> Boolean).invoke((third as MutableState<*>).value)
            }
        }
    }
}
