/*
 * Holds the bitmap, modifier and default mask captured at construction and, when invoked with a
 * composer, passes them to PassImage together with freshly computed changed flags, so the image
 * call can be replayed later.
 */
package nz.selvania.foss_wallet.ui.view.pass;

import android.graphics.Bitmap;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes {@code PassImage} with the captured arguments.
 */
public final /* synthetic */ class PassImageComposable implements Function2 {
    public final /* synthetic */ Bitmap bitmap;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int defaultMask;

    public /* synthetic */ PassImageComposable(Bitmap bitmap, Modifier modifier, int changed, int defaultMask) {
        this.bitmap = bitmap;
        this.modifier = modifier;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a ComposerImpl; any other type throws ClassCastException.
        ComposerImpl composer = (ComposerImpl) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags always come from the constant 1, not from the changed argument passed
        // in.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        CloseableKt.PassImage(this.bitmap, this.modifier, composer, updateChangedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
