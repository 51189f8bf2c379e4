/*
 * Every field is assigned only in the private constructor. Both public constructors reach it after
 * putting their arguments in its order and passing null for the count view their layout lacks. The
 * alias fields then hold the same view objects as the named fields, so a handler that reads either
 * name gets the same view.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_sales_by_clients and activity_sales_by_items, built inline by each activity
 * (the constructor is told apart by the argument types). includeToolbar is the wrapped toolbar
 * (TypedDelegate of kind 14). Handlers read the period dropdown as dateRangeInput or dateField,
 * the total as totalAmount and the count (invoices, or quantity of items) as invoiceCount.
 */
public class SalesItemsBinding {
    public final RelativeLayout root;
    public final EmptyLayoutBinding includeCardShareSales;
    public final Object includeToolbar;
    public final RecyclerView recyclerView;
    public final MaterialTextView tvAllInvoicesCount;
    public final MaterialTextView tvQuantityCount;
    public final MaterialTextView invoiceCount;
    public final MaterialAutoCompleteTextView tvCurrencyCode;
    public final MaterialAutoCompleteTextView tvReportDays;
    public final MaterialAutoCompleteTextView dateRangeInput;
    public final MaterialAutoCompleteTextView dateField;
    public final MaterialTextView tvTotalSales;
    public final MaterialTextView totalAmount;

    /** activity_sales_by_clients. */
    public SalesItemsBinding(RelativeLayout root, EmptyLayoutBinding includeCardShareSales, Object includeToolbar,
            RecyclerView recyclerViewClientSales, MaterialTextView tvAllInvoicesCount,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvReportDays,
            MaterialTextView tvTotalSales) {
        // The clients layout has an invoices count but no quantity count, so null goes in the
        // quantity slot.
        this(root, includeCardShareSales, includeToolbar, recyclerViewClientSales, tvAllInvoicesCount, null,
                tvCurrencyCode, tvReportDays, tvTotalSales);
    }

    /** activity_sales_by_items. */
    public SalesItemsBinding(RelativeLayout root, EmptyLayoutBinding includeCardShareSales, Object includeToolbar,
            RecyclerView recyclerViewItemSales, MaterialAutoCompleteTextView tvCurrencyCode,
            MaterialTextView tvQuantityCount, MaterialAutoCompleteTextView tvReportDays,
            MaterialTextView tvTotalSales) {
        // In this constructor the currency field comes before the quantity count; here they are
        // put back into the private constructor's order, with null for the invoices count.
        this(root, includeCardShareSales, includeToolbar, recyclerViewItemSales, null, tvQuantityCount,
                tvCurrencyCode, tvReportDays, tvTotalSales);
    }

    private SalesItemsBinding(RelativeLayout root, EmptyLayoutBinding includeCardShareSales, Object includeToolbar,
            RecyclerView recyclerView, MaterialTextView tvAllInvoicesCount, MaterialTextView tvQuantityCount,
            MaterialAutoCompleteTextView tvCurrencyCode, MaterialAutoCompleteTextView tvReportDays,
            MaterialTextView tvTotalSales) {
        this.root = root;
        this.includeCardShareSales = includeCardShareSales;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvAllInvoicesCount = tvAllInvoicesCount;
        this.tvQuantityCount = tvQuantityCount;
        // Picks the count view that was given. The clients constructor passes a view and null, so
        // invoiceCount is the invoices count. The items constructor passes null and a view, so it
        // is the quantity count. If both are null, invoiceCount is null.
        this.invoiceCount = tvAllInvoicesCount != null ? tvAllInvoicesCount : tvQuantityCount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvReportDays = tvReportDays;
        // dateRangeInput and dateField are the same object as tvReportDays, so text set or
        // listeners added through any of the three names act on one dropdown.
        this.dateRangeInput = tvReportDays;
        this.dateField = tvReportDays;
        this.tvTotalSales = tvTotalSales;
        this.totalAmount = tvTotalSales;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
