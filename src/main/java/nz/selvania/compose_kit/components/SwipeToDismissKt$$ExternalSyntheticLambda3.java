package nz.selvania.compose_kit.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays SectionKt.SwipeToDismiss with the captured arguments each time it is invoked with a
 * composer.
 */
public final /* synthetic */ class SwipeToDismissKt$$ExternalSyntheticLambda3 implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ ComposableLambdaImpl f$5;
    public final /* synthetic */ ComposableLambdaImpl f$7;

    /**
     * Argument order matches SwipeToDismiss; swapping onStartToEnd and onEndToStart would reverse
     * which swipe fires which callback.
     */
    public /* synthetic */ SwipeToDismissKt$$ExternalSyntheticLambda3(Function0 onStartToEnd, Function0 onEndToStart, Modifier modifier, boolean enableStartToEnd, boolean enableEndToStart, ComposableLambdaImpl background, ComposableLambdaImpl content, int changed) {
        this.f$0 = onStartToEnd;
        this.f$1 = onEndToStart;
        this.f$2 = modifier;
        this.f$3 = enableStartToEnd;
        this.f$4 = enableEndToStart;
        this.f$5 = background;
        this.f$7 = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        ((Integer) changedObject).getClass();
        // Flags passed on come from a fixed constant, not from changedObject.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(14352385);
        SectionKt.SwipeToDismiss(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Function2) this.f$5, (Function2) this.f$7, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
