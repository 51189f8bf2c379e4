package unnamed;

import android.text.Editable;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity;

/**
 * Callbacks of the estimate header screen: 0 the save menu (a valid number not taken is saved), 1 a due
 * terms entry was picked (custom asks for a date), 2 the issue date was picked, 3 the due date was
 * picked.
 */
public final class DatePickerCallback implements SingleArgFunction {
    public final CreateOrEditEstimateInfoActivity activity;
    public final int kind;

    public DatePickerCallback(CreateOrEditEstimateInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Editable text = activity.binding.numberLayout.getText();
                String number = text == null ? "" : text.toString();
                EstimateViewModel viewModel = (EstimateViewModel) activity.viewModel$delegate.getValue();
                if (!viewModel.isValidEstimateNumber(number)) {
                    activity.binding.numberLayout.setError(activity.getString(R.string.text_followed_by_number));
                } else if (TextMatching.areEqual(activity.detailInfo.getNumber(), number, true)) {
                    activity.saveEstimateInfo(number);
                } else {
                    // A changed number is saved only when no other estimate of the business has it (DispatchLambda 3).
                    viewModel.numberExists(activity.businessId, number).observe(activity, new Observer2(19, new DispatchLambda(3, activity, number)));
                }
                break;
            }
            case 1: {
                int days = (Integer) value;
                if (days == InvoiceSamples.DUE_TERM_TAG_CUSTOM) {
                    new EstimateDateClickListener(activity, 1).onClick(null);
                } else {
                    activity.detailInfo.setDueDays(days);
                    activity.detailInfo.setDueDate(activity.computeDueDate());
                    activity.showDueDate();
                }
                break;
            }
            case 2: {
                activity.detailInfo.setIssueDate((Long) value);
                // A set due term moves with the issue date.
                if (activity.detailInfo.getDueDays() >= 0) {
                    activity.detailInfo.setDueDate(activity.computeDueDate());
                }
                activity.showIssueDate();
                activity.showDueDate();
                break;
            }
            default: {
                activity.detailInfo.setDueDate((Long) value);
                activity.detailInfo.setDueDays((int) Math.round((activity.detailInfo.getDueDate() - activity.detailInfo.getIssueDate()) / 86400000.0));
                activity.showDueDate();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
