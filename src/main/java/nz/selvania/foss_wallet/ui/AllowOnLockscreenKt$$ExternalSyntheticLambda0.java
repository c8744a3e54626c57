/*
 * Wraps stored composable content as a two-argument callback. Each call casts the first argument
 * to ComposerImpl and passes it to ResultKt.AllowOnLockscreen, along with the content and a flag
 * value computed from 7.
 */
package nz.selvania.foss_wallet.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllowOnLockscreenKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int lambdaId;
    public final ComposableLambdaImpl content;

    public AllowOnLockscreenKt$$ExternalSyntheticLambda0(ComposableLambdaImpl composableLambdaImpl, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, so lambdaId does not change the result.
        switch (this.lambdaId) {
            case 0:
                int changedFlags = AnchoredGroupPath.updateChangedFlags(7);
                ResultKt.AllowOnLockscreen(this.content, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = AnchoredGroupPath.updateChangedFlags(7);
                ResultKt.AllowOnLockscreen(this.content, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
