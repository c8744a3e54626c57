/*
 * Pairs each label side with a matching text alignment code, column alignment and row arrangement,
 * so that one enum value keeps a card label's text and its layout on the same side.
 */
package nz.selvania.foss_wallet.ui.card;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public enum LabelAlign {
    // 5 and 6 are the values of TextAlign.Start and TextAlign.End
    LEFT(5, Alignment.Companion.getStart(), Arrangement.INSTANCE.getStart()),
    RIGHT(6, Alignment.Companion.getEnd(), Arrangement.INSTANCE.getEnd());

    public final int textAlign;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;

    private LabelAlign(int textAlign, Alignment.Horizontal horizontalAlignment, Arrangement.Horizontal horizontalArrangement) {
        this.textAlign = textAlign;
        this.horizontalAlignment = horizontalAlignment;
        this.horizontalArrangement = horizontalArrangement;
    }
}
