/*
 * Turns a loaded client statement into a print or a download from the client dashboard. invoke
 * receives a pair holding the statement entries and their summary totals, and copies the entries
 * into the printer's helper list. When there is at least one entry, it builds a StatementHeader
 * from the date range, business, client and formatted total, paid and balance amounts. The header,
 * the entries and the statement type form a StatementPrint passed to shareStatement. The action
 * chosen at construction decides between the print path and the download path.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.data.models.export.Statement;
import com.galvenix.invoiceapp.data.models.export.StatementHeader;
import com.galvenix.invoiceapp.data.models.export.StatementPrint;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All fields are fixed at construction, so one instance describes one export request.
 */
public final class ClientStatementCallback implements Function1<Object, Object> {
    public final ClientDashboardActivity activity;
    public final DashboardFilter filter;
    public final CurrencyInfo currencyInfo;
    public final Business business;
    public final ClientStatementType statementType;
    public final Context2 action;

    public ClientStatementCallback(ClientDashboardActivity clientDashboardActivity, DashboardFilter dashboardFilter, CurrencyInfo currencyInfo, Business business, ClientStatementType clientStatementType, Context2 context2) {
        this.activity = clientDashboardActivity;
        this.filter = dashboardFilter;
        this.currencyInfo = currencyInfo;
        this.business = business;
        this.statementType = clientStatementType;
        this.action = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        // first is a List of Statement entries and second is a SummaryAccumulator, as the casts
        // below require.
        DataPair dataPair = (DataPair) obj;
        ClientDashboardActivity clientDashboardActivity = this.activity;
        InvoicePrinter invoicePrinter = clientDashboardActivity.currencyAdapter;
        Object first = dataPair.first;
        Object obj2 = dataPair.second;
        List list = (List) first;
        // The printer's list is reused: it is cleared and refilled on every call, so it holds only
        // the latest entries.
        ArrayList arrayList = (ArrayList) invoicePrinter.helper;
        arrayList.clear();
        arrayList.addAll(list);
        // An empty statement produces nothing: no header, no share and no progress-bar change,
        // though Unit is still returned.
        if (!arrayList.isEmpty()) {
            DashboardFilter dashboardFilter = this.filter;
            DataPair dateRange;
            // Both filter ends must be set; if only one is set, the fallback range below is used
            // instead.
            if (dashboardFilter.getStartDate() != null && dashboardFilter.getEndDate() != null) {
                Long startDate = dashboardFilter.getStartDate();
                Long endDate = dashboardFilter.getEndDate();
                dateRange = new DataPair(Long.valueOf(startDate != null ? startDate.longValue() : 0L), Long.valueOf(endDate != null ? endDate.longValue() : 0L));
            } else {
                // Without a full filter range, the statement runs from its first (oldest) entry until now.
                dateRange = new DataPair(((Statement) kotlin.collections.CollectionsKt.first((List) arrayList)).getDate(), Long.valueOf(Calendar.getInstance().getTimeInMillis()));
            }
            CurrencyInfo currencyInfo = this.currencyInfo;
            String currencyCode = currencyInfo.getCurrencyCode();
            // Both range ends are formatted with the same date pattern from currencyInfo.
            String strFormatDate = w81.G(currencyInfo.getDateFormatPattern(), ((Number) dateRange.first).longValue());
            long jLongValue = ((Number) dateRange.second).longValue();
            Business business = this.business;
            String strFormatDate2 = w81.G(currencyInfo.getDateFormatPattern(), jLongValue);
            Client client = clientDashboardActivity.client;
            AmountFormatter statementViewModel = clientDashboardActivity.getStatementViewModel();
            SummaryAccumulator summaryAccumulator = (SummaryAccumulator) obj2;
            // Total, paid and balance each go through AmountFormatter with the same currencyInfo,
            // so all three share one currency.
            StatementHeader statementHeader = new StatementHeader(currencyCode, strFormatDate, strFormatDate2, business, client, AmountFormatter.format(statementViewModel, (BigDecimal) summaryAccumulator.total, currencyInfo), AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) summaryAccumulator.paid, currencyInfo), AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), (BigDecimal) summaryAccumulator.balance, currencyInfo));
            ClientStatementType clientStatementType = this.statementType;
            StatementPrint statementPrint = new StatementPrint(statementHeader, arrayList, clientStatementType);
            Context2 action = this.action;
            Context2 printAction = Context2.PRINT;
            // Any action other than PRINT takes the download path, not only DOWNLOAD.
            if (action == printAction) {
                clientDashboardActivity.currencyAdapter.shareStatement(clientDashboardActivity, statementPrint, clientDashboardActivity.getStatementViewModel(), currencyInfo, printAction, new PrintAction(0));
            } else {
                ActivityClientDashboardBinding activityClientDashboardBinding = clientDashboardActivity.binding;
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) activityClientDashboardBinding.progressBar;
                // The hide call is posted to the progress bar's message queue rather than run
                // directly.
                contentLoadingProgressBar.post(contentLoadingProgressBar::hide);
                BaseActivity.showSnackbarWithDefaults(clientDashboardActivity, null, 3);
                clientDashboardActivity.updateExportButton(false);
                // Before the download is shared, the progress bar is hidden, a snackbar is shown
                // and the export button is updated with false.
                clientDashboardActivity.currencyAdapter.shareStatement(clientDashboardActivity, statementPrint, clientDashboardActivity.getStatementViewModel(), currencyInfo, Context2.DOWNLOAD, new ActionLambda(1, clientDashboardActivity));
            }
        }
        return Unit.INSTANCE;
    }
}
