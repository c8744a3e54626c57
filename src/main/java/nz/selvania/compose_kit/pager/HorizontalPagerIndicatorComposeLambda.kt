/*
 * Holds every argument of one HorizontalPagerIndicator call and repeats that call with them each
 * time it is invoked with a GapComposer.
 */
package nz.selvania.compose_kit.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/**
 * UpdateChangedFlags and UpdateChangedFlags1 are the two flag words forwarded as the call's last
 * arguments.
 */
class HorizontalPagerIndicatorComposeLambda(
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val indicatorCount: Int,
    private val dotSize: Float,
    private val spacing: Float,
    private val activeColor: Long,
    private val inactiveColor: Long,
    private val UpdateChangedFlags: Int,
    private val UpdateChangedFlags1: Int
) : Function2<GapComposer, Int, Unit> {
    /**
     * The incoming Int is ignored; the first flags word gets its lowest bit set before going
     * through Updater.updateChangedFlags, while the second passes unchanged.
     */
    override fun invoke(p1: GapComposer, p2: Int) {
        val composer = p1
        HorizontalPagerIndicator(
            pagerState,
            modifier,
            indicatorCount,
            dotSize,
            spacing,
            activeColor,
            inactiveColor,
            composer,
            Updater.updateChangedFlags(UpdateChangedFlags or 1),
            UpdateChangedFlags1
        )
    }
}
