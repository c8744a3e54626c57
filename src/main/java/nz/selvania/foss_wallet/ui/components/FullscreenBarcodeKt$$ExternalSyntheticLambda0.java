/*
 * Holds two Compose content bodies behind one two-argument function, and the constructor used sets
 * $r8$classId to pick which one runs. The three fields are shared, but their meaning depends on
 * that tag. Body 0 shows a bitmap via PassImage with padding 16 and the stored barcode position,
 * calling UpdateBrightness first when the flag is true. Body 1 hands a label, a boolean and a
 * callback to SettingsSwitch. Both bodies return Unit.
 */
package nz.selvania.foss_wallet.ui.components;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nz.selvania.foss_wallet.persistence.BarcodePosition;
import nz.selvania.foss_wallet.ui.screens.pass.PassViewKt;
import nz.selvania.foss_wallet.ui.screens.settings.ComboBoxKt;

public final class FullscreenBarcodeKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Set to 0 by the bitmap constructor and 1 by the string constructor; any value other than 0
     * runs the switch body.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$1;
    /**
     * Body 0 reads it as whether to update brightness; body 1 passes it to the switch as its
     * boolean.
     */
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ FullscreenBarcodeKt$$ExternalSyntheticLambda0(boolean z, Bitmap bitmap, BarcodePosition barcodePosition) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = bitmap;
        this.f$2 = barcodePosition;
    }

    /**
     * The trailing int is accepted but not stored.
     */
    public /* synthetic */ FullscreenBarcodeKt$$ExternalSyntheticLambda0(String str, boolean z, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.f$1 = str;
        this.f$0 = z;
        this.f$2 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // $r8$classId selects which merged lambda body runs
        switch (this.$r8$classId) {
            case 0:
                Bitmap bitmap = (Bitmap) this.f$1;
                BarcodePosition barcodePosition = (BarcodePosition) this.f$2;
                ComposerImpl composer = (ComposerImpl) obj;
                intValue = (Integer) obj2;
                // When the composer says the group need not run, for example when flags are 2 and
                // (2 & 3) != 2 is false, the body skips to the group end instead of drawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (this.f$0) {
                        // The two branches use different group keys so the composer can tell the
                        // brightness and plain paths apart between recompositions.
                        composer.startReplaceGroup(872433480);
                        UnsignedKt.UpdateBrightness(0, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(872481530);
                        composer.end(false);
                    }
                    float padding = 16;
                    PassViewKt.PassImage(bitmap, OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, padding), barcodePosition, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.f$1;
                Function1 function1 = (Function1) this.f$2;
                ComposerImpl composer2 = (ComposerImpl) obj;
                // Body 1 ignores the incoming flags in obj2 and derives fresh ones from 1.
                int updateChangedFlags = Updater.updateChangedFlags(1);
                ComboBoxKt.SettingsSwitch(str, this.f$0, function1, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
