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
    private var shareIcon: ImageVector? = null

    @JvmField
    val `lambda$412010370`: @Composable () -> Unit = {
        var imageVector = shareIcon
        if (imageVector == null) {
            // Path coordinates are in a 24 by 24 viewport drawn at 24dp, so one unit is one dp.
            // With autoMirror off, the icon keeps its shape in right-to-left layouts.
            val builder = ImageVector.Builder("Filled.Share", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            // The black fill only defines the shape, because Icon tints the vector with its own
            // color when drawing.
            val solidColor = SolidColor(Color.Black)
            val builder2 = PathBuilder()
            builder2.moveTo(18.0f, 16.08f)
            builder2.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            builder2.lineTo(8.91f, 12.7f)
            builder2.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            // A reflective curve mirrors the previous control point, so the outline continues
            // smoothly without a corner.
            builder2.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
            builder2.lineToRelative(7.05f, -4.11f)
            builder2.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            builder2.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            builder2.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
            builder2.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
            builder2.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            builder2.lineTo(8.04f, 9.81f)
            builder2.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            builder2.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            builder2.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
            builder2.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            builder2.lineToRelative(7.12f, 4.16f)
            builder2.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            builder2.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            builder2.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            builder2.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
            builder2.close()
            // Nodes are added after close() so the outline is a single closed filled shape.
            builder.addPath(builder2.nodes, fill = solidColor)
            imageVector = builder.build()
            shareIcon = imageVector
        }
        Icon(imageVector, stringResource(R.string.share))
    }
}
