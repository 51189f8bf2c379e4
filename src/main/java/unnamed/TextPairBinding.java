package unnamed;

import android.view.View;

/** A row of a name and a description (the expense item picker's row). */
public final class TextPairBinding {
    public final View root;
    public final View description;
    public final View itemName;
    public final int kind;

    public TextPairBinding(View root, View description, View itemName, int kind) {
        this.root = root;
        this.description = description;
        this.itemName = itemName;
        this.kind = kind;
    }
}
