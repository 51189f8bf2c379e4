/*
 * Shows a dialog that lists data formats in a RecyclerView with one row preselected, plus a
 * confirm button and a dismiss button. The constructor inflates the layout and works out the
 * starting index. It then picks one of two adapter variants and hands the adapter that index.
 * Finally it wires the confirm button to a listener holding the caller's callback, and the other
 * button to a listener holding only the dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class DataFormatPickerDialog extends Dialog {
    public int selectedIndex;

    public DataFormatPickerDialog(Context context, List dataFormats, DataFormat selectedFormat, int titleRes, boolean defaultStyle, Function1<Object, Object> callback) {
        super(context, R.style.MaterialAlertDialogTheme);
        DialogBinding inflate = DialogBinding.inflate(LayoutInflater.from(context));
        RecyclerView recyclerView = (RecyclerView) inflate.fourth;
        // indexOf returns -1 when selectedFormat is not in the list, so the selection falls back
        // to 0. For example, a format missing from a three-item list starts with the first row
        // selected. An empty list also ends up with index 0.
        int indexOf = dataFormats.indexOf(selectedFormat);
        this.selectedIndex = indexOf;
        if (indexOf < 0) {
            this.selectedIndex = 0;
        }
        setContentView((LinearLayout) inflate.first);
        // A titleRes of 0 leaves the title text from the layout unchanged.
        if (titleRes != 0) {
            ((TextView) inflate.fifth).setText(titleRes);
        }
        // The two branches differ only in the last adapter argument, 0 for the default style and 1
        // otherwise.
        if (defaultStyle) {
            DataFormatAdapter dataFormatAdapter = new DataFormatAdapter(context, dataFormats, this, 0);
            recyclerView.setAdapter(dataFormatAdapter);
            dataFormatAdapter.d();
            int selected = this.selectedIndex;
            int previous = dataFormatAdapter.selectedPosition;
            dataFormatAdapter.selectedPosition = selected;
            // The previous and new positions are both passed to e, so both rows are touched after
            // the selection moves.
            dataFormatAdapter.e(previous);
            dataFormatAdapter.e(dataFormatAdapter.selectedPosition);
        } else {
            DataFormatAdapter dataFormatAdapter2 = new DataFormatAdapter(context, dataFormats, this, 1);
            recyclerView.setAdapter(dataFormatAdapter2);
            dataFormatAdapter2.d();
            int selected = this.selectedIndex;
            int previous = dataFormatAdapter2.selectedPosition;
            dataFormatAdapter2.selectedPosition = selected;
            dataFormatAdapter2.e(previous);
            dataFormatAdapter2.e(dataFormatAdapter2.selectedPosition);
        }
        ((MaterialButton) inflate.second).setOnClickListener(new ClickAction(10, this, callback));
        ((MaterialButton) inflate.third).setOnClickListener(new ClickListener(10, this));
    }
}
