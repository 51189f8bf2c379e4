package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/** Date pickers of the document header screens (Material's date picker). */
public final class DatePickerDialogs {
    private DatePickerDialogs() {
    }

    /**
     * The number patterns of the currency format codes 0 to 5 (ExportUtils.createDecimalFormat gives
     * each code its separators): codes 3 and 4 write the separators of codes 0 and 1 without
     * grouping; codes 0 to 2 and 5 (a comma and space grouping) group by thousands.
     */
    public static final String[] numberFormatPatterns = {"#,##0.00", "#,##0.00", "#,##0.00", "0.00", "0.00", "#,##0.00"};

    /** The same patterns under the names the currency formatting and the business settings read them by. */
    public static final String[] patterns = numberFormatPatterns;
    public static final String[] CURRENCY_PATTERNS = numberFormatPatterns;

    /** The date patterns of the date format codes 0 to 5 (code 0 is CurrencyInfo's default). */
    public static final String[] dateFormatPatterns = {"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd"};
    public static final String[] DATE_PATTERNS = dateFormatPatterns;

    /**
     * Shows a date picker titled title on selected; a minDate above 0 allows only dates from it
     * on. The picker's days are UTC midnights, the documents' dates times in the default time
     * zone: selected and minDate are shown as their own days, and the day picked goes to callback
     * at the time of day of the date it replaces (of minDate when there is none), so that it shows
     * as the day picked and whole days between two picked dates stay whole.
     */
    public static void show(FragmentActivity activity, String title, long minDate, long selected, Function1 callback) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker().setTitleText(title);
        if (selected > 0L) {
            builder.setSelection(DateRanges.pickerDay(selected));
        }
        if (minDate > 0L) {
            builder.setCalendarConstraints(new CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(DateRanges.pickerDay(minDate))).build());
        }
        MaterialDatePicker<Long> picker = builder.build();
        long timeOfDay = selected > 0L ? selected : minDate > 0L ? minDate : System.currentTimeMillis();
        picker.addOnPositiveButtonClickListener(date -> {
            Calendar local = Calendar.getInstance();
            local.setTimeInMillis(timeOfDay);
            callback.invoke(DateRanges.onPickedDay(date, local));
        });
        picker.show(activity.getSupportFragmentManager(), "date_picker");
    }
}
