/*
 * Handles a tap on one of nine export category views in ExportActivity, with typeIndex picking the
 * category. Each branch reads the activity's binding and checks the alpha of that category's text
 * view. If the view is bright enough, it asks the activity to show the export dialog for the
 * matching ExportCategory. Otherwise it shows a short toast that fills a shared "no export
 * available" template with the category's label. The activity must assign its binding before any
 * tap arrives, or every branch throws UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is sales by items, 1 invoices, 2 estimates, 3 delivery
     * notes, 4 clients, 5 items, 6 expenses and 7 sales trending. Any other value, negative or
     * above 7, falls to sales by clients.
     */
    public final int typeIndex;
    /**
     * Supplies the binding that is checked and the target of the dialog request, and serves as the
     * context for the strings and the toast.
     */
    public final ExportActivity activity;

    /**
     * Both arguments are stored as given, with no range check on the index, because the default
     * branch of onClick accepts any value.
     */
    public ExportClickListener(ExportActivity exportActivity, int i) {
        this.typeIndex = i;
        this.activity = exportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are copied to locals once. Every branch then runs the same three steps
        // (binding check, alpha test, dialog or toast) with its own view, category and label.
        ExportActivity exportActivity = this.activity;
        int i = this.typeIndex;
        switch (i) {
            case 0:
                ExportBinding exportBinding = exportActivity.binding;
                // A null binding means the activity has not assigned it yet, and the Kotlin helper
                // throws an exception naming "binding". The throw null after it is never reached;
                // it only ends the branch for Java's flow checks.
                if (exportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Alpha is the availability signal. A view above 0.5 opens the export dialog. A
                // view dimmed to 0.5 or below, for example 0.3, leads to the toast instead, so
                // exactly 0.5 counts as nothing to export.
                if (((MaterialTextView) exportBinding.salesByItemsView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.SALES_BY_ITEMS);
                    return;
                }
                // The template goes through getClass() only so that a null string fails at once
                // with a NullPointerException, before formatting.
                String string = exportActivity.getString(R.string.text_no_export_available);
                string.getClass();
                // The template gets a single format argument, this category's own label, and the
                // toast uses duration 0, which is Toast.LENGTH_SHORT.
                Toast.makeText(exportActivity, String.format(string, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_sales_by_items)}, 1)), 0).show();
                return;
            case 1:
                ExportBinding exportBinding2 = exportActivity.binding;
                if (exportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same alpha test as the sales by items branch, applied to the invoices view. The
                // other branches below differ only in view, category and label.
                if (((MaterialTextView) exportBinding2.invoicesView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.INVOICE);
                    return;
                }
                String string2 = exportActivity.getString(R.string.text_no_export_available);
                string2.getClass();
                Toast.makeText(exportActivity, String.format(string2, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_invoices)}, 1)), 0).show();
                return;
            case 2:
                ExportBinding exportBinding3 = exportActivity.binding;
                if (exportBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding3.estimatesView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.ESTIMATE);
                    return;
                }
                String string3 = exportActivity.getString(R.string.text_no_export_available);
                string3.getClass();
                Toast.makeText(exportActivity, String.format(string3, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_estimates)}, 1)), 0).show();
                return;
            case 3:
                ExportBinding exportBinding4 = exportActivity.binding;
                if (exportBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding4.deliveryNotesView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.DELIVERY_NOTE);
                    return;
                }
                String string4 = exportActivity.getString(R.string.text_no_export_available);
                string4.getClass();
                Toast.makeText(exportActivity, String.format(string4, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_delivery_notes)}, 1)), 0).show();
                return;
            case 4:
                ExportBinding exportBinding5 = exportActivity.binding;
                if (exportBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding5.clientsView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.CLIENT);
                    return;
                }
                String string5 = exportActivity.getString(R.string.text_no_export_available);
                string5.getClass();
                Toast.makeText(exportActivity, String.format(string5, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_clients)}, 1)), 0).show();
                return;
            case 5:
                ExportBinding exportBinding6 = exportActivity.binding;
                if (exportBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding6.itemsView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.ITEM);
                    return;
                }
                String string6 = exportActivity.getString(R.string.text_no_export_available);
                string6.getClass();
                Toast.makeText(exportActivity, String.format(string6, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_items)}, 1)), 0).show();
                return;
            case 6:
                ExportBinding exportBinding7 = exportActivity.binding;
                if (exportBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding7.expensesView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.EXPENSES);
                    return;
                }
                String string7 = exportActivity.getString(R.string.text_no_export_available);
                string7.getClass();
                Toast.makeText(exportActivity, String.format(string7, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_expenses)}, 1)), 0).show();
                return;
            case 7:
                ExportBinding exportBinding8 = exportActivity.binding;
                if (exportBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding8.salesTrendingView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.SALES_TRENDING);
                    return;
                }
                String string8 = exportActivity.getString(R.string.text_no_export_available);
                string8.getClass();
                Toast.makeText(exportActivity, String.format(string8, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_sales_trending)}, 1)), 0).show();
                return;
            // The default covers index 8 and every value outside 0 to 7, so an unexpected index
            // still offers or refuses the sales by clients export instead of doing nothing.
            default:
                ExportBinding exportBinding9 = exportActivity.binding;
                if (exportBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((MaterialTextView) exportBinding9.salesByClientsView).getAlpha() > 0.5f) {
                    exportActivity.showExportDialog(ExportCategory.SALES_BY_CLIENTS);
                    return;
                }
                String string9 = exportActivity.getString(R.string.text_no_export_available);
                string9.getClass();
                Toast.makeText(exportActivity, String.format(string9, Arrays.copyOf(new Object[]{exportActivity.getString(R.string.text_sales_by_clients)}, 1)), 0).show();
                return;
        }
    }
}
