package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;
import se.pelmevan.signatureview.views.SignaturePad;

/**
 * Two things go by this name. Built with a list of {@link Selection}s it is the source picker: a
 * bottom sheet with one row per option (icon and name, under an optional title); a tap closes it
 * and hands the option's index to the callback. Built with a root, a toolbar and a
 * {@link SignaturePad} it is the view binding of the signature drawing screen.
 */
public final class ActionModeCallback {
    // The drawing screen's binding.
    public final LinearLayout root;
    public final Object toolbarBinding;
    public final SignaturePad signaturePad;

    // The picker.
    private final Activity activity;
    private final List<Selection> options;
    private final String title;
    private final Function1<Object, ?> callback;

    public ActionModeCallback(LinearLayout root, Object toolbarBinding, SignaturePad signaturePad) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.signaturePad = signaturePad;
        this.activity = null;
        this.options = null;
        this.title = null;
        this.callback = null;
    }

    @SuppressWarnings("unchecked")
    public ActionModeCallback(Activity activity, List options, String title, Function1 callback) {
        this.root = null;
        this.toolbarBinding = null;
        this.signaturePad = null;
        this.activity = activity;
        this.options = options;
        this.title = title;
        this.callback = callback;
    }

    public ActionModeCallback(Activity activity, List options, Function1 callback) {
        this(activity, options, null, callback);
    }

    public final void show() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        list.setPadding(0, padding / 2, 0, padding);
        if (title != null) {
            TextView heading = new TextView(activity);
            heading.setText(title);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            heading.setPadding(padding, padding, padding, padding / 2);
            list.addView(heading);
        }
        for (int i = 0; i < options.size(); i++) {
            Selection option = options.get(i);
            TextView row = new TextView(activity);
            row.setText(option.getName());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(option.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            final int index = i;
            row.setOnClickListener((View v) -> {
                dialog.dismiss();
                callback.invoke(index);
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    public final void showPicker() {
        show();
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
