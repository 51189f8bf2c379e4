package unnamed;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/** Binding of the remaining-exports banner included in the detail screens: its root and count text. */
public class ExportRemainBinding {
    public final View root;
    public final MaterialTextView tvExports;
    /** The estimate detail screen's names of the banner (the root) and its count text. */
    public final View container;
    public final MaterialTextView tvExportRemain;

    public ExportRemainBinding(View root, MaterialTextView tvExports) {
        this.root = root;
        this.tvExports = tvExports;
        this.container = root;
        this.tvExportRemain = tvExports;
    }

    public static ExportRemainBinding bind(View view) {
        MaterialTextView tvExports = ViewBindings.findChildViewById(view, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvExports);
        if (tvExports == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvExports));
        }
        return new ExportRemainBinding(view, tvExports);
    }

    public View getRoot() {
        return root;
    }
}
