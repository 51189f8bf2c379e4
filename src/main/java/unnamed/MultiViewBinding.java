package unnamed;

import android.view.View;

/**
 * A row binding of up to five views by position (root first); kind names the layout it was made
 * for (16 the expense item row, 15 a dialog row of label and input).
 */
public final class MultiViewBinding {
    public final View root;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final int kind;

    public MultiViewBinding(View root, View second, View third, View fourth, View fifth, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    public MultiViewBinding(View root, View second, View third, int kind) {
        this(root, second, third, null, null, kind);
    }
}
