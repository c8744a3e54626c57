package nz.selvania.foss_wallet.ui.view.settings;

import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.selvania.foss_wallet.R;

public final class ComposableSingletons$SettingsViewKt$lambda$_750383489$1 implements Function2 {
    public static final ComposableSingletons$SettingsViewKt$lambda$_750383489$1 INSTANCE = new ComposableSingletons$SettingsViewKt$lambda$_750383489$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a GapComposer, or the cast throws ClassCastException.
        GapComposer composer = (GapComposer) obj;
        // Recompose the text unless nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The label text is looked up from resources on every recomposition.
            SettingsViewKt.SettingLabel(StringResources_androidKt.stringResource(R.string.sync_interval, composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
