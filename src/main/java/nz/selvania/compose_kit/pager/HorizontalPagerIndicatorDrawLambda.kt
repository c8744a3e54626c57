package nz.selvania.compose_kit.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class HorizontalPagerIndicatorDrawLambda(
    private val dotSize: Float,
    private val spacing: Float,
    private val pagerState: PagerState,
    private val indicatorCount: Int,
    private val offset: Float,
    private val animatedOffset: State<Float>,
    private val activeColor: Long,
    private val inactiveColor: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val pageCount = pagerState.pageCount
        val dot = with(drawScope) { Dp(dotSize).toPx() }
        val space = with(drawScope) { Dp(spacing).toPx() }
        val currentPage = pagerState.currentPage
        // The window is centered on the current page.
        val half = (indicatorCount / 2)
        // First visible dot, keeping the window of dots inside the page range; with fewer pages
        // than dots the window starts at the first page.
        val position = (currentPage - half).coerceIn(0, (pageCount - indicatorCount).coerceAtLeast(0))
        // One extra dot on each side is drawn so it can shrink in and out of view
        val pages = position - 1..position + indicatorCount
        for (page in pages) {
            val pageDelta = page - animatedOffset.value.toInt()
            // Part of the scroll progress by which this dot is stretched
            val stretch: Float = when (pageDelta) {
                // The stretch is shared between the dot being left and the next one. With
                // animatedOffset 2.25, page 2 gets 0.75 and page 3 gets 0.25.
                0 -> (1.0f - animatedOffset.value % 1f)
                1 -> (animatedOffset.value % 1f)
                else -> 0f
            }
            // Dots after the stretched one move right so they don't overlap it. With dot 8 and
            // animatedOffset 2.25, page 3 shifts by 6 and page 4 by 8.
            val additionalSize = when {
                page <= animatedOffset.value.toInt() -> 0f
                else -> dot * (1 - stretch)
            }
            val nextPage = page + 1
            val isFirst = page == 0
            val lastPage = pagerState.pageCount - 1
            val isLast = page == lastPage
            val offsetPage = offset.toInt()
            val relativeIndex = page - offsetPage
            // Scale of the dot; dots at the edges of the window shrink while scrolling
            val scale: Float = when {
                // With offset 3.5, the dot just past the window is drawn at 0.5 scale when it is
                // the last page, and at 0.25 otherwise.
                relativeIndex == indicatorCount -> {
                    val fraction = offset % 1f
                    if (!isLast)
                        fraction / 2f
                    else
                        fraction
                }

                relativeIndex == indicatorCount - 1 -> {
                    val fraction = offset % 1f
                    if (!isLast)
                        0.5f + 0.5f * fraction
                    else
                        1f
                }

                relativeIndex == 1 -> (1f - offset % 1f * 0.5f)
                relativeIndex == 0 -> (1f - offset % 1f).let {
                    if (!isFirst)
                        0.5f * it
                    else
                        it
                }

                relativeIndex == -1 || relativeIndex == indicatorCount + 1 -> 0f
                else -> 1f
            }
            // Position counted in dot slots: page 5 with offset 3.5 sits 2.5 slots along.
            val slots = nextPage - offset
            val slotWidth = dot + space
            val ctx = drawScope.drawContext
            val savedSize = ctx.size
            // Saved so the mirror, translate and scale apply to this dot only. The finally block
            // restores them even if drawing throws.
            ctx.canvas.save()
            try {
                val transform = ctx.transform
                // In right-to-left layouts the canvas is mirrored around its center, so the dots
                // run the other way.
                if (drawScope.layoutDirection == LayoutDirection.Rtl) {
                    transform.scale(-1f, 1f, transform.size.center)
                }
                transform.translate(slots * slotWidth + additionalSize)
                // The scale pivots on the dot's center.
                transform.scale(scale, scale, Offset(dot / 2f, dot / 2f))
                val isSelected = page == pagerState.currentPage
                // Width grows with the stretch: dot 8 and share 0.75 give 14 by 8.
                val width = (1f + stretch) * dot
                // A corner radius of half the dot on both axes makes the ends fully round.
                drawScope.drawRoundRect(Color((if (isSelected) activeColor else inactiveColor).toULong()), Offset.Zero, Size(width, dot), CornerRadius(dot / 2f))
            } finally {
                // Undo the transform before the next dot
                ctx.canvas.restore()
                // Puts back the size that was read before the transform.
                ctx.size = savedSize
            }
        }
    }
}
