/*
 * Handles a choice in a dashboard's date-range dropdown by turning the chosen position into a
 * start and end time and then refreshing the dashboard. screen 0 drives a ClientDashboardActivity
 * and any other value drives a DashboardActivity. Both branches run the same steps on their own
 * binding and filter. The last option opens a date-range picker with an ActionDispatcher instead.
 * Any other position stores the dropdown text, builds a range with java.util.Calendar, sets the
 * filter's start and end-of-day end, and reloads using the business id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.Calendar;

public final class DateRangeClickListener implements AdapterView.OnItemClickListener {
    public final int screen;
    public final String[] rangeOptions;
    public final BaseActivity host;
    public final Business business;
    public final CurrencyInfo currencyInfo;

    public DateRangeClickListener(String[] rangeOptions, BaseActivity host, Business business, CurrencyInfo currencyInfo, int screen) {
        this.screen = screen;
        this.rangeOptions = rangeOptions;
        this.host = host;
        this.business = business;
        this.currencyInfo = currencyInfo;
    }

    // Calendar fields used below: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 6 DAY_OF_YEAR.
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        long end;
        int screen = this.screen;
        CurrencyInfo currencyInfo = this.currencyInfo;
        Business business = this.business;
        BaseActivity host = this.host;
        String[] options = this.rangeOptions;
        // The host is cast by screen alone, so the activity passed in must match that value or the
        // cast throws ClassCastException.
        switch (screen) {
            case 0:
                ClientDashboardActivity clientDashboardActivity = (ClientDashboardActivity) host;
                int defaultPosition = ClientDashboardActivity.DEFAULT_POSITION;
                // The last option lets the user pick a custom range.
                if (position == options.length - 1) {
                    String title = clientDashboardActivity.getString(R.string.text_select_date_range);
                    // getClass() here only acts as a null check on the string.
                    title.getClass();
                    // The picker's result is left to the ActionDispatcher built with this
                    // activity, the business, the currency info and code 8; nothing is reloaded on
                    // this path.
                    DateRanges.showDateRangePicker(clientDashboardActivity, title, new ActionDispatcher(clientDashboardActivity, business, currencyInfo, 8));
                } else {
                    ActivityClientDashboardBinding activityClientDashboardBinding = clientDashboardActivity.binding;
                    // If the binding is unset, throwUninitialized is called, and should it return,
                    // throw null raises a NullPointerException, so later lines never see a null
                    // binding.
                    if (activityClientDashboardBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The dropdown's current text is saved into selectedCurrencyCode before the
                    // range is built.
                    clientDashboardActivity.selectedCurrencyCode = ((MaterialAutoCompleteTextView) activityClientDashboardBinding.dateRangeDropdown).getText().toString();
                    // range stays null for position 0 and for any position without a case, and
                    // that sets both filter dates to null below.
                    DataPair range = null;
                    switch (position) {
                        case 1:
                            // Cases 1 and 2 take their start from DateRanges.shiftedStartOfDay
                            // with field 5 and offsets -6 and -29, and their end from endOfToday.
                            long start = DateRanges.shiftedStartOfDay(5, -6);
                            end = DateRanges.endOfToday();
                            range = new DataPair(Long.valueOf(start), Long.valueOf(end));
                            break;
                        case 2:
                            long start2 = DateRanges.shiftedStartOfDay(5, -29);
                            end = DateRanges.endOfToday();
                            range = new DataPair(Long.valueOf(start2), Long.valueOf(end));
                            break;
                        case 3:
                            Calendar instance = Calendar.getInstance();
                            instance.getClass();
                            // Case 3 starts at day 1 of the current month after clearTime. In a
                            // 30-day month getActualMaximum(5) returns 30, so the end falls on day
                            // 30.
                            ViewFinder.clearTime(instance);
                            instance.set(5, 1);
                            long timeInMillis = instance.getTimeInMillis();
                            // The time is cleared again, so end is midnight at the start of the
                            // month's last day; the filter runs it to that day's end.
                            instance.set(5, instance.getActualMaximum(5));
                            ViewFinder.clearTime(instance);
                            end = instance.getTimeInMillis();
                            range = new DataPair(Long.valueOf(timeInMillis), Long.valueOf(end));
                            break;
                        case 4:
                            Calendar instance2 = Calendar.getInstance();
                            instance2.getClass();
                            ViewFinder.clearTime(instance2);
                            // Integer division snaps the 0-based month down to 0, 3, 6 or 9, so
                            // August (7) becomes July (6). Day 1 gives the quarter start, and
                            // adding three months then one day back lands on 30 September.
                            instance2.set(2, (instance2.get(2) / 3) * 3);
                            instance2.set(5, 1);
                            long timeInMillis2 = instance2.getTimeInMillis();
                            instance2.add(2, 3);
                            instance2.add(5, -1);
                            end = instance2.getTimeInMillis();
                            range = new DataPair(Long.valueOf(timeInMillis2), Long.valueOf(end));
                            break;
                        case 5:
                            Calendar instance3 = Calendar.getInstance();
                            instance3.getClass();
                            ViewFinder.clearTime(instance3);
                            instance3.set(6, 1);
                            // The start comes from startThenShift, and the end is read afterwards
                            // from the same calendar. The end therefore reflects whatever change
                            // that call makes to the calendar, and the arguments name field 1
                            // (YEAR) +1 and field 6 (DAY_OF_YEAR) -1.
                            long shifted = DateRanges.startThenShift(instance3, 1, 1, 6, -1);
                            end = instance3.getTimeInMillis();
                            range = new DataPair(Long.valueOf(shifted), Long.valueOf(end));
                            break;
                        case 6:
                            Calendar instance4 = Calendar.getInstance();
                            instance4.getClass();
                            ViewFinder.clearTime(instance4);
                            // The month is moved back before day 1 is set, and lenient Calendar
                            // clamps the day. So 31 March minus one month becomes the end of
                            // February, and day 1 then gives 1 February.
                            instance4.add(2, -1);
                            instance4.set(5, 1);
                            // As in case 5, the end is read from the calendar after
                            // startThenShift, here with field 2 (MONTH) +1 and field 5
                            // (DAY_OF_MONTH) -1.
                            long shifted2 = DateRanges.startThenShift(instance4, 2, 1, 5, -1);
                            end = instance4.getTimeInMillis();
                            range = new DataPair(Long.valueOf(shifted2), Long.valueOf(end));
                            break;
                        case 7:
                            Calendar instance5 = Calendar.getInstance();
                            instance5.getClass();
                            ViewFinder.clearTime(instance5);
                            // In January to March the month becomes (0 / 3) * 3 - 3 = -3. Lenient
                            // Calendar normalizes that to October of the previous year, so the
                            // range covers October to December.
                            instance5.set(2, ((instance5.get(2) / 3) * 3) - 3);
                            instance5.set(5, 1);
                            long timeInMillis3 = instance5.getTimeInMillis();
                            instance5.add(2, 3);
                            instance5.add(5, -1);
                            end = instance5.getTimeInMillis();
                            range = new DataPair(Long.valueOf(timeInMillis3), Long.valueOf(end));
                            break;
                        case 8:
                            Calendar instance6 = Calendar.getInstance();
                            instance6.getClass();
                            ViewFinder.clearTime(instance6);
                            // Case 8 moves back one year, sets day of year 1, and then uses the
                            // same startThenShift fields as case 5.
                            instance6.add(1, -1);
                            instance6.set(6, 1);
                            long shifted3 = DateRanges.startThenShift(instance6, 1, 1, 6, -1);
                            end = instance6.getTimeInMillis();
                            range = new DataPair(Long.valueOf(shifted3), Long.valueOf(end));
                            break;
                    }
                    DashboardFilter dashboardFilter = clientDashboardActivity.dashboardFilter;
                    if (dashboardFilter != null) {
                        // Each filter step re-reads the field and is skipped if no filter is set,
                        // and a null range passes null through.
                        dashboardFilter.setStartDate(range != null ? (Long) range.first : null);
                    }
                    DashboardFilter dashboardFilter2 = clientDashboardActivity.dashboardFilter;
                    if (dashboardFilter2 != null) {
                        // The end passed to the filter is DateRanges.endOfDay of the stored end,
                        // which stretches the midnight values from cases 3 to 8 over that last
                        // day.
                        dashboardFilter2.setEndDate(range != null ? DateRanges.endOfDay((Long) range.second) : null);
                    }
                    DashboardFilter dashboardFilter3 = clientDashboardActivity.dashboardFilter;
                    if (dashboardFilter3 != null) {
                        // The dashboard is only reloaded when a filter exists, and the business id
                        // is read at that point.
                        clientDashboardActivity.loadDashboard(dashboardFilter3, business.getBusinessId());
                    }
                }
                return;
            default:
                // This branch mirrors the client branch step for step. It uses DashboardActivity's
                // binding.dateRangeInput, selectedCurrency and selectedFilter, passes code 12 to
                // the ActionDispatcher, and reloads through applyFilter.
                DashboardActivity dashboardActivity = (DashboardActivity) host;
                int defaultFilterIndex = DashboardActivity.DEFAULT_FILTER_INDEX;
                // The last option lets the user pick a custom range.
                if (position == options.length - 1) {
                    String title2 = dashboardActivity.getString(R.string.text_select_date_range);
                    title2.getClass();
                    DateRanges.showDateRangePicker(dashboardActivity, title2, new ActionDispatcher(dashboardActivity, business, currencyInfo, 12));
                } else {
                    ExpensesBinding expensesBinding = dashboardActivity.binding;
                    if (expensesBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    dashboardActivity.selectedCurrency = expensesBinding.dateRangeInput.getText().toString();
                    DataPair range2 = null;
                    switch (position) {
                        case 1:
                            long start3 = DateRanges.shiftedStartOfDay(5, -6);
                            end = DateRanges.endOfToday();
                            range2 = new DataPair(Long.valueOf(start3), Long.valueOf(end));
                            break;
                        case 2:
                            long start4 = DateRanges.shiftedStartOfDay(5, -29);
                            end = DateRanges.endOfToday();
                            range2 = new DataPair(Long.valueOf(start4), Long.valueOf(end));
                            break;
                        case 3:
                            Calendar instance7 = Calendar.getInstance();
                            instance7.getClass();
                            ViewFinder.clearTime(instance7);
                            instance7.set(5, 1);
                            long timeInMillis4 = instance7.getTimeInMillis();
                            instance7.set(5, instance7.getActualMaximum(5));
                            ViewFinder.clearTime(instance7);
                            end = instance7.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(timeInMillis4), Long.valueOf(end));
                            break;
                        case 4:
                            Calendar instance8 = Calendar.getInstance();
                            instance8.getClass();
                            ViewFinder.clearTime(instance8);
                            instance8.set(2, (instance8.get(2) / 3) * 3);
                            instance8.set(5, 1);
                            long timeInMillis5 = instance8.getTimeInMillis();
                            instance8.add(2, 3);
                            instance8.add(5, -1);
                            end = instance8.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(timeInMillis5), Long.valueOf(end));
                            break;
                        case 5:
                            Calendar instance9 = Calendar.getInstance();
                            instance9.getClass();
                            ViewFinder.clearTime(instance9);
                            instance9.set(6, 1);
                            long shifted4 = DateRanges.startThenShift(instance9, 1, 1, 6, -1);
                            end = instance9.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(shifted4), Long.valueOf(end));
                            break;
                        case 6:
                            Calendar instance10 = Calendar.getInstance();
                            instance10.getClass();
                            ViewFinder.clearTime(instance10);
                            instance10.add(2, -1);
                            instance10.set(5, 1);
                            long shifted5 = DateRanges.startThenShift(instance10, 2, 1, 5, -1);
                            end = instance10.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(shifted5), Long.valueOf(end));
                            break;
                        case 7:
                            Calendar instance11 = Calendar.getInstance();
                            instance11.getClass();
                            ViewFinder.clearTime(instance11);
                            instance11.set(2, ((instance11.get(2) / 3) * 3) - 3);
                            instance11.set(5, 1);
                            long timeInMillis6 = instance11.getTimeInMillis();
                            instance11.add(2, 3);
                            instance11.add(5, -1);
                            end = instance11.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(timeInMillis6), Long.valueOf(end));
                            break;
                        case 8:
                            Calendar instance12 = Calendar.getInstance();
                            instance12.getClass();
                            ViewFinder.clearTime(instance12);
                            instance12.add(1, -1);
                            instance12.set(6, 1);
                            long shifted6 = DateRanges.startThenShift(instance12, 1, 1, 6, -1);
                            end = instance12.getTimeInMillis();
                            range2 = new DataPair(Long.valueOf(shifted6), Long.valueOf(end));
                            break;
                    }
                    DashboardFilter dashboardFilter4 = dashboardActivity.selectedFilter;
                    if (dashboardFilter4 != null) {
                        dashboardFilter4.setStartDate(range2 != null ? (Long) range2.first : null);
                    }
                    DashboardFilter dashboardFilter5 = dashboardActivity.selectedFilter;
                    if (dashboardFilter5 != null) {
                        dashboardFilter5.setEndDate(range2 != null ? DateRanges.endOfDay((Long) range2.second) : null);
                    }
                    DashboardFilter dashboardFilter6 = dashboardActivity.selectedFilter;
                    if (dashboardFilter6 != null) {
                        dashboardActivity.applyFilter(dashboardFilter6, business.getBusinessId());
                    }
                }
                return;
        }
    }
}
