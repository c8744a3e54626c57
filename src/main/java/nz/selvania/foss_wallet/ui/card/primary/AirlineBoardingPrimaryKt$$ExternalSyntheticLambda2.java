/*
 * Holds a destination card's label, failure reason, modifier, colours and change flags, so that a
 * composer can later call the card as a two-argument function. The classId given at construction
 * picks which of two DestinationCard functions receives these values.
 */
package nz.selvania.foss_wallet.ui.card.primary;

import androidx.compose.material3.CardColors;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.tracing.Trace;

import coil.size.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.selvania.foss_wallet.api.FailureReason;

public final /* synthetic */ class AirlineBoardingPrimaryKt$$ExternalSyntheticLambda2 implements Function2 {
    /**
     * Only 0 selects Trace.DestinationCard; every other value selects Dimension.DestinationCard.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ String label;
    public final /* synthetic */ FailureReason reason;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ CardColors colors;
    public final /* synthetic */ int changed;

    public /* synthetic */ AirlineBoardingPrimaryKt$$ExternalSyntheticLambda2(String label, FailureReason failureReason, Modifier modifier, CardColors cardColors, int changed, int classId) {
        this.classId = classId;
        this.label = label;
        this.reason = failureReason;
        this.modifier = modifier;
        this.colors = cardColors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The casts throw ClassCastException unless obj is a GapComposer and obj2 an
                // Integer, and a null obj2 fails when unboxed.
                GapComposer composer = (GapComposer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get their lowest bit set before Updater.updateChangedFlags,
                // so changed 6 is passed as 7.
                Trace.DestinationCard(this.label, this.reason, this.modifier, this.colors, composer, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GapComposer composer2 = (GapComposer) obj;
                ((Integer) obj2).intValue();
                Dimension.DestinationCard(this.label, this.reason, this.modifier, this.colors, composer2, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
