package com.galvenix.invoiceapp.ui.document.estimates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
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
import java.util.List;
import java.util.Objects;

import unnamed.ActivityResultHandler;
import unnamed.AmountFormatter;
import unnamed.AppFileHelper;
import unnamed.ArrayUtils;
import unnamed.AttachmentAdapter;
import unnamed.BaseActivity;
import kotlin.jvm.functions.Function1;
import unnamed.BusinessLoadTask;
import unnamed.BusinessViewModel;
import unnamed.ClassRefs;
import unnamed.ClientViewModel;
import unnamed.CollectionJoiner;
import unnamed.CommonUtils;
import unnamed.CompletionLambda;
import unnamed.ConfirmationDialog;
import unnamed.CoroutineLauncher;
import unnamed.CreateEstimateBinding;
import unnamed.CreateItemViewModel;
import unnamed.DispatchLambda;
import unnamed.EdgeToEdgeConfig;
import unnamed.ErrorHelper;
import unnamed.EstimateClickListener;
import unnamed.EstimateItemsAdapter;
import unnamed.EstimateResultHandler;
import unnamed.EstimateViewModel;
import unnamed.FileHelper;
import unnamed.FileNameResolver;
import unnamed.InvoiceSamples;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import unnamed.IncludeBinding;
import unnamed.ItemClickCallback;
import unnamed.ItemDragHelper;
import unnamed.ItemsViewModel;
import unnamed.LambdaObserver;
import unnamed.LazyViewModel;
import unnamed.ListFactory;
import unnamed.LiveEvent;
import unnamed.LockFileHolder;
import unnamed.NotesViewModel;
import unnamed.PaymentMethodViewModel;
import unnamed.BusinessViewModel3;
import unnamed.ReceiptsViewModel;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SaveAction;
import unnamed.SignatureViewModel;
import unnamed.TaxFormatter;
import unnamed.TermsViewModel;
import unnamed.ValueHolder;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelLambda;
import unnamed.ViewModelScopes;
import unnamed.ViewUtils;

/**
 * Screen for creating and editing estimates.
 */
public final class CreateOrEditEstimateActivity extends BaseActivity {

    public static final int UNSET = 0;
    /** Read (and unused) by the result handlers and the click listener. */
    public static final int STATIC_INDEX = 0;
    public static final int REQUEST_CODE = 0;

    /**
     * True for both edited and copied estimates. copyEstimateRequest tells the two apart.
     */
    public boolean isExistingEstimate;
    public boolean copyEstimateRequest;
    /**
     * Both flags are only passed back to the caller in returnResult.
     */
    public boolean newItemCreated;
    public boolean newClientCreated;
    public int pendingRequestCode;

    public Estimate estimate;
    /**
     * Baseline for change detection in onBackPressed and for the attachment comparison in
     * saveEstimate. It is replaced in onCreate, so the instance created in the constructor is
     * never the one compared.
     */
    public Estimate originalEstimate;
    public EstimateItemsAdapter adapterEstimateItems;
    public AttachmentAdapter adapterAttachments;
    public CreateEstimateBinding binding;
    /**
     * These fields hold the full previously entered lists. The estimate itself holds only the
     * selected entries.
     */
    public final ArrayList termsConditions;
    public final ArrayList paymentMethods;
    public final ArrayList notes;
    public final ArrayList taxes;
    public ArrayList<DataFormat> languages;

    public final EdgeToEdgeConfig edgeToEdgeStyle;

    public final ResultLauncher businessPickLauncher;
    public final ResultLauncher clientPickLauncher;
    public final ResultLauncher itemPickLauncher;
    public final ResultLauncher templatePickLauncher;
    public final ResultLauncher signatureLauncher;
    public final ResultLauncher attachmentPickLauncher;
    public final ResultLauncher cameraCaptureLauncher;
    public Uri cameraImageUri;
    public final ResultLauncher galleryPickLauncher;
    public final ResultLauncher discountLauncher;
    public final ResultLauncher shippingLauncher;
    public final ResultLauncher currencyPickLauncher;
    public final ResultLauncher languagePickLauncher;

    public final LazyViewModel estimateViewModelLazy;
    public final LazyViewModel businessViewModelLazy;
    public final LazyViewModel clientViewModelLazy;
    public final LazyViewModel createItemViewModelLazy;
    public final LazyViewModel signatureViewModelLazy;
    public final LazyViewModel termsViewModelLazy;
    public final LazyViewModel itemsViewModelLazy;
    public final LazyViewModel paymentMethodViewModelLazy;
    public final LazyViewModel notesViewModelLazy;
    public final LazyViewModel amountFormatterLazy;
    public final LazyViewModel preferencesViewModelLazy;
    public final LazyViewModel receiptsViewModelLazy;

    public CreateOrEditEstimateActivity() {
        estimateViewModelLazy = new LazyViewModel(ClassRefs.of(EstimateViewModel.class),
                new ViewModelLambda(this, 21), new ViewModelLambda(this, 10), new ViewModelLambda(this, 29));
        businessViewModelLazy = new LazyViewModel(ClassRefs.of(BusinessViewModel.class),
                new ViewModelFactoryLambda(this, 1), new ViewModelFactoryLambda(this, 0),
                new ViewModelFactoryLambda(this, 2));
        clientViewModelLazy = new LazyViewModel(ClassRefs.of(ClientViewModel.class),
                new ViewModelFactoryLambda(this, 4), new ViewModelFactoryLambda(this, 3),
                new ViewModelFactoryLambda(this, 5));
        createItemViewModelLazy = new LazyViewModel(ClassRefs.of(CreateItemViewModel.class),
                new ViewModelLambda(this, 1), new ViewModelLambda(this, 0), new ViewModelLambda(this, 2));
        signatureViewModelLazy = new LazyViewModel(ClassRefs.of(SignatureViewModel.class),
                new ViewModelLambda(this, 4), new ViewModelLambda(this, 3), new ViewModelLambda(this, 5));
        termsViewModelLazy = new LazyViewModel(ClassRefs.of(TermsViewModel.class),
                new ViewModelLambda(this, 7), new ViewModelLambda(this, 6), new ViewModelLambda(this, 8));
        itemsViewModelLazy = new LazyViewModel(ClassRefs.of(ItemsViewModel.class),
                new ViewModelLambda(this, 11), new ViewModelLambda(this, 9), new ViewModelLambda(this, 12));
        paymentMethodViewModelLazy = new LazyViewModel(ClassRefs.of(PaymentMethodViewModel.class),
                new ViewModelLambda(this, 14), new ViewModelLambda(this, 13), new ViewModelLambda(this, 15));
        notesViewModelLazy = new LazyViewModel(ClassRefs.of(NotesViewModel.class),
                new ViewModelLambda(this, 17), new ViewModelLambda(this, 16), new ViewModelLambda(this, 18));
        amountFormatterLazy = new LazyViewModel(ClassRefs.of(AmountFormatter.class),
                new ViewModelLambda(this, 20), new ViewModelLambda(this, 19), new ViewModelLambda(this, 22));
        preferencesViewModelLazy = new LazyViewModel(ClassRefs.of(BusinessViewModel3.class),
                new ViewModelLambda(this, 24), new ViewModelLambda(this, 23), new ViewModelLambda(this, 25));
        receiptsViewModelLazy = new LazyViewModel(ClassRefs.of(ReceiptsViewModel.class),
                new ViewModelLambda(this, 27), new ViewModelLambda(this, 26), new ViewModelLambda(this, 28));

        estimate = new Estimate();
        termsConditions = new ArrayList<>();
        paymentMethods = new ArrayList<>();
        notes = new ArrayList<>();
        taxes = new ArrayList<>();
        originalEstimate = new Estimate();
        edgeToEdgeStyle = new EdgeToEdgeConfig(239);

        // Registration order of the launchers must stay fixed
        businessPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 4), new ResultContract(2));
        clientPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 7), new ResultContract(2));
        itemPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 8), new ResultContract(2));
        templatePickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 9), new ResultContract(2));
        signatureLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 10), new ResultContract(2));
        attachmentPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 11), new ResultContract(2));
        cameraCaptureLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 0), new ResultContract(2));
        galleryPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 1), new ResultContract(2));
        discountLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 2), new ResultContract(2));
        shippingLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 3), new ResultContract(2));
        currencyPickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 5), new ResultContract(2));
        languagePickLauncher = (ResultLauncher) registerForResult(new ActivityResultHandler(this, 6), new ResultContract(2));
    }

    /**
     * Appends an image to the estimate's attachments, creating the list when it is null. The
     * adapter and the empty-state views are then refreshed.
     */
    public final void addAttachment(Uri imageUri) {
        List<Attachment> attachments = estimate.getAttachments();
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        String fileName = FileNameResolver.getFileName(imageUri, this);
        // The attachment keeps the URI string together with the resolved file name.
        attachments.add(new Attachment(Objects.requireNonNull(imageUri.toString()), fileName));

        estimate.setAttachments(attachments);

        if (estimate.getAttachments() != null) {
            adapterAttachments.setAttachments(estimate.getAttachments());
        }
        updateAttachmentsVisibility();
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return edgeToEdgeStyle;
    }


    /**
     * Called when the activity is first created. Builds the view binding, reads the estimate
     * passed by the caller and wires up adapters, observers and click listeners.
     *
     * @param savedInstanceState the previously saved state, or null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent, and the root is later set as the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_create_estimate, null, false);
        int id;
        // Each required view is looked up in turn. The first missing one breaks out of the block,
        // and id then names that view for the failure message below. Some views are only checked
        // for presence and not kept in the binding.
        bindViews:
        {
            id = R.id.btnAddAttachment;
            MaterialCardView btnAddAttachment = (MaterialCardView) ViewUtils.findChildViewById(rootView, id);
            if (btnAddAttachment == null) break bindViews;
            id = R.id.btnAddItem;
            MaterialButton btnAddItem = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
            if (btnAddItem == null) break bindViews;
            id = R.id.btnPreviewEstimate;
            MaterialButton btnPreviewEstimate = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
            if (btnPreviewEstimate == null) break bindViews;
            id = R.id.btnSaveEstimate;
            MaterialButton btnSaveEstimate = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
            if (btnSaveEstimate == null) break bindViews;
            id = R.id.cardAddAttachment;
            LinearLayout cardAddAttachment = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardAddAttachment == null) break bindViews;
            id = R.id.cardAddDiscount;
            RelativeLayout cardAddDiscount = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardAddDiscount == null) break bindViews;
            id = R.id.cardAddShipping;
            RelativeLayout cardAddShipping = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardAddShipping == null) break bindViews;
            id = R.id.cardAddTax;
            RelativeLayout cardAddTax = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardAddTax == null) break bindViews;
            id = R.id.cardBillTo;
            LinearLayout cardBillTo = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardBillTo == null) break bindViews;
            id = R.id.cardBusinessInfo;
            LinearLayout cardBusinessInfo = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardBusinessInfo == null) break bindViews;
            id = R.id.cardEstimateCurrency;
            RelativeLayout cardEstimateCurrency = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardEstimateCurrency == null) break bindViews;
            id = R.id.cardEstimateDetail;
            LinearLayout cardEstimateDetail = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardEstimateDetail == null) break bindViews;
            id = R.id.cardEstimateLanguage;
            RelativeLayout cardEstimateLanguage = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardEstimateLanguage == null) break bindViews;
            id = R.id.cardEstimateTemplate;
            RelativeLayout cardEstimateTemplate = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardEstimateTemplate == null) break bindViews;
            id = R.id.cardNotes;
            LinearLayout cardNotes = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardNotes == null) break bindViews;
            id = R.id.cardPaymentMethod;
            LinearLayout cardPaymentMethod = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardPaymentMethod == null) break bindViews;
            id = R.id.cardRoundingMethod;
            RelativeLayout cardRoundingMethod = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardRoundingMethod == null) break bindViews;
            id = R.id.cardSignature;
            LinearLayout cardSignature = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardSignature == null) break bindViews;
            id = R.id.cardTermsConditions;
            LinearLayout cardTermsConditions = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (cardTermsConditions == null) break bindViews;
            id = R.id.icAddAttachment;
            ImageView icAddAttachment = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (icAddAttachment == null) break bindViews;
            id = R.id.icArrow;
            if ((ImageView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.icArrowTemplate;
            if ((ImageView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.icLangArrow;
            if ((ImageView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.includeToolbar;
            View includeToolbar = ViewUtils.findChildViewById(rootView, id);
            if (includeToolbar == null) break bindViews;
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
            IncludeBinding toolbarBinding = new IncludeBinding(14, toolbar);
            id = R.id.ivAddDiscount;
            ImageView ivAddDiscount = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (ivAddDiscount == null) break bindViews;
            id = R.id.ivAddShipping;
            ImageView ivAddShipping = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (ivAddShipping == null) break bindViews;
            id = R.id.ivAddTaxes;
            ImageView ivAddTaxes = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (ivAddTaxes == null) break bindViews;
            id = R.id.ivArrow;
            if ((ImageView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.ivRoundingMethod;
            if ((ImageView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.ivSelectedTemplate;
            ImageView ivSelectedTemplate = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (ivSelectedTemplate == null) break bindViews;
            id = R.id.ivSignature;
            ImageView ivSignature = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (ivSignature == null) break bindViews;
            id = R.id.llBottomSaveEstimate;
            LinearLayout llBottomSaveEstimate = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
            if (llBottomSaveEstimate == null) break bindViews;
            id = R.id.recyclerViewAttachments;
            RecyclerView recyclerViewAttachments = (RecyclerView) ViewUtils.findChildViewById(rootView, id);
            if (recyclerViewAttachments == null) break bindViews;
            id = R.id.recyclerViewItems;
            RecyclerView recyclerViewItems = (RecyclerView) ViewUtils.findChildViewById(rootView, id);
            if (recyclerViewItems == null) break bindViews;
            id = R.id.tvAttachmentDesc;
            TextView tvAttachmentDesc = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvAttachmentDesc == null) break bindViews;
            id = R.id.tvAttachmentName;
            if ((TextView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.tvBusinessDetail;
            TextView tvBusinessDetail = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvBusinessDetail == null) break bindViews;
            id = R.id.tvClientDetail;
            TextView tvClientDetail = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvClientDetail == null) break bindViews;
            id = R.id.tvCurrency;
            TextView tvCurrency = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvCurrency == null) break bindViews;
            id = R.id.tvDiscount;
            TextView tvDiscount = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvDiscount == null) break bindViews;
            id = R.id.tvDiscountText;
            TextView tvDiscountText = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvDiscountText == null) break bindViews;
            id = R.id.tvDueDate;
            TextView tvDueDate = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvDueDate == null) break bindViews;
            id = R.id.tvEstimateLanguage;
            TextView tvEstimateLanguage = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvEstimateLanguage == null) break bindViews;
            id = R.id.tvEstimateNumber;
            TextView tvEstimateNumber = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvEstimateNumber == null) break bindViews;
            id = R.id.tvIssueDate;
            TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvIssueDate == null) break bindViews;
            id = R.id.tvItemCount;
            TextView tvItemCount = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvItemCount == null) break bindViews;
            id = R.id.tvNotes;
            TextView tvNotes = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvNotes == null) break bindViews;
            id = R.id.tvPaymentMethods;
            TextView tvPaymentMethods = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvPaymentMethods == null) break bindViews;
            id = R.id.tvPoNumber;
            TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvPoNumber == null) break bindViews;
            id = R.id.tvRoundOff;
            if ((TextView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.tvRoundingMethod;
            if ((TextView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.tvShipping;
            TextView tvShipping = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvShipping == null) break bindViews;
            id = R.id.tvSignature;
            TextView tvSignature = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvSignature == null) break bindViews;
            id = R.id.tvSubtotal;
            TextView tvSubtotal = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvSubtotal == null) break bindViews;
            id = R.id.tvTaxAmount;
            TextView tvTaxAmount = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvTaxAmount == null) break bindViews;
            id = R.id.tvTaxes;
            TextView tvTaxes = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvTaxes == null) break bindViews;
            id = R.id.tvTermsConditions;
            TextView tvTermsConditions = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvTermsConditions == null) break bindViews;
            id = R.id.tvTextTotal;
            if ((TextView) ViewUtils.findChildViewById(rootView, id) == null) break bindViews;
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = (TextView) ViewUtils.findChildViewById(rootView, id);
            if (tvTotalAmount == null) break bindViews;

            LinearLayout rootLayout = (LinearLayout) rootView;
            binding = new CreateEstimateBinding(rootLayout, btnAddAttachment, btnAddItem, btnPreviewEstimate,
                    btnSaveEstimate, cardAddAttachment, cardAddDiscount, cardAddShipping, cardAddTax, cardBillTo,
                    cardBusinessInfo, cardEstimateCurrency, cardEstimateDetail, cardEstimateLanguage,
                    cardEstimateTemplate, cardNotes, cardPaymentMethod, cardRoundingMethod, cardSignature,
                    cardTermsConditions, icAddAttachment, toolbarBinding, ivAddDiscount, ivAddShipping, ivAddTaxes,
                    ivSelectedTemplate, ivSignature, llBottomSaveEstimate, recyclerViewAttachments,
                    recyclerViewItems, tvAttachmentDesc, tvBusinessDetail, tvClientDetail, tvCurrency, tvDiscount,
                    tvDiscountText, tvDueDate, tvEstimateLanguage, tvEstimateNumber, tvIssueDate, tvItemCount,
                    tvNotes, tvPaymentMethods, tvPoNumber, tvShipping, tvSignature, tvSubtotal, tvTaxAmount,
                    tvTaxes, tvTermsConditions, tvTotalAmount);
            setContentView(rootLayout);
            // Window insets are applied to the bottom save bar so it is not drawn under the system
            // bars.
            applyWindowInsets(binding.llBottomSaveEstimate);

            // Estimate passed by the caller, if any
            Intent intent = getIntent();
            // A missing extra means a new estimate. A present one is either edited or, with the
            // copy flag, copied.
            estimate = (Estimate) CommonUtils.getParcelableFromIntent(
                    intent, "estimate", Estimate.class
            );
            languages = getTemplateViewModel().buildLanguageFormats();
            if (estimate == null) {
                // New estimate
                estimate = new Estimate();
                originalEstimate = new Estimate();
                isExistingEstimate = false;
                copyEstimateRequest = false;
                // New estimates and copies share the "new estimate" title. Only a true edit uses
                // the edit title.
                setupToolbar(
                        (MaterialToolbar) binding.includeToolbar.root,
                        getString(R.string.text_new_estimate),
                        true
                );

            } else {
                // Existing estimate, either edited or copied
                isExistingEstimate = true;
                copyEstimateRequest = getIntent().getBooleanExtra("copy_estimate_request", false);
                if (copyEstimateRequest) {
                    setupToolbar(
                            (MaterialToolbar) binding.includeToolbar.root,
                            getString(R.string.text_new_estimate),
                            true
                    );
                    // A copy is compared against a blank estimate
                    originalEstimate = new Estimate();
                } else {
                    setupToolbar(
                            (MaterialToolbar) binding.includeToolbar.root,
                            getString(R.string.text_edit_estimate),
                            true
                    );
                    // The baseline is a deep copy so that later edits to the estimate cannot
                    // change it. Sharing the same object would make every edit look unchanged, and
                    // back would close without saving or asking.
                    originalEstimate = estimate.deepCopy();
                }
            }

            // Setup RecyclerView for items list
            ItemDragHelper itemTouchHelper = new ItemDragHelper(new ItemClickCallback(this, 1));
            // The adapter takes the currency from whatever estimate is current at this point.
            // updateCurrency replaces it later.
            adapterEstimateItems = new EstimateItemsAdapter(this, itemTouchHelper, getAmountFormatter(),
                    estimate.getBusinessInfo().getCurrencyInfo(), 0);
            binding.recyclerViewItems.setAdapter(adapterEstimateItems);
            // The drag helper is attached after the adapter is set on the same list.
            itemTouchHelper.attach(binding.recyclerViewItems);

            adapterAttachments = new AttachmentAdapter(this, 1);
            binding.recyclerViewAttachments.setAdapter(adapterAttachments);

            // Existing and new estimates handle the loaded business with different handlers, so an
            // edited estimate is bound differently from a fresh one.
            if (isExistingEstimate) {
                EstimateResultHandler handler = new EstimateResultHandler(this, 0);
                getTemplateViewModel().loadSettings().observe(this,
                        new LambdaObserver(14, new DispatchLambda(0, this, handler)));
            } else {
                getTemplateViewModel().loadSettings().observe(this,
                        new LambdaObserver(14, new EstimateResultHandler(this, 1)));
            }

            getEstimateViewModel().singleLiveEvent.observe(this,
                    new LambdaObserver(14, new EstimateResultHandler(this, 2)));

            ((BusinessViewModel3) preferencesViewModelLazy.getValue()).businessEvents.observe(this,
                    new LambdaObserver(14, new EstimateResultHandler(this, 3)));
            ((BusinessViewModel3) preferencesViewModelLazy.getValue()).businessUpdates.observe(this,
                    new LambdaObserver(14, new EstimateResultHandler(this, 4)));

            // Setup event listeners
            binding.cardEstimateDetail.setOnClickListener(new EstimateClickListener(this, 0));
            binding.cardEstimateTemplate.setOnClickListener(new EstimateClickListener(this, 10));
            binding.cardBusinessInfo.setOnClickListener(new EstimateClickListener(this, 11));
            binding.cardBillTo.setOnClickListener(new EstimateClickListener(this, 12));
            binding.btnAddItem.setOnClickListener(new EstimateClickListener(this, 13));
            binding.cardEstimateCurrency.setOnClickListener(new EstimateClickListener(this, 14));
            binding.cardEstimateLanguage.setOnClickListener(new EstimateClickListener(this, 15));
            binding.cardAddDiscount.setOnClickListener(new EstimateClickListener(this, 16));
            binding.cardAddTax.setOnClickListener(new EstimateClickListener(this, 17));
            binding.cardAddShipping.setOnClickListener(new EstimateClickListener(this, 18));
            binding.cardSignature.setOnClickListener(new EstimateClickListener(this, 1));
            binding.cardTermsConditions.setOnClickListener(new EstimateClickListener(this, 2));
            binding.cardPaymentMethod.setOnClickListener(new EstimateClickListener(this, 3));
            binding.cardNotes.setOnClickListener(new EstimateClickListener(this, 4));
            binding.cardRoundingMethod.setOnClickListener(new EstimateClickListener(this, 5));
            binding.cardAddAttachment.setOnClickListener(new EstimateClickListener(this, 6));
            binding.btnAddAttachment.setOnClickListener(new EstimateClickListener(this, 7));
            binding.btnPreviewEstimate.setOnClickListener(new EstimateClickListener(this, 8));
            binding.btnSaveEstimate.setOnClickListener(new EstimateClickListener(this, 9));
            return;
        }
        // Reached only when the labelled block was left early, so the failing resource name is
        // reported.
        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Specifies what to do when the user clicks the back button on the Create Estimate screen
     */
    @Override
    public final void onBackPressed() {
        // Auto-save applies only to an edited estimate, never a new one or a copy, and only when
        // it differs from the baseline. Any other unsaved change goes through the confirmation
        // dialog, and an unchanged estimate simply closes the screen.
        if (getViewModel().isAutoSaveEnabled() && isExistingEstimate && !copyEstimateRequest && !Objects.equals(estimate, originalEstimate)) {
            saveEstimate();
        } else if (!Objects.equals(estimate, originalEstimate)) {
            // The dialog is shown only while the activity is still alive, because showing a dialog
            // on a finishing or destroyed activity is not allowed.
            if (!isFinishing() && !isDestroyed()) {
                new ConfirmationDialog(this).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    public final EstimateViewModel getEstimateViewModel() {
        return (EstimateViewModel) estimateViewModelLazy.getValue();
    }

    public final BusinessViewModel getTemplateViewModel() {
        return (BusinessViewModel) businessViewModelLazy.getValue();
    }

    /** The currencies offered by the currency picker. */
    public final LiveEvent loadCurrencies() {
        LiveEvent currencies = new LiveEvent();
        currencies.setValue(new unnamed.CurrencyRepository(this).getCurrencyList());
        return currencies;
    }

    /** The image picker's model (gallery or camera), read by the editor's callbacks. */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<BusinessViewModel3> getPreferencesViewModel() {
        return (kotlin.Lazy) preferencesViewModelLazy;
    }

    public final AmountFormatter getAmountFormatter() {
        return (AmountFormatter) amountFormatterLazy.getValue();
    }

    /**
     * Returns the estimate and the creation flags to the caller and finishes.
     */
    public final void returnResult() {
        // Returns the estimate along with the copy flag and whether an item or client was created
        // here, so the caller can refresh its own data.
        Intent data = new Intent();
        FileHelper.putExtra(data, "estimate", estimate, this);
        data.putExtra("copy_estimate_request", copyEstimateRequest);
        data.putExtra("new_item_created", newItemCreated);
        data.putExtra("new_client_created", newClientCreated);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Loads the estimate's current business on the view model's scope, then hands the result to
     * the callback through an observer tied to this activity.
     */
    public final void pickBusiness(kotlin.jvm.functions.Function1 callback) {
        EstimateViewModel viewModel = getEstimateViewModel();
        Business businessInfo = estimate.getBusinessInfo();
        ValueHolder holder = new ValueHolder(null);
        LiveEvent result = new LiveEvent();
        // Loads the business on the view model's scope and hands it to the callback
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                new BusinessLoadTask(businessInfo, holder, viewModel, result, null, 5), 3);
        result.observe(this, new LambdaObserver(14, callback));
    }

    public final void saveEstimate() {
        // An invalid estimate number ends the save here. Nothing is written, and the screen stays
        // open because the save action is never run.
        if (!getEstimateViewModel().isValidEstimateNumber(estimate.getEstimateDetail().getNumber())) {
            return;
        }
        // The business's last estimate number is taken from this estimate before saving, so it is
        // stored together with the estimate.
        estimate.getBusinessInfo().setLastEstimateNumber(estimate.getEstimateDetail().getNumber());
        estimate.getEstimateDetail().setUpdatedOn(Calendar.getInstance().getTimeInMillis());

        SaveAction onComplete = new SaveAction(this, 0);
        // A null attachment list on either side counts as empty. Null versus an empty list is
        // therefore "unchanged" and saves without touching the stored files.
        if (!((estimate.getAttachments() != null) ? estimate.getAttachments() : new ArrayList<Attachment>())
                .equals((originalEstimate.getAttachments() != null) ? originalEstimate.getAttachments() : new ArrayList<Attachment>())) {
            List<Attachment> attachments = estimate.getAttachments();
            if (attachments == null) {
                attachments = new ArrayList<>();
            }
            // Changed attachments are stored first, and the save action runs only from the
            // observer after that call reports back. If the attachments are unchanged, the same
            // action runs at once.
            LiveEvent result = ((ReceiptsViewModel) receiptsViewModelLazy.getValue())
                    .saveAttachments(this, this.estimate.getUUID(), attachments);
            result.observe(this, new LambdaObserver(14,
                    new CompletionLambda(attachments, onComplete, 28)));
        } else {
            onComplete.run();
        }
    }

    /**
     * Stores the business on the estimate and shows its name and billing address. It then
     * refreshes the currency, because the currency comes from the business.
     */
    public final void bindBusiness(Business business) {
        estimate.setBusinessInfo(business);

        // Assign business info to the UI fields
        List<String> addressParts = new ArrayList<>();
        String businessName = business.getBusinessName();
        // Empty name or address parts become null and are filtered out, so the joined text has no
        // blank lines.
        addressParts.add(businessName.length() > 0 ? businessName : null);
        String line1 = business.getBusinessBillingAddressL1();
        addressParts.add(line1.length() > 0 ? line1 : null);
        String line2 = business.getBusinessBillingAddressL2();
        addressParts.add(line2.length() > 0 ? line2 : null);
        String formattedBillTo = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(addressParts.toArray(new String[0])), "\n", null, null, null, 62);
        // If every part is empty, the view keeps whatever text it already had rather than being
        // cleared.
        if (formattedBillTo.length() > 0) {
            binding.tvBusinessDetail.setText(formattedBillTo);
        }

        updateCurrency();
    }

    public final void bindClient(Client client) {
        estimate.setClientInfo(client);

        // Assign client info to the UI fields
        List<String> addressParts = new ArrayList<>();
        String clientName = client.getClientName();
        addressParts.add(clientName.length() > 0 ? clientName : null);
        String line1 = client.getClientBillingAddressL1();
        addressParts.add(line1.length() > 0 ? line1 : null);
        String line2 = client.getClientBillingAddressL2();
        addressParts.add(line2.length() > 0 ? line2 : null);
        String formattedBillTo = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(addressParts.toArray(new String[0])), "\n", null, null, null, 62);
        // As with the business, an all-empty client leaves the previous text in place.
        if (formattedBillTo.length() > 0) {
            binding.tvClientDetail.setText(formattedBillTo);
        }
    }

    /**
     * Stores the detail on the estimate and shows its number, issue date, and optional due date
     * and PO number. Dates are formatted with the pattern from the business's currency info, so
     * the business must already be set.
     */
    public final void bindEstimateDetail(DetailInfo estimateDetail) {
        estimate.setEstimateDetail(estimateDetail);

        // Assign estimate details to UI fields
        binding.tvEstimateNumber.setText(estimateDetail.getNumber());
        binding.tvIssueDate.setText(getString(R.string.text_created) + ", "
                + ViewUtils.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(),
                estimateDetail.getIssueDate()));

        // A negative due-days value means the estimate has no due date, so the line is hidden.
        // Zero still shows a due date.
        if (estimateDetail.getDueDays() >= 0) {
            binding.tvDueDate.setText(getString(R.string.text_due) + ", "
                    + ViewUtils.formatDate(estimate.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(),
                    estimateDetail.getDueDate()));
            binding.tvDueDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDueDate.setVisibility(View.GONE);
        }

        // The PO number line is shown only when the number is non-empty.
        if (estimateDetail.getPoNumber().length() > 0) {
            binding.tvPoNumber.setVisibility(View.VISIBLE);
            binding.tvPoNumber.setText(getString(R.string.text_po_number) + ", " + estimateDetail.getPoNumber());
        } else {
            binding.tvPoNumber.setVisibility(View.GONE);
        }
    }

    public final void bindLanguage(LanguageInfo languageInfo) {
        // A null language leaves the current language in place. The label is refreshed either way,
        // so the business must already hold a language.
        if (languageInfo != null) {
            estimate.getBusinessInfo().setLanguageInfo(languageInfo);
        }
        binding.tvEstimateLanguage.setText(estimate.getBusinessInfo().getLanguageInfo().getLanguageName());
    }

    /**
     * Pushes the whole estimate into the UI. Business-scoped lists are loaded using the business
     * ID already stored on the estimate, so the business must be bound first.
     */
    public final void bindEstimate() {
        bindClient(estimate.getClientInfo());
        bindEstimateDetail(estimate.getEstimateDetail());
        bindSignature(estimate.getSignature());

        EstimateItemsAdapter itemsAdapter = adapterEstimateItems;
        List<Item> items = estimate.getItems();
        // The adapter's own list is refilled in place rather than replaced, then redrawn in full.
        ArrayList adapterItems = itemsAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        itemsAdapter.notifyDataSetChanged();

        List<Attachment> attachments = estimate.getAttachments();
        // A null attachment list leaves the adapter as it was. Visibility is still recomputed from
        // the estimate.
        if (attachments != null) {
            adapterAttachments.setAttachments(attachments);
        }
        updateAttachmentsVisibility();
        updateItemCount();
        loadTemplateImage();

        ((TermsViewModel) termsViewModelLazy.getValue()).loadForBusiness(estimate.getBusinessInfo().getBusinessId())
                .observe(this, new LambdaObserver(14, new EstimateResultHandler(this, 15)));
        ((PaymentMethodViewModel) paymentMethodViewModelLazy.getValue()).loadForBusiness(estimate.getBusinessInfo().getBusinessId())
                .observe(this, new LambdaObserver(14, new EstimateResultHandler(this, 16)));
        ((ItemsViewModel) itemsViewModelLazy.getValue()).loadForBusiness(estimate.getBusinessInfo().getBusinessId())
                .observe(this, new LambdaObserver(14, new EstimateResultHandler(this, 17)));
        ((NotesViewModel) notesViewModelLazy.getValue()).loadForBusiness(estimate.getBusinessInfo().getBusinessId())
                .observe(this, new LambdaObserver(14, new EstimateResultHandler(this, 18)));
    }

    public final void loadTemplateImage() {
        // When no cached template file exists, the preview image is left unchanged.
        File imageFile = AppFileHelper.getTemplateFile(this, estimate.getBusinessInfo().getTemplate().getCustomizedOrTemplateIdForCache(), false);
        if (imageFile != null) {
            com.bumptech.glide.RequestBuilder request = Glide.with(this)
                    .load(imageFile);
            request.into(binding.ivSelectedTemplate);
        }
    }

    /**
     * The first list is the full set kept in the field. The second is what the estimate holds. The
     * estimate gets a new list, so later changes to the caller's list do not affect it.
     */
    public final void bindNotes(List previouslyEnteredNotes, List<NoteItem> selectedNotes) {
        notes.clear();
        notes.addAll(previouslyEnteredNotes);
        estimate.setNoteList(new ArrayList<>(selectedNotes));
        // A bullet prefix is used only when more than one entry is shown, so a single note appears
        // without a bullet.
        String prefix = (estimate.getNoteList() != null ? estimate.getNoteList() : new ArrayList<NoteItem>()).size() > 1 ? "● " : "";
        StringBuilder builder1 = new StringBuilder();
        CollectionJoiner.joinTo(estimate.getNoteList() != null ? estimate.getNoteList() : new ArrayList<>(), builder1, new TaxFormatter(prefix, 5), 60);
        binding.tvNotes.setText(builder1.toString());
        // An empty or null note list replaces the joined text with the add-note prompt.
        if (estimate.getNoteList() == null || estimate.getNoteList().isEmpty()) {
            binding.tvNotes.setText(R.string.text_add_note);
        }
    }

    /**
     * Unlike notes, the estimate's payment method list is cleared and refilled in place. The
     * estimate keeps the same list object.
     */
    public final void bindPaymentMethods(List previouslyEnteredPayment, List selectedPayments) {
        paymentMethods.clear();
        paymentMethods.addAll(previouslyEnteredPayment);
        estimate.getPaymentMethodList().clear();
        estimate.getPaymentMethodList().addAll(selectedPayments);
        String prefix = estimate.getPaymentMethodList().size() > 1 ? "● " : "";
        StringBuilder builder1 = new StringBuilder();
        CollectionJoiner.joinTo(estimate.getPaymentMethodList(), builder1, new TaxFormatter(prefix, 2), 60);
        binding.tvPaymentMethods.setText(builder1.toString());
        if (estimate.getPaymentMethodList().isEmpty()) {
            binding.tvPaymentMethods.setText(R.string.text_add_invoice_pay_method);
        }
    }

    /**
     * Taxes have no empty-state text here. Visibility of the tax row is handled by updateTax,
     * which must run before updateTotal because the total includes the tax amount.
     */
    public final void bindTaxes(List previouslyEnteredTaxes, List<Tax> selectedTaxes) {
        taxes.clear();
        taxes.addAll(previouslyEnteredTaxes);
        estimate.getTaxList().clear();
        estimate.getTaxList().addAll(selectedTaxes);
        StringBuilder builder1 = new StringBuilder();
        String prefix = estimate.getTaxList().size() > 1 ? "● " : "";
        CollectionJoiner.joinTo(estimate.getTaxList(), builder1, new TaxFormatter(prefix, 4), 60);
        binding.tvTaxes.setText(builder1.toString());

        updateTax();
        updateTotal();
    }

    /**
     * The estimate's terms list is refilled in place. An empty selection shows the add-terms
     * prompt.
     */
    public final void bindTermsConditions(List previouslyEnteredTerms, List selectedTerms) {
        termsConditions.clear();
        termsConditions.addAll(previouslyEnteredTerms);
        CollectionJoiner.joinToString(previouslyEnteredTerms, "\n", null, null, null, 62);
        estimate.getTermsConditionsList().clear();
        estimate.getTermsConditionsList().addAll(selectedTerms);
        String prefix = estimate.getTermsConditionsList().size() > 1 ? "● " : "";
        StringBuilder builder1 = new StringBuilder();
        CollectionJoiner.joinTo(estimate.getTermsConditionsList(), builder1, new TaxFormatter(prefix, 3), 60);
        binding.tvTermsConditions.setText(builder1.toString());
        if (estimate.getTermsConditionsList().isEmpty()) {
            binding.tvTermsConditions.setText(R.string.text_add_invoice_terms);
        }
    }

    /**
     * The text placeholder is the default. The image replaces it only when signature bytes exist
     * and decode into a bitmap, so missing or undecodable data falls back to the text.
     */
    public final void bindSignature(Signature signature) {
        binding.tvSignature.setVisibility(View.VISIBLE);
        binding.ivSignature.setVisibility(View.GONE);

        estimate.setSignature(signature);

        // get bytes array from estimate
        byte[] signatureArray = (estimate.getSignature() != null ? estimate.getSignature().getSignatureData() : null);
        if (signatureArray != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(signatureArray, 0, signatureArray.length);
            if (bitmap != null) {
                binding.tvSignature.setVisibility(View.GONE);
                binding.ivSignature.setVisibility(View.VISIBLE);
                binding.ivSignature.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The chooser offers gallery first and camera second, and the callback receives the choice.
     */
    public final void pickImageSource() {
        ArrayList<Selection> sources = ListFactory.arrayListOf(new Selection[]{
                new Selection(R.drawable.ic_photo_outline,
                        Objects.requireNonNull(getString(R.string.text_from_gallery)), false, 4, null),
                new Selection(R.drawable.ic_camera_outline,
                        Objects.requireNonNull(getString(R.string.take_photo)), false, 4, null)});
        EstimateResultHandler callback = new EstimateResultHandler(this, 12);
        (new LockFileHolder(this, sources, callback)).show();
    }

    /**
     * Visibility is changed only when it differs from the current state.
     */
    public final void setItemsVisible(boolean isVisible) {
        if (isVisible) {
            if (binding.recyclerViewItems.getVisibility() != View.VISIBLE) {
                binding.recyclerViewItems.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.recyclerViewItems.getVisibility() != View.GONE) {
                binding.recyclerViewItems.setVisibility(View.GONE);
            }
        }
    }

    public final void updateShipping() {
        // Shipping shows only when it is above zero. A zero or negative amount shows the add icon
        // instead. The total is refreshed either way.
        if (estimate.getTotalShippingAmount().compareTo(BigDecimal.ZERO) > 0) {
            binding.tvShipping.setVisibility(View.VISIBLE);
            binding.tvShipping.setText(AmountFormatter.formatAmount(getAmountFormatter(),
                    estimate.getTotalShippingAmount(), estimate.getBusinessInfo().getCurrencyInfo()
            ));
            binding.ivAddShipping.setVisibility(View.GONE);
        } else {
            binding.tvShipping.setVisibility(View.GONE);
            binding.ivAddShipping.setVisibility(View.VISIBLE);
        }
        updateTotal();
    }

    /**
     * With attachments, the list and the small add button show. Without them, the description and
     * the large add icon show instead.
     */
    public final void updateAttachmentsVisibility() {
        if (estimate.getAttachments() != null && !estimate.getAttachments().isEmpty()) {
            binding.recyclerViewAttachments.setVisibility(View.VISIBLE);
            binding.btnAddAttachment.setVisibility(View.VISIBLE);
            binding.tvAttachmentDesc.setVisibility(View.GONE);
            binding.icAddAttachment.setVisibility(View.GONE);
        } else {
            binding.recyclerViewAttachments.setVisibility(View.GONE);
            binding.btnAddAttachment.setVisibility(View.GONE);
            binding.tvAttachmentDesc.setVisibility(View.VISIBLE);
            binding.icAddAttachment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the top of a refresh chain. The currency label comes first, then the item amounts,
     * then subtotal, discount, tax and total, and finally shipping and total again. Calling it
     * after any currency or business change keeps every amount formatted with the same currency.
     */
    public final void updateCurrency() {
        String currencyCode = estimate.getBusinessInfo().getCurrencyInfo().getCurrencyCode();
        // Empty currency parts become null so the filter drops them. Only the non-empty code and
        // symbol are joined with a space.
        currencyCode = (currencyCode.length() > 0) ? currencyCode : null;
        String symbol = estimate.getBusinessInfo().getCurrencyInfo().getCurrencySymbol();
        symbol = (symbol.length() > 0) ? symbol : null;
        String curr = CollectionJoiner.joinToString(ArrayUtils.filterNotNull(new String[]{currencyCode, symbol}), " ", null, null, null, 62);
        binding.tvCurrency.setText(curr);
        EstimateItemsAdapter itemsAdapter = adapterEstimateItems;
        // The adapter was built with the currency present in onCreate and keeps its own reference.
        // It has to be re-pointed here, or item rows keep the old currency.
        itemsAdapter.currencyInfo = estimate.getBusinessInfo().getCurrencyInfo();
        itemsAdapter.notifyDataSetChanged();
        updateSubtotal();
        updateShipping();
    }

    /**
     * The discount is recomputed from the stored subtotal, so updateSubtotal must run first. It
     * then refreshes tax and total, because both depend on the discount.
     */
    public final void updateDiscount() {
        getAmountFormatter();
        estimate.setTotalDiscountAmount(AmountFormatter.calculateDiscount(estimate.getDiscount(), estimate.getSubTotalAmount()));
        // Whether the discount row shows depends on the discount value, not the computed amount. A
        // positive discount on a zero subtotal shows the row with blank amount text.
        if (estimate.getDiscount().getDiscountValue().compareTo(BigDecimal.ZERO) > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            if (estimate.getTotalDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
                binding.tvDiscount.setText("-" + AmountFormatter.formatAmount(getAmountFormatter(), estimate.getTotalDiscountAmount(), estimate.getBusinessInfo().getCurrencyInfo()));
            } else {
                binding.tvDiscount.setText("");
            }
            if (estimate.getDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                // toPlainString keeps the percentage free of exponent notation. A value stored as
                // 1E+1 is shown as 10.
                binding.tvDiscountText.setText(getString(R.string.text_discount) + " (" + estimate.getDiscount().getDiscountValue().toPlainString() + "%)");
            } else {
                binding.tvDiscountText.setText(R.string.text_discount);
            }
            binding.ivAddDiscount.setVisibility(View.GONE);
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.ivAddDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountText.setText(R.string.text_discount);
        }
        updateTax();
        updateTotal();
    }

    public final void updateItemCount() {
        // The item count appears in brackets only when there is at least one item, for example
        // "(3)" for three items. With no items the list is hidden.
        if (estimate.getItems().size() > 0) {
            binding.tvItemCount.setText(getString(R.string.text_items) + " (" + estimate.getItems().size() + ")");
            setItemsVisible(true);
        } else {
            binding.tvItemCount.setText(getString(R.string.text_items));
            setItemsVisible(false);
        }
    }

    /**
     * The subtotal is the plain sum of item amounts. Items of 40 and 60 give 100, and no items
     * give zero. It then cascades into updateDiscount, which also refreshes tax and total.
     */
    public final void updateSubtotal() {
        BigDecimal sum = BigDecimal.valueOf(0L);

        for (Item item : estimate.getItems()) {
            sum = sum.add(item.getItemAmount());
        }

        estimate.setSubTotalAmount(sum);

        Objects.toString(estimate.getSubTotalAmount());

        binding.tvSubtotal.setText(AmountFormatter.formatAmount(getAmountFormatter(),
                estimate.getSubTotalAmount(), estimate.getBusinessInfo().getCurrencyInfo()
        ));
        updateDiscount();
    }

    /**
     * Tax is worked out on the subtotal after discount. For example, a subtotal of 100 with a
     * discount of 10 gives a taxable amount of 90.
     */
    public final void updateTax() {
        BigDecimal taxableAmount = estimate.getSubTotalAmount().subtract(estimate.getTotalDiscountAmount());
        BigDecimal taxAmount = BigDecimal.valueOf(0L);
        // Tax rates are added together and applied once to the same taxable amount. Rates of 5 and
        // 10 act as a single 15, so no tax is charged on another tax. An empty tax list gives a
        // combined rate of zero.
        for (Tax tax : estimate.getTaxList()) {
            taxAmount = taxAmount.add(tax.getTaxRate());
        }
        getAmountFormatter();
        estimate.setTotalTaxAmount(AmountFormatter.calculateTax(taxAmount, taxableAmount));

        if (estimate.getTaxList().isEmpty()) {
            binding.tvTaxes.setVisibility(View.GONE);
            binding.ivAddTaxes.setVisibility(View.VISIBLE);
            binding.tvTaxAmount.setVisibility(View.GONE);
        } else {
            binding.tvTaxes.setVisibility(View.VISIBLE);
            binding.ivAddTaxes.setVisibility(View.GONE);
            binding.tvTaxAmount.setText(AmountFormatter.formatAmount(getAmountFormatter(), estimate.getTotalTaxAmount(), estimate.getBusinessInfo().getCurrencyInfo()));
            // With taxes selected but a tax amount of zero or less, the list stays visible and
            // only the amount is hidden.
            if (estimate.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
                binding.tvTaxAmount.setVisibility(View.VISIBLE);
            } else {
                binding.tvTaxAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Total is subtotal minus discount plus tax plus shipping. For example, a subtotal of 100,
     * discount of 10, tax of 9 and shipping of 5 give 104. The result is only as current as the
     * stored parts, so callers must refresh them first.
     */
    public final void updateTotal() {
        BigDecimal total = estimate.getSubTotalAmount().subtract(estimate.getTotalDiscountAmount());
        total = total.add(estimate.getTotalTaxAmount());
        total = total.add(estimate.getTotalShippingAmount());
        estimate.setTotalAmount(total);
        binding.tvTotalAmount.setText(AmountFormatter.formatAmount(getAmountFormatter(), estimate.getTotalAmount(), estimate.getBusinessInfo().getCurrencyInfo()));
    }

}
