package nz.selvania.compose_kit.pager

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row of dots for the pages of [pagerState], at most [indicatorCount] at a time. The current
 * page's dot is stretched and drawn in [activeColor]; the window of dots follows the scroll.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    indicatorCount: Int = 5,
    dotSize: Dp = 8.dp,
    spacing: Dp = dotSize / 2,
    activeColor: Color = MaterialTheme.colorScheme.primary,
    inactiveColor: Color = MaterialTheme.colorScheme.outlineVariant,
) {
    // Fewer pages than dots show one dot a page.
    val count = minOf(indicatorCount, pagerState.pageCount)
    val scroll = pagerState.currentPage + pagerState.currentPageOffsetFraction
    val animatedOffset = animateFloatAsState(scroll)
    // The first page of the window, centred on the current page while the pages allow it
    val offset = (scroll - count / 2).coerceIn(0f, (pagerState.pageCount - count).toFloat())
    // One slot more on each side for the dots that shrink in and out, and one dot's width for the
    // stretched current dot.
    Spacer(
        modifier
            .width((dotSize + spacing) * (count + 2) + dotSize)
            .height(dotSize)
            .drawBehind(
                HorizontalPagerIndicatorDrawLambda(
                    dotSize.value, spacing.value, pagerState, count, offset, animatedOffset,
                    activeColor.value.toLong(), inactiveColor.value.toLong()
                )
            )
    )
}
