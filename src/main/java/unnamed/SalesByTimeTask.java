/*
 * Runs one setup step of the sales-by-time report screen, chosen by mode. Mode 0 fills the
 * printable report's title, business name and column labels, then loads business settings and
 * observes them with a BusinessResultTask that holds a mode-2 task. Mode 2, or any mode other than
 * 0 and 1, starts a background load of currency codes and observes it with a TemplateActionHandler
 * that holds a mode-1 task. Mode 1 picks the report currency, builds the list adapter and sets up
 * the period dropdown, restoring a saved filter. All steps return Unit and keep their state in the
 * activity's fields.
 */
package unnamed;

import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportHeader;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class SalesByTimeTask implements Provider2 {
    /**
     * 0, 1 or any other value, choosing the step get() runs.
     */
    public final int mode;
    public final SalesByTimeActivity activity;

    public SalesByTimeTask(SalesByTimeActivity salesByTimeActivity, int mode) {
        this.mode = mode;
        this.activity = salesByTimeActivity;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        int mode = this.mode;
        SalesByTimeActivity salesByTimeActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ReportPrint reportPrint = salesByTimeActivity.reportPrint;
                ReportHeader reportHeader = reportPrint.getReportHeader();
                // Each getClass() call on a fetched string throws if it is null, before the value
                // is stored in the report.
                String string = salesByTimeActivity.getString(R.string.text_sales_trending);
                string.getClass();
                reportHeader.setReportTitle(string);
                // Demo mode shows a placeholder name instead of reading the business.
                reportHeader.setBusinessName(salesByTimeActivity.isDemoMode ? "Your Business Name" : salesByTimeActivity.business.getBusinessName());
                ReportColumns reportColumnsTitles = reportPrint.getReportColumnsTitles();
                String string2 = salesByTimeActivity.getString(R.string.text_date);
                string2.getClass();
                reportColumnsTitles.setReportColumnFirst(string2);
                String string3 = salesByTimeActivity.getString(R.string.text_invoices);
                string3.getClass();
                reportColumnsTitles.setReportColumnSecond(string3);
                String string4 = salesByTimeActivity.getString(R.string.text_sales);
                string4.getClass();
                reportColumnsTitles.setReportColumnThird(string4);
                String string5 = salesByTimeActivity.getString(R.string.text_paid);
                string5.getClass();
                reportColumnsTitles.setReportColumnFourth(string5);
                // Only the first totals column gets a label here.
                ReportColumns reportColumnsTotals = reportPrint.getReportColumnsTotals();
                String string6 = salesByTimeActivity.getString(R.string.text_total);
                string6.getClass();
                reportColumnsTotals.setReportColumnFirst(string6);
                // The settings event is observed with the activity as lifecycle owner, through
                // ActionConsumer 16 wrapping a BusinessResultTask with code 13 that holds the
                // mode-2 task.
                SalesByTimeTask loadCurrencyTask = new SalesByTimeTask(salesByTimeActivity, 2);
                LiveEvent businessEvent = ((BusinessViewModel) salesByTimeActivity.salesViewModel.getValue()).loadSettings();
                BusinessResultTask businessResultTask = new BusinessResultTask(13, salesByTimeActivity, loadCurrencyTask);
                businessEvent.observe(salesByTimeActivity, new ActionConsumer(16, businessResultTask));
                return unit;
            case 1:
                ReportFilter reportFilter = salesByTimeActivity.reportFilter;
                String currencyCode;
                // A saved filter's currency code wins; with no filter or no code, the business's
                // own currency is used.
                if (reportFilter == null || (currencyCode = reportFilter.getCurrencyCode()) == null) {
                    currencyCode = salesByTimeActivity.business.getCurrencyInfo().getCurrencyCode();
                }
                // The screen's currency list starts empty: it is the app's list, as on the other report screens (ReportScreenSetup).
                if (salesByTimeActivity.currencies.isEmpty()) {
                    salesByTimeActivity.currencies.addAll(new CurrencyRepository(salesByTimeActivity).getCurrencyList());
                }
                // With no matching currency the step ends here, and no adapter or dropdown is set
                // up.
                CurrencyInfo currencyInfo = salesByTimeActivity.findCurrencyByCode(currencyCode);
                if (currencyInfo != null) {
                    Business business = salesByTimeActivity.business;
                    // The business currency takes the found currency's country code and symbol
                    // before the adapter is built, so the adapter gets the updated info.
                    business.setCurrencyInfo(business.getCurrencyInfo().copyCountryCodeAndSymbol(currencyInfo));
                    SalesByTimeAdapter salesAdapter = salesByTimeActivity.reportView = new SalesByTimeAdapter(salesByTimeActivity, (AmountFormatter) salesByTimeActivity.summaryViewModel.getValue(), salesByTimeActivity.business.getCurrencyInfo());
                    SalesTimeBinding binding = salesByTimeActivity.binding;
                    // binding must be set before this step runs; a null binding stops it with an
                    // exception.
                    if (binding == null) {
                        Intrinsics.s("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.listView).setAdapter(salesAdapter);
                    String[] stringArray = salesByTimeActivity.getResources().getStringArray(R.array.report_days);
                    stringArray.getClass();
                    // An empty period array leaves the dropdown and the saved filter untouched.
                    if (stringArray.length != 0) {
                        // The dropdown lists the periods, and the entry at index 1 is shown as the
                        // default.
                        SalesTimeBinding binding2 = salesByTimeActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.s("binding");
                            throw null;
                        }
                        // The periods are the dropdown's choices, as on the other report screens.
                        ((MaterialAutoCompleteTextView) binding2.periodDropdown).setSimpleItems(stringArray);
                        ((MaterialAutoCompleteTextView) binding2.periodDropdown).setText(stringArray[1], false);
                        SalesTimeBinding binding3 = salesByTimeActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.s("binding");
                            throw null;
                        }
                        // reportTitle is read back from the field, so it matches whatever setText
                        // stored; a cancelled custom range puts it back (MenuActionHandler 11).
                        salesByTimeActivity.reportTitle = ((MaterialAutoCompleteTextView) binding3.periodDropdown).getText().toString();
                        SalesTimeBinding binding4 = salesByTimeActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.s("binding");
                            throw null;
                        }
                        ((MaterialAutoCompleteTextView) binding4.periodDropdown).setOnItemClickListener(new SpinnerItemListener(6, stringArray, salesByTimeActivity));
                        ReportFilter savedFilter = salesByTimeActivity.reportFilter;
                        // A saved filter replaces the default: its period text goes into the field
                        // and the title, then applyFilter is called with it.
                        if (savedFilter != null) {
                            String reportDaysSelection = savedFilter.getReportDaysSelection();
                            SalesTimeBinding binding5 = salesByTimeActivity.binding;
                            if (binding5 == null) {
                                Intrinsics.s("binding");
                                throw null;
                            }
                            ((MaterialAutoCompleteTextView) binding5.periodDropdown).setText(reportDaysSelection, false);
                            salesByTimeActivity.reportTitle = reportDaysSelection;
                            salesByTimeActivity.applyFilter(savedFilter);
                        }
                    }
                }
                return unit;
            default:
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                SalesByTimeTask currencyTask = new SalesByTimeTask(this.activity, 1);
                ReportFilter currentFilter = salesByTimeActivity.reportFilter;
                String filterCurrencyCode;
                // Same currency choice as in mode 1, filter code first and business currency
                // otherwise; the business code is also passed on separately.
                if (currentFilter == null || (filterCurrencyCode = currentFilter.getCurrencyCode()) == null) {
                    filterCurrencyCode = salesByTimeActivity.business.getCurrencyInfo().getCurrencyCode();
                }
                String businessCurrencyCode = salesByTimeActivity.business.getCurrencyInfo().getCurrencyCode();
                // The currency choices: the codes of the business's invoices and expenses.
                SummaryViewModel summaryViewModel = (SummaryViewModel) salesByTimeActivity.settingsViewModel.getValue();
                LiveEvent summaryEvent = new LiveEvent();
                // The list is built on the IO dispatcher inside the summary view model's scope and
                // arrives through summaryEvent. The activity observes that event through a
                // TemplateActionHandler holding both codes and the mode-1 task.
                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(summaryViewModel), kotlinx.coroutines.Dispatchers.getIO(), null,
                        new CurrencyListTask(summaryViewModel, salesByTimeActivity.business.getBusinessId(), summaryEvent, businessCurrencyCode, null), 2);
                TemplateActionHandler templateActionHandler = new TemplateActionHandler(salesByTimeActivity, filterCurrencyCode, currencyTask, businessCurrencyCode, 12);
                summaryEvent.observe(salesByTimeActivity, new ActionConsumer(16, templateActionHandler));
                return unit;
        }
    }
}
