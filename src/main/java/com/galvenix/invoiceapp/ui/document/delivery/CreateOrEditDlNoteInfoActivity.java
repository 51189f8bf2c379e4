/*
 * Lets the user edit a delivery note's detail info and hands the edited DetailInfo back to the
 * activity that launched it. onCreate inflates the layout and binds its required views. It sets up
 * the toolbar with a save menu and reads a DetailInfo and a Business from the launching intent. If
 * no Business arrives, it loads one through BusinessViewModel.loadSettings and runs the deferred
 * setup only once that value is observed; otherwise the setup runs at once. saveDeliveryNoteInfo
 * copies the text fields into detailInfo and returns it as an OK result, and showIssueDate shows
 * the issue date in the business's date format.
 */
package com.galvenix.invoiceapp.ui.document.delivery;

import kotlin.jvm.functions.Function1;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ActivityCallback;
import unnamed.UnitValue;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClassRefs;
import unnamed.CommonUtils;
import unnamed.DeferredAction;
import unnamed.DeliveryNoteInfoBinding;
import unnamed.DeliveryNoteViewModel;
import unnamed.DeliveryViewModelLambda;
import unnamed.ErrorReporter;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.MenuActionListener;
import unnamed.ObserverAdapter;
import unnamed.PropertyChecks;
import unnamed.TypedDelegate;
import unnamed.UiUtils;

public final class CreateOrEditDlNoteInfoActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate. Each method here that reads it checks for null and calls
     * throwUninitialized("binding") instead, so those methods must run only after onCreate has
     * bound the views.
     */
    public DeliveryNoteInfoBinding binding;
    /**
     * Created lazily on first getValue(). It gets the Kotlin class reference plus three
     * DeliveryViewModelLambda instances bound to this activity, each with its own index.
     */
    public final LazyViewModel viewModel$delegate;

    /**
     * Starts empty and is replaced in onCreate by the intent's copy or a fresh instance.
     * saveDeliveryNoteInfo writes the form into this same object and returns it.
     */
    public DetailInfo detailInfo;
    public Business business;

    public final LazyViewModel businessViewModel$delegate;

    /**
     * Copied from business.getBusinessId() each time onCreate replaces business, so the two stay
     * in step.
     */
    public long businessId;

    public CreateOrEditDlNoteInfoActivity() {
        super();

        this.viewModel$delegate = new LazyViewModel(
                ClassRefs.getOrCreateKotlinClass(DeliveryNoteViewModel.class),
                new DeliveryViewModelLambda(this, 1),
                new DeliveryViewModelLambda(this, 0),
                new DeliveryViewModelLambda(this, 2)
        );

        this.detailInfo = new DetailInfo();

        this.businessViewModel$delegate = new LazyViewModel(
                ClassRefs.getOrCreateKotlinClass(BusinessViewModel.class),
                new DeliveryViewModelLambda(this, 4),
                new DeliveryViewModelLambda(this, 3),
                new DeliveryViewModelLambda(this, 5)
        );

        // Default-built Business that is held until onCreate replaces it with the one from the
        // intent or from loadSettings.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the layout root itself comes back and
        // is attached later by setContentView.
        View rootView = getLayoutInflater().inflate(com.galvenix.invoiceapp.invoicemaker.billingapp.R.layout.activity_create_dl_note_info, null, false);

        // i always holds the id of the view being looked up. If any lookup returns null, control
        // falls through to the error at the end, which names that id. For example, a missing
        // tvIssueDate leaves i set to R.id.tvIssueDate.
        int i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etDlNoteNumber;
        TextInputEditText textInputEditText = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.etDlNoteNumber);
        if (textInputEditText != null) {
            i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar;
            View findRequiredView = UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.includeToolbar);
            if (findRequiredView != null) {

                MaterialToolbar materialToolbar = (MaterialToolbar) findRequiredView;
                // The toolbar is wrapped in a TypedDelegate with tag 14; the setupToolbar call
                // below unwraps it through the delegate field with a cast back to MaterialToolbar.
                TypedDelegate typedDelegate = new TypedDelegate(14, materialToolbar);

                i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDeliveryToLabel;
                TextInputEditText textInputEditText2 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDeliveryToLabel);
                if (textInputEditText2 != null) {
                    i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDlNoteNoTitle;
                    TextInputEditText textInputEditText3 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDlNoteNoTitle);
                    if (textInputEditText3 != null) {
                        i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDlNoteTitle;
                        TextInputEditText textInputEditText4 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvDlNoteTitle);
                        if (textInputEditText4 != null) {
                            i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvIssueDate;
                            TextInputEditText textInputEditText5 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvIssueDate);
                            if (textInputEditText5 != null) {
                                i = com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvPONumber;
                                TextInputEditText textInputEditText6 = (TextInputEditText) UiUtils.findRequiredView(rootView, com.galvenix.invoiceapp.invoicemaker.billingapp.R.id.tvPONumber);
                                if (textInputEditText6 != null) {

                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout linearLayout = (LinearLayout) rootView;

                                    this.binding = new DeliveryNoteInfoBinding(linearLayout, textInputEditText, typedDelegate, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6);
                                    // The content view is set only once every required view has
                                    // been found, so a broken layout never gets shown.
                                    setContentView(linearLayout);

                                    DeliveryNoteInfoBinding delegate = this.binding;
                                    if (delegate != null) {
                                        setupToolbar((MaterialToolbar) ((TypedDelegate) delegate.toolbar).delegate, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_delivery_note_info), true);
                                        addResultListener(com.galvenix.invoiceapp.invoicemaker.billingapp.R.menu.menu_save, new MenuActionListener(this, 0));

                                        Intent intent = getIntent();
                                        // A missing "delivery_note_info" extra yields a new empty
                                        // DetailInfo, so later setters and getters never act on
                                        // null.
                                        DetailInfo detailInfo = (DetailInfo) CommonUtils.getParcelableFromIntent(intent, "delivery_note_info", DetailInfo.class);
                                        if (detailInfo == null) {
                                            detailInfo = new DetailInfo();
                                        }
                                        this.detailInfo = detailInfo;

                                        // Built before the Business is known, so both branches
                                        // below can run the same setup.
                                        DeferredAction deferredAction = new DeferredAction(6, this);
                                        Intent intent2 = getIntent();
                                        Business business = (Business) CommonUtils.getParcelableFromIntent(intent2, "business", Business.class);
                                        if (business == null) {
                                            // No business passed in: load it first, then run the deferred action
                                            LiveEvent settings = ((BusinessViewModel) this.businessViewModel$delegate.getValue()).loadSettings();
                                            // When the event delivers a value, it is cast to
                                            // Business and stored with its id, and only then does
                                            // the deferred setup run. Because the setup runs
                                            // inside the observer, it runs again for each value
                                            // delivered.
                                            Function1<Object, Object> callback = value -> { this.business = (Business) value; this.businessId = this.business.getBusinessId(); deferredAction.run(); return UnitValue.INSTANCE; };
                                            settings.observe(this, new ObserverAdapter(13, callback));
                                            // Returning here keeps the deferred setup from running
                                            // before any Business has been loaded.
                                            return;
                                        }

                                        // A Business passed in the intent is used directly, and no
                                        // load is made.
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
        // getResourceName turns the numeric id held in i into its full resource name for the error
        // text.
        String resourceName = rootView.getResources().getResourceName(i);
        ErrorReporter.error("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The number comes from the argument, not from a field read here. The other four values are
     * read from the bound text fields, and each null Editable becomes an empty string.
     */
    public final void saveDeliveryNoteInfo(String deliveryNoteNumber) {
        this.detailInfo.setNumber(deliveryNoteNumber);
        DetailInfo detailInfo = this.detailInfo;
        DeliveryNoteInfoBinding delegate = this.binding;
        if (delegate != null) {
            Editable text = ((TextInputEditText) delegate.poNumber).getText();
            // Parsed as text != null ? text.toString() : (null == null ? "" : null), so a null
            // Editable yields "".
            detailInfo.setPoNumber(text != null ? text.toString() : null == null ? "" : null);
            DeliveryNoteInfoBinding delegate2 = this.binding;
            if (delegate2 != null) {
                Editable text2 = ((TextInputEditText) delegate2.dlNoteTitle).getText();
                String str = text2 != null ? text2.toString() : null;
                if (str == null) {
                    str = "";
                }
                this.detailInfo.setTitle(str);

                DetailInfo detailInfo2 = this.detailInfo;
                DeliveryNoteInfoBinding delegate3 = this.binding;
                if (delegate3 != null) {
                    Editable text3 = ((TextInputEditText) delegate3.dlNoteNoTitle).getText();
                    detailInfo2.setTitleForNumber(text3 != null ? text3.toString() : null == null ? "" : null);
                    DetailInfo detailInfo3 = this.detailInfo;
                    DeliveryNoteInfoBinding delegate4 = this.binding;
                    if (delegate4 != null) {
                        Editable text4 = ((TextInputEditText) delegate4.deliveryToLabel).getText();
                        // The inner ternary is ordered differently, but a null Editable still
                        // yields "" here.
                        detailInfo3.setToLabel(text4 != null ? text4.toString() : null != null ? null : "");

                        Intent intent = new Intent();
                        // Uses the same key that onCreate reads, so the caller gets back the
                        // DetailInfo it sent, edited.
                        intent.putExtra("delivery_note_info", this.detailInfo);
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
     * Formats detailInfo's issue date with the date pattern of whichever Business is held at call
     * time, so it should run after the Business is set.
     */
    public final void showIssueDate() {
        DeliveryNoteInfoBinding delegate = this.binding;
        if (delegate != null) {
            ((TextInputEditText) delegate.issueDate).setText(UiUtils.formatDate(this.business.getCurrencyInfo().getDateFormatPattern(), this.detailInfo.getIssueDate()));
        } else {
            PropertyChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
