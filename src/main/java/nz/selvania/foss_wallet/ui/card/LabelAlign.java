package nz.selvania.foss_wallet.ui.card;

import androidx.compose.foundation.layout.Arrangement$Horizontal;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;

/**
 * Each constant keeps text alignment, child alignment and row arrangement on the same side, so a
 * label's text and its layout never point opposite ways.
 */
public enum LabelAlign {
    // 5 and 6 are the values of TextAlign.Start and TextAlign.End
    LEFT(5, Alignment$Companion.Start, OffsetKt.Start_2),
    RIGHT(6, Alignment$Companion.End, OffsetKt.End_2);

    public final int textAlign;
    public final BiasAlignment$Horizontal horizontalAlignment;
    public final Arrangement$Horizontal horizontalArrangement;

    private LabelAlign(int textAlign, BiasAlignment$Horizontal horizontalAlignment, Arrangement$Horizontal horizontalArrangement) {
        this.textAlign = textAlign;
        this.horizontalAlignment = horizontalAlignment;
        this.horizontalArrangement = horizontalArrangement;
    }
}
