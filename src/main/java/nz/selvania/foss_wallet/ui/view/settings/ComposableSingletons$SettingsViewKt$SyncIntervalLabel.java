package nz.selvania.foss_wallet.ui.view.settings;

import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.selvania.foss_wallet.R;

public final class ComposableSingletons$SettingsViewKt$SyncIntervalLabel implements Function2 {
    public static final ComposableSingletons$SettingsViewKt$SyncIntervalLabel INSTANCE = new ComposableSingletons$SettingsViewKt$SyncIntervalLabel();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a GapComposer, or the cast throws ClassCastException.
        GapComposer composer = (GapComposer) composerObject;
        // Recompose the text unless nothing changed and the composer may skip
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The label text is looked up from resources on every recomposition.
            SettingsViewKt.SettingLabel(StringResources_androidKt.stringResource(R.string.sync_interval, composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
