package nz.selvania.foss_wallet.ui.view.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import nz.selvania.foss_wallet.R;

public final class ComposableSingletons$SettingsViewKt$lambda$_750383489$1 implements Function2 {
    public static final ComposableSingletons$SettingsViewKt$lambda$_750383489$1 INSTANCE = new ComposableSingletons$SettingsViewKt$lambda$_750383489$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerImpl, or the cast throws ClassCastException.
        ComposerImpl composer = (ComposerImpl) obj;
        // Recompose the text unless nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The label text is looked up from resources on every recomposition.
            TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.sync_interval, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
