package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The period dropdown of the report screens (R.array.report_days: last 7 days, last 30 days, this
 * month, this quarter, this year, last month, last quarter, last year, custom range). A choice
 * makes a new filter over that period, in the current filter's currency, and hands it on; the
 * custom range opens the date range picker and hands on the range chosen there.
 */
public final class ReportPeriodListener implements AdapterView.OnItemClickListener {
    public final FragmentActivity activity;
    public final String[] options;
    public final Function0<ReportFilter> current;
    public final Function1<ReportFilter, ?> apply;

    public ReportPeriodListener(FragmentActivity activity, String[] options, Function0<ReportFilter> current, Function1<ReportFilter, ?> apply) {
        this.activity = activity;
        this.options = options;
        this.current = current;
        this.apply = apply;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportFilter now = current.invoke();
        ReportFilter filter = filterFor(position, options[position], now.getCurrencyCode());
        filter.setFilterFor(now.getFilterFor());
        if (position == options.length - 1) {
            DateRanges.showDateRangePicker(activity, activity.getString(R.string.text_select_date_range), range -> {
                filter.setIssueDateStart(((Pair<Long, Long>) range).first);
                filter.setIssueDateEnd(((Pair<Long, Long>) range).second);
                return apply.invoke(filter);
            });
            return;
        }
        apply.invoke(filter);
    }

    /** The filter of one period of the list (positions as in R.array.report_days). */
    public static ReportFilter filterFor(int position, String label, String currencyCode) {
        long[] range = rangeFor(position);
        return new ReportFilter(range[0], range[1], currencyCode, 1, label);
    }

    /** Start of the first day and end of the last day of the period, in milliseconds. */
    public static long[] rangeFor(int position) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        int quarterStart = (start.get(Calendar.MONTH) / 3) * 3;
        switch (position) {
            case 0: // last 7 days
                start.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 1: // last 30 days
                start.add(Calendar.DAY_OF_MONTH, -29);
                break;
            case 2: // this month
                start.set(Calendar.DAY_OF_MONTH, 1);
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 3: // this quarter
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.set(Calendar.MONTH, quarterStart);
                end.setTimeInMillis(start.getTimeInMillis());
                end.add(Calendar.MONTH, 3);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 4: // this year
                start.set(Calendar.DAY_OF_YEAR, 1);
                end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
                break;
            case 5: // last month
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.add(Calendar.MONTH, -1);
                end.setTimeInMillis(start.getTimeInMillis());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 6: // last quarter
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.set(Calendar.MONTH, quarterStart);
                start.add(Calendar.MONTH, -3);
                end.setTimeInMillis(start.getTimeInMillis());
                end.add(Calendar.MONTH, 3);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 7: // last year
                start.add(Calendar.YEAR, -1);
                start.set(Calendar.DAY_OF_YEAR, 1);
                end.setTimeInMillis(start.getTimeInMillis());
                end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
                break;
            default:
                break;
        }
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return new long[] {start.getTimeInMillis(), end.getTimeInMillis()};
    }
}
