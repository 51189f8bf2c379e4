package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners of several screens under one name; kind selects the body. Kind 10: the format
 * picker's confirm button hands the selected index to the callback and closes the dialog.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                DataFormatPickerDialog dialog = (DataFormatPickerDialog) target;
                ((Function1<Object, Object>) extra).invoke(dialog.selectedIndex);
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("No click body for kind " + kind);
        }
    }
}
