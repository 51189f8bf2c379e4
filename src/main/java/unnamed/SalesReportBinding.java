/*
 * Holds the report screen's views as final fields, each set once by the constructor from its
 * twenty arguments. Seven more fields take no argument of their own: they are copies of six of
 * those views, so every name for a view reaches one and the same object. Nothing here inflates or
 * looks up views; the caller passes them in and gets the root back through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_sales_report, built inline by SalesReportActivity. includeToolbar is the
 * wrapped toolbar (TypedDelegate of kind 14); the charts are held as View. Handlers read the totals
 * and counts under a second name (totalAmountView, totalCountView, paidAmountView, paidCountView) and
 * the period dropdown as dateRangeInput or rangeField, the dates label as dateRangeLabel.
 */
public class SalesReportBinding {
    public final LinearLayout root;
    public final MaterialTextView btnSalesByClients;
    public final MaterialTextView btnSalesByItems;
    public final MaterialTextView btnSalesByTime;
    public final MaterialCardView cardTotalPaid;
    /**
     * Typed Object, so callers must cast it to the toolbar wrapper before use; a wrong cast fails
     * at runtime, not at compile time.
     */
    public final Object includeToolbar;
    public final ImageView ivLockClientSales;
    public final ImageView ivLockItemSales;
    /**
     * The three charts are typed View, so any chart-specific call needs a cast by the reader.
     */
    public final View lineChart;
    public final View pieChartTopClients;
    public final View pieChartTopItems;
    public final RecyclerView recyclerViewClientSales;
    public final RecyclerView recyclerViewItemSales;
    public final MaterialTextView tvAllInvoicesCount;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialTextView tvDates;
    public final MaterialTextView tvPaidInvoicesCount;
    public final MaterialAutoCompleteTextView tvReportDays;
    public final MaterialTextView tvTotalPaid;
    public final MaterialTextView tvTotalSales;
    /**
     * Same object as tvTotalSales, set in the constructor, so text written through either name
     * shows on one view; the next three fields pair the same way with tvAllInvoicesCount,
     * tvTotalPaid and tvPaidInvoicesCount.
     */
    public final MaterialTextView totalAmountView;
    public final MaterialTextView totalCountView;
    public final MaterialTextView paidAmountView;
    public final MaterialTextView paidCountView;
    /**
     * dateRangeInput and rangeField both hold tvReportDays, so a single-listener setter called
     * through one name replaces a listener set through the other.
     */
    public final MaterialAutoCompleteTextView dateRangeInput;
    public final MaterialAutoCompleteTextView rangeField;
    public final MaterialTextView dateRangeLabel;

    /**
     * Arguments bind by position only, and many of the twenty parameters share a type, so a
     * swapped pair still compiles and stores the wrong view.
     */
    public SalesReportBinding(LinearLayout root, MaterialTextView btnSalesByClients, MaterialTextView btnSalesByItems, MaterialTextView btnSalesByTime, MaterialCardView cardTotalPaid, Object includeToolbar, ImageView ivLockClientSales, ImageView ivLockItemSales, View lineChart, View pieChartTopClients, View pieChartTopItems, RecyclerView recyclerViewClientSales, RecyclerView recyclerViewItemSales, MaterialTextView tvAllInvoicesCount, MaterialAutoCompleteTextView tvCurrencyCode, MaterialTextView tvDates, MaterialTextView tvPaidInvoicesCount, MaterialAutoCompleteTextView tvReportDays, MaterialTextView tvTotalPaid, MaterialTextView tvTotalSales) {
        this.root = root;
        this.btnSalesByClients = btnSalesByClients;
        this.btnSalesByItems = btnSalesByItems;
        this.btnSalesByTime = btnSalesByTime;
        this.cardTotalPaid = cardTotalPaid;
        this.includeToolbar = includeToolbar;
        this.ivLockClientSales = ivLockClientSales;
        this.ivLockItemSales = ivLockItemSales;
        this.lineChart = lineChart;
        this.pieChartTopClients = pieChartTopClients;
        this.pieChartTopItems = pieChartTopItems;
        this.recyclerViewClientSales = recyclerViewClientSales;
        this.recyclerViewItemSales = recyclerViewItemSales;
        this.tvAllInvoicesCount = tvAllInvoicesCount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDates = tvDates;
        this.tvPaidInvoicesCount = tvPaidInvoicesCount;
        this.tvReportDays = tvReportDays;
        this.tvTotalPaid = tvTotalPaid;
        this.tvTotalSales = tvTotalSales;
        this.totalAmountView = tvTotalSales;
        this.totalCountView = tvAllInvoicesCount;
        this.paidAmountView = tvTotalPaid;
        this.paidCountView = tvPaidInvoicesCount;
        this.dateRangeInput = tvReportDays;
        this.rangeField = tvReportDays;
        this.dateRangeLabel = tvDates;
    }

    /**
     * Returns the root passed to the constructor, already typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
