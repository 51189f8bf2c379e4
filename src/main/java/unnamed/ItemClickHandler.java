/*
 * Handles a selection in a dropdown list for one of three screens, chosen by kind, with the three
 * Object fields holding that screen's inputs. Kind 0 turns an export date-range preset into start
 * and end millis on the fragment's ExportFilter, or opens a custom range picker for the last
 * option, then reapplies the filter. Kind 1, and any other kind, looks up the chosen currency code
 * on the client or main dashboard activity, stores it on that activity's filter and reloads the
 * data for the business.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.data.models.others.ExportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.Calendar;
import java.util.List;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 for export presets, 1 for the client dashboard, any
     * other value for the main dashboard.
     */
    public final int kind;
    /**
     * Their types depend on kind: for 0 they are the option labels, the ExportFragment and a
     * BooleanHolder; otherwise they are the activity, the list of currency codes shown and the
     * Business. A mismatch fails with ClassCastException on the first click.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ItemClickHandler(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Only position is read; parent, view and id are ignored, so position must index the same
     * array or list the adapter shows.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CurrencyInfo currency;
        switch (this.kind) {
            case 0:
                String[] options = (String[]) this.primary;
                ExportFragment fragment = (ExportFragment) this.secondary;
                BooleanHolder isIssueDate = (BooleanHolder) this.tertiary;
                // The last option opens a custom date range picker
                if (position == options.length - 1) {
                    ExportActivity activity = fragment.activity;
                    String dialogTitle = fragment.getContext().getString(R.string.text_select_date_range);
                    // getClass() here only forces a NullPointerException if getString returned
                    // null.
                    dialogTitle.getClass();
                    // The filter is not touched on this path and the method returns at once;
                    // ExportFilterCallback handles whatever the picker reports.
                    DateRanges.showDateRangePicker(activity, dialogTitle, new ExportFilterCallback(fragment, 0));
                    return;
                }
                FragmentDashboardExportBinding fragmentDashboardExportBinding = fragment.binding;
                ExportFilter exportFilter = fragment.filter;
                // A binding that was never set throws Kotlin's
                // UninitializedPropertyAccessException before any filter field changes.
                if (fragmentDashboardExportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label a cancelled custom range puts back (ExportFilterCallback 0) and the
                // filter text are both taken from the same input text.
                fragment.filterText = ((MaterialAutoCompleteTextView) fragmentDashboardExportBinding.dateRangeInput).getText().toString();
                FragmentDashboardExportBinding currentBinding = fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                exportFilter.setFilterText(((MaterialAutoCompleteTextView) currentBinding.dateRangeInput).getText().toString());
                // Map the selected preset to a start/end date range
                DataPair dataPair;
                // The issue-date list holds one more preset than the other: positions 1 to 8 here
                // give the same ranges the other list gives at 0 to 7, and position 0 here clears
                // the range instead. Calendar constants below are 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH
                // and 6 DAY_OF_YEAR.
                if (isIssueDate.value) {
                    switch (position) {
                        case 1:
                            // offsetDate gets DAY_OF_MONTH and -6, and the end is the current time
                            // from currentMillis; case 2 does the same with -29.
                            long offsetDate = StringUtils2.offsetDate(5, -6);
                            dataPair = new DataPair(Long.valueOf(offsetDate), Long.valueOf(StringUtils2.currentMillis()));
                            break;
                        case 2:
                            long offsetDate2 = StringUtils2.offsetDate(5, -29);
                            dataPair = new DataPair(Long.valueOf(offsetDate2), Long.valueOf(StringUtils2.currentMillis()));
                            break;
                        case 3:
                            Calendar instance = Calendar.getInstance();
                            instance.getClass();
                            ViewFinder.clearTime(instance);
                            // From the cleared calendar, day 1 gives the month's first day as the
                            // start; then getActualMaximum picks its last day, for example 30 in a
                            // 30-day month, and a second clearTime gives the end.
                            instance.set(5, 1);
                            long timeInMillis = instance.getTimeInMillis();
                            instance.set(5, instance.getActualMaximum(5));
                            ViewFinder.clearTime(instance);
                            dataPair = new DataPair(Long.valueOf(timeInMillis), Long.valueOf(instance.getTimeInMillis()));
                            break;
                        case 4:
                            Calendar instance2 = Calendar.getInstance();
                            instance2.getClass();
                            ViewFinder.clearTime(instance2);
                            // MONTH is zero-based, so integer division finds the quarter's first
                            // month: index 7 gives (7 / 3) * 3 = 6. The start is day 1 of month 6;
                            // adding three months and then minus one day lands on the last day of
                            // month 8.
                            instance2.set(2, (instance2.get(2) / 3) * 3);
                            instance2.set(5, 1);
                            long timeInMillis2 = instance2.getTimeInMillis();
                            instance2.add(2, 3);
                            instance2.add(5, -1);
                            dataPair = new DataPair(Long.valueOf(timeInMillis2), Long.valueOf(instance2.getTimeInMillis()));
                            break;
                        case 5:
                            Calendar instance3 = Calendar.getInstance();
                            instance3.getClass();
                            ViewFinder.clearTime(instance3);
                            instance3.set(6, 1);
                            // Java evaluates the DataPair arguments left to right, so boundary
                            // runs first on the calendar set to day 1 of the year, and its result
                            // is the start. The end is read from the same calendar afterwards, so
                            // it reflects whatever boundary did to it. Here boundary gets YEAR, 1,
                            // DAY_OF_YEAR and -1.
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance3, 1, 1, 6, -1)), Long.valueOf(instance3.getTimeInMillis()));
                            break;
                        case 6:
                            Calendar instance4 = Calendar.getInstance();
                            instance4.getClass();
                            ViewFinder.clearTime(instance4);
                            instance4.add(2, -1);
                            instance4.set(5, 1);
                            // Same pattern as the year case but for the previous month: MONTH
                            // moves back one, day 1 is set, and boundary gets MONTH, 1,
                            // DAY_OF_MONTH and -1.
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance4, 2, 1, 5, -1)), Long.valueOf(instance4.getTimeInMillis()));
                            break;
                        case 7:
                            Calendar instance5 = Calendar.getInstance();
                            instance5.getClass();
                            ViewFinder.clearTime(instance5);
                            // Subtracting 3 gives the previous quarter's first month, which can be
                            // negative. Month index 1 gives 0 - 3 = -3, and the default lenient
                            // Calendar rolls that to month 9 of the previous year, so the range
                            // covers months 9 to 11 there.
                            instance5.set(2, ((instance5.get(2) / 3) * 3) - 3);
                            instance5.set(5, 1);
                            long timeInMillis3 = instance5.getTimeInMillis();
                            instance5.add(2, 3);
                            instance5.add(5, -1);
                            dataPair = new DataPair(Long.valueOf(timeInMillis3), Long.valueOf(instance5.getTimeInMillis()));
                            break;
                        case 8:
                            Calendar instance6 = Calendar.getInstance();
                            instance6.getClass();
                            ViewFinder.clearTime(instance6);
                            // YEAR moves back one before day 1 of that year is set; then the same
                            // boundary call as the year case gives the range.
                            instance6.add(1, -1);
                            instance6.set(6, 1);
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance6, 1, 1, 6, -1)), Long.valueOf(instance6.getTimeInMillis()));
                            break;
                        default:
                            // Position 0 gives null bounds, and so does any unlisted position that
                            // is not the last option.
                            dataPair = new DataPair(null, null);
                            break;
                    }
                } else {
                    switch (position) {
                        case 1:
                            long offsetDate3 = StringUtils2.offsetDate(5, -29);
                            dataPair = new DataPair(Long.valueOf(offsetDate3), Long.valueOf(StringUtils2.currentMillis()));
                            break;
                        case 2:
                            Calendar instance7 = Calendar.getInstance();
                            instance7.getClass();
                            ViewFinder.clearTime(instance7);
                            instance7.set(5, 1);
                            long timeInMillis4 = instance7.getTimeInMillis();
                            instance7.set(5, instance7.getActualMaximum(5));
                            ViewFinder.clearTime(instance7);
                            dataPair = new DataPair(Long.valueOf(timeInMillis4), Long.valueOf(instance7.getTimeInMillis()));
                            break;
                        case 3:
                            Calendar instance8 = Calendar.getInstance();
                            instance8.getClass();
                            ViewFinder.clearTime(instance8);
                            instance8.set(2, (instance8.get(2) / 3) * 3);
                            instance8.set(5, 1);
                            long timeInMillis5 = instance8.getTimeInMillis();
                            instance8.add(2, 3);
                            instance8.add(5, -1);
                            dataPair = new DataPair(Long.valueOf(timeInMillis5), Long.valueOf(instance8.getTimeInMillis()));
                            break;
                        case 4:
                            Calendar instance9 = Calendar.getInstance();
                            instance9.getClass();
                            ViewFinder.clearTime(instance9);
                            instance9.set(6, 1);
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance9, 1, 1, 6, -1)), Long.valueOf(instance9.getTimeInMillis()));
                            break;
                        case 5:
                            Calendar instance10 = Calendar.getInstance();
                            instance10.getClass();
                            ViewFinder.clearTime(instance10);
                            instance10.add(2, -1);
                            instance10.set(5, 1);
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance10, 2, 1, 5, -1)), Long.valueOf(instance10.getTimeInMillis()));
                            break;
                        case 6:
                            Calendar instance11 = Calendar.getInstance();
                            instance11.getClass();
                            ViewFinder.clearTime(instance11);
                            instance11.set(2, ((instance11.get(2) / 3) * 3) - 3);
                            instance11.set(5, 1);
                            long timeInMillis6 = instance11.getTimeInMillis();
                            instance11.add(2, 3);
                            instance11.add(5, -1);
                            dataPair = new DataPair(Long.valueOf(timeInMillis6), Long.valueOf(instance11.getTimeInMillis()));
                            break;
                        case 7:
                            Calendar instance12 = Calendar.getInstance();
                            instance12.getClass();
                            ViewFinder.clearTime(instance12);
                            instance12.add(1, -1);
                            instance12.set(6, 1);
                            dataPair = new DataPair(Long.valueOf(StringUtils2.boundary(instance12, 1, 1, 6, -1)), Long.valueOf(instance12.getTimeInMillis()));
                            break;
                        default:
                            // Position 0 lands here, as does any unlisted position other than the
                            // last, so this list never clears the range; it falls back to six days
                            // back (DAY_OF_MONTH, -6) up to now.
                            long offsetDate4 = StringUtils2.offsetDate(5, -6);
                            dataPair = new DataPair(Long.valueOf(offsetDate4), Long.valueOf(StringUtils2.currentMillis()));
                            break;
                    }
                }
                // Both bounds are written together, so null bounds clear any range set earlier. The
                // range ends at the end of its last day.
                exportFilter.setIssueDateStart((Long) dataPair.first);
                exportFilter.setIssueDateEnd(DateRanges.endOfDay((Long) dataPair.second));
                // The updated filter goes to applyFilter together with the id of the fragment's
                // business.
                fragment.applyFilter(exportFilter, fragment.business.getBusinessId());
                return;
            case 1:
                Object obj = this.primary;
                ClientDashboardActivity clientDashboardActivity = (ClientDashboardActivity) obj;
                List list = (List) this.secondary;
                Business business = (Business) this.tertiary;
                int i = ClientDashboardActivity.DEFAULT_POSITION;
                // The position indexes the list of currency codes, so that list must be in the
                // adapter's order.
                currency = clientDashboardActivity.findCurrencyByCode((String) list.get(position));
                // If no currency matches the code, the click ends with the filter and the shown
                // data unchanged.
                if (currency == null) {
                    return;
                }
                // The found currency takes formatting from the business's own CurrencyInfo before
                // it is stored on the filter.
                currency.updateFormatForCurrencyAndDate(business.getCurrencyInfo());
                DashboardFilter dashboardFilter = clientDashboardActivity.dashboardFilter;
                // Without a filter on the activity nothing is set and nothing reloads; otherwise
                // both the code and the whole CurrencyInfo are stored before loadDashboard runs.
                if (dashboardFilter != null) {
                    dashboardFilter.setCurrencyCode(currency.getCurrencyCode());
                    dashboardFilter.setCurrencyInfo(currency);
                    clientDashboardActivity.loadDashboard(dashboardFilter, business.getBusinessId());
                    return;
                }
                return;
            // Any kind other than 0 or 1 takes this main-dashboard path, which mirrors kind 1 with
            // findCurrency, selectedFilter and applyFilter.
            default:
                Object obj2 = this.primary;
                DashboardActivity dashboardActivity = (DashboardActivity) obj2;
                List list2 = (List) this.secondary;
                Business business2 = (Business) this.tertiary;
                int i2 = DashboardActivity.DEFAULT_FILTER_INDEX;
                currency = dashboardActivity.findCurrency((String) list2.get(position));
                if (currency == null) {
                    return;
                }
                currency.updateFormatForCurrencyAndDate(business2.getCurrencyInfo());
                DashboardFilter dashboardFilter2 = dashboardActivity.selectedFilter;
                if (dashboardFilter2 != null) {
                    dashboardFilter2.setCurrencyCode(currency.getCurrencyCode());
                    dashboardFilter2.setCurrencyInfo(currency);
                    dashboardActivity.applyFilter(dashboardFilter2, business2.getBusinessId());
                    return;
                }
                return;
        }
    }
}
