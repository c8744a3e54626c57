/*
 * Wraps one of two composable calls in a single function object called with a composer and changed
 * flags. classId 0 forwards the slots to PassCardKt.PassContent, and any other classId forwards
 * them to LibraryScaffoldLayout. Both branches only cast the slots and pass fixed constants
 * through updateChangedFlags, so the incoming flag value is only type-checked.
 */
package nz.selvania.foss_wallet.ui.card

import androidx.compose.material3.CardColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import coil.size.Dimension
import com.mikepenz.aboutlibraries.ui.compose.DefaultLibraryPadding
import nz.selvania.foss_wallet.model.LocalizedPassWithTags

/**
 * Composable callback taking (composer, changed flags); [classId] selects between the pass content
 * and the library scaffold layout.
 */
class PassContentLambda1(
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Function<*>?,
    val slot3: Function<*>?,
    val slot4: Function<*>?,
    val slot5: Any?,
    val slot6: Modifier?,
    val slot7: Any?,
    flags: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * Slots are cast per branch. slot6 is already typed Modifier and is passed uncast, while a
     * wrong type in any other slot throws ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val tags = slot0 as LocalizedPassWithTags?
                val set = slot1 as Set<*>?
                val firstCallback = slot2 as Function1<Any?, Any?>?
                val secondCallback = slot3 as Function1<Any?, Any?>?
                val thirdCallback = slot4 as Function1<Any?, Any?>?
                val colors = slot5 as CardColors?
                val content = slot7 as Function2<Any?, Any?, Any?>?
                val composer = p1 as GapComposer
                p2 as Int
                // slot6 reaches PassContent as the modifier, followed by slot7 as content.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                PassCardKt.PassContent(
                    tags, set, firstCallback, secondCallback, thirdCallback, colors, slot6, content, composer,
                    updateChangedFlags
                )
                return unit
            }

            else -> {
                // Any classId other than 0 lands here. slot0 to slot5 are read as the six
                // ComposableLambdaImpl parts, slot6 as the modifier and slot7 as the padding.
                val firstPart = slot0 as ComposableLambdaImpl?
                val secondPart = slot1 as ComposableLambdaImpl?
                val thirdPart = slot2 as ComposableLambdaImpl?
                val fourthPart = slot3 as ComposableLambdaImpl?
                val fifthPart = slot4 as ComposableLambdaImpl?
                val sixthPart = slot5 as ComposableLambdaImpl?
                val padding = slot7 as DefaultLibraryPadding?
                val composer = p1 as GapComposer
                p2 as Int
                // As in branch 0, a fixed constant rather than the caller's flags goes through
                // updateChangedFlags.
                val updateChangedFlags = Updater.updateChangedFlags(224695)
                Dimension.LibraryScaffoldLayout(
                    firstPart, secondPart, thirdPart, fourthPart, fifthPart, sixthPart, slot6, padding, composer,
                    updateChangedFlags
                )
                return unit
            }
        }
    }
}
