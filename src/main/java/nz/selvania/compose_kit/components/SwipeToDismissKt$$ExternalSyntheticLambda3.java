/*
 * Captures the arguments of one SwipeToDismiss call so the composition runtime can replay it: the
 * constructor stores the callbacks, modifier, enabled flags and two composable slots, and each
 * invoke forwards them with the given composer.
 */
package nz.selvania.compose_kit.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeToDismissKt$$ExternalSyntheticLambda3 implements Function2 {
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Modifier modifier;
    /**
     * editEnabled and deleteEnabled are forwarded unchanged on every replay, so the values
     * captured here hold until a new instance is built.
     */
    public final boolean editEnabled;
    public final boolean deleteEnabled;
    public final ComposableLambdaImpl deleteIcon;
    public final ComposableLambdaImpl content;

    /**
     * Argument order matches SwipeToDismiss; swapping onEdit and onDelete would reverse
     * which swipe fires which callback.
     */
    public SwipeToDismissKt$$ExternalSyntheticLambda3(Function0 onEdit, Function0 onDelete, Modifier modifier, boolean editEnabled, boolean deleteEnabled, ComposableLambdaImpl deleteIcon, ComposableLambdaImpl content, int changed) {
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.editEnabled = editEnabled;
        this.deleteEnabled = deleteEnabled;
        this.deleteIcon = deleteIcon;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        GapComposer composer = (GapComposer) composerObject;
        // Flags come from a fixed constant passed through updateChangedFlags; changedObject is not
        // read, so every replay uses the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(14352385);
        // The composable slots are cast to Function2 to match the parameter types of
        // SwipeToDismiss.
        SectionKt.SwipeToDismiss(this.onEdit, this.onDelete, this.modifier, this.editEnabled, this.deleteEnabled, (Function2) this.deleteIcon, (Function2) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
