package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class va {
    public final TextView a;
    public final pt3 b;

    public va(TextView textView) {
        this.a = textView;
        this.b = new pt3(textView);
    }

    public final InputFilter[] a(InputFilter[] inputFilterArr) {
        return ((gv3) this.b.o).h(inputFilterArr);
    }

    public final void b(AttributeSet attributeSet, int i) {
        boolean enabled = true;
        // Index 14 is read as a boolean, and true is used when the attribute is absent. The array
        // is recycled in finally even if reading throws, and only then is the value applied.
        TypedArray obtainStyledAttributes = this.a.getContext().obtainStyledAttributes(attributeSet, ic2.i, i, 0);
        try {
            if (!obtainStyledAttributes.hasValue(14)) {
                enabled = true;
            } else {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        d(enabled);
    }

    public final void c(boolean z) {
        ((gv3) this.b.o).o(z);
    }

    public final void d(boolean z) {
        ((gv3) this.b.o).p(z);
    }
}
