package nz.selvania.foss_wallet.ui.screens.settings;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that redraws the settings combo box from the values captured at
 * construction; the first argument must be the composer, and the second must be a Number.
 */
public final class ComboBoxContent implements Function2 {
    public final String title;
    public final List options;
    public final Object selected;
    public final Function1 onSelected;
    public final Function1 onChanged;

    public ComboBoxContent(String str, List list, Object obj, Function1 function1, Function1 function12, int i) {
        this.title = str;
        this.options = list;
        this.selected = obj;
        this.onSelected = function1;
        this.onChanged = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Passes all five stored fields unchanged to SettingsViewKt.ComboBox, with the first
        // argument cast to ComposerImpl and change flags computed from the constant 1 rather than
        // from the second argument.
        SettingsViewKt.ComboBox(this.title, this.options, this.selected, this.onSelected, this.onChanged, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
        // Returns Unit because Function2 must yield an object.
        return Unit.INSTANCE;
    }
}
