/*
 * Turns the invoice editor's view-model events, picker results and dialog answers into changes on
 * activity.invoice and refreshes of the screen. The branch is fixed at construction, and one
 * invoke call runs only that branch's step. Some branches hand off to others: a copy (3) and a new
 * invoice (4) go on to get a number that branch 10 stores, and a saved row id (5) observes the
 * business-and-recent store and then finishes through branch 6. Branch 0 sends intents to route,
 * which adds the extras each target screen reads and picks the launcher whose result listener
 * handles the answer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceInfoActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of CreateOrEditInvoiceActivity, selected by branch. Each branch casts the value to the
 * type its source delivers (the mirror of EstimateResultHandler for the invoice screen).
 */
public final class CreateOrEditInvoiceCallback implements Function1<Object, Object>, SuspendFunction2 {
    public final CreateOrEditInvoiceActivity activity;
    /**
     * Branches 7 and 8, and any value outside 0 to 22, reach the default case and change nothing.
     */
    public final int branch;

    public CreateOrEditInvoiceCallback(CreateOrEditInvoiceActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    /** The status dialog reports the chosen status and, for a partial payment, the amount paid. */
    @Override
    public Object invoke(Object status, Object amount) {
        Invoice invoice = activity.invoice;
        invoice.markInvoiceAs((Invoice.InvoiceStatus) status);
        // The paid amount is kept only for PARTIALLY_PAID; any other status resets it to zero, so
        // switching from partial to paid drops an earlier partial amount.
        invoice.setPartiallyPaidAmount(status == Invoice.InvoiceStatus.PARTIALLY_PAID ? (BigDecimal) amount : BigDecimal.ZERO);
        activity.updateStatusDisplay();
        return Unit.INSTANCE;
    }

    /**
     * Every branch casts value to the type its source delivers, so a mismatched value fails with
     * ClassCastException. The result is always Unit.
     */
    @Override
    public Object invoke(Object value) {
        CreateOrEditInvoiceActivity activity = this.activity;
        Invoice invoice = activity.invoice;
        switch (branch) {
            case 0:
                route(activity, (Intent) value);
                break;
            case 1:
                // The gallery picker intent from the image-source view model.
                activity.markAsLauncher.launch((Intent) value);
                break;
            case 2: {
                // The camera target is stored before launching, so the result can read the file.
                DataPair pair = (DataPair) value;
                activity.cameraUri = (Uri) pair.first;
                activity.previewLauncher.launch((Intent) pair.second);
                break;
            }
            case 3: {
                // An edited or copied invoice: the stored business gets the current settings.
                activity.applyBusiness((Business) value);
                // The language is passed as null here, while branch 4 may pass one found in
                // mediaList.
                activity.applyLanguage(null);
                // A copy waits for a fresh number before it is shown.
                if (activity.isCopyRequest) {
                    // Branch 10 stores the new number, gives the invoice a new UUID and only then
                    // fills the views, so the copy appears with its own identity.
                    activity.chooseBusiness(new CreateOrEditInvoiceCallback(activity, 10));
                } else {
                    activity.populateViews();
                }
                break;
            }
            case 4: {
                // A new invoice starts from the selected business, its language and a new number.
                Business business = (Business) value;
                activity.applyBusiness(business);
                LanguageInfo language = null;
                // The language is looked up from mediaList only when the user has not chosen a
                // preferred language; otherwise null is passed.
                if (!activity.getViewModel().isUserPreferredLanguage()) {
                    language = BusinessViewModel.findLanguageInfo(activity.mediaList);
                }
                activity.applyLanguage(language);
                activity.chooseBusiness(new DispatchLambda(10, activity, business));
                activity.populateViews();
                InvoiceSavedActionKt.takeRecentInvoice(activity);
                break;
            }
            case 5: {
                // The invoice's row is written (InvoiceSavedAction); an id of 0 or less skips the rest.
                long invoiceId = (Long) value;
                // A row id of 0 or less returns without touching preferences and without reaching
                // branch 6, so the screen stays open.
                if (invoiceId > 0L) {
                    PreferenceStore2 preferences = activity.getViewModel().preferences;
                    // The first-invoice flag is written only once, the first time a save succeeds.
                    if (!preferences.isFirstInvoiceCreated()) {
                        preferences.prefs.edit().putBoolean("first_invoice_created", true).apply();
                    }
                    // An existing invoice that is only being edited keeps its id and does not
                    // count. A new invoice (id 0) or a copy takes the returned id.
                    if (invoice.getInvoiceId() == 0L || activity.isCopyRequest) {
                        invoice.setInvoiceId(invoiceId);
                        // Only new or copied invoices count toward the free quota.
                        if (!preferences.isPremium()) {
                            // Read then write: a stored count of 2 becomes 3 after a new invoice
                            // is saved without premium.
                            int created = preferences.prefs.getInt("free_invoices_created", 0) + 1;
                            preferences.prefs.edit().putInt("free_invoices_created", created).apply();
                        }
                    }
                    // Observing with this activity as owner ties delivery to its lifecycle. Branch
                    // 6 runs when the stored result arrives.
                    InvoiceSavedActionKt.storeBusinessAndRecent(activity)
                            .observe(activity, new LiveDataObserver(18, new CreateOrEditInvoiceCallback(activity, 6)));
                }
                break;
            }
            case 6:
                // Business and recent invoice stored: the saved invoice goes back to the caller.
                activity.returnResult();
                break;
            case 9: {
                BigDecimal advance = (BigDecimal) value;
                invoice.setTotalAdvanceAmount(advance);
                // The advance is paid on the day it is entered; none clears the paid date.
                if (advance.compareTo(BigDecimal.ZERO) > 0) {
                    invoice.updatePaidOn();
                } else {
                    invoice.resetPaidOn();
                }
                activity.updateAdvanceVisibility();
                break;
            }
            case 10:
                // The number string comes from chooseBusiness's callback. The UUID is renewed with
                // it, which is what separates a copy from its source.
                invoice.getInvoiceDetail().setNumber((String) value);
                invoice.assignUUID();
                activity.populateViews();
                break;
            case 11:
                invoice.setTotalShippingAmount((BigDecimal) value);
                activity.updateShippingDisplay();
                break;
            case 12:
                invoice.setDiscount((Discount) value);
                activity.updateDiscountDisplay();
                break;
            case 13: {
                // Attachment source: 0 gallery, 1 camera.
                CurrencyViewModel sources = (CurrencyViewModel) activity.currencyViewModel.getValue();
                // Any choice other than 0 or 1 is ignored.
                int choice = (Integer) value;
                if (choice == 0) {
                    sources.onFirstOptionSelected();
                } else if (choice == 1) {
                    sources.onSecondOptionSelected();
                }
                break;
            }
            case 14: {
                // value is an index into mediaList; an index outside the list throws
                // IndexOutOfBoundsException. The entry's pattern and display text become the
                // invoice's language.
                DataFormat language = (DataFormat) activity.mediaList.get((Integer) value);
                activity.applyLanguage(new LanguageInfo(language.getFormatPattern(), language.getFormatDisplay()));
                break;
            }
            case 15:
                // With saved clients the list opens, otherwise the new-client form.
                activity.getBusinessViewModel().launchActivity((Boolean) value ? SelectClientActivity.class : CreateOrEditClientActivity.class);
                break;
            case 16:
                activity.getBusinessViewModel().launchActivity((Boolean) value ? SelectItemActivity.class : CreateOrEditItemActivity.class);
                break;
            case 17: {
                List currencies = (List) value;
                // The currency picker; branch 22 applies the chosen currency.
                ((DialogBuilder) new NoteEditDialog(activity, invoice.getBusinessInfo().getCurrencyInfo(), currencies, new CreateOrEditInvoiceCallback(activity, 22)).dialogBuilder).create().show();
                break;
            }
            case 18:
                // The second argument is a copy of the invoice's current terms, so the apply call
                // can compare old and new without sharing the invoice's list. Branches 19 to 21 do
                // the same for payment methods, taxes and notes.
                activity.applyTerms((List) value, new ArrayList<>(invoice.getTermsConditionsList()));
                break;
            case 19:
                activity.applyPaymentMethods((List) value, new ArrayList<>(invoice.getPaymentMethodList()));
                break;
            case 20:
                activity.applyTaxes((List) value, new ArrayList<>(invoice.getTaxList()));
                break;
            case 21: {
                List notes = invoice.getNoteList();
                // A missing note list is passed as an empty list so the apply call always gets a
                // list.
                activity.applyNotes((List) value, notes != null ? new ArrayList<>(notes) : new ArrayList<>());
                break;
            }
            case 22: {
                CurrencyInfo currency = (CurrencyInfo) value;
                Business business = invoice.getBusinessInfo();
                // The business keeps its currency info object's other content;
                // copyCountryCodeAndSymbol builds the replacement from the chosen currency.
                business.setCurrencyInfo(business.getCurrencyInfo().copyCountryCodeAndSymbol(currency));
                activity.updateCurrencyDisplay();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the screen an intent from the view model names, with the extras it needs and the
     * launcher whose result listener handles its answer.
     */
    private static void route(CreateOrEditInvoiceActivity activity, Intent data) {
        Invoice invoice = activity.invoice;
        Business business = invoice.getBusinessInfo();
        // An intent without a component gives a null class name, which matches no branch, so the
        // intent is dropped and nothing is launched.
        String className = data.getComponent() != null ? data.getComponent().getClassName() : null;
        if (is(CreateOrEditInvoiceInfoActivity.class, className)) {
            data.putExtra("business", business);
            data.putExtra("invoice_info", invoice.getInvoiceDetail());
            // Each target gets the launcher whose registered result listener parses that screen's
            // answer. The launcher names are used as they stand.
            activity.cameraLauncher.launch(data);
        } else if (is(PreviewActivity.class, className)) {
            data.putExtra("invoice", invoice);
            activity.attachmentPickerLauncher.launch(data);
        } else if (is(InvoiceDetailActivity.class, className)) {
            data.putExtra("invoice", invoice);
            // The detail screen is started directly with no result expected, and this editor then
            // returns its own result.
            activity.startActivity(data);
            activity.returnResult();
        } else if (is(SelectTemplateActivity.class, className)) {
            data.putExtra("business", business);
            activity.attachmentPickerLauncher.launch(data);
        } else if (is(CreateBusinessActivity.class, className)) {
            data.putExtra("business", business);
            activity.businessLauncher.launch(data);
        } else if (is(CreateOrEditClientActivity.class, className) || is(SelectClientActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            data.putExtra("client", invoice.getClientInfo());
            activity.clientLauncher.launch(data);
        } else if (is(CreateOrEditItemActivity.class, className) || is(SelectItemActivity.class, className)) {
            data.putExtra("business", business);
            data.putExtra("from_doc_screen", true);
            // An item opened from the list is passed for editing when its position is valid.
            if (data.getBooleanExtra("intent_for_edit", false) && invoice.getItems().size() > activity.editingItemPosition) {
                data.putExtra("item", invoice.getItems().get(activity.editingItemPosition));
                data.putExtra("edit_doc_item", true);
            }
            activity.currencyLauncher.launch(data);
        } else if (is(TermsConditionsSelectActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            data.putParcelableArrayListExtra("terms_conditions_list", new ArrayList<>(invoice.getTermsConditionsList()));
            activity.invoiceDetailLauncher.launch(data);
        } else if (is(PaymentMethodSelectActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            data.putParcelableArrayListExtra("payment_method_list", new ArrayList<>(invoice.getPaymentMethodList()));
            activity.itemLauncher.launch(data);
        } else if (is(TaxSelectActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            data.putParcelableArrayListExtra("tax_list", new ArrayList<>(invoice.getTaxList()));
            activity.languageLauncher.launch(data);
        } else if (is(NotesSelectActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            data.putParcelableArrayListExtra("note_list", invoice.getNoteList() != null ? new ArrayList<>(invoice.getNoteList()) : new ArrayList<>());
            activity.templateLauncher.launch(data);
        } else if (is(SignaturesSelectActivity.class, className)) {
            data.putExtra("business_id", business.getBusinessId());
            // Without a signature, 0 is sent as the id.
            data.putExtra("signature_id", invoice.getSignature() != null ? invoice.getSignature().getSignatureId() : 0L);
            activity.signatureLauncher.launch(data);
        }
    }

    private static boolean is(Class<?> cls, String className) {
        // Compares fully qualified names; a null className gives false.
        return cls.getName().equals(className);
    }
}
