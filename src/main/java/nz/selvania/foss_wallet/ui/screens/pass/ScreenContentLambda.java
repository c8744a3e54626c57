/*
 * Wraps one of two composable calls as a two-argument function: the stored id picks the
 * composable, the stored target becomes its argument, and the first invoke argument is used as the
 * composer.
 */
package nz.selvania.foss_wallet.ui.screens.pass;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.selvania.foss_wallet.ui.screens.settings.ComboBoxKt;
import nz.selvania.foss_wallet.ui.screens.settings.SettingsViewModel;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this lambda recomposes
    public final int classId;
    /**
     * Cast to File when classId is 0 and to SettingsViewModel otherwise, so a mismatched pair
     * throws ClassCastException in invoke.
     */
    public final Object target;

    public ScreenContentLambda(int unusedFlag, int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // Flags come from a fixed 1; the second invoke argument is never read.
                PassViewKt.PassShareButton((File) this.target, composerImpl, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;

            // Every id other than 0, not just 1, renders the settings view.
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                ComboBoxKt.SettingsView((SettingsViewModel) this.target, composerImpl2, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
