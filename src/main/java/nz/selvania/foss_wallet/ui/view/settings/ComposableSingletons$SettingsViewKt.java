/*
 * Holds one shared composable lambda, created at class load, that shows the sync interval setting
 * label.
 */
package nz.selvania.foss_wallet.ui.view.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SettingsViewKt {
    public static final ComposableLambdaImpl syncIntervalLabel = new ComposableLambdaImpl(-750383489, false, ComposableSingletons$SettingsViewKt$SyncIntervalLabel.INSTANCE);
}
