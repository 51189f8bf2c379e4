/*
 * run dispatches on kind, and invoke wraps it for Kotlin callers that expect a Function0 returning
 * Unit. Each header case first copies five text fields of the document's DetailInfo into the
 * binding through fill, then shows the dates and sets click listeners that open
 * DatePickerDialogs.show. The estimate and invoice cases also build the due terms dropdown through
 * dueTerms. The date listeners read the document's dates when tapped, so a picker opens on the
 * latest values.
 */
package unnamed;

import android.widget.EditText;

import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDlNoteInfoActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceInfoActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a screen runs once its business is known (run() or invoke()). The header screens fill their
 * fields from the document's DetailInfo and hook up the date pickers: 6 the delivery note's, 8 the
 * estimate's, 11 the invoice's. Any other kind runs the action it was given (the delivery note
 * editor's end of save, kind 14).
 */
public final class DeferredAction implements Runnable, Function0<Unit> {
    public final int kind;
    public final Object screen;
    /**
     * Read only by the default branch; kinds other than 6, 8 and 11 need the three-argument
     * constructor, since the two-argument one leaves it null.
     */
    public final Function0<?> next;

    public DeferredAction(int kind, Object screen) {
        this(kind, screen, null);
    }

    public DeferredAction(int kind, Object screen, Function0<?> next) {
        this.kind = kind;
        this.screen = screen;
        this.next = next;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                CreateOrEditDlNoteInfoActivity activity = (CreateOrEditDlNoteInfoActivity) screen;
                DeliveryNoteInfoBinding binding = activity.binding;
                DetailInfo info = activity.detailInfo;
                fill(binding.numberField, binding.dlNoteTitle, binding.dlNoteNoTitle, binding.deliveryToLabel, binding.poNumber, info);
                activity.showIssueDate();
                // A minDate of 0 sets no lower bound, so any issue date may be picked; this case
                // sets up only the issue date picker.
                binding.issueDate.setOnClickListener(v -> DatePickerDialogs.show(activity, activity.getString(R.string.text_select_date), 0L, activity.detailInfo.getIssueDate(), new MenuActionListener(activity, 1)));
                break;
            }
            case 8: {
                CreateOrEditEstimateInfoActivity activity = (CreateOrEditEstimateInfoActivity) screen;
                InvoiceInfoBinding binding = activity.binding;
                fill(binding.numberLayout, binding.estimateTitle, binding.estimateNoTitle, binding.estimateToLabel, binding.poNumber, activity.detailInfo);
                // The map is kept on the activity and also listed in the dropdown in its iteration
                // order.
                activity.daysMap = InvoiceSamples.buildDueTermsOptions(activity);
                dueTerms(binding, activity.daysMap, new DatePickerCallback(activity, 1));
                activity.showIssueDate();
                activity.showDueDate();
                binding.issueDate.setOnClickListener(new EstimateDateClickListener(activity, 0));
                binding.dueDate.setOnClickListener(new EstimateDateClickListener(activity, 1));
                break;
            }
            case 11: {
                CreateOrEditInvoiceInfoActivity activity = (CreateOrEditInvoiceInfoActivity) screen;
                InvoiceInfoBinding binding = activity.binding;
                fill(binding.etInvoiceNumber, binding.tvInvoiceTitle, binding.tvInvoiceNoTitle, binding.tvInvoiceToLabel, binding.tvPONumber, activity.invoiceInfo);
                activity.daysMap = InvoiceSamples.buildDueTermsOptions(activity);
                dueTerms(binding, activity.daysMap, days -> {
                    int value = (Integer) days;
                    // The custom term opens a due date picker bounded from the issue date, so the
                    // due date cannot come before it; any other term stores its day count and
                    // recomputes the due date through getDueDate.
                    if (value == InvoiceSamples.DUE_TERM_TAG_CUSTOM) {
                        DatePickerDialogs.show(activity, activity.getString(R.string.text_select_date), activity.invoiceInfo.getIssueDate(), activity.getDueDate(), new InvoiceInfoCallback(activity, 1));
                    } else {
                        activity.invoiceInfo.setDueDays(value);
                        activity.invoiceInfo.setDueDate(activity.getDueDate());
                        activity.updateDueDateViews();
                    }
                    return Unit.INSTANCE;
                });
                activity.updateIssueDateView();
                activity.updateDueDateViews();
                binding.tvIssueDate.setOnClickListener(v -> DatePickerDialogs.show(activity, activity.getString(R.string.text_select_date), 0L, activity.invoiceInfo.getIssueDate(), new InvoiceInfoCallback(activity, 3)));
                // Unlike the issue date picker, this one is bounded below by the issue date as it
                // stands at tap time.
                binding.tvDueDate.setOnClickListener(v -> DatePickerDialogs.show(activity, activity.getString(R.string.text_select_date), activity.invoiceInfo.getIssueDate(), activity.invoiceInfo.getDueDate(), new InvoiceInfoCallback(activity, 2)));
                break;
            }
            default:
                next.invoke();
                break;
        }
    }

    /**
     * Sets the number, title, number title, to label and PO number fields, in that order, from the
     * matching getters.
     */
    private static void fill(EditText number, EditText title, EditText numberTitle, EditText toLabel, EditText poNumber, DetailInfo info) {
        number.setText(info.getNumber());
        title.setText(info.getTitle());
        numberTitle.setText(info.getTitleForNumber());
        toLabel.setText(info.getToLabel());
        poNumber.setText(info.getPoNumber());
    }

    /** The due terms dropdown: a picked entry's day count goes to onPicked. */
    private static void dueTerms(InvoiceInfoBinding binding, LinkedHashMap<?, ?> daysMap, kotlin.jvm.functions.Function1<Object, ?> onPicked) {
        // Two parallel lists keep each key at its label's index, so the clicked position maps back
        // to its day count: a map of 7 to "7 days" then the custom tag to "Custom" gives labels
        // ["7 days", "Custom"], and a tap on position 1 passes the custom tag.
        ArrayList<Object> days = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (Map.Entry<?, ?> entry : daysMap.entrySet()) {
            days.add(entry.getKey());
            // Each value must be a String, or the cast fails.
            labels.add((String) entry.getValue());
        }
        binding.dueDays.setSimpleItems(labels.toArray(new String[0]));
        binding.dueDays.setOnItemClickListener((parent, view, position, id) -> onPicked.invoke(days.get(position)));
    }
}
