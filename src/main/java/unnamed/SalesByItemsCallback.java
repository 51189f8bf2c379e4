/*
 * Ties sales-by-items screen callbacks to one activity. The two-argument form branches on type and
 * handles an Intent plus an optional path. The one-argument form ignores type entirely: it takes a
 * report pair and updates the summary text, the report list view and the share helper's item list.
 * Null checks on each view target let a report arrive while parts of the screen are missing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Intent;
import android.os.Build;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Receives an Intent and a file path. Type 1 follows a PDF export, and every other type only
 * starts the intent. As a Function1 (type 1, the observer DispatchAction 8 sets on the report
 * load) it takes the report: a Pair of the total and the item rows.
 */
public final class SalesByItemsCallback implements Function2<Object, Object, Object>, SuspendFunction2, kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * This value is read only by the two-argument invoke; the one-argument invoke behaves the same
     * whatever it holds.
     */
    public final int type;
    public final SalesByItemsActivity activity;

    public SalesByItemsCallback(SalesByItemsActivity salesByItemsActivity, int i) {
        this.type = i;
        this.activity = salesByItemsActivity;
    }

    /** Fills the total, the quantity sold, the list and the rows the report prints. */
    @Override
    public final Object invoke(Object value) {
        kotlin.Pair<?, ?> report = (kotlin.Pair<?, ?>) value;
        java.util.List<com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient> rows = (java.util.List) report.getSecond();
        if (activity.snackbarHelper != null) activity.snackbarHelper.dismissDialog();
        // The quantity is computed from the rows before the binding check. When the binding is
        // null, the text views are skipped, but the report view and the share list still get the
        // rows.
        java.math.BigDecimal quantity = SalesRows.quantity(rows);
        if (activity.binding != null) {
            activity.binding.tvTotalSales.setText(AmountFormatter.format((AmountFormatter) activity.summaryViewModel.getValue(), (java.math.BigDecimal) report.getFirst(), activity.business.getCurrencyInfo()));
            // stripTrailingZeros drops trailing fraction zeros, so 3.500 shows as 3.5 and 2.00 as
            // 2. toPlainString stops a value like 100, which stripping turns into 1E+2, from
            // showing in exponent form.
            activity.binding.tvQuantityCount.setText(quantity.stripTrailingZeros().toPlainString());
        }
        if (activity.reportView != null) activity.reportView.setClients(rows);
        // Clearing before addAll replaces the list instead of appending to it, so a second report
        // leaves only its own rows, not both sets.
        activity.reportShareHelper.items.clear();
        activity.reportShareHelper.items.addAll(rows);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        kotlin.Unit unit = Unit.INSTANCE;
        SalesByItemsActivity activity = this.activity;
        Intent intent = (Intent) obj;
        String path = (String) obj2;
        switch (i) {
            case 0: {
                int reservedFlag = SalesByItemsActivity.RESERVED_FLAG;
                // getClass() null-checks the intent; a null intent throws NullPointerException
                // here instead of reaching startActivity.
                intent.getClass();
                activity.startActivity(intent);
                return unit;
            }
            case 1: {
                int reservedFlag = SalesByItemsActivity.RESERVED_FLAG;
                intent.getClass();
                // Below API 33 no runtime permission guards notifications, so the check is
                // skipped. From 33 on, the check must return 0, the value of PERMISSION_GRANTED. A
                // null path skips the notification in either case.
                if ((Build.VERSION.SDK_INT < 33 || gv3.checkPermission(activity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) && path != null) {
                    File file = new File(path);
                    String string = activity.getString(R.string.text_pdf_export_title);
                    string.getClass();
                    // The export title string is a format template whose single placeholder
                    // receives the report name. Arrays.copyOf with length 1 copies the one-element
                    // argument array unchanged.
                    String format = String.format(string, Arrays.copyOf(new Object[]{activity.getString(R.string.text_sales_by_items)}, 1));
                    String string2 = activity.getString(R.string.text_file_open_desc);
                    string2.getClass();
                    LazyExtensions.showFileNotification(activity, file, format, string2, ExportFileType.PDF_FILE);
                }
                // The dialog is shown whether or not a notification was posted, and it receives
                // the path even when that path is null.
                ConfirmDialogs.show(activity, new DispatchAction(7, activity, path));
                return unit;
            }
            default: {
                int reservedFlag = SalesByItemsActivity.RESERVED_FLAG;
                intent.getClass();
                activity.startActivity(intent);
                return unit;
            }
        }
    }
}
