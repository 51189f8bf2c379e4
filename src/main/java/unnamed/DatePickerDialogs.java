package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function1;

/** Date pickers of the document header screens (Material's date picker). */
public final class DatePickerDialogs {
    private DatePickerDialogs() {
    }

    /**
     * The number patterns of the currency format codes 0 to 5 (ExportUtils.createDecimalFormat gives
     * each code its separators): codes 0 to 2 group by thousands, codes 3 to 5 write the same
     * separators without grouping.
     */
    public static final String[] numberFormatPatterns = {"#,##0.00", "#,##0.00", "#,##0.00", "0.00", "0.00", "0.00"};

    /** The same patterns under the names the currency formatting and the business settings read them by. */
    public static final String[] patterns = numberFormatPatterns;
    public static final String[] CURRENCY_PATTERNS = numberFormatPatterns;

    /** The date patterns of the date format codes 0 to 5 (code 0 is CurrencyInfo's default). */
    public static final String[] dateFormatPatterns = {"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd"};
    public static final String[] DATE_PATTERNS = dateFormatPatterns;

    /**
     * Shows a date picker titled title on selected; a minDate above 0 allows only dates from it
     * on. The picked date (UTC midnight, as the picker gives it) goes to callback.
     */
    public static void show(FragmentActivity activity, String title, long minDate, long selected, Function1 callback) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker().setTitleText(title);
        if (selected > 0L) {
            builder.setSelection(selected);
        }
        if (minDate > 0L) {
            builder.setCalendarConstraints(new CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(minDate)).build());
        }
        MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(date -> callback.invoke(date));
        picker.show(activity.getSupportFragmentManager(), "date_picker");
    }
}
