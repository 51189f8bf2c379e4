package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredCallback implements Runnable {

    // 0: apply a typeface to a TextView, 1: settle a bottom sheet to a state
    public final int type;
    public final View view;
    public final Object target;
    public final int value;

    public DeferredCallback(TextView view, Typeface typeface, int style) {
        this.type = 0;
        this.view = view;
        this.target = typeface;
        this.value = style;
    }

    public DeferredCallback(BottomSheetBehavior behavior, View view, int state) {
        this.type = 1;
        this.target = behavior;
        this.view = view;
        this.value = state;
    }

    @Override
    public final void run() {
        int i = this.type;
        int value = this.value;
        View view = this.view;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TextView) view).setTypeface((Typeface) obj, value);
                return;
            default:
                ((BottomSheetBehavior) obj).L(view, value, false);
                return;
        }
    }
}
