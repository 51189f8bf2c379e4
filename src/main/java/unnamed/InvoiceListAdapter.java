/*
 * Backs a list of invoices: allItems keeps the full set given to setItems while items holds the
 * rows shown, and setItems hands any non-empty query to a filter from getFilter. The constructor
 * resolves every label and color once from the activity, so binds reuse them. onCreateViewHolder
 * picks one of two holder types by view type. onBindViewHolder fills in the invoice number,
 * amount, issue date and client name. It also sets a status badge and status line whose text and
 * colors follow the paid, partly paid or unpaid state and the due date. Subclasses handle clicks.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public abstract class InvoiceListAdapter extends BaseAdapter implements Filterable {
    /**
     * View type codes: typeHeader is 1 and typeInvoice is 2; onCreateViewHolder and
     * onBindViewHolder test only for typeInvoice and treat any other value as the header type.
     */
    public final int typeHeader;
    public final int typeInvoice;
    @NonNull
    public final AmountFormatter amountFormatter;
    @NonNull
    public final String textFullPaid;
    @NonNull
    public final String textBy;
    @NonNull
    public final String textPaid;
    @NonNull
    public final String textOverdue;
    @NonNull
    public final String textDueIn;
    @NonNull
    public final String textDueToday;
    @NonNull
    public final String textDueNextDay;
    @NonNull
    public final String textDays;
    @NonNull
    public final String textNoDueDate;
    @NonNull
    public final String textBalanceDue;
    /**
     * Captured once at construction, so day counts in the status line are measured from that day
     * even if the adapter outlives it.
     */
    @NonNull
    public final Calendar today;
    @NonNull
    public final String placeholder;
    @ColorInt
    public final int colorOnBackground;
    @ColorInt
    public final int colorPaid;
    @ColorInt
    public final int colorOverdue;
    @ColorInt
    public final int colorOverdueText;
    @ColorInt
    public final int colorUnpaid;
    @ColorInt
    public final int colorPartiallyPaid;
    @ColorInt
    public final int colorPartiallyPaidText;
    @ColorInt
    public final int colorPaidText;
    @ColorInt
    public final int colorUnpaidText;
    /**
     * Rows currently shown; getItemCount, getInvoice, removeInvoice and onBindViewHolder all read
     * this list, not allItems.
     */
    @NonNull
    public ArrayList<Invoice> items;
    /**
     * Holds every invoice from the last setItems call, kept apart from the shown rows;
     * removeInvoice does not touch it.
     */
    @NonNull
    public final ArrayList<Invoice> allItems;
    public int sortMode;
    public boolean showPaymentMethod;
    /**
     * Set in the constructor from sortMode; it is public and mutable, and getItemViewType reads it
     * on every call.
     */
    public boolean hasHeader;
    /**
     * When set, each bound invoice's own currency info is updated from it before amounts and dates
     * are formatted.
     */
    @Nullable
    public CurrencyInfo currencyInfo;

    public InvoiceListAdapter(@NonNull BaseActivity context, @NonNull AmountFormatter amountFormatter,
                              int sortMode, boolean showPaymentMethod) {
        super();

        // A null formatter fails here with a NullPointerException instead of at the first bind.
        this.amountFormatter = Objects.requireNonNull(amountFormatter);
        this.sortMode = sortMode;
        this.showPaymentMethod = showPaymentMethod;
        typeHeader = 1;
        typeInvoice = 2;
        items = new ArrayList<>();
        allItems = new ArrayList<>();

        // Labels are resolved once; a later configuration change only shows in an adapter built
        // afterwards.
        textFullPaid = Objects.requireNonNull(context.getString(R.string.text_full_paid));
        textBy = Objects.requireNonNull(context.getString(R.string.text_by));
        textPaid = Objects.requireNonNull(context.getString(R.string.text_paid));
        textOverdue = Objects.requireNonNull(context.getString(R.string.text_overdue));
        textDueIn = Objects.requireNonNull(context.getString(R.string.text_due_in));
        textDueToday = Objects.requireNonNull(context.getString(R.string.text_due_today));
        textDueNextDay = Objects.requireNonNull(context.getString(R.string.text_due_next_day));
        textDays = Objects.requireNonNull(context.getString(R.string.text_days));
        textNoDueDate = Objects.requireNonNull(context.getString(R.string.text_no_due_date));
        textBalanceDue = Objects.requireNonNull(context.getString(R.string.text_balance_due));
        today = DateUtils.todayCalendar();
        // Example: sortMode 0 or any negative value gives false, sortMode 2 gives true.
        hasHeader = this.sortMode > 0;
        placeholder = AppUtils.getUnknownClientLabel();

        // Creates the shared MeasurementFlags2 instance on first use, before its attribute lookup
        // below.
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }
        Objects.requireNonNull(MeasurementFlags2.cachedInstance);
        // colorOnBackground comes from a theme attribute, the other colors from color resources.
        colorOnBackground = MeasurementFlags2.resolveAttributeData(context, R.attr.colorOnBackground);
        colorPaid = ColorResolver.resolveColor(context, R.color.color_paid);
        colorOverdue = ColorResolver.resolveColor(context, R.color.color_overdue);
        colorOverdueText = ColorResolver.resolveColor(context, R.color.color_overdue_text);
        colorUnpaid = ColorResolver.resolveColor(context, R.color.color_unpaid);
        colorPartiallyPaid = ColorResolver.resolveColor(context, R.color.color_partially_paid);
        colorPartiallyPaidText = ColorResolver.resolveColor(context, R.color.color_partially_paid_text);
        colorPaidText = ColorResolver.resolveColor(context, R.color.color_paid_text);
        colorUnpaidText = ColorResolver.resolveColor(context, R.color.color_unpaid_text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The result depends only on hasHeader, not on position: typeInvoice when hasHeader is
        // true, typeHeader otherwise, so every row gets the same holder type.
        return hasHeader ? typeInvoice
                : typeHeader;
    }

    /**
     * Subclasses supply click and long-click handling for the row at position.
     */
    public abstract void onItemClick(View v, int position);

    public abstract void onItemLongClick(View v, int position);

    @NonNull
    @Override
    public final Filter getFilter() {
        // Each call builds a new MultiTypeFilter over this adapter.
        return new MultiTypeFilter(this, 7);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both branches render an invoice the same way and differ only in the holder class and
        // binding they read.
        if (getItemViewType(position)
                == typeInvoice) {
            var invoiceViewHolder = (InvoiceViewHolder) holder;
            var invoice = items.get(position);
            var binding = invoiceViewHolder.binding;
            // Texts, colors and formats come from the adapter the holder was created for
            InvoiceListAdapter adapter = invoiceViewHolder.callback;
            if (adapter.currencyInfo != null) {
                // This changes the invoice's currency info in place, so the override stays on that
                // invoice object after this bind.
                invoice.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(adapter.currencyInfo);
            }

            TextView title = binding.textInvoiceNumber;
            TextView desc = binding.textClientName;
            TextView amount = binding.textAmount;
            TextView date = binding.textIssueDate;
            MaterialTextView statusText = binding.textStatus;
            MaterialTextView balanceText = binding.textBalance;
            MaterialButton status = binding.buttonStatus;

            title.setText(invoice.getInvoiceDetail().getNumber());
            amount.setText(AmountFormatter.formatAmount(adapter.amountFormatter, invoice.getTotalAmount(),
                    invoice.getBusinessInfo().getCurrencyInfo()));
            date.setText(ViewFinder.formatDate(invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(),
                    invoice.getInvoiceDetail().getIssueDate()));

            // An empty client name falls back to the unknown-client label.
            String clientText = invoice.getClientInfo().getClientName().isEmpty() ? AppUtils.getUnknownClientLabel()
                    : invoice.getClientInfo().getClientName();
            desc.setText(clientText);

            // Visibility is reset on every bind because holders are recycled; the balance line is
            // shown again below only when an advance exists.
            statusText.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.GONE);

            // Each case sets the badge text, badge tint, badge text color, status line text and
            // status line color, so none of these keep a value from a recycled row.
            switch (invoice.getInvoiceStatus()) {
                case PAID -> {
                    status.setText(adapter.textPaid);
                    status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPaid));
                    status.setTextColor(adapter.colorPaidText);
                    // With showPaymentMethod on and at least one payment method, the line is
                    // textBy, a space and the first method's description; otherwise it is
                    // textFullPaid.
                    statusText.setText(adapter.showPaymentMethod
                                    && !invoice.getPaymentMethodList().isEmpty()
                            ? adapter.textBy + " " + ((PaymentMethod) invoice.getPaymentMethodList().get(0))
                            .getPaymentMethodDesc() : adapter.textFullPaid);
                    statusText.setTextColor(adapter.colorPaidText);
                }
                case PARTIALLY_PAID -> {
                    status.setText(R.string.text_paid_partially);
                    status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPartiallyPaid));
                    status.setTextColor(adapter.colorPartiallyPaidText);
                    // The line is the formatted partial amount, a space, then textPaid.
                    statusText.setText(AmountFormatter.formatAmount(adapter.amountFormatter, invoice.getPartiallyPaidAmount(),
                            invoice.getBusinessInfo().getCurrencyInfo()) + ' ' + adapter.textPaid);
                    statusText.setTextColor(adapter.colorPartiallyPaidText);
                }
                case UNPAID -> {
                    // A due date of 0 or less counts as no due date; that line uses the theme's
                    // on-background color.
                    if(invoice.getInvoiceDetail().getDueDate() > 0L) {
                        // daysUntilDue is signed. 0 shows textDueToday and 1 shows textDueNextDay.
                        // 5 gives textDueIn, " 5 ", textDays. -3 takes the overdue branch and
                        // shows textOverdue, " - 3 ", textDays.
                        long daysUntilDue = DateUtils.daysBetween(adapter.today, invoice.getInvoiceDetail().getDueDate());
                        if(daysUntilDue >= 0) {
                            status.setText(R.string.text_unpaid);
                            status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                            status.setTextColor(adapter.colorUnpaidText);
                            statusText.setTextColor(adapter.colorUnpaidText);
                            if(daysUntilDue == 0)
                                statusText.setText(adapter.textDueToday);
                            else if (daysUntilDue == 1)
                                statusText.setText(adapter.textDueNextDay);
                            else
                                statusText.setText(adapter.textDueIn + " " +
                                        daysUntilDue + " " + adapter.textDays);
                        } else {
                            status.setText(adapter.textOverdue);
                            statusText.setTextColor(adapter.colorOverdueText);

                            status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorOverdue));
                            status.setTextColor(adapter.colorOverdueText);
                            // The count is negated so the overdue line shows a positive number of
                            // days.
                            statusText.setText(adapter.textOverdue + " - " +
                                    (-daysUntilDue) + " " + adapter.textDays);
                        }
                    } else {
                        status.setText(R.string.text_unpaid);
                        status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                        status.setTextColor(adapter.colorUnpaidText);
                        statusText.setText(adapter.textNoDueDate);
                        statusText.setTextColor(adapter.colorOnBackground);
                    }
                    // A null advance counts as zero; only a positive advance reveals the balance
                    // line, and a null balance is shown as zero.
                    BigDecimal advance = invoice.getTotalAdvanceAmount() == null
                            ? BigDecimal.ZERO : invoice.getTotalAdvanceAmount();
                    if (advance.compareTo(BigDecimal.ZERO) > 0) {
                        balanceText.setVisibility(View.VISIBLE);
                        var balance = invoice.getTotalBalanceDue();
                        balanceText.setText(
                                AmountFormatter.formatAmount(adapter.amountFormatter,
                                        balance != null ? balance : BigDecimal.ZERO,
                                        invoice.getBusinessInfo().getCurrencyInfo())
                                        + " " + adapter.textBalanceDue
                        );
                    }
                }
            }

        } else{
            // Same rendering as the branch above, read through ItemViewHolder and its binding.
            var itemViewHolder = (ItemViewHolder) holder;
            var invoice = items.get(position);
            var binding = itemViewHolder.binding;
            // Texts, colors and formats come from the adapter the holder was created for
            InvoiceListAdapter adapter = itemViewHolder.callback;
            if (adapter.currencyInfo != null) {
                invoice.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(adapter.currencyInfo);
            }

            TextView title = binding.textInvoiceNumber;
            TextView desc = binding.textClientName;
            TextView amount = binding.textAmount;
            TextView date = binding.textIssueDate;
            MaterialTextView statusText = binding.textStatus;
            MaterialTextView balanceText = binding.textBalance;
            MaterialButton status = binding.buttonStatus;

            title.setText(invoice.getInvoiceDetail().getNumber());
            amount.setText(AmountFormatter.formatAmount(adapter.amountFormatter, invoice.getTotalAmount(),
                    invoice.getBusinessInfo().getCurrencyInfo()));
            date.setText(ViewFinder.formatDate(invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(),
                    invoice.getInvoiceDetail().getIssueDate()));

            String clientText = invoice.getClientInfo().getClientName().isEmpty() ? AppUtils.getUnknownClientLabel()
                    : invoice.getClientInfo().getClientName();
            desc.setText(clientText);

            statusText.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.GONE);

            switch (invoice.getInvoiceStatus()) {
                case PAID -> {
                    status.setText(adapter.textPaid);
                    status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPaid));
                    status.setTextColor(adapter.colorPaidText);
                    statusText.setText(adapter.showPaymentMethod
                                    && !invoice.getPaymentMethodList().isEmpty()
                            ? adapter.textBy + " " + ((PaymentMethod) invoice.getPaymentMethodList().get(0))
                            .getPaymentMethodDesc() : adapter.textFullPaid);
                    statusText.setTextColor(adapter.colorPaidText);
                }
                case PARTIALLY_PAID -> {
                    status.setText(R.string.text_paid_partially);
                    status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPartiallyPaid));
                    status.setTextColor(adapter.colorPartiallyPaidText);
                    statusText.setText(AmountFormatter.formatAmount(adapter.amountFormatter, invoice.getPartiallyPaidAmount(),
                            invoice.getBusinessInfo().getCurrencyInfo()) + ' ' + adapter.textPaid);
                    statusText.setTextColor(adapter.colorPartiallyPaidText);
                }
                case UNPAID -> {
                    if(invoice.getInvoiceDetail().getDueDate() > 0L) {
                        long daysUntilDue = DateUtils.daysBetween(adapter.today, invoice.getInvoiceDetail().getDueDate());
                        if(daysUntilDue >= 0) {
                            status.setText(R.string.text_unpaid);
                            status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                            status.setTextColor(adapter.colorUnpaidText);
                            statusText.setTextColor(adapter.colorUnpaidText);
                            if(daysUntilDue == 0)
                                statusText.setText(adapter.textDueToday);
                            else if (daysUntilDue == 1)
                                statusText.setText(adapter.textDueNextDay);
                            else
                                statusText.setText(adapter.textDueIn + " " +
                                        daysUntilDue + " " + adapter.textDays);
                        } else {
                            status.setText(adapter.textOverdue);
                            statusText.setTextColor(adapter.colorOverdueText);

                            status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorOverdue));
                            status.setTextColor(adapter.colorOverdueText);
                            statusText.setText(adapter.textOverdue + " - " +
                                    (-daysUntilDue) + " " + adapter.textDays);
                        }
                    } else {
                        status.setText(R.string.text_unpaid);
                        status.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                        status.setTextColor(adapter.colorUnpaidText);
                        statusText.setText(adapter.textNoDueDate);
                        statusText.setTextColor(adapter.colorOnBackground);
                    }
                    BigDecimal advance = invoice.getTotalAdvanceAmount() == null
                            ? BigDecimal.ZERO : invoice.getTotalAdvanceAmount();
                    if (advance.compareTo(BigDecimal.ZERO) > 0) {
                        balanceText.setVisibility(View.VISIBLE);
                        var balance = invoice.getTotalBalanceDue();
                        balanceText.setText(
                                AmountFormatter.formatAmount(adapter.amountFormatter,
                                        balance != null ? balance : BigDecimal.ZERO,
                                        invoice.getBusinessInfo().getCurrencyInfo())
                                        + " " + adapter.textBalanceDue
                        );
                    }
                }
            }

        }
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only typeInvoice inflates the invoice row; any other view type inflates the header
        // layout and gets an ItemViewHolder. Both holders receive this adapter, which
        // onBindViewHolder later reads back as callback.
        if(viewType == typeInvoice) {
            var binding = ListItemBinding.inflateInvoice(LayoutInflater.from(parent.getContext()), parent);
            return new InvoiceViewHolder(this, binding);
        }
        var binding = ListItemBinding.inflateHeader(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(this, binding);
    }

    /**
     * Removes the row from items only and notifies just that position; allItems still holds the
     * invoice.
     */
    public final void removeInvoice(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Both lists are refilled with the elements of invoices; the caller's list object itself is
     * not kept.
     */
    public final void setItems(@NonNull String filterText, @NonNull List<Invoice> invoices) {
        allItems.clear();
        items.clear();

        allItems.addAll(invoices);
        items.addAll(invoices);

        // With no query the full list is shown at once.
        if(filterText.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        // Android's Filter runs this work off the main thread. The refilled list is notified here
        // before its result arrives.
        notifyDataSetChanged();
        // Each call with a query builds a fresh filter through getFilter.
        getFilter().filter(filterText);

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    public final Invoice getInvoice(int position) {
        return items.get(position);
    }
}
