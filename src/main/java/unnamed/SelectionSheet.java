/*
 * Builds the choice sheet entirely in code. A vertical LinearLayout holds a title TextView and
 * then one TextView row per Selection, and that layout becomes the content of a BottomSheetDialog.
 * Each row's click listener closes the sheet and passes the row's position in the list to the
 * callback. show() then opens the dialog.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Two uses, by constructor: a bottom sheet that lists choices under a title and reports the index
 * of the tapped one to its callback; or a plain holder of one view (content) and its root, as the
 * invoice editor keeps its advance divider.
 */
public final class SelectionSheet {
    public final Object root;
    public final Object content;
    /**
     * Null for the two-view constructor, so show() may only be called on a sheet built from
     * selections.
     */
    public final BottomSheetDialog dialog;

    public SelectionSheet(View root, View content) {
        this.root = root;
        this.content = content;
        this.dialog = null;
    }

    public SelectionSheet(Context context, List<Selection> selections, String title, Function1<Object, Object> callback) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        // 16 dp in pixels for this screen, for example 32 px at density 2.0; it is used for the
        // list, title and row padding and for the icon gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding, 0, padding);
        TextView header = new TextView(context);
        header.setText(title);
        header.setPadding(padding, 0, padding, padding);
        list.addView(header);
        for (int i = 0; i < selections.size(); i++) {
            Selection selection = selections.get(i);
            TextView row = new TextView(context);
            row.setText(selection.getName());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(selection.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // A copy of i for the click lambda, so row 2 always reports 2.
            final int index = i;
            row.setOnClickListener(v -> {
                // The sheet closes before the callback, so the callback runs with it already
                // dismissed.
                sheet.dismiss();
                callback.invoke(index);
            });
            list.addView(row);
        }
        sheet.setContentView(list);
        this.root = list;
        this.content = list;
        this.dialog = sheet;
    }

    public final void show() {
        dialog.show();
    }
}
