package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/** The date arithmetic and the range picker of the dashboards' period choice. */
public final class DateRanges {
    private DateRanges() {
    }

    /** Midnight today moved by amount of the Calendar field, e.g. (DAY_OF_MONTH, -6). */
    public static long shiftedStartOfDay(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        ViewFinder.clearTime(calendar);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond of today. */
    public static long endOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** Gives the calendar's time, then moves the calendar by amount1 of field1 and amount2 of field2. */
    public static long startThenShift(Calendar calendar, int field1, int amount1, int field2, int amount2) {
        long start = calendar.getTimeInMillis();
        calendar.add(field1, amount1);
        calendar.add(field2, amount2);
        return start;
    }

    /**
     * Shows Material's date range picker; the chosen range (an androidx Pair of the start and end
     * dates) goes to onRange.
     */
    public static void showDateRangePicker(FragmentActivity activity, String title, Function1<Object, ?> onRange) {
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(title)
                .build();
        picker.addOnPositiveButtonClickListener(onRange::invoke);
        picker.show(activity.getSupportFragmentManager(), "date_range_picker");
    }
}
