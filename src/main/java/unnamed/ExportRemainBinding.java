package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** Binding of the included "exports remaining" panel of the detail screens: a row with its label. */
public class ExportRemainBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final MaterialTextView tvExportRemain;

    public ExportRemainBinding(LinearLayout root, MaterialTextView tvExportRemain) {
        this.root = root;
        this.container = root;
        this.tvExportRemain = tvExportRemain;
    }

    public static ExportRemainBinding bind(View view) {
        MaterialTextView label = view.findViewById(R.id.tvExportRemain);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tvExportRemain));
        }
        return new ExportRemainBinding((LinearLayout) view, label);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
