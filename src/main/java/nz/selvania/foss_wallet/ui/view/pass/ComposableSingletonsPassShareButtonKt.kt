/*
 * Supplies a composable that draws a share icon with a localized content description from
 * R.string.share. On its first run it builds the vector from a single black-filled path on a
 * 24-by-24 viewport and stores it in shareVector. Later runs find the stored vector and pass it
 * straight to Icon, so the path is built once per process.
 */
package nz.selvania.foss_wallet.ui.view.pass

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.selvania.foss_wallet.R

object ComposableSingletonsPassShareButtonKt {
    // Share icon, built on first use and reused afterwards
    private var shareVector: ImageVector? = null

    /**
     * JvmField exposes ShareIcon as a plain static field on the object, with no getter, for
     * callers outside Kotlin.
     */
    @JvmField
    val ShareIcon: @Composable () -> Unit = {
        var imageVector = shareVector
        if (imageVector == null) {
            // The 24dp size equals the 24-unit viewport, so one path unit maps to one dp;
            // autoMirror false keeps the icon unflipped in right-to-left layouts.
            val builder = ImageVector.Builder("Filled.Share", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            val solidColor = SolidColor(Color.Black)
            // Relative commands offset from the current point, and reflective curves mirror the
            // previous curve's second control point, as in SVG path syntax.
            val path = PathBuilder()
            path.moveTo(18.0f, 16.08f)
            path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            path.lineTo(8.91f, 12.7f)
            path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
            path.lineToRelative(7.05f, -4.11f)
            path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
            path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
            path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            path.lineTo(8.04f, 9.81f)
            path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
            path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            path.lineToRelative(7.12f, 4.16f)
            path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
            // Closing returns the outline to its starting point at (18, 16.08).
            path.close()
            // Material3 Icon applies its default tint, so the black fill mainly defines which area
            // is covered.
            builder.addPath(path.nodes, fill = solidColor)
            imageVector = builder.build()
            // Caching here lets every later composition skip the builder.
            shareVector = imageVector
        }
        Icon(imageVector, stringResource(R.string.share))
    }
}
