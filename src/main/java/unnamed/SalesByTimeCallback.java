/*
 * Serves two roles chosen by kind: the one-argument invoke fills the sales totals on screen and in
 * the report's printable totals, and the two-argument invoke handles a finished share or export.
 * Kinds 0 and 1 just start the intent; any other kind may post a file notification and then hands
 * the path to DispatchAction 9.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;
import android.os.Build;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Share-finished callback (an Intent and a file path) of the sales-trend screen; as a Function1,
 * an observer of DispatchAction 10's loads: kind 0 takes the amount paid, kind 1 a DataPair of the
 * sales total and the invoice count. Each fills its label and its column of the report's totals.
 */
public final class SalesByTimeCallback implements SuspendFunction2, kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final SalesByTimeActivity activity;

    public SalesByTimeCallback(SalesByTimeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Formatter and totals are fetched on each call, so each delivered value updates both the
        // labels and the printed report.
        AmountFormatter formatter = (AmountFormatter) activity.summaryViewModel.getValue();
        com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns totals = activity.reportPrint.getReportColumnsTotals();
        // Every kind other than 0 is taken as the DataPair case, so its value must hold a
        // BigDecimal first and a Number second.
        if (kind == 0) {
            String paid = AmountFormatter.format(formatter, (java.math.BigDecimal) value, activity.business.getCurrencyInfo());
            ((android.widget.TextView) activity.binding.tvTotalSalesPaid).setText(paid);
            // Column four of the printed totals holds the same formatted paid amount as the label.
            totals.setReportColumnFourth(paid);
        } else {
            DataPair pair = (DataPair) value;
            String total = AmountFormatter.format(formatter, (java.math.BigDecimal) pair.first, activity.business.getCurrencyInfo());
            ((android.widget.TextView) activity.binding.tvTotalSales).setText(total);
            // Count 1 gives "1 " followed by text_invoice; 0 or 5 use text_invoices.
            int count = ((Number) pair.second).intValue();
            // As on the clients report: the singular only for exactly 1.
            ((android.widget.TextView) activity.binding.tvTotalSalesInvoice).setText(count + " " + activity.getString(count == 1 ? R.string.text_invoice : R.string.text_invoices));
            // Column two gets the raw count through String.valueOf and column three the formatted
            // total, so the printout matches the labels.
            totals.setReportColumnSecond(String.valueOf(pair.second));
            totals.setReportColumnThird(total);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object intentArg, Object pathArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SalesByTimeActivity activity = this.activity;
        Intent chooserIntent = (Intent) intentArg;
        String path = (String) pathArg;
        switch (kind) {
            case 0: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                activity.startActivity(chooserIntent);
                return unit;
            }
            case 1: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                activity.startActivity(chooserIntent);
                return unit;
            }
            default: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                chooserIntent.getClass();
                // Below API 33 no runtime permission is needed; from 33 on, POST_NOTIFICATIONS
                // must pass the check, and a null path also skips the notification. DispatchAction
                // 9 runs in both cases, even with a null path.
                if ((Build.VERSION.SDK_INT < 33
                        || gv3.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) && path != null) {
                    File file = new File(path);
                    String titleTemplate = activity.getString(R.string.text_pdf_export_title);
                    titleTemplate.getClass();
                    // The title template gets the sales-trending string as its single argument.
                    String title = String.format(titleTemplate, Arrays.copyOf(new Object[]{activity.getString(R.string.text_sales_trending)}, 1));
                    String description = activity.getString(R.string.text_file_open_desc);
                    description.getClass();
                    LazyExtensions.showFileNotification(activity, file, title, description, ExportFileType.PDF_FILE);
                }
                ConfirmDialogs.show(activity, new DispatchAction(9, activity, path));
                return unit;
            }
        }
    }
}
