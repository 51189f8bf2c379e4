package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

/** The date arithmetic and the range picker of the period choices (dashboards, reports, export). */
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

    /** The last millisecond of the day of millis, where a period ending on that day ends (null stays null). */
    public static Long endOfDay(Long millis) {
        if (millis == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond of today. */
    public static long endOfToday() {
        return endOfDay(System.currentTimeMillis());
    }

    /**
     * Material's pickers give a day as its UTC midnight: local (in the default time zone) is set to
     * that day, keeping its time of day, and its time is given.
     */
    public static long onPickedDay(long utcMidnight, Calendar local) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMidnight);
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTimeInMillis();
    }

    /** The UTC midnight of the day (in the default time zone) of millis: that day in Material's pickers. */
    public static long pickerDay(long millis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /** The midnight starting, in the default time zone, the day whose UTC midnight is given. */
    private static long localDay(long utcMidnight) {
        Calendar local = Calendar.getInstance();
        local.clear();
        return onPickedDay(utcMidnight, local);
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
     * dates) goes to onRange, and null when it is cancelled. The picker's days are UTC midnights;
     * the range goes on from the midnight that starts the first day in the default time zone to the
     * end of the last day.
     */
    public static void showDateRangePicker(FragmentActivity activity, String title, Function1<Object, ?> onRange) {
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(title)
                .build();
        picker.addOnPositiveButtonClickListener(range -> onRange.invoke(
                new androidx.core.util.Pair<>(localDay(range.first), endOfDay(localDay(range.second)))));
        picker.addOnNegativeButtonClickListener(view -> onRange.invoke(null));
        picker.addOnCancelListener(dialog -> onRange.invoke(null));
        picker.show(activity.getSupportFragmentManager(), "date_range_picker");
    }
}
