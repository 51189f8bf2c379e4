package unnamed;

import android.view.View;

/**
 * Several small holders under one name, by kind. Kind 14: the binding of an included layout that
 * is a single view (the toolbar of the preview and signature screens), {@link #root} being that
 * view. Kind 6 is made by the sales-by-clients report's permission request with the report as target:
 * once storage is granted (dismiss), the report is downloaded.
 */
public final class SalesClientsCallback implements DialogListener {
    public final int kind;
    public final Object target;
    public final View root;

    public SalesClientsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.root = target instanceof View ? (View) target : null;
    }

    public View getRoot() {
        return root;
    }

    @Override
    public final void dismiss() {
        ((com.galvenix.invoiceapp.ui.report.SalesByClientsActivity) target).shareReport(Context2.DOWNLOAD, null);
    }

    @Override
    public final void refresh() {
    }
}
