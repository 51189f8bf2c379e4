/*
 * Binds a list of Estimate objects to item views, showing the number, total amount, issue date,
 * client name, a colored status button and a due-date line. Two lists are kept: allItems holds
 * everything last passed to setItems, and items holds the rows actually shown, which the filter
 * from getFilter and removeItem narrow. When dueFilter is above zero at construction, every row
 * uses the due-date layout with DueDateViewHolder; otherwise every row uses the plain layout with
 * ClickableViewHolder. Strings and colors are read from resources once in the constructor, and
 * click handling is left to subclasses through onItemClick and onItemLongClick.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class EstimateListAdapter extends BaseAdapter implements Filterable {
    /**
     * Passed to AmountFormatter.format together with each estimate's currency info to render every
     * row's total.
     */
    public final AmountFormatter amountFormatter;
    public final int colorCancel;
    public final int colorCancelText;
    public final int colorOnBackground;
    public final int colorOverdue;
    public final int colorOverdueText;
    public final int colorPaid;
    public final int colorPaidText;
    public final int colorUnpaid;
    public final int colorUnpaidText;
    /**
     * Optional override. When it is non-null it is handed to each estimate's currency info on
     * every bind, before the amount and date are formatted; when it is null each estimate keeps
     * its own settings.
     */
    public CurrencyInfo currencyInfo;
    public final String daysText;
    public final String defaultTitle;
    public final String dueInText;
    public final String dueNextDayText;
    public final String dueOnText;
    public final String dueTodayText;
    /**
     * Read only in the constructor, where it fixes showDueDate, so assigning a new value later
     * does not switch the row layout.
     */
    public int dueFilter;
    public final String noDueDateText;
    public final String overdueText;
    /**
     * True when dueFilter was above zero at construction. In that case getItemViewType returns the
     * due-date type for every position.
     */
    public boolean showDueDate;
    /**
     * Captured once at construction, so day counts are measured from that date even if the adapter
     * lives past midnight.
     */
    public final Calendar today;
    /**
     * View type codes: the due-date layout is 2 and the plain layout is 1. onCreateViewHolder
     * checks only for 2 and builds the plain layout for any other value.
     */
    public final int viewTypeDueDate;
    public final int viewTypeNormal;
    /**
     * Full list refilled only by setItems; removeItem leaves it unchanged.
     */
    public final ArrayList allItems;
    /**
     * Rows currently shown. Every position given to getItem, removeItem and onBindViewHolder
     * indexes this list, not allItems.
     */
    public ArrayList items;

    public EstimateListAdapter(androidx.fragment.app.FragmentActivity activityContext, AmountFormatter amountFormatter, int dueFilter) {
        this.amountFormatter = amountFormatter;
        this.dueFilter = dueFilter;
        this.viewTypeNormal = 1;
        this.viewTypeDueDate = 2;
        this.items = new ArrayList();
        this.allItems = new ArrayList();
        String string = activityContext.getString(R.string.text_overdue);
        this.overdueText = string;
        String string2 = activityContext.getString(R.string.text_due_in);
        this.dueInText = string2;
        String string3 = activityContext.getString(R.string.text_due_on);
        this.dueOnText = string3;
        String string4 = activityContext.getString(R.string.text_due_today);
        this.dueTodayText = string4;
        String string5 = activityContext.getString(R.string.text_due_next_day);
        this.dueNextDayText = string5;
        String string6 = activityContext.getString(R.string.text_days);
        this.daysText = string6;
        String string7 = activityContext.getString(R.string.text_no_due_date);
        this.noDueDateText = string7;
        // Decided once here, so the layout choice cannot change for the life of this adapter.
        this.showDueDate = this.dueFilter > 0;
        this.today = DateUtils.todayCalendar();
        this.defaultTitle = AppUtils.getUnknownClientLabel();
        // Created on first use and then shared through the static instance, so later adapters
        // reuse it.
        if (ThemeColors.instance == null) {
            ThemeColors.instance = new ThemeColors(1);
        }
        // Follows the theme attribute and is used for the no-due-date text; the status colors
        // below come from fixed color resources.
        this.colorOnBackground = ThemeColors.instance.resolveColor(activityContext, R.attr.colorOnBackground);
        this.colorPaid = ColorResolver.getColor(activityContext, R.color.color_paid);
        this.colorOverdue = ColorResolver.getColor(activityContext, R.color.color_overdue);
        this.colorOverdueText = ColorResolver.getColor(activityContext, R.color.color_overdue_text);
        this.colorUnpaid = ColorResolver.getColor(activityContext, R.color.color_unpaid);
        this.colorPaidText = ColorResolver.getColor(activityContext, R.color.color_paid_text);
        this.colorUnpaidText = ColorResolver.getColor(activityContext, R.color.color_unpaid_text);
        this.colorCancel = ColorResolver.getColor(activityContext, R.color.color_cancel);
        this.colorCancelText = ColorResolver.getColor(activityContext, R.color.color_cancel_text);
    }

    @Override
    public final int getItemCount() {
        // Counts the shown rows only, so after filtering this can be smaller than allItems.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The position is ignored because all rows share one layout.
        if (this.showDueDate) {
            return this.viewTypeDueDate;
        }
        return this.viewTypeNormal;
    }

    public abstract void onItemClick(View clickedView, int position);

    public abstract void onItemLongClick(View clickedView, int position);

    @Override
    public final Filter getFilter() {
        // A fresh filter object is built on each call.
        return new MultiTypeFilter(this, 4);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeDueDate) {
            // The due-date layout is paired with DueDateViewHolder, which onBindViewHolder later
            // casts to.
            ItemEstimateBinding inflate = ItemEstimateBinding.inflateWithDueDate(LayoutInflater.from(parent.getContext()), parent);
            return new DueDateViewHolder(this, inflate);
        }
        ItemEstimateBinding inflate2 = ItemEstimateBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ClickableViewHolder(this, inflate2);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Uses the same rule as onCreateViewHolder, so the holder cast below matches the holder
        // built for this view type.
        if (getItemViewType(position) == this.viewTypeDueDate) {
            DueDateViewHolder dueDateViewHolder = (DueDateViewHolder) holder;
            Estimate estimate = (Estimate) this.items.get(position);
            ItemEstimateBinding binding = dueDateViewHolder.binding;
            EstimateListAdapter adapter = dueDateViewHolder.listener;
            CurrencyInfo currencyInfo = adapter.currencyInfo;
            // Applied before any text is formatted, so amount and dates use the override.
            if (currencyInfo != null) {
                estimate.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(currencyInfo);
            }
            MaterialButton statusButton = binding.statusButton;
            MaterialTextView dueText = binding.dueText;

            binding.numberText.setText(estimate.getEstimateDetail().getNumber());

            binding.amountText.setText(AmountFormatter.format(adapter.amountFormatter, estimate.getTotalAmount(), estimate.getBusinessInfo().getCurrencyInfo()));
            binding.dateText.setText(UiHelpers.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), estimate.getEstimateDetail().getIssueDate()));
            String clientName = estimate.getClientInfo().getClientName();
            TextView textView = binding.clientNameText;
            // An empty client name is shown as the unknown-client label.
            textView.setText(clientName.length() == 0 ? AppUtils.getUnknownClientLabel() : clientName);

            // Reset to visible because a recycled holder may still carry View.GONE from a
            // cancelled estimate bound earlier.
            dueText.setVisibility(View.VISIBLE);

            Estimate.EstimateStatus estimateStatus = estimate.getEstimateStatus();

            switch (estimateStatus) {
                case PENDING:
                    // A due date of 0 or less counts as none and falls through to the plain
                    // pending state below.
                    if (estimate.getEstimateDetail().getDueDate() > 0) {
                        // Days from today to the due date. For example, 0 gives the due-today text
                        // and 1 gives the next-day text; a negative value means the estimate is
                        // overdue.
                        long duration = DateUtils.daysBetween(adapter.today, estimate.getEstimateDetail().getDueDate());
                        if (duration >= 0) {
                            statusButton.setText(R.string.text_pending);
                            statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                            dueText.setTextColor(adapter.colorUnpaidText);
                            statusButton.setTextColor(adapter.colorUnpaidText);
                            if (duration == 0) {
                                dueText.setText(adapter.dueTodayText);
                                return;
                            } else if (duration == 1) {
                                dueText.setText(adapter.dueNextDayText);
                                return;
                            } else {
                                // For example, duration 5 gives dueInText, then 5, then daysText,
                                // separated by spaces.
                                dueText.setText(adapter.dueInText + " " + duration + " " + adapter.daysText);
                                return;
                            }
                        } else {
                            statusButton.setText(R.string.text_overdue);
                            dueText.setTextColor(adapter.colorOverdueText);
                            statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorOverdue));
                            statusButton.setTextColor(adapter.colorOverdueText);
                            // Negated so the count reads positive: duration -3 gives overdueText
                            // followed by " - 3 " and daysText.
                            long abs = -duration;
                            dueText.setText(adapter.overdueText + " - " + abs + " " + adapter.daysText);
                            return;
                        }
                    }
                    // Reached only when the due date is 0 or less.
                    statusButton.setText(R.string.text_pending);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                    statusButton.setTextColor(adapter.colorUnpaidText);
                    dueText.setText(adapter.noDueDateText);
                    dueText.setTextColor(adapter.colorOnBackground);
                    return;

                case APPROVED:
                    statusButton.setText(R.string.text_approved);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPaid));
                    statusButton.setTextColor(adapter.colorPaidText);
                    // Reports whether an invoice has been created from this estimate.
                    dueText.setText(estimate.isInvoiceCreated() ? R.string.text_invoice_created : R.string.text_invoice_not_created);
                    dueText.setTextColor(adapter.colorPaidText);
                    return;

                case CANCEL:
                    statusButton.setText(R.string.text_cancel);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCancel));
                    statusButton.setTextColor(adapter.colorCancelText);
                    // With a due date, the cancelled row shows it formatted with the estimate's
                    // own date pattern; without one, this layout hides the line entirely.
                    if (estimate.getEstimateDetail().getDueDate() > 0) {
                        dueText.setVisibility(View.VISIBLE);
                        dueText.setText(adapter.dueOnText + " " + UiHelpers.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), estimate.getEstimateDetail().getDueDate()));
                    } else {
                        dueText.setVisibility(View.GONE);
                    }
                    dueText.setTextColor(adapter.colorCancel);
                    dueText.setTextColor(adapter.colorCancelText);
                    return;

                default:
                    Unreachable.noWhenBranchMatched();
                    return;
            }
        } else {
            // Plain layout: the binding steps match the due-date branch, and only a cancelled
            // estimate without a due date is handled differently.
            ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
            Estimate estimate = (Estimate) this.items.get(position);
            ItemEstimateBinding binding = (ItemEstimateBinding) clickableViewHolder.binding;
            EstimateListAdapter adapter = clickableViewHolder.listener;
            CurrencyInfo currencyInfo = adapter.currencyInfo;
            if (currencyInfo != null) {
                estimate.getBusinessInfo().getCurrencyInfo().updateFormatForCurrencyAndDate(currencyInfo);
            }
            MaterialButton statusButton = binding.statusButton;
            MaterialTextView dueText = binding.dueText;

            binding.numberText.setText(estimate.getEstimateDetail().getNumber());

            binding.amountText.setText(AmountFormatter.format(adapter.amountFormatter, estimate.getTotalAmount(), estimate.getBusinessInfo().getCurrencyInfo()));
            binding.dateText.setText(UiHelpers.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), estimate.getEstimateDetail().getIssueDate()));
            String clientName = estimate.getClientInfo().getClientName();
            TextView textView = binding.clientNameText;
            textView.setText(clientName.length() == 0 ? AppUtils.getUnknownClientLabel() : clientName);

            dueText.setVisibility(View.VISIBLE);

            Estimate.EstimateStatus estimateStatus = estimate.getEstimateStatus();

            switch (estimateStatus) {
                case PENDING:
                    if (estimate.getEstimateDetail().getDueDate() > 0) {
                        // Same day count as above, so 0, 1, larger and negative values map to the
                        // same four texts.
                        long duration = DateUtils.daysBetween(adapter.today, estimate.getEstimateDetail().getDueDate());
                        if (duration >= 0) {
                            statusButton.setText(R.string.text_pending);
                            statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                            dueText.setTextColor(adapter.colorUnpaidText);
                            statusButton.setTextColor(adapter.colorUnpaidText);
                            if (duration == 0) {
                                dueText.setText(adapter.dueTodayText);
                                return;
                            } else if (duration == 1) {
                                dueText.setText(adapter.dueNextDayText);
                                return;
                            } else {
                                dueText.setText(adapter.dueInText + " " + duration + " " + adapter.daysText);
                                return;
                            }
                        } else {
                            statusButton.setText(R.string.text_overdue);
                            dueText.setTextColor(adapter.colorOverdueText);
                            statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorOverdue));
                            statusButton.setTextColor(adapter.colorOverdueText);
                            long abs = -duration;
                            dueText.setText(adapter.overdueText + " - " + abs + " " + adapter.daysText);
                            return;
                        }
                    }
                    statusButton.setText(R.string.text_pending);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorUnpaid));
                    statusButton.setTextColor(adapter.colorUnpaidText);
                    dueText.setText(adapter.noDueDateText);
                    dueText.setTextColor(adapter.colorOnBackground);
                    return;

                case APPROVED:
                    statusButton.setText(R.string.text_approved);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorPaid));
                    statusButton.setTextColor(adapter.colorPaidText);
                    dueText.setText(estimate.isInvoiceCreated() ? R.string.text_invoice_created : R.string.text_invoice_not_created);
                    dueText.setTextColor(adapter.colorPaidText);
                    return;

                case CANCEL:
                    statusButton.setText(R.string.text_cancel);
                    statusButton.setBackgroundTintList(ColorStateList.valueOf(adapter.colorCancel));
                    statusButton.setTextColor(adapter.colorCancelText);
                    // Unlike the due-date layout, a cancelled estimate with no due date keeps the
                    // line visible here and shows noDueDateText.
                    if (estimate.getEstimateDetail().getDueDate() > 0) {
                        dueText.setVisibility(View.VISIBLE);
                        dueText.setText(adapter.dueOnText + " " + UiHelpers.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), estimate.getEstimateDetail().getDueDate()));
                    } else {
                        dueText.setVisibility(View.VISIBLE);
                        dueText.setText(adapter.noDueDateText);
                    }
                    dueText.setTextColor(adapter.colorCancel);
                    dueText.setTextColor(adapter.colorCancelText);
                    return;

                default:
                    Unreachable.noWhenBranchMatched();
                    return;
            }
        }
    }

    /**
     * Indexes the shown list, so after filtering a position maps to the filtered row.
     */
    public final Estimate getItem(int position) {
        return (Estimate) this.items.get(position);
    }


    public final void removeItem(int position) {
        // Removes the row from the shown list only. An out-of-range position makes
        // ArrayList.remove throw before any notification is sent.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces both lists with the elements of the given list. The constraint must be non-null,
     * since its length is read.
     */
    public final void setItems(String constraint, List items) {
        this.allItems.clear();
        this.items.clear();
        this.allItems.addAll(items);
        this.items.addAll(items);
        // The refilled list is shown at once; a non-empty constraint then narrows it through a new
        // filter run.
        notifyDataSetChanged();
        if (constraint.length() != 0) {
            new MultiTypeFilter(this, 4).filter(constraint);
        }
    }
}
