/*
 * Shows one row per SalesByDay held in items. setItems replaces the whole list and redraws it.
 * onBindViewHolder formats the day's two amounts through AmountFormatter.format with the current
 * currencyInfo. Holder finds its four text views once per inflated row, so binding a row only sets
 * text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.report.SalesByDay;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the sales-by-time report: per day its date, invoice count, sales and paid amounts,
 * the amounts in the report's currency.
 */
public final class SalesByTimeAdapter extends RecyclerView.Adapter<SalesByTimeAdapter.Holder> {
    public final Context context;
    public final AmountFormatter formatter;
    /**
     * Not final: a new value is used only by rows bound after the change, because nothing here
     * calls notify when it is set.
     */
    public CurrencyInfo currencyInfo;
    /**
     * The adapter's own list: setItems copies the given days into it, so later changes to the
     * caller's list do not show here.
     */
    public final ArrayList<SalesByDay> items = new ArrayList<>();

    public SalesByTimeAdapter(Context context, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        this.context = context;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
    }

    public void setItems(List<SalesByDay> days) {
        // Clearing first means setItems(null) leaves zero rows, and notifyDataSetChanged redraws
        // every row in either case.
        items.clear();
        if (days != null) {
            items.addAll(days);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_by_time, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SalesByDay day = items.get(position);
        holder.date.setText(day.getDayFormatted());
        holder.invoices.setText(String.valueOf(day.getInvoiceCount()));
        holder.sales.setText(AmountFormatter.format(formatter, day.getTotalSalesAmount(), currencyInfo));
        holder.paid.setText(AmountFormatter.format(formatter, day.getTotalPaidAmount(), currencyInfo));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView invoices;
        public final TextView sales;
        public final TextView paid;

        public Holder(View view) {
            super(view);
            date = view.findViewById(R.id.tvSalesDate);
            invoices = view.findViewById(R.id.tvSalesInvoices);
            sales = view.findViewById(R.id.tvSalesAmount);
            paid = view.findViewById(R.id.tvSalesPaid);
        }
    }
}
