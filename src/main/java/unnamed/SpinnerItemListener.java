/*
 * Routes item clicks from several dropdowns to the screen that owns them: a client statement type
 * picker, an export currency picker, and the date range and currency pickers of four sales report
 * activities. The int given at construction picks the branch. The two Object arguments are cast to
 * that branch's owner and its list or option array only when a click arrives, so a wrong pairing
 * fails at click time, not at construction. Date range branches turn the clicked index into a
 * start/end millisecond pair with java.util.Calendar, wrap it in a ReportFilter and pass it to the
 * activity's applyFilter; the last option opens a custom range picker instead. Currency branches
 * look up the clicked code, rewrite the business's currency info and re-run the existing report
 * filter if one exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.data.models.others.ExportFilter;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared dropdown item click listener; $blue_count selects which screen and action it serves.
 */
public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    /**
     * Branch selector: 0 is the statement type, 1 the export currency, and 2/4/6/8 the date range
     * on SalesByClientsActivity, SalesByItemsActivity, SalesByTimeActivity and
     * SalesReportActivity. 3/5/7 are the currency pickers on the first three of these, and any
     * other value takes the SalesReportActivity currency branch.
     */
    public final int $blue_count;
    /**
     * Cast per branch: it is the owning dialog, fragment or activity in branches 0, 1, 3, 5, 7 and
     * default, but the String[] of date range labels in branches 2, 4, 6 and 8.
     */
    public final Object _ring_position;
    /**
     * Takes the opposite role to _ring_position: it is the list read with the click position in
     * branches 0, 1, 3, 5, 7 and default, and the owning activity in the date range branches.
     */
    public final Object icons;


    /**
     * Stores the three values without checks. Nothing is cast until onItemClick, so i must match
     * the two objects per the branch table, or the first click throws a ClassCastException.
     */
    public SpinnerItemListener(int i, Object obj, Object obj2) {
        this.$blue_count = i;
        this._ring_position = obj;
        this.icons = obj2;
    }

    /**
     * Only the click position i is used; adapterView, view and the id j are ignored. Every list
     * read here with get(i) must therefore hold its entries in the same order as the adapter's
     * items, and i must be within its size.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Each case ends in its own return, so none falls through into the next.
        switch (this.$blue_count) {
            case 0:
                // The list holds DataPair entries whose first element is the ClientStatementType.
                // The click only records the choice on the dialog and starts nothing else.
                ClientStatementDialog this$0 = (ClientStatementDialog) this._ring_position;
                List statementTypes = (List) this.icons;
                this$0.selectedType = (ClientStatementType) ((DataPair) statementTypes.get(i)).first;
                return;
            case 1:
                ExportFragment this$02 = (ExportFragment) this._ring_position;
                ArrayList currencyCodes =  (ArrayList) this.icons;
                // The codes are plain Strings in dropdown order; the picked code is then matched
                // against the fragment's full CurrencyInfo collection.
                String selectedCode = (String) currencyCodes.get(i);
                Iterable currencies = this$02.currencies;
                ExportFilter currentFilter = this$02.exportFilter;
                Business currentBusiness = this$02.business;
                CurrencyInfo selectedCurrencyInfo = null;
                // Linear scan that keeps the first CurrencyInfo whose code equals the picked one.
                // With duplicate codes the later entries are never reached, and with no match
                // selectedCurrencyInfo stays null.
                for (Object next : currencies) {
                    if (Intrinsics.areEqual(((CurrencyInfo) next).getCurrencyCode(), selectedCode)) {
                        selectedCurrencyInfo = (CurrencyInfo) next;
                        break;
                    }
                }
                // updateFormatForCurrencyAndDate is called on the matched entry with the
                // business's current CurrencyInfo before the entry goes into the filter; it is
                // skipped when no code matched.
                if (selectedCurrencyInfo != null) {
                    selectedCurrencyInfo.updateFormatForCurrencyAndDate(currentBusiness.getCurrencyInfo());
                }
                // This runs even when no match was found, so the filter's currency can become
                // null. The fragment's own exportFilter object is changed in place and then passed
                // on.
                currentFilter.setCurrencyInfo(selectedCurrencyInfo);
                // business is dereferenced on every click in this branch, so the fragment must
                // have it set before the dropdown is used.
                this$02.applyExportFilter(currentFilter, currentBusiness.getBusinessId());
                return;
            case 2:
                // The option labels come first here and the activity second, the reverse of the
                // currency branches.
                String[] relativeDateRangeOptions = (String[]) this._ring_position;
                SalesByClientsActivity this$03 = (SalesByClientsActivity) this.icons;
                int i2 = SalesByClientsActivity.NO_VALUE;
                // The last option opens the custom date range picker
                if (i == relativeDateRangeOptions.length - 1) {
                    String string = this$03.getString(R.string.text_select_date_range);
                    // The handler gets the clicked index, the number 9 and the activity, and each
                    // report screen passes its own number (9, 10, 11 or 12). The branch returns
                    // without building a filter here.
                    DateRanges.showDateRangePicker(this$03, string, new MenuActionHandler(i, 9, this$03));
                    return;
                }
                SalesItemsBinding salesItemsBinding = this$03.binding;
                // binding must be set before any click. If it is null, the call below and the
                // throw null after it end the handler with an exception, and no filter is applied.
                if (salesItemsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dropdown's current text is copied into the activity's currencyCode field
                // before the range is computed.
                this$03.currencyCode = salesItemsBinding.dateRangeInput.getText().toString();
                DataPair reportDateRange;
                // Each index maps to a fixed range computed from today. Positions past 7 that are
                // not the last option fall to default, which on this screen gives the same range
                // as index 1.
                switch (i) {
                    case 0:
                        // The start is offsetMillis on field 5 (DAY_OF_MONTH) with -6, and the end
                        // is nowMillis; endOfDay later widens that end.
                        reportDateRange = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -6)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                    case 1:
                        // On this screen index 1 uses the activity's defaultDateRange converted
                        // with asPair, where the other report screens use a -29 day offset.
                        reportDateRange = DateRangeUtils.asPair(SalesByClientsActivity.defaultDateRange());
                        break;
                    case 2:
                        Calendar calendarInstance = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance);
                        // Field 5 is DAY_OF_MONTH. The end is the last day's midnight; the filter
                        // below runs it to that day's end. In February of a leap year
                        // getActualMaximum gives 29, so the range runs from the 1st to the 29th.
                        calendarInstance.set(5, 1);
                        long timeInMillis = calendarInstance.getTimeInMillis();
                        calendarInstance.set(5, calendarInstance.getActualMaximum(5));
                        DateRangeUtils.clearTime(calendarInstance);
                        long timeInMillis2 = calendarInstance.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(timeInMillis), Long.valueOf(timeInMillis2));
                        break;
                    case 3:
                        Calendar calendarInstance2 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance2);
                        // Field 2 is MONTH, counted from 0, and integer division rounds down to
                        // the quarter's first month. For May (4), 4 / 3 * 3 = 3, so April 1 is the
                        // start; adding 3 months gives July 1, and stepping back one day gives
                        // June 30 as the end.
                        calendarInstance2.set(2, calendarInstance2.get(2) / 3 * 3);
                        calendarInstance2.set(5, 1);
                        long timeInMillis3 = calendarInstance2.getTimeInMillis();
                        // The months are added rather than set, so for the October quarter (9) the
                        // calendar moves from October 1 to January 1 of next year, and the step
                        // back gives December 31.
                        calendarInstance2.add(2, 3);
                        calendarInstance2.add(5, -1);
                        long timeInMillis4 = calendarInstance2.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(timeInMillis3), Long.valueOf(timeInMillis4));
                        break;
                    case 4:
                        Calendar calendarInstance3 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance3);
                        // Field 6 is DAY_OF_YEAR, so the calendar moves to January 1 of this year.
                        // The end is read from the calendar after periodStartMillis has run with
                        // it, so whatever that call leaves in the calendar becomes the end.
                        calendarInstance3.set(6, 1);
                        long time = StringUtils2.periodStartMillis(calendarInstance3, 1, 1, 6, -1);
                        long timeInMillis5 = calendarInstance3.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(time), Long.valueOf(timeInMillis5));
                        break;
                    case 5:
                        Calendar calendarInstance4 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance4);
                        // The month is stepped back before the day is set. On March 31 the month
                        // step first clamps to the last day of February, and day 1 then gives
                        // February 1. As in index 4, the end is read after periodStartMillis has
                        // used the calendar.
                        calendarInstance4.add(2, -1);
                        calendarInstance4.set(5, 1);
                        long time2 = StringUtils2.periodStartMillis(calendarInstance4, 2, 1, 5, -1);
                        long timeInMillis6 = calendarInstance4.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(time2), Long.valueOf(timeInMillis6));
                        break;
                    case 6:
                        Calendar calendarInstance5 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance5);
                        // Previous quarter: the current quarter's first month minus 3. In February
                        // (1) this is 0 - 3 = -3. Calendar.getInstance() returns a lenient
                        // calendar by default, so -3 rolls into October of the previous year, and
                        // the range runs from October 1 to December 31.
                        calendarInstance5.set(2, calendarInstance5.get(2) / 3 * 3 - 3);
                        calendarInstance5.set(5, 1);
                        long timeInMillis7 = calendarInstance5.getTimeInMillis();
                        calendarInstance5.add(2, 3);
                        calendarInstance5.add(5, -1);
                        long timeInMillis8 = calendarInstance5.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(timeInMillis7), Long.valueOf(timeInMillis8));
                        break;
                    case 7:
                        Calendar calendarInstance6 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance6);
                        // Field 1 is YEAR. Going one year back and then to DAY_OF_YEAR 1 leaves
                        // the calendar on January 1 of last year before periodStartMillis is
                        // called.
                        calendarInstance6.add(1, -1);
                        calendarInstance6.set(6, 1);
                        long time3 = StringUtils2.periodStartMillis(calendarInstance6, 1, 1, 6, -1);
                        long timeInMillis9 = calendarInstance6.getTimeInMillis();
                        reportDateRange = new DataPair(Long.valueOf(time3), Long.valueOf(timeInMillis9));
                        break;
                    default:
                        reportDateRange = DateRangeUtils.asPair(SalesByClientsActivity.defaultDateRange());
                        break;
                }
                // The filter stores the selected index i with the range, which ends at the end of its
                // last day, as a custom range does. The currency code is read
                // from the business's current currency info, so a currency picked earlier through
                // the currency dropdown carries over.
                ReportFilter reportFilter = new ReportFilter(((Number) reportDateRange.first).longValue(), DateRanges.endOfDay(((Number) reportDateRange.second).longValue()), this$03.business.getCurrencyInfo().getCurrencyCode(), i, "");
                this$03.applyFilter(reportFilter);
                return;
            case 3:
                // Currency branch for the clients screen. The clicked code is resolved with
                // findCurrency, while the other screens use findCurrencyByCode; an unknown code
                // leaves everything unchanged.
                SalesByClientsActivity this$04 = (SalesByClientsActivity) this._ring_position;
                ArrayList currencyList =  (ArrayList) this.icons;
                int i5 = SalesByClientsActivity.NO_VALUE;
                CurrencyInfo selectedCurrency2 = this$04.findCurrency((String) currencyList.get(i));
                if (selectedCurrency2 != null) {
                    Business business = this$04.business;
                    // The business's CurrencyInfo is replaced by copyCountryCodeAndSymbol of its
                    // current info with the chosen entry. The new code is then read back from the
                    // business rather than from the chosen entry.
                    business.setCurrencyInfo(business.getCurrencyInfo().copyCountryCodeAndSymbol(selectedCurrency2));
                    ReportFilter reportFilter2 = this$04.reportFilter;
                    // If no filter exists yet, only the business changes. The new code still
                    // reaches later filters, because the date range branch reads the code from the
                    // business.
                    if (reportFilter2 != null) {
                        reportFilter2.setCurrencyCode(this$04.business.getCurrencyInfo().getCurrencyCode());
                        // The same filter object is reused with its date range and index intact;
                        // only its currency code changes.
                        this$04.applyFilter(reportFilter2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 4:
                // Date range branch for the items screen. It follows branch 2, but index 1 and the
                // default use a -29 day offset instead of the activity's default range, and the
                // dropdown text goes to reportTitle.
                String[] relativeDateRangeOptions2 = (String[]) this._ring_position;
                SalesByItemsActivity this$05 = (SalesByItemsActivity) this.icons;
                int i6 = SalesByItemsActivity.RESERVED_FLAG;
                if (i == relativeDateRangeOptions2.length - 1) {
                    String string2 = this$05.getString(R.string.text_select_date_range);
                    DateRanges.showDateRangePicker(this$05, string2, new MenuActionHandler(i, 10, this$05));
                    return;
                }
                SalesItemsBinding salesItemsBinding2 = this$05.binding;
                if (salesItemsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this$05.reportTitle = salesItemsBinding2.dateRangeInput.getText().toString();
                DataPair reportDateRange2;
                switch (i) {
                    case 0:
                        reportDateRange2 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -6)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                    case 1:
                        // The start is offsetMillis on DAY_OF_MONTH with -29 and the end is now;
                        // the default case below repeats this range.
                        reportDateRange2 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                    case 2:
                        Calendar calendarInstance7 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance7);
                        calendarInstance7.set(5, 1);
                        long timeInMillis10 = calendarInstance7.getTimeInMillis();
                        calendarInstance7.set(5, calendarInstance7.getActualMaximum(5));
                        DateRangeUtils.clearTime(calendarInstance7);
                        long timeInMillis11 = calendarInstance7.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(timeInMillis10), Long.valueOf(timeInMillis11));
                        break;
                    case 3:
                        Calendar calendarInstance8 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance8);
                        calendarInstance8.set(2, calendarInstance8.get(2) / 3 * 3);
                        calendarInstance8.set(5, 1);
                        long timeInMillis12 = calendarInstance8.getTimeInMillis();
                        calendarInstance8.add(2, 3);
                        calendarInstance8.add(5, -1);
                        long timeInMillis13 = calendarInstance8.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(timeInMillis12), Long.valueOf(timeInMillis13));
                        break;
                    case 4:
                        Calendar calendarInstance9 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance9);
                        calendarInstance9.set(6, 1);
                        long time4 = StringUtils2.periodStartMillis(calendarInstance9, 1, 1, 6, -1);
                        long timeInMillis14 = calendarInstance9.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(time4), Long.valueOf(timeInMillis14));
                        break;
                    case 5:
                        Calendar calendarInstance10 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance10);
                        calendarInstance10.add(2, -1);
                        calendarInstance10.set(5, 1);
                        long time5 = StringUtils2.periodStartMillis(calendarInstance10, 2, 1, 5, -1);
                        long timeInMillis15 = calendarInstance10.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(time5), Long.valueOf(timeInMillis15));
                        break;
                    case 6:
                        Calendar calendarInstance11 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance11);
                        calendarInstance11.set(2, calendarInstance11.get(2) / 3 * 3 - 3);
                        calendarInstance11.set(5, 1);
                        long timeInMillis16 = calendarInstance11.getTimeInMillis();
                        calendarInstance11.add(2, 3);
                        calendarInstance11.add(5, -1);
                        long timeInMillis17 = calendarInstance11.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(timeInMillis16), Long.valueOf(timeInMillis17));
                        break;
                    case 7:
                        Calendar calendarInstance12 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance12);
                        calendarInstance12.add(1, -1);
                        calendarInstance12.set(6, 1);
                        long time6 = StringUtils2.periodStartMillis(calendarInstance12, 1, 1, 6, -1);
                        long timeInMillis18 = calendarInstance12.getTimeInMillis();
                        reportDateRange2 = new DataPair(Long.valueOf(time6), Long.valueOf(timeInMillis18));
                        break;
                    default:
                        reportDateRange2 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                }
                // Built like the clients screen's filter: the end is widened by endOfDay, the code
                // comes from the business, the index i is kept and the last argument is empty.
                ReportFilter reportFilter3 = new ReportFilter(((Number) reportDateRange2.first).longValue(), DateRanges.endOfDay(((Number) reportDateRange2.second).longValue()), this$05.business.getCurrencyInfo().getCurrencyCode(), i, "");
                this$05.applyFilter(reportFilter3);
                return;
            case 5:
                // Items screen currency: the same steps as branch 3, but the code is resolved
                // through findCurrencyByCode. With no match, or with no existing reportFilter,
                // nothing is re-applied.
                SalesByItemsActivity this$06 = (SalesByItemsActivity) this._ring_position;
                ArrayList currencyList2 =  (ArrayList) this.icons;
                int i9 = SalesByItemsActivity.RESERVED_FLAG;
                CurrencyInfo selectedCurrency3 = this$06.findCurrencyByCode((String) currencyList2.get(i));
                if (selectedCurrency3 != null) {
                    Business business2 = this$06.business;
                    business2.setCurrencyInfo(business2.getCurrencyInfo().copyCountryCodeAndSymbol(selectedCurrency3));
                    ReportFilter reportFilter4 = this$06.reportFilter;
                    if (reportFilter4 != null) {
                        reportFilter4.setCurrencyCode(this$06.business.getCurrencyInfo().getCurrencyCode());
                        this$06.applyFilter(reportFilter4);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 6:
                // Time screen date range. The ranges match the items screen, and here the label
                // under the dropdown is also rewritten before the filter is applied.
                String[] relativeDateRangeOptions3 = (String[]) this._ring_position;
                SalesByTimeActivity this$07 = (SalesByTimeActivity) this.icons;
                int i10 = SalesByTimeActivity.RESERVED_FLAG;
                if (i == relativeDateRangeOptions3.length - 1) {
                    String string3 = this$07.getString(R.string.text_select_date_range);
                    DateRanges.showDateRangePicker(this$07, string3, new MenuActionHandler(i, 11, this$07));
                    return;
                }
                SalesTimeBinding salesTimeBinding = this$07.binding;
                if (salesTimeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // dateRangeInput is cast to MaterialAutoCompleteTextView to read its text, and the
                // chosen label becomes reportTitle.
                this$07.reportTitle = ((MaterialAutoCompleteTextView) salesTimeBinding.dateRangeInput).getText().toString();
                DataPair reportDateRange3;
                switch (i) {
                    case 0:
                        reportDateRange3 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -6)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                    case 1:
                        reportDateRange3 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                    case 2:
                        Calendar calendarInstance13 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance13);
                        calendarInstance13.set(5, 1);
                        long timeInMillis19 = calendarInstance13.getTimeInMillis();
                        calendarInstance13.set(5, calendarInstance13.getActualMaximum(5));
                        DateRangeUtils.clearTime(calendarInstance13);
                        long timeInMillis20 = calendarInstance13.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(timeInMillis19), Long.valueOf(timeInMillis20));
                        break;
                    case 3:
                        Calendar calendarInstance14 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance14);
                        calendarInstance14.set(2, calendarInstance14.get(2) / 3 * 3);
                        calendarInstance14.set(5, 1);
                        long timeInMillis21 = calendarInstance14.getTimeInMillis();
                        calendarInstance14.add(2, 3);
                        calendarInstance14.add(5, -1);
                        long timeInMillis22 = calendarInstance14.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(timeInMillis21), Long.valueOf(timeInMillis22));
                        break;
                    case 4:
                        Calendar calendarInstance15 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance15);
                        calendarInstance15.set(6, 1);
                        long time7 = StringUtils2.periodStartMillis(calendarInstance15, 1, 1, 6, -1);
                        long timeInMillis23 = calendarInstance15.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(time7), Long.valueOf(timeInMillis23));
                        break;
                    case 5:
                        Calendar calendarInstance16 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance16);
                        calendarInstance16.add(2, -1);
                        calendarInstance16.set(5, 1);
                        long time8 = StringUtils2.periodStartMillis(calendarInstance16, 2, 1, 5, -1);
                        long timeInMillis24 = calendarInstance16.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(time8), Long.valueOf(timeInMillis24));
                        break;
                    case 6:
                        Calendar calendarInstance17 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance17);
                        calendarInstance17.set(2, calendarInstance17.get(2) / 3 * 3 - 3);
                        calendarInstance17.set(5, 1);
                        long timeInMillis25 = calendarInstance17.getTimeInMillis();
                        calendarInstance17.add(2, 3);
                        calendarInstance17.add(5, -1);
                        long timeInMillis26 = calendarInstance17.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(timeInMillis25), Long.valueOf(timeInMillis26));
                        break;
                    case 7:
                        Calendar calendarInstance18 = Calendar.getInstance();
                        DateRangeUtils.clearTime(calendarInstance18);
                        calendarInstance18.add(1, -1);
                        calendarInstance18.set(6, 1);
                        long time9 = StringUtils2.periodStartMillis(calendarInstance18, 1, 1, 6, -1);
                        long timeInMillis27 = calendarInstance18.getTimeInMillis();
                        reportDateRange3 = new DataPair(Long.valueOf(time9), Long.valueOf(timeInMillis27));
                        break;
                    default:
                        reportDateRange3 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                        break;
                }
                ReportFilter reportFilter5 = new ReportFilter(((Number) reportDateRange3.first).longValue(), DateRanges.endOfDay(((Number) reportDateRange3.second).longValue()), this$07.business.getCurrencyInfo().getCurrencyCode(), i, "");
                // binding is checked a second time before the label is written, with the same
                // exception path if it is unset.
                SalesTimeBinding salesTimeBinding2 = this$07.binding;
                if (salesTimeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) salesTimeBinding2.dateRangeLabel).setText(DateRangeUtils.formatDateRange(reportFilter5.getIssueDateStart(), reportFilter5.getIssueDateEnd(), this$07.business.getCurrencyInfo().getDateFormatPattern()));
                this$07.applyFilter(reportFilter5);
                return;
            case 7:
                // Time screen currency: the same steps as branch 5, using this activity's business
                // and reportFilter.
                SalesByTimeActivity this$08 = (SalesByTimeActivity) this._ring_position;
                ArrayList currencyList3 =  (ArrayList) this.icons;
                int i13 = SalesByTimeActivity.RESERVED_FLAG;
                CurrencyInfo selectedCurrency4 = this$08.findCurrencyByCode((String) currencyList3.get(i));
                if (selectedCurrency4 != null) {
                    Business business3 = this$08.business;
                    business3.setCurrencyInfo(business3.getCurrencyInfo().copyCountryCodeAndSymbol(selectedCurrency4));
                    ReportFilter reportFilter6 = this$08.reportFilter;
                    if (reportFilter6 != null) {
                        reportFilter6.setCurrencyCode(this$08.business.getCurrencyInfo().getCurrencyCode());
                        this$08.applyFilter(reportFilter6);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                // Date range branch for SalesReportActivity; its custom range option passes 12 to
                // MenuActionHandler.
                String[] relativeDateRangeOptions4 = (String[]) this._ring_position;
                SalesReportActivity this$09 = (SalesReportActivity) this.icons;
                int i14 = SalesReportActivity.DEFAULT_VALUE;
                if (i == relativeDateRangeOptions4.length - 1) {
                    String string4 = this$09.getString(R.string.text_select_date_range);
                    DateRanges.showDateRangePicker(this$09, string4, new MenuActionHandler(i, 12, this$09));
                    return;
                } else {
                    // For a preset range, this screen alone calls showSnackbarWithDefaults with
                    // null and 3 first, before the binding check.
                    BaseActivity.showSnackbarWithDefaults(this$09, null, 3);
                    SalesReportBinding salesReportBinding = this$09.binding;
                    if (salesReportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The chosen label is stored in reportDaysSelection, this screen's counterpart
                    // of reportTitle.
                    this$09.reportDaysSelection = salesReportBinding.dateRangeInput.getText().toString();
                    DataPair reportDateRange4;
                    switch (i) {
                        case 0:
                            reportDateRange4 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -6)), Long.valueOf(StringUtils2.nowMillis()));
                            break;
                        case 1:
                            reportDateRange4 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                            break;
                        case 2:
                            Calendar calendarInstance19 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance19);
                            calendarInstance19.set(5, 1);
                            long timeInMillis28 = calendarInstance19.getTimeInMillis();
                            calendarInstance19.set(5, calendarInstance19.getActualMaximum(5));
                            DateRangeUtils.clearTime(calendarInstance19);
                            long timeInMillis29 = calendarInstance19.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(timeInMillis28), Long.valueOf(timeInMillis29));
                            break;
                        case 3:
                            Calendar calendarInstance20 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance20);
                            calendarInstance20.set(2, calendarInstance20.get(2) / 3 * 3);
                            calendarInstance20.set(5, 1);
                            long timeInMillis30 = calendarInstance20.getTimeInMillis();
                            calendarInstance20.add(2, 3);
                            calendarInstance20.add(5, -1);
                            long timeInMillis31 = calendarInstance20.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(timeInMillis30), Long.valueOf(timeInMillis31));
                            break;
                        case 4:
                            Calendar calendarInstance21 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance21);
                            calendarInstance21.set(6, 1);
                            long time10 = StringUtils2.periodStartMillis(calendarInstance21, 1, 1, 6, -1);
                            long timeInMillis32 = calendarInstance21.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(time10), Long.valueOf(timeInMillis32));
                            break;
                        case 5:
                            Calendar calendarInstance22 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance22);
                            calendarInstance22.add(2, -1);
                            calendarInstance22.set(5, 1);
                            long time11 = StringUtils2.periodStartMillis(calendarInstance22, 2, 1, 5, -1);
                            long timeInMillis33 = calendarInstance22.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(time11), Long.valueOf(timeInMillis33));
                            break;
                        case 6:
                            Calendar calendarInstance23 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance23);
                            calendarInstance23.set(2, calendarInstance23.get(2) / 3 * 3 - 3);
                            calendarInstance23.set(5, 1);
                            long timeInMillis34 = calendarInstance23.getTimeInMillis();
                            calendarInstance23.add(2, 3);
                            calendarInstance23.add(5, -1);
                            long timeInMillis35 = calendarInstance23.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(timeInMillis34), Long.valueOf(timeInMillis35));
                            break;
                        case 7:
                            Calendar calendarInstance24 = Calendar.getInstance();
                            DateRangeUtils.clearTime(calendarInstance24);
                            calendarInstance24.add(1, -1);
                            calendarInstance24.set(6, 1);
                            long time12 = StringUtils2.periodStartMillis(calendarInstance24, 1, 1, 6, -1);
                            long timeInMillis36 = calendarInstance24.getTimeInMillis();
                            reportDateRange4 = new DataPair(Long.valueOf(time12), Long.valueOf(timeInMillis36));
                            break;
                        default:
                            reportDateRange4 = new DataPair(Long.valueOf(StringUtils2.offsetMillis(5, -29)), Long.valueOf(StringUtils2.nowMillis()));
                            break;
                    }
                    // Built like the other screens' filters. Its start and end are then shown in
                    // dateRangeLabel before applyFilter, as on the time screen.
                    ReportFilter reportFilter7 = new ReportFilter(((Number) reportDateRange4.first).longValue(), DateRanges.endOfDay(((Number) reportDateRange4.second).longValue()), this$09.business.getCurrencyInfo().getCurrencyCode(), i, "");
                    SalesReportBinding salesReportBinding2 = this$09.binding;
                    if (salesReportBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    salesReportBinding2.dateRangeLabel.setText(DateRangeUtils.formatDateRange(reportFilter7.getIssueDateStart(), reportFilter7.getIssueDateEnd(), this$09.business.getCurrencyInfo().getDateFormatPattern()));
                    this$09.applyFilter(reportFilter7);
                    return;
                }
            default:
                // Every selector value other than 0 to 8 lands here and is treated as the
                // SalesReportActivity currency branch. The two objects must therefore be that
                // activity and its list of currency codes.
                SalesReportActivity this$010 = (SalesReportActivity) this._ring_position;
                ArrayList currencyList4 =  (ArrayList) this.icons;
                int i17 = SalesReportActivity.DEFAULT_VALUE;
                CurrencyInfo selectedCurrency5 = this$010.findCurrencyByCode((String) currencyList4.get(i));
                if (selectedCurrency5 != null) {
                    Business business4 = this$010.business;
                    business4.setCurrencyInfo(business4.getCurrencyInfo().copyCountryCodeAndSymbol(selectedCurrency5));
                    // As in the other currency branches, a missing reportFilter means that only
                    // the business's currency changes.
                    ReportFilter reportFilter8 = this$010.reportFilter;
                    if (reportFilter8 != null) {
                        reportFilter8.setCurrencyCode(this$010.business.getCurrencyInfo().getCurrencyCode());
                        this$010.applyFilter(reportFilter8);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
