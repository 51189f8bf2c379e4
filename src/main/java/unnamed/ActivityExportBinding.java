package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Binding of activity_export (the export screen): a toolbar, the end date label and one row per
 * export type (startLabel is the expenses row). The handlers read the rows under two sets of names (invoicesButton or
 * invoicesView, ...); allOptionButton is the "all" row. toolbarHolder holds the toolbar:
 * bind() gives a ToolbarBinding; the export handler reads it as the wrapped toolbar (TypedDelegate of
 * kind 14), which the activity may pass to the constructor instead.
 */
public class ActivityExportBinding {
    public final LinearLayout root;
    public final Object toolbarHolder;
    public final MaterialTextView startLabel;
    public final MaterialTextView endLabel;
    public final MaterialTextView allOptionButton;
    public final MaterialTextView invoicesButton;
    public final MaterialTextView invoicesView;
    public final MaterialTextView estimatesButton;
    public final MaterialTextView estimatesView;
    public final MaterialTextView deliveryNotesView;
    public final MaterialTextView clientsView;
    public final MaterialTextView itemsButton;
    public final MaterialTextView itemsView;
    public final MaterialTextView expensesButton;
    public final MaterialTextView expensesView;
    public final MaterialTextView salesTrendingButton;
    public final MaterialTextView salesTrendingView;
    public final MaterialTextView salesByClientsButton;
    public final MaterialTextView salesByClientsView;
    public final MaterialTextView salesByItemsButton;
    public final MaterialTextView salesByItemsView;

    public ActivityExportBinding(LinearLayout root, Object toolbarHolder, MaterialTextView startLabel,
            MaterialTextView endLabel, MaterialTextView allOption, MaterialTextView invoices,
            MaterialTextView estimates, MaterialTextView deliveryNotes, MaterialTextView clients,
            MaterialTextView items, MaterialTextView expenses, MaterialTextView salesTrending,
            MaterialTextView salesByClients, MaterialTextView salesByItems) {
        this.root = root;
        this.toolbarHolder = toolbarHolder;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.allOptionButton = allOption;
        this.invoicesButton = invoices;
        this.invoicesView = invoices;
        this.estimatesButton = estimates;
        this.estimatesView = estimates;
        this.deliveryNotesView = deliveryNotes;
        this.clientsView = clients;
        this.itemsButton = items;
        this.itemsView = items;
        // The view ExportResultHandler 6 lights with the invoices tile (by the invoice count) is not
        // the expenses tile, which follows the expense count as startLabel (ActionDispatcher2 10).
        this.expensesButton = endLabel;
        this.expensesView = expenses;
        this.salesTrendingButton = salesTrending;
        this.salesTrendingView = salesTrending;
        this.salesByClientsButton = salesByClients;
        this.salesByClientsView = salesByClients;
        this.salesByItemsButton = salesByItems;
        this.salesByItemsView = salesByItems;
    }

    protected ActivityExportBinding(ActivityExportBinding other) {
        this(other.root, other.toolbarHolder, other.startLabel, other.endLabel, other.allOptionButton,
                other.invoicesView, other.estimatesView, other.deliveryNotesView, other.clientsView, other.itemsView,
                other.expensesView, other.salesTrendingView, other.salesByClientsView, other.salesByItemsView);
    }

    public static ActivityExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_export, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityExportBinding bind(View view) {
        return new ActivityExportBinding((LinearLayout) view,
                new ToolbarBinding(14, (MaterialToolbar) view.findViewById(R.id.includeToolbar)),
                view.findViewById(R.id.tvExportExpenses), view.findViewById(R.id.tvExportEndDate),
                view.findViewById(R.id.tvExportAll), view.findViewById(R.id.tvExportInvoices),
                view.findViewById(R.id.tvExportEstimates), view.findViewById(R.id.tvExportDeliveryNotes),
                view.findViewById(R.id.tvExportClients), view.findViewById(R.id.tvExportItems),
                view.findViewById(R.id.tvExportExpenses), view.findViewById(R.id.tvExportSalesTrending),
                view.findViewById(R.id.tvExportSalesByClients), view.findViewById(R.id.tvExportSalesByItems));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
