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
    override fun invoke(p1: DrawScope) {
        val drawScopeScope = p1
        val pageCount = pagerState.pageCount
        val dot = with(drawScopeScope) { Dp(dotSize).toPx() }
        val space = with(drawScopeScope) { Dp(spacing).toPx() }
        val currentPage = pagerState.currentPage
        // The window is centered on the current page.
        val i = (indicatorCount / 2)
        // First visible dot, keeping the window of dots inside the page range; with fewer pages
        // than dots the window starts at the first page.
        val position = (currentPage - i).coerceIn(0, (pageCount - indicatorCount).coerceAtLeast(0))
        // One extra dot on each side is drawn so it can shrink in and out of view
        val enumerator = position - 1..position + indicatorCount
        for (page in enumerator) {
            val pageDelta = page - animatedOffset.value.toInt()
            // Part of the scroll progress by which this dot is stretched
            val rawIntBits: Float = when (pageDelta) {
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
                else -> dot * (1 - rawIntBits)
            }
            val nextPage = page + 1
            val isFirst = page == 0
            val lastPage = pagerState.pageCount - 1
            val isLast = page == lastPage
            val offsetPage = offset.toInt()
            val relativeIndex = page - offsetPage
            // Scale of the dot; dots at the edges of the window shrink while scrolling
            val rawIntBits2: Float = when {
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
                    1f.let {
                        if (!isLast)
                            0.5f + 0.5f * fraction
                        else
                            it
                    }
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
            val additionalObject2 = nextPage - offset
            val additionalObject = additionalSize
            val floatValue = dot + space
            val ctxNullable = drawScopeScope.drawContext
            val ctx = ctxNullable
            val additionalObject3 = ctx.size
            val currentPage2 = ctx.canvas
            // Saved so the mirror, translate and scale apply to this dot only. The finally block
            // restores them even if drawing throws.
            currentPage2.save()
            try {
                val size = ctx.transform
                val direction = drawScopeScope.layoutDirection
                val direction2 = LayoutDirection.Rtl
                // In right-to-left layouts the canvas is mirrored around its center, so the dots
                // run the other way.
                if (direction == direction2) {
                    val center = size.size.center
                    size.scale(-1f, 1f, center)
                }
                size.translate(additionalObject2 * floatValue + additionalObject)
                val floatRawIntBits = java.lang.Float.floatToRawIntBits(dot / 2f)
                // Two float bit patterns packed into one Long, x in the high 32 bits and y in the
                // low. The scale pivots on the dot's center (dot/2, dot/2).
                val center2 = (floatRawIntBits.toLong() shl 32)
                size.scale(rawIntBits2, rawIntBits2, Offset(center2 or (floatRawIntBits.toLong() and 4294967295L)))
                val selectedPage = pagerState.currentPage
                val isSelected = page == selectedPage
                // Size is packed the same way. Width grows with the stretch: dot 8 and share 0.75
                // give 14 by 8.
                val width = (1f + rawIntBits) * dot
                val rawIntBits3 = java.lang.Float.floatToRawIntBits(width)
                val rawIntBits4 = java.lang.Float.floatToRawIntBits(dot)
                val center3 = (rawIntBits3.toLong() shl 32) or (rawIntBits4.toLong() and 4294967295L)
                // A corner radius of half the dot on both axes makes the ends fully round.
                val rawIntBits5 = java.lang.Float.floatToRawIntBits(dot / 2f)
                val rawIntBits6 = java.lang.Float.floatToRawIntBits(dot / 2f)
                val center4 = (rawIntBits5.toLong() shl 32) or (rawIntBits6.toLong() and 4294967295L)
                drawScopeScope.drawRoundRect(Color((if (isSelected) activeColor else inactiveColor).toULong()), Offset.Zero, Size(center3), CornerRadius(center4))
            } finally {
                // Undo the transform before the next dot
                ctx.canvas.restore()
                // Puts back the size that was read before the transform.
                ctx.size = additionalObject3
            }
        }
    }
}
