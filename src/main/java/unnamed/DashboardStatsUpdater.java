/*
 * Turns one dashboard result into text on the client dashboard. invoke receives a DataPair whose
 * first value is a BigDecimal amount. It formats that amount through AmountFormatter, using the
 * activity's statement view model and the stored currency, and writes it to the view chosen by
 * kind. The second value is either an invoice count or, for the balance case, a further DataPair
 * of unpaid and overdue counts, and it becomes a count label built from string resources. Only the
 * total-sales case also changes activity state, by flagging whether export is possible.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;

/**
 * Callback that writes one amount and its invoice count into the client dashboard. kind picks the
 * views: 0 total sales, 1 unpaid, 2 overdue, any other value the balance due (unpaid and overdue).
 */
public final class DashboardStatsUpdater implements Function1<Object, Object> {
    // Selects which dashboard stat this callback updates.
    public final int kind;
    /**
     * Currency passed to AmountFormatter for every amount this callback writes; fixed at
     * construction.
     */
    public final CurrencyInfo currencyInfo;
    /**
     * Activity whose binding, statement view model and string resources each call reads, so the
     * callback always writes into that one screen.
     */
    public final ClientDashboardActivity activity;

    public DashboardStatsUpdater(ClientDashboardActivity clientDashboardActivity, CurrencyInfo currencyInfo, int kind) {
        this.kind = kind;
        this.activity = clientDashboardActivity;
        this.currencyInfo = currencyInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        boolean hasInvoices = true;
        CurrencyInfo currencyInfo = this.currencyInfo;
        ClientDashboardActivity clientDashboardActivity = this.activity;
        // The cast assumes the caller always passes a DataPair; any other argument throws
        // ClassCastException before any view changes.
        DataPair dataPair = (DataPair) obj;
        switch (kind) {
            case 0: {
                ActivityClientDashboardBinding amountBinding = clientDashboardActivity.binding;
                // binding is read again and null-checked before each view write. A null binding
                // goes to throwUninitializedPropertyAccessException and throw null, so nothing further is written.
                if (amountBinding != null) {
                    ((MaterialTextView) amountBinding.totalAmountView).setText(AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) dataPair.first, currencyInfo));
                    Number number = (Number) dataPair.second;
                    int count = number.intValue();
                    ActivityClientDashboardBinding countBinding = clientDashboardActivity.binding;
                    if (countBinding != null) {
                        // A count of 1 picks text_invoice, and any other count (0, 2 or negative)
                        // picks text_invoices, followed by text_issued_till_now; for example 3
                        // gives "3 " + text_invoices + " " + text_issued_till_now.
                        countBinding.totalCountView.setText(count + " " + (count == 1 ? clientDashboardActivity.getString(R.string.text_invoice) : clientDashboardActivity.getString(R.string.text_invoices)) + " " + clientDashboardActivity.getString(R.string.text_issued_till_now));
                        // A count of zero or below marks the client as having nothing to export;
                        // re-reading intValue gives the same value as count.
                        if (number.intValue() <= 0) {
                            hasInvoices = false;
                        }
                        // isExporting and the export button are set from the same flag so they
                        // stay in step, and only after both texts have been written.
                        clientDashboardActivity.isExporting = hasInvoices;
                        clientDashboardActivity.updateExportButton(hasInvoices);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                ActivityClientDashboardBinding amountBinding = clientDashboardActivity.binding;
                if (amountBinding != null) {
                    ((MaterialTextView) amountBinding.tvClientTotalUnpaid).setText(AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) dataPair.first, currencyInfo));
                    int count = ((Number) dataPair.second).intValue();
                    ActivityClientDashboardBinding countBinding = clientDashboardActivity.binding;
                    if (countBinding != null) {
                        ((MaterialTextView) countBinding.tvClientUnpaidInvoiceCount).setText(count + " " + (count == 1 ? clientDashboardActivity.getString(R.string.text_invoice) : clientDashboardActivity.getString(R.string.text_invoices)));
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                ActivityClientDashboardBinding amountBinding = clientDashboardActivity.binding;
                if (amountBinding != null) {
                    // Same pattern as the unpaid case but for the overdue views; only the amount
                    // and the singular or plural count text change, with no activity state
                    // touched.
                    amountBinding.tvClientTotalOverdue.setText(AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) dataPair.first, currencyInfo));
                    int count = ((Number) dataPair.second).intValue();
                    ActivityClientDashboardBinding countBinding = clientDashboardActivity.binding;
                    if (countBinding != null) {
                        countBinding.tvClientOverdueInvoiceCount.setText(count + " " + (count == 1 ? clientDashboardActivity.getString(R.string.text_invoice) : clientDashboardActivity.getString(R.string.text_invoices)));
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                ActivityClientDashboardBinding amountBinding = clientDashboardActivity.binding;
                if (amountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                amountBinding.tvClientTotalBalanceDue.setText(AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) dataPair.first, currencyInfo));
                // In the balance case second is itself a DataPair: its first value is the unpaid
                // count and its second the overdue count.
                DataPair counts = (DataPair) dataPair.second;
                ActivityClientDashboardBinding detailBinding = clientDashboardActivity.binding;
                if (detailBinding != null) {
                    TextView textView = detailBinding.tvClientBalanceInvoicesCount;
                    StringBuilder sb = new StringBuilder();
                    Object unpaid = counts.first;
                    Object overdue = counts.second;
                    int unpaidCount = ((Number) unpaid).intValue();
                    // The shown total is the sum of both counts. For example, unpaid 2 and overdue
                    // 1 give 3, so the plural resource is chosen and the text reads 3,
                    // text_invoices, then the unpaid 2 and the overdue 1 in brackets.
                    int total = ((Number) overdue).intValue() + unpaidCount;
                    sb.append(total).append(" ").append(total == 1 ? clientDashboardActivity.getString(R.string.text_invoice) : clientDashboardActivity.getString(R.string.text_invoices)).append(" (").append(clientDashboardActivity.getString(R.string.text_total_unpaid)).append(" ").append(((Number) counts.first).intValue()).append(", ").append(clientDashboardActivity.getString(R.string.text_total_overdue)).append(" ").append(((Number) overdue).intValue()).append(")");
                    textView.setText(sb.toString());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
