/*
 * Edits an invoice's header details (number, title, number label, recipient label, PO number,
 * issue and due dates) and returns them to the caller as a parcelable result. onCreate binds the
 * views and reads the starting DetailInfo from the "invoice_info" extra. It takes the Business
 * from the "business" extra, or loads settings through BusinessViewModel when none was passed. The
 * business supplies the date-format pattern used by updateIssueDateView and updateDueDateViews, so
 * those need both binding and business to be set first. saveInvoiceInfo copies the text fields
 * back into invoiceInfo and finishes with RESULT_OK.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.ActivityLazyProvider;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.CommonUtils;
import unnamed.DeferredAction;
import unnamed.DialogBinding;
import unnamed.DispatchLambda;
import unnamed.ExceptionHelper;
import unnamed.InvoiceInfoBinding;
import unnamed.InvoiceInfoCallback;
import unnamed.InvoiceListViewModel;
import unnamed.LiveEvent;
import unnamed.Observer2;
import unnamed.TypedDelegate;

public final class CreateOrEditInvoiceInfoActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public InvoiceInfoBinding binding;
    /**
     * Holder for an InvoiceListViewModel, built in the constructor and read through getValue().
     */
    public final DialogBinding invoiceInfoViewModel;
    /**
     * Holder for a BusinessViewModel; onCreate calls loadSettings() on it only when the intent
     * carries no business.
     */
    public final DialogBinding businessViewModel;
    /**
     * Set only when the business comes in the intent; on the loading path it keeps its initial 0
     * inside onCreate.
     */
    public long businessId;
    /**
     * Placeholder until onCreate swaps in the intent's DetailInfo; every method here reads and
     * writes whichever instance is current.
     */
    public DetailInfo invoiceInfo = new DetailInfo(null, 0L, 0L, 0L, 0, 0L, null, null, null, null, 1023, null);
    /**
     * Maps a due-day count to its display label; updateDueDateViews throws
     * UninitializedPropertyAccessException if this is still null when it runs.
     */
    public LinkedHashMap daysMap;
    /**
     * Placeholder business whose currency info supplies the date-format pattern for both date
     * fields, so the real business should be assigned before any date view is refreshed.
     */
    public Business business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false,
            false, 0L, 0L, null, null, null, null, 8388607, null);

    /**
     * Builds two view-model holders, one for each view-model class, each from three providers
     * bound to this activity.
     */
    public CreateOrEditInvoiceInfoActivity() {
        ActivityLazyProvider factoryProducer = new ActivityLazyProvider(this, 0);
        ActivityLazyProvider storeProducer = new ActivityLazyProvider(this, 1);
        ActivityLazyProvider extrasProducer = new ActivityLazyProvider(this, 2);
        this.invoiceInfoViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(InvoiceListViewModel.class), storeProducer, factoryProducer, extrasProducer);
        ActivityLazyProvider businessFactoryProducer = new ActivityLazyProvider(this, 3);
        ActivityLazyProvider businessStoreProducer = new ActivityLazyProvider(this, 4);
        ActivityLazyProvider businessExtrasProducer = new ActivityLazyProvider(this, 5);
        this.businessViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), businessStoreProducer, businessFactoryProducer, businessExtrasProducer);
    }

    /**
     * Stores the passed string as the invoice number, then copies the PO number, title, number
     * label and recipient label from their fields, turning a null Editable into an empty string so
     * no field is saved as null. Each binding read throws UninitializedPropertyAccessException if
     * onCreate has not bound the views. The edited DetailInfo goes back under "invoice_info" with
     * result code -1 (RESULT_OK), and the activity finishes.
     */
    public final void saveInvoiceInfo(String menuItemId) {
        this.invoiceInfo.setNumber(menuItemId);
        DetailInfo info = this.invoiceInfo;
        InvoiceInfoBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Editable poNumberText = currentBinding.tvPONumber.getText();
        String poNumber = poNumberText != null ? poNumberText.toString() : null;
        info.setPoNumber(poNumber == null ? "" : poNumber);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Editable titleText = currentBinding.tvInvoiceTitle.getText();
        String title = titleText != null ? titleText.toString() : null;
        this.invoiceInfo.setTitle(title == null ? "" : title);
        info = this.invoiceInfo;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Editable numberTitleText = currentBinding.tvInvoiceNoTitle.getText();
        String numberTitle = numberTitleText != null ? numberTitleText.toString() : null;
        info.setTitleForNumber(numberTitle == null ? "" : numberTitle);
        info = this.invoiceInfo;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Editable toLabelText = currentBinding.tvInvoiceToLabel.getText();
        String toLabel = toLabelText != null ? toLabelText.toString() : null;
        info.setToLabel(toLabel == null ? "" : toLabel);
        // The result intent is built only after every field is written, so the returned info
        // carries all edits.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("invoice_info", this.invoiceInfo);
        this.setResult(-1, resultIntent);
        this.finish();
    }

    /**
     * A due-day count of -1 yields 0, meaning no due date; any other count moves the issue date by
     * that many calendar days, rolling over month and year ends. For example, 30 due days gives
     * the instant 30 days after the issue date, at the same time of day.
     */
    public final long getDueDate() {
        if (this.invoiceInfo.getDueDays() == -1) {
            return 0L;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.invoiceInfo.getIssueDate());
            calendar.add(Calendar.DAY_OF_MONTH, this.invoiceInfo.getDueDays());
            return calendar.getTimeInMillis();
        }
    }

    /**
     * A due-day count of 0 or more shows the stored due date in the business's pattern, and any
     * negative count clears the field. The dropdown then shows the daysMap label for the count;
     * when the count has no label it shows the number plus the localized days word, so 45 becomes
     * "45 " followed by text_days.
     */
    public final void updateDueDateViews() {
        int dueDays = this.invoiceInfo.getDueDays();
        InvoiceInfoBinding currentBinding = this.binding;
        if (dueDays >= 0) {
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView dueDateView = currentBinding.tvDueDate;
            long dueDate = this.invoiceInfo.getDueDate();
            dueDateView.setText(AppUtils.formatDate(this.business.getCurrencyInfo().getDateFormatPattern(), dueDate));
        } else {
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.tvDueDate.setText("");
        }

        HashMap map = this.daysMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daysMap");
            throw null;
        }

        // The int count is boxed to an Integer for this lookup, so the map's keys must be Integers
        // for a label to match.
        String daysLabel = (String) map.get(this.invoiceInfo.getDueDays());
        currentBinding = this.binding;
        if (daysLabel == null) {
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            AutoCompleteTextView dueDaysView = currentBinding.tvDueDays;
            String prefix = this.invoiceInfo.getDueDays() + " ";
            // Passing false means setting the text programmatically does not trigger filtering of
            // the dropdown suggestions.
            dueDaysView.setText(prefix + this.getString(R.string.text_days), false);
        } else {
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.tvDueDays.setText(daysLabel, false);
        }

    }

    /**
     * Formats the stored issue date with the business's date pattern; needs both binding and
     * business assigned.
     */
    public final void updateIssueDateView() {
        InvoiceInfoBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView issueDateView = currentBinding.tvIssueDate;
        long issueDate = this.invoiceInfo.getIssueDate();
        issueDateView.setText(AppUtils.formatDate(this.business.getCurrencyInfo().getDateFormatPattern(), issueDate));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_create_invoice_info, null, false);
        // Tracks the id currently being looked up, so the error after the block can name the first
        // view that was not found.
        int missingId;

        // Binds every required child view; on the first missing one the loop falls through to the error below
        findViews: {
            missingId = R.id.etInvoiceNumber;
            TextInputEditText etInvoiceNumber = (TextInputEditText) AppUtils.findChildViewById(view, R.id.etInvoiceNumber);
            if (etInvoiceNumber == null) {
                break findViews;
            }

            missingId = R.id.includeToolbar;
            View toolbarView = AppUtils.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView == null) {
                break findViews;
            }

            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            // The toolbar is wrapped before going into the binding; setupToolbar later receives it
            // unwrapped through the delegate field.
            TypedDelegate includeToolbar = new TypedDelegate(14, toolbar);
            missingId = R.id.tvDueDate;
            TextInputEditText tvDueDate = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvDueDate);
            if (tvDueDate == null) {
                break findViews;
            }

            missingId = R.id.tvDueDays;
            MaterialAutoCompleteTextView tvDueDays = (MaterialAutoCompleteTextView) AppUtils.findChildViewById(view, R.id.tvDueDays);
            if (tvDueDays == null) {
                break findViews;
            }

            missingId = R.id.tvInvoiceNoTitle;
            TextInputEditText tvInvoiceNoTitle = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvInvoiceNoTitle);
            if (tvInvoiceNoTitle == null) {
                break findViews;
            }

            missingId = R.id.tvInvoiceTitle;
            TextInputEditText tvInvoiceTitle = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvInvoiceTitle);
            if (tvInvoiceTitle == null) {
                break findViews;
            }

            missingId = R.id.tvInvoiceToLabel;
            TextInputEditText tvInvoiceToLabel = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvInvoiceToLabel);
            if (tvInvoiceToLabel == null) {
                break findViews;
            }

            missingId = R.id.tvIssueDate;
            TextInputEditText tvIssueDate = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvIssueDate);
            if (tvIssueDate == null) {
                break findViews;
            }

            missingId = R.id.tvPONumber;
            TextInputEditText tvPONumber = (TextInputEditText) AppUtils.findChildViewById(view, R.id.tvPONumber);
            if (tvPONumber == null) {
                break findViews;
            }

            // Reached only when every lookup succeeded; the inflated layout's root must be a
            // LinearLayout or this cast throws.
            LinearLayout root = (LinearLayout) view;
            this.binding = new InvoiceInfoBinding(root, etInvoiceNumber, includeToolbar, tvDueDate, tvDueDays, tvInvoiceNoTitle, tvInvoiceTitle, tvInvoiceToLabel, tvIssueDate, tvPONumber);
            this.setContentView(root);
            InvoiceInfoBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            this.setupToolbar((MaterialToolbar) ((TypedDelegate) currentBinding.includeToolbar).delegate, this.getString(R.string.text_invoice_details), true);
            // Registers the save menu together with an InvoiceInfoCallback on this activity.
            this.addResultListener(R.menu.menu_save, new InvoiceInfoCallback(this, 0));
            Intent intent = this.getIntent();
            DetailInfo info = (DetailInfo) CommonUtils.getParcelableFromIntent(intent, "invoice_info", DetailInfo.class);
            // A missing extra yields a fresh default DetailInfo, so invoiceInfo is not null from
            // here on.
            this.invoiceInfo = info == null ? new DetailInfo(null, 0L, 0L, 0L, 0, 0L, null, null, null, null, 1023, null) : info;
            // Used on both branches below: invoked at once when the intent carries a business,
            // otherwise handed with this activity to the settings observer.
            DeferredAction onBusinessReady = new DeferredAction(11, this);
            Intent businessIntent = this.getIntent();
            Business business = (Business) CommonUtils.getParcelableFromIntent(businessIntent, "business", Business.class);
            if (business != null) {
                this.business = business;
                this.businessId = business.getBusinessId();
                onBusinessReady.invoke();
            } else {
                // When no business was passed, settings are loaded and observed with this activity
                // as the lifecycle owner.
                LiveEvent settings = ((BusinessViewModel) this.businessViewModel.getValue()).loadSettings();
                DispatchLambda onSettingsLoaded = new DispatchLambda(14, this, onBusinessReady);
                settings.observe(this, new Observer2(19, onSettingsLoaded));
            }

            // Returning here skips the error below, which is reached only by breaking out of the
            // lookup block.
            return;
        }

        // Throws with the resource name of the first missing view; a layout lacking tvPONumber,
        // for example, reports that id.
        ExceptionHelper.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
