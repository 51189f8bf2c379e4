package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class va {
    public final TextView a;
    public final EmojiTextViewHelper b;

    public va(TextView textView) {
        this.a = textView;
        this.b = new EmojiTextViewHelper(textView);
    }

    public final InputFilter[] a(InputFilter[] inputFilterArr) {
        return this.b.getFilters(inputFilterArr);
    }

    public final void b(AttributeSet attributeSet, int i) {
        boolean enabled = true;
        // emojiCompatEnabled is read as a boolean, and true is used when the attribute is absent. The array
        // is recycled in finally even if reading throws, and only then is the value applied.
        TypedArray obtainStyledAttributes = this.a.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0);
        try {
            if (!obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = true;
            } else {
                enabled = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        d(enabled);
    }

    public final void c(boolean z) {
        this.b.setAllCaps(z);
    }

    public final void d(boolean z) {
        this.b.setEnabled(z);
    }
}
