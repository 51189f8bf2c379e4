/*
 * Lets the user edit an estimate's detail info, including a due period, and returns the edited
 * DetailInfo to the launching activity. onCreate binds the layout's required views into an
 * InvoiceInfoBinding and sets up the toolbar with a save menu. It reads the DetailInfo under
 * "estimate_info" and the Business under "business". If no Business is passed,
 * BusinessViewModel.loadSettings is observed and the deferred setup waits for it; otherwise the
 * setup runs at once. computeDueDate derives a due timestamp from the issue date and due days. The
 * show methods render dates with the business's format, and showDueDate also looks up a label for
 * the due days in daysMap. saveEstimateInfo writes the form back and finishes with an OK result.
 */
package com.galvenix.invoiceapp.ui.document.estimates;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClassRefs;
import unnamed.CommonUtils;
import unnamed.DatePickerCallback;
import unnamed.DeferredAction;
import unnamed.DispatchLambda;
import unnamed.ErrorReporter;
import unnamed.EstimateViewModel;
import unnamed.EstimateViewModelLambda;
import unnamed.InvoiceInfoBinding;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.ObserverAdapter;
import unnamed.PropertyChecks;
import unnamed.TypedDelegate;
import unnamed.UiUtils;

public final class CreateOrEditEstimateInfoActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate. Each reader checks for null and calls throwUninitialized("binding"),
     * so these methods must run after onCreate has bound the views.
     */
    public InvoiceInfoBinding binding;
    /**
     * Created lazily on first getValue(). It gets the Kotlin class reference and three
     * EstimateViewModelLambda instances bound to this activity, each with its own index.
     */
    public final LazyViewModel viewModel$delegate;

    /**
     * Replaced in onCreate by the intent's copy or a fresh instance. saveEstimateInfo writes the
     * form into it and returns it.
     */
    public DetailInfo detailInfo;
    public Business business;

    public final LazyViewModel businessViewModel$delegate;

    /**
     * Kept equal to business.getBusinessId() each time onCreate sets business.
     */
    public long businessId;

    /**
     * Maps due-day counts (Integer keys) to display labels (String values). showDueDate reads it
     * and calls throwUninitialized("daysMap") if it is still null.
     */
    public LinkedHashMap daysMap;

    public CreateOrEditEstimateInfoActivity() {
        super();

        this.viewModel$delegate = new LazyViewModel(
                ClassRefs.getOrCreateKotlinClass(EstimateViewModel.class),
                new EstimateViewModelLambda(this, 1),
                new EstimateViewModelLambda(this, 0),
                new EstimateViewModelLambda(this, 2)
        );

        this.detailInfo = new DetailInfo();

        this.businessViewModel$delegate = new LazyViewModel(
                ClassRefs.getOrCreateKotlinClass(BusinessViewModel.class),
                new EstimateViewModelLambda(this, 4),
                new EstimateViewModelLambda(this, 3),
                new EstimateViewModelLambda(this, 5)
        );

        // Default-built Business that is held until onCreate sets the one from the intent or from
        // loadSettings.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so the root comes back itself; setContentView attaches it once
        // every view is found.
        View rootView = getLayoutInflater().inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.activity_create_estimate_info, null, false);

        // i follows each lookup so the closing error names the first missing view. For example, a
        // missing tvDueDays leaves i set to R.id.tvDueDays.
        int i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etEstimateNumber;
        TextInputEditText textInputEditText = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etEstimateNumber);
        if (textInputEditText != null) {
            i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar;
            View findRequiredView = UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar);
            if (findRequiredView != null) {

                MaterialToolbar materialToolbar = (MaterialToolbar) findRequiredView;
                // Wrapped with tag 14 and unwrapped in the setupToolbar call through the delegate
                // field and a MaterialToolbar cast.
                TypedDelegate typedDelegate = new TypedDelegate(14, materialToolbar);

                i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDueDate;
                TextInputEditText textInputEditText2 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDueDate);
                if (textInputEditText2 != null) {
                    i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDueDays;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDueDays);
                    if (materialAutoCompleteTextView != null) {
                        i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateNoTitle;
                        TextInputEditText textInputEditText3 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateNoTitle);
                        if (textInputEditText3 != null) {
                            i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateTitle;
                            TextInputEditText textInputEditText4 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateTitle);
                            if (textInputEditText4 != null) {
                                i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateToLabel;
                                TextInputEditText textInputEditText5 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvEstimateToLabel);
                                if (textInputEditText5 != null) {
                                    i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvIssueDate;
                                    TextInputEditText textInputEditText6 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvIssueDate);
                                    if (textInputEditText6 != null) {
                                        i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvPONumber;
                                        TextInputEditText textInputEditText7 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvPONumber);
                                        if (textInputEditText7 != null) {

                                            // The layout's root must be a LinearLayout, or this
                                            // cast fails.
                                            LinearLayout linearLayout = (LinearLayout) rootView;

                                            this.binding = new InvoiceInfoBinding(linearLayout, textInputEditText, typedDelegate, textInputEditText2, materialAutoCompleteTextView, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7);
                                            setContentView(linearLayout);

                                            InvoiceInfoBinding delegate = this.binding;
                                            if (delegate != null) {
                                                setupToolbar((MaterialToolbar) ((TypedDelegate) delegate.toolbar).delegate, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_estimate_details), true);
                                                // The save menu is handled by the invoke method of a
                                                // DatePickerCallback bound to this activity with
                                                // index 0.
                                                addResultListener(com.galvenix.invoiceapp.invoicemaker.billingapp.R.menu.menu_save, new DatePickerCallback(this, 0)::invoke);

                                                Intent intent = getIntent();
                                                // A missing "estimate_info" extra becomes an empty
                                                // DetailInfo, so later reads never see null.
                                                DetailInfo detailInfo = (DetailInfo) CommonUtils.getParcelableFromIntent(intent, "estimate_info", DetailInfo.class);
                                                if (detailInfo == null) {
                                                    detailInfo = new DetailInfo();
                                                }
                                                this.detailInfo = detailInfo;

                                                // Built before the Business is known so both
                                                // branches below can use it.
                                                DeferredAction deferredAction = new DeferredAction(8, this);
                                                Intent intent2 = getIntent();
                                                Business business = (Business) CommonUtils.getParcelableFromIntent(intent2, "business", Business.class);
                                                if (business == null) {
                                                    // No business passed in: load it first, then run the deferred action
                                                    LiveEvent settings = ((BusinessViewModel) this.businessViewModel$delegate.getValue()).loadSettings();
                                                    // The observer gets both this activity and the
                                                    // deferred setup. When no Business was passed, the
                                                    // setup is left to it.
                                                    DispatchLambda dispatchLambda = new DispatchLambda(4, this, deferredAction);
                                                    settings.observe(this, new ObserverAdapter(15, dispatchLambda));
                                                    // Returning skips the immediate setup; it must wait
                                                    // until loadSettings delivers a value.
                                                    return;
                                                }

                                                // A Business passed in the intent is used directly
                                                // with no load.
                                                this.business = business;
                                                this.businessId = business.getBusinessId();
                                                deferredAction.run();
                                                return;
                                            }
                                            PropertyChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its full resource name for the error text.
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.error("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the issue date moved forward by the due days, or 0 when dueDays is -1. Field 5 is
     * Calendar.DATE, so whole calendar days are added and month or year rollover is handled. For
     * example, dueDays 30 gives the issue date plus 30 days at the same local time of day. dueDays
     * 0 returns the issue date unchanged.
     */
    public final long computeDueDate() {
        // A due-days value of -1 means the estimate has no due date
        if (this.detailInfo.getDueDays() == -1) {
            // Only exactly -1 takes this path; another negative value such as -2 falls through and
            // moves the date back two days.
            return 0L;
        }
        // Calendar.getInstance uses the default time zone, so days are added on the local
        // calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.detailInfo.getIssueDate());
        calendar.add(5, this.detailInfo.getDueDays());
        return calendar.getTimeInMillis();
    }

    /**
     * The number comes from the argument. PO number, title, number title and recipient label are
     * read from the bound fields, with each null Editable becoming an empty string.
     */
    public final void saveEstimateInfo(String invoiceNumber) {
        this.detailInfo.setNumber(invoiceNumber);
        DetailInfo detailInfo = this.detailInfo;
        InvoiceInfoBinding delegate = this.binding;
        if (delegate != null) {
            Editable text = delegate.poNumber.getText();
            // Parsed as text != null ? text.toString() : (null == null ? "" : null), so a null
            // Editable gives "".
            detailInfo.setPoNumber(text != null ? text.toString() : null == null ? "" : null);
            InvoiceInfoBinding delegate2 = this.binding;
            if (delegate2 != null) {
                Editable text2 = delegate2.estimateTitle.getText();
                String str = text2 != null ? text2.toString() : null;
                if (str == null) {
                    str = "";
                }
                this.detailInfo.setTitle(str);

                DetailInfo detailInfo2 = this.detailInfo;
                InvoiceInfoBinding delegate3 = this.binding;
                if (delegate3 != null) {
                    Editable text3 = delegate3.estimateNoTitle.getText();
                    detailInfo2.setTitleForNumber(text3 != null ? text3.toString() : null == null ? "" : null);
                    DetailInfo detailInfo3 = this.detailInfo;
                    InvoiceInfoBinding delegate4 = this.binding;
                    if (delegate4 != null) {
                        Editable text4 = delegate4.estimateToLabel.getText();
                        // The ternary is ordered differently, but a null Editable still gives "".
                        detailInfo3.setToLabel(text4 != null ? text4.toString() : null != null ? null : "");

                        Intent intent = new Intent();
                        // Uses the same key that onCreate reads, so the caller gets back the
                        // DetailInfo it sent, edited.
                        intent.putExtra("estimate_info", this.detailInfo);
                        // -1 is Activity.RESULT_OK.
                        setResult(-1, intent);
                        finish();
                        return;
                    }
                }
            }
        }
        PropertyChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Fills the due date field and the due days dropdown. Any dueDays of zero or more shows the
     * stored due date from getDueDate, not a freshly computed one. Any negative value clears the
     * field.
     */
    public final void showDueDate() {
        if (this.detailInfo.getDueDays() >= 0) {
            InvoiceInfoBinding delegate = this.binding;
            if (delegate != null) {
                delegate.dueDate.setText(UiUtils.formatDate(this.business.getCurrencyInfo().getDateFormatPattern(), this.detailInfo.getDueDate()));
            } else {
                PropertyChecks.throwUninitialized("binding");
                throw null;
            }
        } else {
            InvoiceInfoBinding delegate2 = this.binding;
            if (delegate2 != null) {
                delegate2.dueDate.setText("");
            } else {
                PropertyChecks.throwUninitialized("binding");
                throw null;
            }
        }

        // Both branches above always complete before this lookup, so daysMap must be set even when
        // only the date needs refreshing.
        LinkedHashMap linkedHashMap = this.daysMap;
        if (linkedHashMap != null) {
            String str = (String) linkedHashMap.get(Integer.valueOf(this.detailInfo.getDueDays()));
            InvoiceInfoBinding delegate3 = this.binding;
            // A count with no label in daysMap is shown as the number, a space, then the text_days
            // string. For example, 45 becomes "45 " followed by that string.
            if (str == null) {
                if (delegate3 != null) {
                    // Passing false to AutoCompleteTextView.setText keeps the change from
                    // filtering the dropdown list.
                    delegate3.dueDays.setText(this.detailInfo.getDueDays() + " " + getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_days), false);
                    return;
                }
            } else if (delegate3 != null) {
                delegate3.dueDays.setText(str, false);
                return;
            }
            PropertyChecks.throwUninitialized("binding");
            throw null;
        }
        PropertyChecks.throwUninitialized("daysMap");
        throw null;
    }

    /**
     * Formats detailInfo's issue date with the date pattern of the Business held at call time.
     */
    public final void showIssueDate() {
        InvoiceInfoBinding delegate = this.binding;
        if (delegate != null) {
            delegate.issueDate.setText(UiUtils.formatDate(this.business.getCurrencyInfo().getDateFormatPattern(), this.detailInfo.getIssueDate()));
        } else {
            PropertyChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
