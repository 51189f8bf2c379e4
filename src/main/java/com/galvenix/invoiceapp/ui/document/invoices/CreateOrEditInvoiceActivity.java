/*
 * Drives a screen that builds a new invoice, or edits or copies one received in the intent,
 * keeping a working Invoice beside a baseline copy and mirroring its parts in bound views. Twelve
 * result launchers are registered at construction; their listener objects and many callback
 * objects call back into the apply and update methods here. Amounts flow through one chain: item
 * sum, then discount, then tax on the discounted sum, then shipping and advance, each writing onto
 * the invoice before the next step reads it. Saving checks the number and stores changed
 * attachments. Back press may save, ask or leave.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityCreateInvoiceBinding;
import unnamed.AdvancePaymentDialog;
import unnamed.AmountFormatter;
import unnamed.AppFileHelper;
import unnamed.ArrayUtils;
import unnamed.AttachmentsAdapter;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.RuntimeChecks;
import unnamed.ClassReferences;
import unnamed.ClientViewModel;
import unnamed.CollectionJoiner;
import unnamed.CommonUtils;
import unnamed.ConfirmationDialog;
import unnamed.CoroutineLauncher;
import unnamed.CreateItemViewModel;
import unnamed.CreateOrEditInvoiceCallback;
import unnamed.CurrencyViewModel;
import unnamed.DispatchLambda;
import unnamed.EdgeToEdgeConfig;
import unnamed.EmptyLists;
import unnamed.ErrorHelper;
import unnamed.ExportCoroutine;
import unnamed.FactoryLambda;
import unnamed.FileNameResolver;
import com.bumptech.glide.RequestBuilder;
import unnamed.FileHelper;
import unnamed.InvoiceActivityResultListener;
import unnamed.InvoiceClickListener;
import unnamed.InvoiceItemsAdapter;
import unnamed.InvoiceListViewModel;
import unnamed.InvoiceSamples;
import unnamed.InvoiceSavedAction;
import unnamed.ItemClickCallback;
import unnamed.ItemDragHelper;
import unnamed.ItemsViewModel;
import unnamed.LazyViewModel;
import unnamed.ListFactory;
import unnamed.LiveDataObserver;
import unnamed.LiveEvent;
import unnamed.NotesViewModel;
import unnamed.PaymentMethodViewModel;
import unnamed.ReceiptsViewModel;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SelectionSheet;
import unnamed.SignatureViewModel;
import unnamed.StoreLambda;
import unnamed.TaxFormatter;
import unnamed.TermsViewModel;
import unnamed.TypedDelegate;
import unnamed.ValueCallback;
import unnamed.ViewModelScopes;
import unnamed.ViewUtils;

/**
 * State lives in public mutable fields, so the listener and callback objects built with this
 * activity can read and change the invoice and the views directly. Any method that touches binding
 * must run on the main thread, as Android views require, and only after onCreate has built the
 * binding.
 */
public final class CreateOrEditInvoiceActivity extends BaseActivity {

    /**
     * The value is assigned in the static block below instead of inline, so under Java rules it is
     * not a compile-time constant: other classes read the field at run time instead of copying the
     * zero into their own code.
     */
    public static final int INITIAL_FLAG;

    /**
     * Stays null until onCreate has found every required view. Any method here that touches views,
     * the whole recalculation chain included, throws a NullPointerException if it runs before that
     * point.
     */
    public ActivityCreateInvoiceBinding binding;
    /**
     * Set to true whenever an invoice arrives in the intent, copy requests included, and to false
     * only for a brand-new invoice. onCreate uses it to pick which callback handles the
     * loadBusinesses result, and onBackPressed requires it before it will save on its own.
     */
    public boolean isEditMode;
    /**
     * Created in onCreate with the item drag helper, the amount formatter and the starting
     * currency. populateViews refills its public items list directly and updateCurrencyDisplay
     * swaps its currencyInfo. Both then call notifyChanged, which the rows need in order to
     * redraw.
     */
    public InvoiceItemsAdapter invoiceItemsAdapter;
    /**
     * Gets the invoice's attachment list through submit whenever that list changes. Callers skip
     * submit when the list is null, so old rows can stay in the adapter, but
     * updateAttachmentsVisibility hides the whole list in that case.
     */
    public AttachmentsAdapter attachmentsAdapter;
    public int loadStep;
    /**
     * Read from the copy_request intent extra, and only when an invoice was received. A copy
     * starts from an empty baseline, is never saved on its own by onBackPressed, and the flag goes
     * back to the caller in returnResult.
     */
    public boolean isCopyRequest;
    /**
     * Starts false. returnResult sends it to the caller under the key new_item_created, alongside
     * the matching client flag below.
     */
    public boolean newItemCreated;
    public boolean newClientCreated;
    /** Position of the item opened for editing; the item result replaces or removes it. */
    public int editingItemPosition;
    /**
     * Filled in onCreate from the BusinessViewModel's buildLanguageFormats, before the intent's
     * invoice is examined.
     */
    public ArrayList mediaList;
    public Uri cameraUri;

    /**
     * Despite the field name this holds an InvoiceListViewModel, reached through
     * getBusinessViewModel. It checks invoice numbers for saveInvoice, runs the coroutine in
     * chooseBusiness and exposes the results event that onCreate observes.
     */
    public final LazyViewModel businessViewModel;
    /**
     * Holds a BusinessViewModel, reached through getSettingsViewModel. onCreate uses it for
     * buildLanguageFormats and for the loadBusinesses event in both the edit and the new-invoice
     * branches.
     */
    public final LazyViewModel settingsViewModel;
    public final LazyViewModel itemViewModel;
    public final LazyViewModel clientViewModel;
    public final LazyViewModel signatureViewModel;
    /**
     * This holder and the next three back the four loads populateViews starts with the business
     * id: terms, payment methods, items and notes. Each load returns a LiveEvent whose value goes
     * to its own CreateOrEditInvoiceCallback.
     */
    public final LazyViewModel termsViewModel;
    public final LazyViewModel itemsViewModel;
    public final LazyViewModel paymentViewModel;
    public final LazyViewModel notesViewModel;
    /**
     * Holds an AmountFormatter, created lazily like a view model. Every amount shown here passes
     * through getAmountFormatter into the static AmountFormatter.format, which takes the instance
     * and the business currency info.
     */
    public final LazyViewModel amountFormatterViewModel;
    /**
     * Holds a CurrencyViewModel whose currencyResult and businessDateResult events onCreate
     * observes with two separate callbacks.
     */
    public final LazyViewModel currencyViewModel;
    /**
     * Holds a ReceiptsViewModel, used only by saveInvoice, to store attachments under the invoice
     * UUID when they differ from the baseline.
     */
    public final LazyViewModel attachmentViewModel;

    /**
     * The working copy that every apply and recalculate method writes into. onCreate replaces it
     * with the received instance when there is one, and returnResult sends it back whole.
     */
    public Invoice invoice;

    /**
     * The terms selection as passed to applyTerms. It is kept apart from the invoice's own terms
     * list, which holds the entries for the invoice, and applyTerms clears and refills both
     * together.
     */
    public final ArrayList termsList;

    /**
     * The payment-method selection from applyPaymentMethods. The invoice's payment method list is
     * refilled in the same call.
     */
    public final ArrayList selectedPaymentMethods;

    /**
     * The note selection from applyNotes. The invoice's note list is replaced by a copy of the
     * note items at the same time.
     */
    public final ArrayList selectedNotes;

    /**
     * The tax selection from applyTaxes. The rates that are actually summed come from the
     * invoice's tax list, not from this list.
     */
    public final ArrayList selectedTaxes;
    /**
     * The baseline for change checks. It is a deep copy when editing, and a fresh Invoice for new
     * invoices and copies. onBackPressed compares the whole invoice against it, and saveInvoice
     * compares only the attachment lists.
     */
    public Invoice originalInvoice;

    /**
     * Built once with a fixed argument and handed out by getEdgeToEdgeConfig, so every call
     * returns this same object.
     */
    public final EdgeToEdgeConfig contentConfig;

    /**
     * Each launcher below is registered in the constructor, each with its own ResultContract and
     * its own InvoiceActivityResultListener bound to this activity.
     */
    public final ResultLauncher attachmentPickerLauncher;
    public final ResultLauncher cameraLauncher;
    public final ResultLauncher businessLauncher;
    public final ResultLauncher clientLauncher;
    public final ResultLauncher invoiceDetailLauncher;
    public final ResultLauncher itemLauncher;
    public final ResultLauncher templateLauncher;
    public final ResultLauncher languageLauncher;
    public final ResultLauncher currencyLauncher;
    public final ResultLauncher signatureLauncher;
    public final ResultLauncher previewLauncher;
    public final ResultLauncher markAsLauncher;

    static {
        INITIAL_FLAG = 0;
    }

    /**
     * Runs before onCreate, so it touches neither views nor the intent. It only wires the lazy
     * holders, sets up empty invoices and lists, and registers the result launchers.
     */
    public CreateOrEditInvoiceActivity() {
        // Each LazyViewModel gets the target class and three lambdas bound to this activity.
        // Nothing is built until getValue is first called, which is why every use below goes
        // through getValue or one of the typed getters.
        StoreLambda businessFactory = new StoreLambda(this, 10);
        businessViewModel = new LazyViewModel(ClassReferences.get(InvoiceListViewModel.class), new StoreLambda(this, 21), businessFactory, new StoreLambda(this, 29));
        FactoryLambda settingsFactory = new FactoryLambda(this, 0);
        settingsViewModel = new LazyViewModel(ClassReferences.get(BusinessViewModel.class), new FactoryLambda(this, 1), settingsFactory, new FactoryLambda(this, 2));
        FactoryLambda itemFactory = new FactoryLambda(this, 3);
        itemViewModel = new LazyViewModel(ClassReferences.get(CreateItemViewModel.class), new FactoryLambda(this, 4), itemFactory, new FactoryLambda(this, 5));
        StoreLambda clientFactory = new StoreLambda(this, 0);
        clientViewModel = new LazyViewModel(ClassReferences.get(ClientViewModel.class), new StoreLambda(this, 1), clientFactory, new StoreLambda(this, 2));
        StoreLambda signatureFactory = new StoreLambda(this, 3);
        signatureViewModel = new LazyViewModel(ClassReferences.get(SignatureViewModel.class), new StoreLambda(this, 4), signatureFactory, new StoreLambda(this, 5));
        StoreLambda termsFactory = new StoreLambda(this, 6);
        termsViewModel = new LazyViewModel(ClassReferences.get(TermsViewModel.class), new StoreLambda(this, 7), termsFactory, new StoreLambda(this, 8));
        StoreLambda itemsFactory = new StoreLambda(this, 9);
        itemsViewModel = new LazyViewModel(ClassReferences.get(ItemsViewModel.class), new StoreLambda(this, 11), itemsFactory, new StoreLambda(this, 12));
        StoreLambda paymentFactory = new StoreLambda(this, 13);
        paymentViewModel = new LazyViewModel(ClassReferences.get(PaymentMethodViewModel.class), new StoreLambda(this, 14), paymentFactory, new StoreLambda(this, 15));
        StoreLambda notesFactory = new StoreLambda(this, 16);
        notesViewModel = new LazyViewModel(ClassReferences.get(NotesViewModel.class), new StoreLambda(this, 17), notesFactory, new StoreLambda(this, 18));
        StoreLambda formatterFactory = new StoreLambda(this, 19);
        amountFormatterViewModel = new LazyViewModel(ClassReferences.get(AmountFormatter.class), new StoreLambda(this, 20), formatterFactory, new StoreLambda(this, 22));
        StoreLambda currencyFactory = new StoreLambda(this, 23);
        currencyViewModel = new LazyViewModel(ClassReferences.get(CurrencyViewModel.class), new StoreLambda(this, 24), currencyFactory, new StoreLambda(this, 25));
        StoreLambda attachmentFactory = new StoreLambda(this, 26);
        attachmentViewModel = new LazyViewModel(ClassReferences.get(ReceiptsViewModel.class), new StoreLambda(this, 27), attachmentFactory, new StoreLambda(this, 28));
        // Both invoices start empty so that they are non-null before onCreate; onCreate then
        // replaces them according to the intent.
        invoice = new Invoice();
        termsList = new ArrayList<>();
        selectedPaymentMethods = new ArrayList<>();
        selectedNotes = new ArrayList<>();
        selectedTaxes = new ArrayList<>();
        originalInvoice = new Invoice();
        contentConfig = new EdgeToEdgeConfig(239);
        // A fresh ResultContract goes to each registration. Registering while the activity is
        // still being built means every launcher exists before the activity starts, which the
        // activity-result mechanism needs before it can deliver results.
        ResultContract contract = new ResultContract(2);
        attachmentPickerLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 3), contract);
        contract = new ResultContract(2);
        cameraLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 6), contract);
        contract = new ResultContract(2);
        businessLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 7), contract);
        contract = new ResultContract(2);
        clientLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 8), contract);
        contract = new ResultContract(2);
        invoiceDetailLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 9), contract);
        contract = new ResultContract(2);
        itemLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 10), contract);
        contract = new ResultContract(2);
        templateLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 11), contract);
        contract = new ResultContract(2);
        languageLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 0), contract);
        contract = new ResultContract(2);
        currencyLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 1), contract);
        contract = new ResultContract(2);
        signatureLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 2), contract);
        contract = new ResultContract(2);
        previewLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 4), contract);
        contract = new ResultContract(2);
        markAsLauncher = (ResultLauncher) registerForResult(new InvoiceActivityResultListener(this, 5), contract);
    }

    /**
     * Appends one attachment built from the URI string and a file name resolved through this
     * activity, then pushes the list to the adapter and refreshes visibility. A null list is
     * replaced by a new one. An existing list is added to in place, so it must be mutable. A URI
     * that is already attached is added again.
     */
    public final void addAttachment(Uri uri) {
        List<Attachment> currentAttachments = invoice.getAttachments();
        if (currentAttachments == null) {
            currentAttachments = new ArrayList<>();
        }
        currentAttachments.add(new Attachment(uri.toString(), FileNameResolver.getFileName(uri, this)));
        invoice.setAttachments(currentAttachments);

        // Update UI
        List<Attachment> updatedAttachments = invoice.getAttachments();
        if (updatedAttachments != null) {
            attachmentsAdapter.submit(updatedAttachments);
        }
        updateAttachmentsVisibility();
    }

    /**
     * Packs the working invoice and three boolean flags into the result intent, sets RESULT_OK and
     * closes the screen. FileHelper.putExtra gets this activity along with the key and the
     * invoice.
     */
    public final void returnResult() {
        Intent data = new Intent();
        FileHelper.putExtra(data, "invoice", invoice, this);
        data.putExtra("copy_request", isCopyRequest);
        data.putExtra("new_item_created", newItemCreated);
        data.putExtra("new_client_created", newClientCreated);
        this.setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Runs a business-choice coroutine in the InvoiceListViewModel's scope, seeded with the
     * invoice's current business and a new InvoiceSamples, and passes the outcome to onChoose.
     * Each call creates its own LiveEvent and observer, with this activity as owner, so repeated
     * calls do not share results.
     */
    public final void chooseBusiness(kotlin.jvm.functions.Function1 onChoose) {
        InvoiceListViewModel viewModel = this.getBusinessViewModel();
        Business currentBusiness = invoice.getBusinessInfo();

        InvoiceSamples sampleList = new InvoiceSamples();
        LiveEvent results = new LiveEvent();
        // The results event is passed into the coroutine, and the observer below is attached to
        // that same event. That is the only link between the background work and onChoose.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new ExportCoroutine(currentBusiness, sampleList, viewModel, results, null, 11), 3);

        ValueCallback callback = new ValueCallback(3, onChoose);
        results.observe(this, new LiveDataObserver(18, callback));
    }

    /**
     * The three getters each resolve their lazy holder through getValue and cast to the type that
     * holder was declared with, so the holder's class must match the cast.
     */
    public final BusinessViewModel getSettingsViewModel() {
        return (BusinessViewModel) settingsViewModel.getValue();
    }

    public final AmountFormatter getAmountFormatter() {
        return (AmountFormatter) amountFormatterViewModel.getValue();
    }

    public final InvoiceListViewModel getBusinessViewModel() {
        return (InvoiceListViewModel) businessViewModel.getValue();
    }

    /**
     * Does nothing when the invoice number fails validation, and this method reports nothing back.
     * On a valid number it records that number as the business's last invoice number, stamps the
     * update time, and then either runs the exit action at once or first saves the attachments,
     * depending on whether they changed.
     */
    public final void saveInvoice() {
        InvoiceListViewModel viewModel = getBusinessViewModel();
        boolean isValidInvoiceNumber = viewModel.isValidInvoiceNumber(invoice.getInvoiceDetail().getNumber());


        if (isValidInvoiceNumber) {
            // copy last invoice number into businessInfo
            invoice.getBusinessInfo().setLastInvoiceNumber(invoice.getInvoiceDetail().getNumber());

            // update timestamp
            invoice.getInvoiceDetail().setUpdatedOn(Calendar.getInstance().getTimeInMillis());

            // One action serves both branches, so what happens after saving is the same whether
            // attachments were written or not.
            InvoiceSavedAction exitAction = new InvoiceSavedAction(this, 0);

            // Null lists on either side count as empty, so a null list and an empty one are
            // treated as unchanged. List equality compares elements in order with
            // Attachment.equals, so reordering the same attachments counts as a change.
            List newList = invoice.getAttachments();
            if (newList == null){
                newList = EmptyLists.EMPTY;
            }
            List oldList = originalInvoice.getAttachments();
            if (oldList == null){
                 oldList = EmptyLists.EMPTY;
            }
            if (newList.equals(oldList)) {
                exitAction.invoke();
            } else {
                // A null list can reach this point when the baseline had attachments and the
                // invoice now has none. In that case an empty list is saved for the invoice UUID.
                List<Attachment> newListFinal = invoice.getAttachments();
                if (newListFinal == null) {
                    newListFinal = new ArrayList<>();
                }


                ReceiptsViewModel attachmentsViewModel = (ReceiptsViewModel) attachmentViewModel.getValue();
                // The exit action is not run here. It goes to the observer's lambda together with
                // the saved list, so it waits for the save result to arrive.
                LiveEvent result =
                        attachmentsViewModel.saveAttachments(this, invoice.getUUID(), newListFinal);
                DispatchLambda lambda = new DispatchLambda(9, newListFinal,
                        exitAction);
                result.observe(this, new LiveDataObserver(18, lambda));
            }
        }
    }

    /**
     * Stores the business on the invoice, shows its name and two billing address lines, and then
     * reruns the currency display, because the currency info lives on the business and drives
     * every amount shown.
     */
    public final void applyBusiness(Business business) {
        invoice.setBusinessInfo(business);

        String name = business.getBusinessName();
        if (name.length() <= 0){
            name = null;
        }
        String address1 = business.getBusinessBillingAddressL1();
        if (address1.length() <= 0){
            address1 = null;
        }
        String address2 = business.getBusinessBillingAddressL2();
        if (address2.length() <= 0){
            address2 = null;
        }
        // Empty parts are turned into null above and then filtered out, so blank lines disappear.
        // For example, name "North", line one empty and line two "Dock 4" give "North", a newline,
        // then "Dock 4".
        String finalDetail = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(new String[]{name, address1, address2}), "\n", null, null, null, 62);

        // When all three parts are empty the joined text is empty and the view keeps its previous
        // text instead of being cleared.
        if (finalDetail.length() > 0) {
            binding.tvBusinessDetail.setText(finalDetail);
        }

        updateCurrencyDisplay();

    }

    /**
     * Same pattern as applyBusiness for the client's name and two billing address lines. It stops
     * after the text, because the client has no effect on amounts or currency.
     */
    public final void applyClient(Client client) {
        invoice.setClientInfo(client);

        String name = client.getClientName();
        if (name.length() <= 0){
            name = null;
        }
        String address1 = client.getClientBillingAddressL1();
        if (address1.length() <= 0){
            address1 = null;
        }
        String address2 = client.getClientBillingAddressL2();
        if (address2.length() <= 0){
            address2 = null;
        }
        String finalDetail = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(new String[]{name, address1, address2}), "\n", null, null, null, 62);
        if (finalDetail.length() > 0) {
            binding.tvClientDetail.setText(finalDetail);
        }
    }

    /**
     * Stores the detail and shows its number, issue date, due date and PO number. Both dates use
     * the date pattern from the business currency info, so the business info must already be on
     * the invoice.
     */
    public final void applyInvoiceDetail(DetailInfo detail) {
        invoice.setInvoiceDetail(detail);

        binding.tvInvoiceNumber.setText(detail.getNumber());

        // updateCurrencyDisplay does not reformat this date, so a new date pattern appears here
        // only after applyInvoiceDetail runs again.
        binding.tvIssueDate.setText(getString(R.string.text_created) + ", " + ViewUtils.formatDate(invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), detail.getIssueDate()));

        TextView tvDueDate = binding.tvDueDate;
        // A due-day count of zero still shows a due date; only a negative count hides the line.
        if (detail.getDueDays() >= 0) {
            tvDueDate.setText(getString(R.string.text_due) + ", " + ViewUtils.formatDate(invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), detail.getDueDate()));
            tvDueDate.setVisibility(View.VISIBLE);
        } else {
            tvDueDate.setVisibility(View.GONE);
        }


        TextView tvPoNumber = binding.tvPoNumber;
        // The PO line is shown only for a non-empty PO number, with the label, a comma and the
        // number.
        if (detail.getPoNumber().length() > 0) {
            tvPoNumber.setVisibility(View.VISIBLE);
            tvPoNumber.setText(getString(R.string.text_po_number) + ", " + detail.getPoNumber());
        } else {
            tvPoNumber.setVisibility(View.GONE);
        }
    }



    /**
     * A null language keeps the current one on the business, but the label is still refreshed from
     * whatever the business holds.
     */
    public final void applyLanguage(LanguageInfo lang) {
        if (lang != null) {
            invoice.getBusinessInfo().setLanguageInfo(lang);
        }
        binding.tvInvoiceLanguage.setText(invoice.getBusinessInfo().getLanguageInfo().getLanguageName());
    }

    /**
     * Pushes every part of the current invoice into the views and starts four background loads
     * keyed by the business id. It does not call applyBusiness, so the business text and currency
     * display are refreshed elsewhere.
     */
    public final void populateViews() {
        // Status
        updateStatusDisplay();

        Client client = invoice.getClientInfo();
        applyClient(client);

        // detailInfo details - number, dates, PO
        DetailInfo detailInfo = invoice.getInvoiceDetail();
        applyInvoiceDetail(detailInfo);

        // Signature
        Signature signature = invoice.getSignature();
        applySignature(signature);

        List<Item> items = invoice.getItems();
        // The adapter's own list is cleared and refilled directly, with no submit call, so the
        // notifyChanged below is needed before the rows redraw.
        ArrayList adapterItems = invoiceItemsAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        invoiceItemsAdapter.notifyChanged();



        List<Attachment> attachments = invoice.getAttachments();
        if (attachments != null) {
            attachmentsAdapter.submit(attachments);
        }
        updateAttachmentsVisibility();

        // Item count comes after the adapter refill; it sets the header text and shows or hides
        // the item list from the invoice's item list size.
        updateItemCount();
        loadTemplatePreview();

        // Each load's LiveEvent goes to its own callback with this activity as owner, so results
        // that arrive after the activity is destroyed are not delivered. The four results can
        // arrive in any order.
        LiveEvent termsResult = ((TermsViewModel) termsViewModel.getValue())
                .loadForBusiness(invoice.getBusinessInfo().getBusinessId());
        CreateOrEditInvoiceCallback lambda = new CreateOrEditInvoiceCallback(this, 18);
        termsResult.observe(this, (new LiveDataObserver(18, lambda)));


        LiveEvent paymentResult = ((PaymentMethodViewModel) paymentViewModel.getValue())
                .loadPaymentMethods(invoice.getBusinessInfo().getBusinessId());
        CreateOrEditInvoiceCallback lambda1 = new CreateOrEditInvoiceCallback(this, 19);
        paymentResult.observe(this, (new LiveDataObserver(18, lambda1)));


        LiveEvent itemsResult = ((ItemsViewModel) itemsViewModel.getValue())
                .loadItems(invoice.getBusinessInfo().getBusinessId());
        CreateOrEditInvoiceCallback lambda3 = new CreateOrEditInvoiceCallback(this, 20);
        itemsResult.observe(this, (new LiveDataObserver(18, lambda3)));


        LiveEvent noteResult = ((NotesViewModel) notesViewModel.getValue())
                .loadNotes(invoice.getBusinessInfo().getBusinessId());
        CreateOrEditInvoiceCallback lambda4 = new CreateOrEditInvoiceCallback(this, 21);
        noteResult.observe(this, (new LiveDataObserver(18, lambda4)));
    }

    /**
     * Replaces the note selection and gives the invoice a new note list copied from noteItems.
     * Later changes to the caller's list do not touch the invoice. Then it renders the notes into
     * the text view, or shows a placeholder when there are none.
     */
    public final void applyNotes(List noteDetails, List<NoteItem> noteItems) {
        this.selectedNotes.clear();
        this.selectedNotes.addAll(noteDetails);
        this.invoice.setNoteList(new ArrayList<>(noteItems));
        List noteList = invoice.getNoteList();
        if (noteList == null){
            noteList = EmptyLists.EMPTY;
        }
        String bullet;
        // The bullet prefix is used only for two or more notes. A single note is shown without a
        // prefix, so a lone entry does not look like a list.
        if (noteList.size() > 1) {
            bullet = "● ";

        } else {
            bullet = "";
        }
        StringBuilder noteBuilder = new StringBuilder();
        Iterable noteItems_List = invoice.getNoteList();
        if (noteItems_List == null){
            noteItems_List = EmptyLists.EMPTY;
        }

        // The prefix is handed to the formatter that renders each entry into the builder. A null
        // note list is read as empty and gives empty text.
        CollectionJoiner.joinTo(noteItems_List, noteBuilder, new TaxFormatter(bullet, 7), 60);
        this.binding.tvNotes.setText(noteBuilder.toString());

        Collection notes = invoice.getNoteList();
        // The placeholder is set after the joined text, so it overrides the empty string when
        // there are no notes.
        if (notes == null || notes.isEmpty()) {
            this.binding.tvNotes.setText(R.string.text_add_note);
        }
    }

    /**
     * Replaces the payment method selection, then clears and refills the invoice's payment method
     * list in place. That list must be non-null and mutable. The text uses the same bullet rule as
     * notes, with a placeholder for an empty list.
     */
    public final void applyPaymentMethods(List selectedPaymentMethods, List paymentMethodInvoices) {
        this.selectedPaymentMethods.clear();
        this.selectedPaymentMethods.addAll(selectedPaymentMethods);

        this.invoice.getPaymentMethodList().clear();
        this.invoice.getPaymentMethodList().addAll(paymentMethodInvoices);


        String bullet;
        if (invoice.getPaymentMethodList().size() > 1) {
            bullet = "● ";
        } else {
            bullet = "";
        }
        StringBuilder paymentMethodBuilder = new StringBuilder();
        CollectionJoiner.joinTo(invoice.getPaymentMethodList(), paymentMethodBuilder, new TaxFormatter(bullet, 10), 60);
        binding.tvPaymentMethods.setText(paymentMethodBuilder.toString());

        if (invoice.getPaymentMethodList().isEmpty()) {
            binding.tvPaymentMethods.setText(R.string.text_add_invoice_pay_method);
        }

    }

    /**
     * Looks up the cached preview image for the template's cache id and loads it with Glide into
     * the template image. When no cached file is found, the image view keeps whatever it showed
     * before.
     */
    public final void loadTemplatePreview() {
        File file = AppFileHelper.getCachedTemplateFile(this, invoice.getBusinessInfo().getTemplate().getCustomizedOrTemplateIdForCache(), false);
        if (file != null) {
            RequestBuilder request = Glide.with(this).load(file);

            request.into(binding.ivSelectedTemplate);
        }
    }

    /**
     * Resets the view to the text placeholder first, so a stale signature image is hidden even
     * when the new signature is null or cannot be decoded. Only a successful decode switches to
     * the image.
     */
    public final void applySignature(Signature signature) {
        binding.tvSignature.setVisibility(View.VISIBLE);

        binding.ivSignature.setVisibility(View.GONE);

        invoice.setSignature(signature);

        byte[] imageBytes;
        if (invoice.getSignature() != null) {
            imageBytes = invoice.getSignature().getSignatureData();
        } else {
            imageBytes = null;
        }

        if (imageBytes == null) {
            return;
        }

        // BitmapFactory.decodeByteArray returns null for bytes that are not a decodable image. The
        // check below then leaves the placeholder showing.
        Bitmap signatureBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        if (signatureBitmap == null) {
            return;
        }

        binding.tvSignature.setVisibility(View.GONE);

        binding.ivSignature.setVisibility(View.VISIBLE);

        binding.ivSignature.setImageBitmap(signatureBitmap);
    }

    /**
     * Replaces the tax selection and refills the invoice's tax list in place, then renders it.
     * There is no empty placeholder here. When the list is empty, recalculateTaxes hides the tax
     * text and shows the add icon instead.
     */
    public final void applyTaxes(List selectedTaxes, List taxInvoices) {
        this.selectedTaxes.clear();
        this.selectedTaxes.addAll(selectedTaxes);

        this.invoice.getTaxList().clear();
        this.invoice.getTaxList().addAll(taxInvoices);



        StringBuilder output1 = new StringBuilder();
        String bullet;
        if (this.invoice.getTaxList().size() > 1) {
            bullet = "● ";
        } else {
            bullet = "";
        }
        CollectionJoiner.joinTo(invoice.getTaxList(), output1, new TaxFormatter(bullet, 9), 60);
        this.binding.tvTaxes.setText(output1.toString());

        // The order matters: recalculateTotals reads the tax amount that recalculateTaxes has just
        // stored. Reversing the two calls would total with the old tax.
        recalculateTaxes();
        recalculateTotals();
    }

    /**
     * Replaces the terms selection and the invoice's terms list, then renders them with the bullet
     * rule and a placeholder when the list is empty. The invoice's terms list is cleared in place,
     * so it must be non-null and mutable.
     */
    public final void applyTerms(List selectedTerms, List termsInvoices) {
        this.termsList.clear();
        this.termsList.addAll(selectedTerms);

        CollectionJoiner.joinToString(selectedTerms, "\n", null, null, null, 62);

        this.invoice.getTermsConditionsList().clear();
        this.invoice.getTermsConditionsList().addAll(termsInvoices);

        String bullet;
        if (invoice.getTermsConditionsList().size() > 1) {
            bullet = "● ";
        } else {
            bullet = "";
        }
        StringBuilder output1 = new StringBuilder();
        CollectionJoiner.joinTo(invoice.getTermsConditionsList(), output1, new TaxFormatter(bullet, 8), 60);

        this.binding.tvTermsConditions.setText(output1.toString());

        Collection terms = invoice.getTermsConditionsList();
        if (terms.isEmpty()) {
            this.binding.tvTermsConditions.setText(R.string.text_add_invoice_terms);
        }

    }

    /**
     * Offers two choices, gallery first and camera second, in a sheet titled with the attachments
     * string. The chosen entry is handled by the callback passed as the last argument.
     */
    public final void showAttachmentPicker() {
        SelectionSheet sheet = new SelectionSheet(this,
                ListFactory.listOf(new Selection[]{
                        new Selection(com.galvenix.invoiceapp.invoicemaker.billingapp.R.drawable.ic_photo_outline, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_from_gallery), false),
                        new Selection(com.galvenix.invoiceapp.invoicemaker.billingapp.R.drawable.ic_camera_outline, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.take_photo), false)
                }),
                getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_attachments),
                new CreateOrEditInvoiceCallback(this, 13));
        sheet.show();
    }

    /**
     * Opens the advance dialog with the business currency, the current advance (null read as
     * zero), the formatter and the invoice total. If the dialog object was not built, nothing is
     * shown.
     */
    public final void showAdvancePaymentDialog() {
        CurrencyInfo currencyInfo = invoice.getBusinessInfo().getCurrencyInfo();

        BigDecimal advanceAmount = this.invoice.getTotalAdvanceAmount();
        if (advanceAmount == null) {
            advanceAmount = BigDecimal.ZERO;
        }

        AdvancePaymentDialog advanceDialog = new AdvancePaymentDialog(
                this,
                currencyInfo,
                advanceAmount,
                getAmountFormatter(),
                this.invoice.getTotalAmount(),
                new CreateOrEditInvoiceCallback(this, 9)
        );
        Dialog dialog = (Dialog) advanceDialog.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only unpaid invoices show advance rows. A positive advance shows the display card with the
     * amount. Zero or no advance shows the card for adding one. Any other status hides both. It
     * then always reruns recalculateTotals.
     */
    public final void updateAdvanceVisibility() {
        // The advance rows are only shown for unpaid invoices
        if (this.invoice.getInvoiceStatus() == Invoice.InvoiceStatus.UNPAID) {
            BigDecimal advanceAmount = invoice.getTotalAdvanceAmount();
            if (advanceAmount == null) {
                advanceAmount = BigDecimal.ZERO;
            }
            int comparison = advanceAmount.compareTo(BigDecimal.ZERO);
            if (comparison > 0) {
                binding.cardAdvanceDisplay.setVisibility(View.VISIBLE);

                binding.cardAdvancePayment.setVisibility(View.GONE);

                binding.tvAdvance.setVisibility(View.VISIBLE);

                // The advance is shown as a negative amount. For an advance of 25, the text is a
                // minus sign followed by the formatter's output for 25 in the business currency.
                binding.tvAdvance.setText("-" + AmountFormatter.format(getAmountFormatter(), advanceAmount, invoice.getBusinessInfo().getCurrencyInfo()));
            } else {
                binding.cardAdvanceDisplay.setVisibility(View.GONE);

                binding.cardAdvancePayment.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other status - hide both
            binding.cardAdvanceDisplay.setVisibility(View.GONE);

            binding.cardAdvancePayment.setVisibility(View.GONE);
        }

        recalculateTotals();
    }

    /**
     * The visibility is changed only when it differs from the current value, so repeated calls
     * with the same flag leave the view untouched.
     */
    public final void setItemsSectionVisible(boolean visible) {
        if (visible) {
            if (binding.recyclerViewItems.getVisibility() != View.VISIBLE)
                binding.recyclerViewItems.setVisibility(View.VISIBLE);
        } else {
            if (binding.recyclerViewItems.getVisibility() != View.GONE)
                binding.recyclerViewItems.setVisibility(View.GONE);
        }
    }

    /**
     * A shipping amount above zero is shown in place of the add icon. Zero or a negative amount
     * hides the text and shows the icon again. This then reruns the totals. A null shipping amount
     * would throw at compareTo.
     */
    public final void updateShippingDisplay() {
        int comparison = invoice.getTotalShippingAmount().compareTo(BigDecimal.ZERO);
        if (comparison > 0) {
            binding.tvShipping.setVisibility(View.VISIBLE);

            binding.tvShipping.setText(AmountFormatter.format(getAmountFormatter(), invoice.getTotalShippingAmount(), invoice.getBusinessInfo().getCurrencyInfo()));

            // Hide the add-shipping icon
            binding.ivAddShipping.setVisibility(View.GONE);
        } else {
            binding.tvShipping.setVisibility(View.GONE);

            binding.ivAddShipping.setVisibility(View.VISIBLE);
        }
        recalculateTotals();
    }

    /**
     * No attachments (null or empty) shows the description and the add icon in the empty card. Any
     * attachment shows the list and the separate add button. Exactly one of the two layouts is
     * visible.
     */
    public final void updateAttachmentsVisibility() {
        Collection attachments = invoice.getAttachments();
        if (attachments == null || attachments.isEmpty()) {
            binding.recyclerViewAttachments.setVisibility(View.GONE);

            binding.btnAddAttachment.setVisibility(View.GONE);

            binding.tvAttachmentDesc.setVisibility(View.VISIBLE);

            binding.icAddAttachment.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerViewAttachments.setVisibility(View.VISIBLE);

            binding.btnAddAttachment.setVisibility(View.VISIBLE);

            binding.tvAttachmentDesc.setVisibility(View.GONE);

            binding.icAddAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the currency code and symbol with blank parts dropped, joined by a space: "USD" and
     * "$" give "USD $", a blank code with "€" gives "€". Then it hands the currency to the item
     * rows and reruns the whole amount chain.
     */
    public final void updateCurrencyDisplay() {
        String currencyCode = invoice.getBusinessInfo().getCurrencyInfo().getCurrencyCode();
        if (currencyCode.length() <= 0){
            currencyCode = null;
        }
        String currencySymbol = invoice.getBusinessInfo().getCurrencyInfo().getCurrencySymbol();
        if (currencySymbol.length() <= 0){
            currencySymbol = null;
        }
        String joined = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(new String[]{currencyCode, currencySymbol}), " ", null, null, null, 62);
        binding.tvCurrency.setText(joined);

        invoiceItemsAdapter.currencyInfo = invoice.getBusinessInfo().getCurrencyInfo();
        invoiceItemsAdapter.notifyChanged();


        // Each of the three calls ends in recalculateTotals. The first pass already has subtotal,
        // discount and tax; the second refreshes the shipping display, and the third the advance
        // rows.
        recalculateSubTotal();

        updateShippingDisplay();

        updateAdvanceVisibility();
    }

    /**
     * Works out the discount amount from the discount settings and the current subtotal, so it
     * must run after the subtotal is set, as recalculateSubTotal does. It then updates the
     * discount text and runs taxes and totals.
     */
    public final void updateDiscountDisplay() {
        getAmountFormatter();
        invoice.setTotalDiscountAmount(AmountFormatter.calculateDiscount(invoice.getDiscount(), invoice.getSubTotalAmount()));

        // Visibility depends on the discount value entered, not on the computed amount. A positive
        // value whose computed amount is zero shows the row with empty amount text.
        int comparison = invoice.getDiscount().getDiscountValue().compareTo(BigDecimal.ZERO);
        if (comparison > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);

            int discount_comparison = invoice.getTotalDiscountAmount().compareTo(BigDecimal.ZERO);
            if (discount_comparison > 0) {
                binding.tvDiscount.setText("-" + AmountFormatter.format(getAmountFormatter(), invoice.getTotalDiscountAmount(), invoice.getBusinessInfo().getCurrencyInfo()));
            } else {
                binding.tvDiscount.setText("");
            }

            DiscountType discountType = invoice.getDiscount().getDiscountType();
            if (discountType == DiscountType.PERCENTAGE) {
                // toPlainString keeps the percentage out of scientific notation. A value of 12.5
                // gives the discount label followed by " (12.5%)", and a value stored as 1E+1
                // shows "10".
                binding.tvDiscountText.setText(getString(R.string.text_discount) + " (" + invoice.getDiscount().getDiscountValue().toPlainString() + "%)");
            } else {
                binding.tvDiscountText.setText(R.string.text_discount);
            }

            // Hide the add-discount icon
            binding.ivAddDiscount.setVisibility(View.GONE);


        } else {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.ivAddDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountText.setText(R.string.text_discount);

        }
        recalculateTaxes();
        recalculateTotals();
    }

    /**
     * Sets the status text, showing the partly paid amount with the paid label for partial
     * payment. The switch has no default, so any other status keeps the old text, and a null
     * status throws NullPointerException. It then refreshes the advance rows.
     */
    public final void updateStatusDisplay() {
        Invoice.InvoiceStatus invoiceStatus = invoice.getInvoiceStatus();
        switch (invoiceStatus) {
            case PARTIALLY_PAID:
                binding.tvInvoiceStatus.setText(AmountFormatter.format(getAmountFormatter(), invoice.getPartiallyPaidAmount(), invoice.getBusinessInfo().getCurrencyInfo()) + " " + getString(R.string.text_paid));
                break;
            case UNPAID:
                binding.tvInvoiceStatus.setText(R.string.text_unpaid);
                break;
            case PAID:
                binding.tvInvoiceStatus.setText(R.string.text_paid);
                break;
        }

        // Show or hide advance payment option based on adjusted status
        updateAdvanceVisibility();
    }

    /**
     * With items the header reads the items label plus the count in brackets, for example the
     * label then " (3)". With no items it shows only the label and the item list is hidden.
     */
    public final void updateItemCount() {
        int itemCount = invoice.getItems().size();
        if (itemCount > 0) {
            binding.tvItemCount.setText(getString(R.string.text_items) + " (" + invoice.getItems().size() + ")");
            setItemsSectionVisible(true);
        } else {
            binding.tvItemCount.setText(getString(R.string.text_items));
            setItemsSectionVisible(false);
        }
    }

    /**
     * Adds up every item amount with exact BigDecimal arithmetic. An empty item list gives zero.
     * The sum is stored and shown, and then the discount step runs, which starts the rest of the
     * chain.
     */
    public final void recalculateSubTotal() {
        BigDecimal subtotal = BigDecimal.valueOf(0L);
        Iterable items = invoice.getItems();
        for (Item item : (Iterable<Item>) items) {
            subtotal = subtotal.add(item.getItemAmount());
        }

        invoice.setSubTotalAmount(subtotal);

        Objects.toString(invoice.getSubTotalAmount());

        binding.tvSubtotal.setText(AmountFormatter.format(getAmountFormatter(), invoice.getSubTotalAmount(), invoice.getBusinessInfo().getCurrencyInfo()));

        updateDiscountDisplay();
    }

    /**
     * Tax is charged on the subtotal minus the discount, using the sum of all tax rates. For
     * example, subtotal 100, discount 10 and rates 5 and 10 give a taxable amount of 90 and a
     * summed rate of 15, both passed to calculateTax.
     */
    public final void recalculateTaxes() {
        BigDecimal taxableAmount = invoice.getSubTotalAmount().subtract(invoice.getTotalDiscountAmount());

        BigDecimal totalTaxRate = BigDecimal.valueOf(0L);
        Iterable taxSelections = invoice.getTaxList();
        for (Tax tax : (Iterable<Tax>) taxSelections) {
            totalTaxRate = totalTaxRate.add(tax.getTaxRate());
        }

        getAmountFormatter();

        BigDecimal totalTaxAmount = AmountFormatter.calculateTax(totalTaxRate, taxableAmount);
        invoice.setTotalTaxAmount(totalTaxAmount);

        // An empty tax list hides both tax texts and shows the add icon. Otherwise the amount is
        // shown only when it is above zero, so zero-rate taxes still list their names.
        boolean isListEmpty = invoice.getTaxList().isEmpty();
        if (isListEmpty) {
            binding.tvTaxes.setVisibility(View.GONE);

            binding.ivAddTaxes.setVisibility(View.VISIBLE);

            binding.tvTaxAmount.setVisibility(View.GONE);
        } else {
            binding.tvTaxes.setVisibility(View.VISIBLE);

            binding.ivAddTaxes.setVisibility(View.GONE);

            binding.tvTaxAmount.setText(AmountFormatter.format(getAmountFormatter(), invoice.getTotalTaxAmount(), invoice.getBusinessInfo().getCurrencyInfo()));

            int comparison = invoice.getTotalTaxAmount().compareTo(BigDecimal.ZERO);
            if (comparison > 0) {
                binding.tvTaxAmount.setVisibility(View.VISIBLE);
            } else {
                binding.tvTaxAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Total is subtotal minus discount, plus tax, plus shipping. For example, 100 − 10 + 13.50 + 5
     * gives 108.50. This is stored on the invoice before the advance checks below read it.
     */
    public final void recalculateTotals() {
        BigDecimal subTotal = invoice.getSubTotalAmount();
        BigDecimal discount = invoice.getTotalDiscountAmount();

        BigDecimal amountAfterDiscount = subTotal.subtract(discount);

        BigDecimal taxAmount = invoice.getTotalTaxAmount();
        BigDecimal totalWithTax = amountAfterDiscount.add(taxAmount);

        BigDecimal shippingAmount = invoice.getTotalShippingAmount();
        BigDecimal totalWithShipping = totalWithTax.add(shippingAmount);

        invoice.setTotalAmount(totalWithShipping);

        BigDecimal advanceAmount = invoice.getTotalAdvanceAmount();
        if (advanceAmount == null) {
            advanceAmount = BigDecimal.ZERO;
        }

        // An advance that reaches or exceeds the total is cleared
        int comparison = advanceAmount.compareTo(invoice.getTotalAmount());
        // An advance at or above the total is cleared, along with the paid date. With the total at
        // 108.50, an advance of 108.50 or 120 drops to zero and the add-advance card returns. An
        // advance of 20 stays.
        if (advanceAmount.compareTo(BigDecimal.ZERO) > 0 && comparison >= 0) {
            invoice.setTotalAdvanceAmount(BigDecimal.ZERO);

            // Clear the paid date
            invoice.resetPaidOn();

            binding.cardAdvanceDisplay.setVisibility(View.GONE);

            binding.cardAdvancePayment.setVisibility(View.VISIBLE);
        }

        BigDecimal currentAdvance = invoice.getTotalAdvanceAmount();
        if (currentAdvance == null) {
            currentAdvance = BigDecimal.ZERO;
        }
        int advanceComparison = currentAdvance.compareTo(BigDecimal.ZERO);
        // The balance due is shown only for an unpaid invoice with a positive advance that is
        // left. With a total of 108.50 and an advance of 20, 88.50 is stored and shown.
        if (advanceComparison > 0 && invoice.getInvoiceStatus() == Invoice.InvoiceStatus.UNPAID) {
            binding.cardBalanceDue.setVisibility(View.VISIBLE);

            ((View) binding.dividerAdvanceTotal.content).setVisibility(View.VISIBLE);

            BigDecimal balanceDue = invoice.getTotalAmount().subtract(currentAdvance);
            invoice.setTotalBalanceDue(balanceDue);

            TextView tvBalanceDue = binding.tvBalanceDue;
            AmountFormatter formatter = getAmountFormatter();

            BigDecimal totalBalanceDue = invoice.getTotalBalanceDue();
            if (totalBalanceDue == null) {
                totalBalanceDue = BigDecimal.ZERO;
            }
            tvBalanceDue.setText(AmountFormatter.format(formatter, totalBalanceDue, invoice.getBusinessInfo().getCurrencyInfo()));
        } else {
            binding.cardBalanceDue.setVisibility(View.GONE);

            ((View) binding.dividerAdvanceTotal.content).setVisibility(View.GONE);
        }

        // Update the total display.
        binding.tvTotalAmount.setText(AmountFormatter.format(getAmountFormatter(), invoice.getTotalAmount(), invoice.getBusinessInfo().getCurrencyInfo()));

    }

    /**
     * Goes one of three ways. An edited, non-copy invoice that changed is saved directly when the
     * auto-save setting is on. Any other changed invoice opens a confirmation dialog. An unchanged
     * invoice takes the default back action. Changes are judged with RuntimeChecks.areEqual
     * against the baseline.
     */
    @Override
    public final void onBackPressed() {
        // Saves directly when auto-save applies, otherwise asks before discarding changes
        if (getViewModel().isAutoSaveInvoiceChanges() && isEditMode && !isCopyRequest && !RuntimeChecks.areEqual(invoice, originalInvoice)) {
            this.saveInvoice();
            return;
        }
        // The dialog is skipped while the activity is finishing or destroyed, since showing one
        // then fails. The early return keeps the screen open either way.
        if (!RuntimeChecks.areEqual(invoice, originalInvoice)) {
            if (!isFinishing() && !isDestroyed()) {
                ConfirmationDialog dialog = new ConfirmationDialog(this);
                dialog.show();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the binding from a view found by id for each required slot, chooses new, copy or edit
     * mode from the intent, sets the baseline, creates the adapters, subscribes to view-model
     * events and attaches every click listener. If any required view is absent it fails with that
     * view's resource name.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so setContentView can take the root once
        // the binding exists.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_create_invoice, null, false);
        // The id variable is updated before every lookup, so when a lookup returns null it still
        // holds that view's id, and the code after the nesting uses it to name the view in the
        // failure message.
        int id_cardAddAttachment_ = R.id.btnAddAttachment;
        MaterialCardView cardAddAttachment = (MaterialCardView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
        if (cardAddAttachment != null) {
            id_cardAddAttachment_ = R.id.btnAddItem;
            MaterialButton btnAddItem = (MaterialButton) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
            if (btnAddItem != null) {
                id_cardAddAttachment_ = R.id.btnPreviewInvoice;
                MaterialButton btnPreview = (MaterialButton) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                if (btnPreview != null) {
                    id_cardAddAttachment_ = R.id.btnSaveInvoice;
                    MaterialButton btnSaveInvoice = (MaterialButton) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                    if (btnSaveInvoice != null) {
                        id_cardAddAttachment_ = R.id.cardAddAttachment;
                        LinearLayout layoutAddAttachment = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                        if (layoutAddAttachment != null) {
                            id_cardAddAttachment_ = R.id.cardAddDiscount;
                            RelativeLayout cardAddDiscount = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                            if (cardAddDiscount != null) {
                                id_cardAddAttachment_ = R.id.cardAddShipping;
                                RelativeLayout cardAddShipping = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                if (cardAddShipping != null) {
                                    id_cardAddAttachment_ = R.id.cardAddTax;
                                    RelativeLayout cardAddTax = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                    if (cardAddTax != null) {
                                        id_cardAddAttachment_ = R.id.cardAdvanceDisplay;
                                        RelativeLayout cardAdvanceDisplay = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                        if (cardAdvanceDisplay != null) {
                                            id_cardAddAttachment_ = R.id.cardAdvancePayment;
                                            RelativeLayout cardAdvancePayment = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                            if (cardAdvancePayment != null) {
                                                id_cardAddAttachment_ = R.id.cardBalanceDue;
                                                LinearLayout cardBalanceDue = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                if (cardBalanceDue != null) {
                                                    id_cardAddAttachment_ = R.id.cardBillTo;
                                                    LinearLayout cardBillTo = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                    if (cardBillTo != null) {
                                                        id_cardAddAttachment_ = R.id.cardBusinessInfo;
                                                        LinearLayout cardBusinessInfo = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                        if (cardBusinessInfo != null) {
                                                            id_cardAddAttachment_ = R.id.cardInvoiceCurrency;
                                                            RelativeLayout cardInvoiceCurrency = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                            if (cardInvoiceCurrency != null) {
                                                                id_cardAddAttachment_ = R.id.cardInvoiceDetail;
                                                                LinearLayout cardInvoiceDetail = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                if (cardInvoiceDetail != null) {
                                                                    id_cardAddAttachment_ = R.id.cardInvoiceLanguage;
                                                                    RelativeLayout cardInvoiceLanguage = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                    if (cardInvoiceLanguage != null) {
                                                                        id_cardAddAttachment_ = R.id.cardInvoiceTemplate;
                                                                        RelativeLayout cardInvoiceTemplate = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                        if (cardInvoiceTemplate != null) {
                                                                            id_cardAddAttachment_ = R.id.cardMarkAs;
                                                                            RelativeLayout cardMarkAs = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                            if (cardMarkAs != null) {
                                                                                id_cardAddAttachment_ = R.id.cardNotes;
                                                                                LinearLayout cardNotes = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                if (cardNotes != null) {
                                                                                    id_cardAddAttachment_ = R.id.cardPaymentMethod;
                                                                                    LinearLayout cardPaymentMethod = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                    if (cardPaymentMethod != null) {
                                                                                        id_cardAddAttachment_ = R.id.cardRoundingMethod;
                                                                                        RelativeLayout cardRoundingMethod = (RelativeLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                        if (cardRoundingMethod != null) {
                                                                                            id_cardAddAttachment_ = R.id.cardSignature;
                                                                                            LinearLayout cardSignature = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                            if (cardSignature != null) {
                                                                                                id_cardAddAttachment_ = R.id.cardTermsConditions;
                                                                                                LinearLayout cardTermsConditions = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                if (cardTermsConditions != null) {
                                                                                                    id_cardAddAttachment_ = R.id.dividerAdvanceTotal;
                                                                                                    View dividerAdvanceTotal = ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                    if (dividerAdvanceTotal != null) {
                                                                                                        // The divider is wrapped in this holder, and the
                                                                                                        // binding and recalculateTotals reach the view
                                                                                                        // through the holder's content field.
                                                                                                        SelectionSheet dividerHolder = new SelectionSheet(dividerAdvanceTotal, dividerAdvanceTotal);
                                                                                                        id_cardAddAttachment_ = R.id.icAddAttachment;
                                                                                                        ImageView icAddAttachment = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                        if (icAddAttachment != null) {
                                                                                                            id_cardAddAttachment_ = R.id.icArrow;
                                                                                                            ImageView ivArrow = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                            if (ivArrow != null) {
                                                                                                                id_cardAddAttachment_ = R.id.icArrowMarkAs;
                                                                                                                ImageView ivArrowMarkAs = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                if (ivArrowMarkAs != null) {
                                                                                                                    id_cardAddAttachment_ = R.id.icArrowTemplate;
                                                                                                                    ImageView ivArrowTemplate = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                    if (ivArrowTemplate != null) {
                                                                                                                        id_cardAddAttachment_ = R.id.icLangArrow;
                                                                                                                        ImageView ivLangArrow = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                        if (ivLangArrow != null) {
                                                                                                                            id_cardAddAttachment_ = R.id.includeToolbar;
                                                                                                                            View toolbarView = ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                            if (toolbarView != null) {
                                                                                                                                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                                                                                                                // The toolbar is wrapped in this holder, and
                                                                                                                                // setupToolbar later gets the toolbar back through
                                                                                                                                // the holder's view field.
                                                                                                                                TypedDelegate toolbarHolder = new TypedDelegate(14, toolbar);
                                                                                                                                id_cardAddAttachment_ = R.id.ivAddAdvance;
                                                                                                                                ImageView ivAddAdvance = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                if (ivAddAdvance != null) {
                                                                                                                                    id_cardAddAttachment_ = R.id.ivAddDiscount;
                                                                                                                                    ImageView ivAddDiscount = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                    if (ivAddDiscount != null) {
                                                                                                                                        id_cardAddAttachment_ = R.id.ivAddShipping;
                                                                                                                                        ImageView ivAddShipping = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                        if (ivAddShipping != null) {
                                                                                                                                            id_cardAddAttachment_ = R.id.ivAddTaxes;
                                                                                                                                            ImageView ivAddTax = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                            if (ivAddTax != null) {
                                                                                                                                                id_cardAddAttachment_ = R.id.ivArrow;
                                                                                                                                                ImageView ivArrowTax = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                if (ivArrowTax != null) {
                                                                                                                                                    id_cardAddAttachment_ = R.id.ivRoundingMethod;
                                                                                                                                                    ImageView ivRoundingMethod = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                    if (ivRoundingMethod != null) {
                                                                                                                                                        id_cardAddAttachment_ = R.id.ivSelectedTemplate;
                                                                                                                                                        ImageView ivSelectedTemplate = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                        if (ivSelectedTemplate != null) {
                                                                                                                                                            id_cardAddAttachment_ = R.id.ivSignature;
                                                                                                                                                            ImageView ivSignature = (ImageView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                            if (ivSignature != null) {
                                                                                                                                                                id_cardAddAttachment_ = R.id.llBottomSaveInvoice;
                                                                                                                                                                LinearLayout llBottomSaveInvoice = (LinearLayout) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                if (llBottomSaveInvoice != null) {
                                                                                                                                                                    id_cardAddAttachment_ = R.id.recyclerViewAttachments;
                                                                                                                                                                    RecyclerView recyclerViewAttachments = (RecyclerView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                    if (recyclerViewAttachments != null) {
                                                                                                                                                                        id_cardAddAttachment_ = R.id.recyclerViewItems;
                                                                                                                                                                        RecyclerView recyclerViewItems = (RecyclerView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                        if (recyclerViewItems != null) {
                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvAdvance;
                                                                                                                                                                            TextView tvAdvance = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                            if (tvAdvance != null) {
                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvAdvanceText;
                                                                                                                                                                                TextView tvAdvanceText = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                if (tvAdvanceText != null) {
                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvAttachmentDesc;
                                                                                                                                                                                    TextView tvAttachmentDesc = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                    if (tvAttachmentDesc != null) {
                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvAttachmentName;
                                                                                                                                                                                        TextView tvAttachmentName = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                        if (tvAttachmentName != null) {
                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvBalanceDue;
                                                                                                                                                                                            TextView tvBalanceDue = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                            if (tvBalanceDue != null) {
                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvBalanceDueText;
                                                                                                                                                                                                TextView tvBalanceDueText = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                if (tvBalanceDueText != null) {
                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvBusinessDetail;
                                                                                                                                                                                                    TextView tvBusinessDetail = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                    if (tvBusinessDetail != null) {
                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvClientDetail;
                                                                                                                                                                                                        TextView tvClientDetail = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                        if (tvClientDetail != null) {
                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvCurrency;
                                                                                                                                                                                                            TextView tvCurrency = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                            if (tvCurrency != null) {
                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvDiscount;
                                                                                                                                                                                                                TextView tvDiscount = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                if (tvDiscount != null) {
                                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvDiscountText;
                                                                                                                                                                                                                    TextView tvDiscountText = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                    if (tvDiscountText != null) {
                                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvDueDate;
                                                                                                                                                                                                                        TextView tvDueDate = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                        if (tvDueDate != null) {
                                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvInvoiceLanguage;
                                                                                                                                                                                                                            TextView tvInvoiceLanguage = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                            if (tvInvoiceLanguage != null) {
                                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvInvoiceNumber;
                                                                                                                                                                                                                                TextView tvInvoiceNumber = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                if (tvInvoiceNumber != null) {
                                                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvInvoiceStatus;
                                                                                                                                                                                                                                    TextView tvInvoiceStatus = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                    if (tvInvoiceStatus != null) {
                                                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvIssueDate;
                                                                                                                                                                                                                                        TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                        if (tvIssueDate != null) {
                                                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvItemCount;
                                                                                                                                                                                                                                            TextView tvItemCount = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                            if (tvItemCount != null) {
                                                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvNotes;
                                                                                                                                                                                                                                                TextView tvNotes = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                if (tvNotes != null) {
                                                                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvPaymentMethods;
                                                                                                                                                                                                                                                    TextView tvPaymentMethods = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                    if (tvPaymentMethods != null) {
                                                                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvPoNumber;
                                                                                                                                                                                                                                                        TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                        if (tvPoNumber != null) {
                                                                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvRoundOff;
                                                                                                                                                                                                                                                            TextView tvRoundOff = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                            if (tvRoundOff != null) {
                                                                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvRoundingMethod;
                                                                                                                                                                                                                                                                TextView tvRoundingMethod = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                if (tvRoundingMethod != null) {
                                                                                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvShipping;
                                                                                                                                                                                                                                                                    TextView tvShipping = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                    if (tvShipping != null) {
                                                                                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvSignature;
                                                                                                                                                                                                                                                                        TextView tvSignature = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                        if (tvSignature != null) {
                                                                                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvSubtotal;
                                                                                                                                                                                                                                                                            TextView tvSubtotal = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                            if (tvSubtotal != null) {
                                                                                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvTaxAmount;
                                                                                                                                                                                                                                                                                TextView tvTaxAmount = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                                if (tvTaxAmount != null) {
                                                                                                                                                                                                                                                                                    id_cardAddAttachment_ = R.id.tvTaxes;
                                                                                                                                                                                                                                                                                    TextView tvTaxes = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                                    if (tvTaxes != null) {
                                                                                                                                                                                                                                                                                        id_cardAddAttachment_ = R.id.tvTermsConditions;
                                                                                                                                                                                                                                                                                        TextView tvTermsConditions = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                                        if (tvTermsConditions != null) {
                                                                                                                                                                                                                                                                                            id_cardAddAttachment_ = R.id.tvTextTotal;
                                                                                                                                                                                                                                                                                            TextView tvTotal = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                                            if (tvTotal != null) {
                                                                                                                                                                                                                                                                                                id_cardAddAttachment_ = R.id.tvTotalAmount;
                                                                                                                                                                                                                                                                                                TextView tvTotalAmount = (TextView) ViewUtils.findChildViewById(rootView, id_cardAddAttachment_);
                                                                                                                                                                                                                                                                                                if (tvTotalAmount != null) {
                                                                                                                                                                                                                                                                                                    // Only the views the binding needs are passed in.
                                                                                                                                                                                                                                                                                                    // The root view is cast to LinearLayout, so the
                                                                                                                                                                                                                                                                                                    // layout's top element must be one.
                                                                                                                                                                                                                                                                                                    binding = new ActivityCreateInvoiceBinding((LinearLayout) rootView, cardAddAttachment, btnAddItem, btnPreview, btnSaveInvoice, layoutAddAttachment, cardAddDiscount, cardAddShipping, cardAddTax, cardAdvanceDisplay, cardAdvancePayment, cardBalanceDue, cardBillTo, cardBusinessInfo, cardInvoiceCurrency, cardInvoiceDetail, cardInvoiceLanguage, cardInvoiceTemplate, cardMarkAs, cardNotes, cardPaymentMethod, cardRoundingMethod, cardSignature, cardTermsConditions, dividerHolder, icAddAttachment, toolbarHolder, ivAddDiscount, ivAddShipping, ivAddTax, ivSelectedTemplate, ivSignature, llBottomSaveInvoice, recyclerViewAttachments, recyclerViewItems, tvAdvance, tvAttachmentDesc, tvBalanceDue, tvBusinessDetail, tvClientDetail, tvCurrency, tvDiscount, tvDiscountText, tvDueDate, tvInvoiceLanguage, tvInvoiceNumber, tvInvoiceStatus, tvIssueDate, tvItemCount, tvNotes, tvPaymentMethods, tvPoNumber, tvShipping, tvSignature, tvSubtotal, tvTaxAmount, tvTaxes, tvTermsConditions, tvTotalAmount);
                                                                                                                                                                                                                                                                                                    setContentView(binding.root);
                                                                                                                                                                                                                                                                                                    // Window insets are applied to the bottom save bar,
                                                                                                                                                                                                                                                                                                    // so it clears system bars.
                                                                                                                                                                                                                                                                                                    this.applyWindowInsets(binding.llBottomSaveInvoice);
                                                                                                                                                                                                                                                                                                    Intent intent = getIntent();
                                                                                                                                                                                                                                                                                                    // The invoice extra is read as a parcelable of class
                                                                                                                                                                                                                                                                                                    // Invoice. Its absence is what marks a brand-new
                                                                                                                                                                                                                                                                                                    // invoice.
                                                                                                                                                                                                                                                                                                    Invoice receivedInvoice = (Invoice) CommonUtils.getParcelableFromIntent(intent, "invoice", Invoice.class);

                                                                                                                                                                                                                                                                                                    mediaList = getSettingsViewModel().buildLanguageFormats();

                                                                                                                                                                                                                                                                                                    // New invoice: fresh working copy and baseline, with
                                                                                                                                                                                                                                                                                                    // both mode flags off and the new-invoice title.
                                                                                                                                                                                                                                                                                                    if (receivedInvoice == null) {
                                                                                                                                                                                                                                                                                                        invoice = new Invoice();
                                                                                                                                                                                                                                                                                                        originalInvoice = new Invoice();
                                                                                                                                                                                                                                                                                                        isEditMode = false;
                                                                                                                                                                                                                                                                                                        isCopyRequest = false;

                                                                                                                                                                                                                                                                                                        // Check the default invoice status
                                                                                                                                                                                                                                                                                                        Invoice.InvoiceStatus defaultStatus = getViewModel().getDefaultInvoiceStatus();
                                                                                                                                                                                                                                                                                                        // When the default status is paid, the new invoice
                                                                                                                                                                                                                                                                                                        // is marked paid and the baseline gets the same
                                                                                                                                                                                                                                                                                                        // status and paid date. The baseline then matches
                                                                                                                                                                                                                                                                                                        // these defaults, so onBackPressed does not treat
                                                                                                                                                                                                                                                                                                        // them as changes the user made.
                                                                                                                                                                                                                                                                                                        if (defaultStatus == Invoice.InvoiceStatus.PAID) {
                                                                                                                                                                                                                                                                                                            invoice.markInvoiceAs(Invoice.InvoiceStatus.PAID);
                                                                                                                                                                                                                                                                                                            originalInvoice.setInvoiceStatus(Invoice.InvoiceStatus.PAID);
                                                                                                                                                                                                                                                                                                            originalInvoice.setPaidOn(invoice.getPaidOn());
                                                                                                                                                                                                                                                                                                        }

                                                                                                                                                                                                                                                                                                        setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_new_invoice), true);
                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                        // The received instance becomes the working copy.
                                                                                                                                                                                                                                                                                                        // Edit mode is set for both copies and edits.
                                                                                                                                                                                                                                                                                                        invoice = receivedInvoice;
                                                                                                                                                                                                                                                                                                        isEditMode = true;

                                                                                                                                                                                                                                                                                                        isCopyRequest = getIntent().getBooleanExtra("copy_request", false);
                                                                                                                                                                                                                                                                                                        if (isCopyRequest) {
                                                                                                                                                                                                                                                                                                            setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_new_invoice), true);
                                                                                                                                                                                                                                                                                                            // A copy gets an empty baseline, so any content it
                                                                                                                                                                                                                                                                                                            // carries differs from the baseline and can lead
                                                                                                                                                                                                                                                                                                            // back press to ask before leaving.
                                                                                                                                                                                                                                                                                                            originalInvoice = new Invoice();
                                                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                                                            setupToolbar((MaterialToolbar) binding.includeToolbar.view, getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_edit_invoice), true);
                                                                                                                                                                                                                                                                                                            // An edit compares against a deep copy, so later
                                                                                                                                                                                                                                                                                                            // changes to the working invoice do not reach the
                                                                                                                                                                                                                                                                                                            // baseline.
                                                                                                                                                                                                                                                                                                            originalInvoice = invoice.deepCopy();
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                    // The drag helper is created before the adapter
                                                                                                                                                                                                                                                                                                    // because the adapter takes it as an argument. It is
                                                                                                                                                                                                                                                                                                    // attached to the item list after the adapter is
                                                                                                                                                                                                                                                                                                    // set.
                                                                                                                                                                                                                                                                                                    ItemDragHelper itemHelper = new ItemDragHelper(new ItemClickCallback(this, 3));

                                                                                                                                                                                                                                                                                                    // The adapter starts with the currency of the
                                                                                                                                                                                                                                                                                                    // invoice chosen above, so it must be created after
                                                                                                                                                                                                                                                                                                    // the mode branch. A currency change later replaces
                                                                                                                                                                                                                                                                                                    // this value.
                                                                                                                                                                                                                                                                                                    invoiceItemsAdapter = new InvoiceItemsAdapter(this,
                                                                                                                                                                                                                                                                                                            itemHelper,
                                                                                                                                                                                                                                                                                                            getAmountFormatter(),
                                                                                                                                                                                                                                                                                                            invoice.getBusinessInfo().getCurrencyInfo(),
                                                                                                                                                                                                                                                                                                            1);

                                                                                                                                                                                                                                                                                                    binding.recyclerViewItems.setAdapter(invoiceItemsAdapter);
                                                                                                                                                                                                                                                                                                    itemHelper.attachTo(binding.recyclerViewItems);

                                                                                                                                                                                                                                                                                                    attachmentsAdapter = new AttachmentsAdapter(this, 2);

                                                                                                                                                                                                                                                                                                    binding.recyclerViewAttachments.setAdapter(attachmentsAdapter);

                                                                                                                                                                                                                                                                                                    // Both branches observe the same loadBusinesses
                                                                                                                                                                                                                                                                                                    // event. In edit mode the result goes through a
                                                                                                                                                                                                                                                                                                    // DispatchLambda holding this activity and one
                                                                                                                                                                                                                                                                                                    // callback; otherwise it goes straight to another
                                                                                                                                                                                                                                                                                                    // callback.
                                                                                                                                                                                                                                                                                                    if (isEditMode) {
                                                                                                                                                                                                                                                                                                        CreateOrEditInvoiceCallback enableAttachmentAction = new CreateOrEditInvoiceCallback(this, 3);
                                                                                                                                                                                                                                                                                                        LiveEvent attachmentResult = getSettingsViewModel().loadBusinesses();
                                                                                                                                                                                                                                                                                                        DispatchLambda lambda = new DispatchLambda(13, this, enableAttachmentAction);
                                                                                                                                                                                                                                                                                                        attachmentResult.observe(this, new LiveDataObserver(18, lambda));
                                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                                        LiveEvent attachmentResult = getSettingsViewModel().loadBusinesses();
                                                                                                                                                                                                                                                                                                        CreateOrEditInvoiceCallback lambda1 = new CreateOrEditInvoiceCallback(this, 4);
                                                                                                                                                                                                                                                                                                        attachmentResult.observe(this, new LiveDataObserver(18, lambda1));
                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                    // The InvoiceListViewModel's results event is
                                                                                                                                                                                                                                                                                                    // observed for the life of the activity with its own
                                                                                                                                                                                                                                                                                                    // callback, apart from the per-call events in
                                                                                                                                                                                                                                                                                                    // chooseBusiness.
                                                                                                                                                                                                                                                                                                    LiveEvent invoiceResult = getBusinessViewModel().results;
                                                                                                                                                                                                                                                                                                    CreateOrEditInvoiceCallback lambda2 = new CreateOrEditInvoiceCallback(this, 0);
                                                                                                                                                                                                                                                                                                    invoiceResult.observe(this, new LiveDataObserver(18, lambda2));

                                                                                                                                                                                                                                                                                                    // The currency and business-date events come from
                                                                                                                                                                                                                                                                                                    // the same CurrencyViewModel, and each goes to a
                                                                                                                                                                                                                                                                                                    // separate callback.
                                                                                                                                                                                                                                                                                                    LiveEvent currencyResult = ((CurrencyViewModel) currencyViewModel.getValue()).currencyResult;
                                                                                                                                                                                                                                                                                                    CreateOrEditInvoiceCallback lambda3 = new CreateOrEditInvoiceCallback(this, 1);
                                                                                                                                                                                                                                                                                                    currencyResult.observe(this, new LiveDataObserver(18, lambda3));

                                                                                                                                                                                                                                                                                                    LiveEvent businessDateResult = ((CurrencyViewModel) currencyViewModel.getValue()).businessDateResult;
                                                                                                                                                                                                                                                                                                    CreateOrEditInvoiceCallback lambda4 = new CreateOrEditInvoiceCallback(this, 2);
                                                                                                                                                                                                                                                                                                    businessDateResult.observe(this, new LiveDataObserver(18, lambda4));

                                                                                                                                                                                                                                                                                                    // Every card and button gets its own
                                                                                                                                                                                                                                                                                                    // InvoiceClickListener bound to this activity. The
                                                                                                                                                                                                                                                                                                    // integer passed with each one is its own; the
                                                                                                                                                                                                                                                                                                    // listeners are not shared between views.
                                                                                                                                                                                                                                                                                                    binding.cardInvoiceDetail.setOnClickListener(new InvoiceClickListener(this, 0));

                                                                                                                                                                                                                                                                                                    binding.cardInvoiceTemplate.setOnClickListener(new InvoiceClickListener(this, 11));

                                                                                                                                                                                                                                                                                                    binding.cardBusinessInfo.setOnClickListener(new InvoiceClickListener(this, 14));

                                                                                                                                                                                                                                                                                                    binding.cardBillTo.setOnClickListener(new InvoiceClickListener(this, 15));

                                                                                                                                                                                                                                                                                                    binding.btnAddItem.setOnClickListener(new InvoiceClickListener(this, 16));

                                                                                                                                                                                                                                                                                                    binding.cardInvoiceCurrency.setOnClickListener(new InvoiceClickListener(this, 17));

                                                                                                                                                                                                                                                                                                    binding.cardInvoiceLanguage.setOnClickListener(new InvoiceClickListener(this, 18));

                                                                                                                                                                                                                                                                                                    binding.cardAddDiscount.setOnClickListener(new InvoiceClickListener(this, 19));

                                                                                                                                                                                                                                                                                                    binding.cardAddTax.setOnClickListener(new InvoiceClickListener(this, 20));

                                                                                                                                                                                                                                                                                                    binding.cardAddShipping.setOnClickListener(new InvoiceClickListener(this, 21));

                                                                                                                                                                                                                                                                                                    binding.cardAdvancePayment.setOnClickListener(new InvoiceClickListener(this, 1));

                                                                                                                                                                                                                                                                                                    binding.cardAdvanceDisplay.setOnClickListener(new InvoiceClickListener(this, 2));

                                                                                                                                                                                                                                                                                                    binding.cardSignature.setOnClickListener(new InvoiceClickListener(this, 3));

                                                                                                                                                                                                                                                                                                    binding.cardTermsConditions.setOnClickListener(new InvoiceClickListener(this, 4));

                                                                                                                                                                                                                                                                                                    binding.cardPaymentMethod.setOnClickListener(new InvoiceClickListener(this, 5));

                                                                                                                                                                                                                                                                                                    binding.cardNotes.setOnClickListener(new InvoiceClickListener(this, 6));

                                                                                                                                                                                                                                                                                                    binding.cardMarkAs.setOnClickListener(new InvoiceClickListener(this, 7));

                                                                                                                                                                                                                                                                                                    binding.cardRoundingMethod.setOnClickListener(new InvoiceClickListener(this, 8));

                                                                                                                                                                                                                                                                                                    binding.cardAddAttachment.setOnClickListener(new InvoiceClickListener(this, 9));

                                                                                                                                                                                                                                                                                                    binding.btnAddAttachment.setOnClickListener(new InvoiceClickListener(this, 10));

                                                                                                                                                                                                                                                                                                    binding.btnPreviewInvoice.setOnClickListener(new InvoiceClickListener(this, 12));

                                                                                                                                                                                                                                                                                                    binding.btnSaveInvoice.setOnClickListener(new InvoiceClickListener(this, 13));

                                                                                                                                                                                                                                                                                                    // Returning here skips the failure path below, which
                                                                                                                                                                                                                                                                                                    // only runs when a lookup came back null.
                                                                                                                                                                                                                                                                                                    return;
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The id left over from the last lookup names
        // the absent view, for example the resource name of tvTotalAmount when that one alone is
        // absent.
        String resourceName = rootView.getResources().getResourceName(id_cardAddAttachment_);
        ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hands out the single config created in the constructor, so every caller gets the same
     * object.
     */
    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return contentConfig;
    }

}
