package com.galvenix.invoiceapp.ui.document.delivery;

import kotlin.Unit;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppFileHelper;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClientViewModel;
import unnamed.CreateItemViewModel;
import unnamed.IntentExtras;
import unnamed.ConfirmationDialog;
import unnamed.CreateDeliveryNoteBinding;
import unnamed.DataFormatPickerDialog;
import unnamed.DeliveryItemsAdapter;
import unnamed.DeliveryNoteImagePicker;
import unnamed.DeliveryNoteResultHandler;
import unnamed.DeliveryNoteResultHandler2;
import unnamed.DeliveryNoteViewModel;
import unnamed.EdgeToEdgeConfig;
import unnamed.FileHelper;
import unnamed.LiveDataObserver;
import unnamed.LockFileHolder;
import unnamed.NotesViewModel;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SettingsViewModel;
import unnamed.SignatureViewModel;
import unnamed.TermsViewModel;
import unnamed.ViewUtils;

/**
 * Screen for creating, editing and copying delivery notes. It follows the estimate editor: the
 * clicks ask DeliveryNoteViewModel for an intent, DeliveryNoteResultHandler2 (index 2) routes it to
 * one of the launchers below, and DeliveryNoteResultHandler takes each launcher's result.
 */
public final class CreateOrEditDeliveryNoteActivity extends BaseActivity {

    public static final int REQUEST_NONE = 0;

    public DeliveryNote deliveryNote = new DeliveryNote();
    /** Baseline for the unsaved-change check in onBackPressed. */
    public DeliveryNote originalDeliveryNote = new DeliveryNote();
    /** True for an edited or copied note; isDuplicate tells a copy apart. */
    public boolean isEditMode;
    public boolean isDuplicate;
    public boolean newItemCreated;
    public boolean newClientCreated;
    /** Row of the item being edited; set by DeliveryNoteItemHolder before the item editor opens. */
    public int selectedItemIndex;
    /** Target of a camera capture, stored before the capture starts. */
    public Uri pendingUri;
    public CreateDeliveryNoteBinding binding;
    public DeliveryItemsAdapter itemsAdapter;
    public ArrayList<DataFormat> languages = new ArrayList<>();
    /** The full lists of the business, of which the note holds the selected entries. */
    public final ArrayList termsConditions = new ArrayList();
    public final ArrayList notes = new ArrayList();
    /** Terms entered in this editor that are not stored yet; saved after the note. */
    public final ArrayList<TermsConditions> newTerms = new ArrayList<>();

    public final EdgeToEdgeConfig edgeToEdgeStyle = new EdgeToEdgeConfig(239);

    public final Lazy deliveryNoteViewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(DeliveryNoteViewModel.class));
    public final Lazy businessViewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(BusinessViewModel.class));
    public final Lazy<TermsViewModel> termsViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(TermsViewModel.class));
    public final Lazy<NotesViewModel> notesViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(NotesViewModel.class));
    public final Lazy<SignatureViewModel> signatureState = LazyKt.lazy(() -> new ViewModelProvider(this).get(SignatureViewModel.class));
    public final Lazy<DeliveryNoteImagePicker> imagePicker = LazyKt.lazy(() -> new DeliveryNoteImagePicker(this));

    // Registration order of the launchers must stay fixed
    public final ResultLauncher previewLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 0), new ResultContract(2));
    public final ResultLauncher detailInfoLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 1), new ResultContract(2));
    public final ResultLauncher businessLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 2), new ResultContract(2));
    public final ResultLauncher clientLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 3), new ResultContract(2));
    public final ResultLauncher termsLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 4), new ResultContract(2));
    public final ResultLauncher notesLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 5), new ResultContract(2));
    public final ResultLauncher itemLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 6), new ResultContract(2));
    public final ResultLauncher signatureLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 7), new ResultContract(2));
    public final ResultLauncher captureLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 8), new ResultContract(2));
    public final ResultLauncher intentLauncher = (ResultLauncher) registerForResult(new DeliveryNoteResultHandler(this, 9), new ResultContract(2));

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return edgeToEdgeStyle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateDeliveryNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        applyWindowInsets(binding.llBottomSave);

        // A missing extra means a new note; a present one is edited or, with the copy flag, copied.
        DeliveryNote passed = (DeliveryNote) IntentExtras.getParcelable(getIntent(), "delivery_note", DeliveryNote.class);
        languages = businessViewModel().buildLanguageFormats();
        String title;
        if (passed == null) {
            title = getString(R.string.text_new_delivery_note);
        } else {
            deliveryNote = passed;
            isEditMode = true;
            isDuplicate = getIntent().getBooleanExtra("copy_delivery_note_request", false);
            // A copy is compared against a blank note; an edit against a deep copy of itself.
            originalDeliveryNote = isDuplicate ? new DeliveryNote() : passed.deepCopy();
            title = getString(isDuplicate ? R.string.text_new_delivery_note : R.string.text_edit_delivery_note);
        }
        setupToolbar((MaterialToolbar) binding.toolbar, title, true);

        binding.btnAddItem.setText(R.string.text_items);
        binding.btnPreview.setText(R.string.text_preview);
        binding.btnSave.setText(R.string.text_save);

        itemsAdapter = new DeliveryItemsAdapter(this);
        binding.recyclerViewItems.setAdapter(itemsAdapter);

        // Intents asked for by the clicks come back here and go to the matching launcher.
        deliveryNoteViewModel().getIntentEvent().observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 2)));
        // The selected business is loaded for a new note (index 1: number, language, last note)
        // and for an edit or copy (index 0: new number only for a copy), where the note keeps its
        // own copy of the business with the stored one's logo, stamps, last numbers and formats,
        // as the invoice, estimate and expense editors apply it (applyBusinessSettings).
        businessViewModel().loadSettings().observe(this, new LiveDataObserver(12, isEditMode
                ? stored -> { BusinessViewModel.applyBusinessSettings((Business) stored, deliveryNote.getBusinessInfo(), new DeliveryNoteResultHandler2(this, 0)); return kotlin.Unit.INSTANCE; }
                : new DeliveryNoteResultHandler2(this, 1)));

        binding.cardDeliveryNoteDetail.setOnClickListener(v -> openScreen(CreateOrEditDlNoteInfoActivity.class));
        binding.cardTemplate.setOnClickListener(v -> openScreen(SelectTemplateActivity.class));
        binding.cardBusinessInfo.setOnClickListener(v -> openScreen(CreateBusinessActivity.class));
        // With saved clients or items the pick screen opens, otherwise the new client's or item's form.
        binding.cardBillTo.setOnClickListener(v -> new ViewModelProvider(this).get(ClientViewModel.class).loadClients(deliveryNote.getBusinessInfo().getBusinessId())
                .observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 10))));
        binding.btnAddItem.setOnClickListener(v -> new ViewModelProvider(this).get(CreateItemViewModel.class).loadItem(deliveryNote.getBusinessInfo().getBusinessId())
                .observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 13))));
        binding.cardDeliveryStatus.setOnClickListener(v -> cycleStatus());
        binding.cardLanguage.setOnClickListener(v -> {
            // The note's language is preselected; DeliveryNoteResultHandler2 14 takes the pick.
            LanguageInfo language = deliveryNote.getBusinessInfo().getLanguageInfo();
            new DataFormatPickerDialog(this, languages, new DataFormat(language.getLanguageCode(), language.getLanguageName(), null, 4, null),
                    R.string.text_invoice_language, false, position -> {
                        new DeliveryNoteResultHandler2(this, 14).invoke(position);
                        return Unit.INSTANCE;
                    }).show();
        });
        binding.cardSignature.setOnClickListener(v -> openScreen(SignaturesSelectActivity.class));
        binding.cardTermsConditions.setOnClickListener(v -> openScreen(TermsConditionsSelectActivity.class));
        binding.cardNotes.setOnClickListener(v -> openScreen(NotesSelectActivity.class));
        // The source is asked first, as the other editors ask theirs; DeliveryNoteResultHandler2 6
        // takes the pick (0 the camera, 1 the gallery).
        binding.cardAddAttachment.setOnClickListener(v -> new LockFileHolder(this, Arrays.asList(
                new Selection(R.drawable.ic_camera_outline, getString(R.string.take_photo), false),
                new Selection(R.drawable.ic_photo_outline, getString(R.string.text_from_gallery), false)),
                new DeliveryNoteResultHandler2(this, 6)).show());
        binding.btnPreview.setOnClickListener(v -> openScreen(PreviewActivity.class));
        binding.btnSave.setOnClickListener(v -> saveDeliveryNote());
    }

    private void openScreen(Class target) {
        DeliveryNoteViewModel.Companion.openActivity(deliveryNoteViewModel(), target);
    }

    @Override
    public final void onBackPressed() {
        // An edited note is saved on back when auto-save is on; other unsaved changes ask first.
        if (getViewModel().isAutoSaveInvoiceChanges() && isEditMode && !isDuplicate && !Objects.equals(deliveryNote, originalDeliveryNote)) {
            saveDeliveryNote();
        } else if (!Objects.equals(deliveryNote, originalDeliveryNote)) {
            if (!isFinishing() && !isDestroyed()) {
                new ConfirmationDialog(this).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    public final DeliveryNoteViewModel deliveryNoteViewModel() {
        return (DeliveryNoteViewModel) deliveryNoteViewModelLazy.getValue();
    }

    public final DeliveryNoteViewModel getDeliveryNoteViewModel() {
        return deliveryNoteViewModel();
    }

    public final BusinessViewModel businessViewModel() {
        return (BusinessViewModel) businessViewModelLazy.getValue();
    }

    public final SettingsViewModel preferences() {
        return getViewModel();
    }

    /** The note as a document, for the PDF continuation. */
    public final DeliveryNote getDocument() {
        return deliveryNote;
    }

    /**
     * Saves the note when its number is valid. The id comes back to DeliveryNoteResultHandler2
     * index 12, which counts the free note, saves the business and then the recent note.
     */
    public final void saveDeliveryNote() {
        if (!deliveryNoteViewModel().isValidInvoiceNumber(deliveryNote.getDeliveryNoteDetail().getNumber())) {
            android.widget.Toast.makeText(this, R.string.text_invalid_delivery_note_number, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        deliveryNote.getBusinessInfo().setLastDeliveryNoteNumber(deliveryNote.getDeliveryNoteDetail().getNumber());
        deliveryNote.getDeliveryNoteDetail().setUpdatedOn(System.currentTimeMillis());
        // The attachments are kept under the note's uuid in the folder backups carry, as the
        // invoice and estimate editors keep theirs; the note is saved with them.
        List<Attachment> attachments = deliveryNote.getAttachments() != null ? deliveryNote.getAttachments() : new ArrayList<>();
        new ViewModelProvider(this).get(unnamed.ReceiptsViewModel.class).saveAttachments(this, deliveryNote.getUuid(), attachments)
                .observe(this, stored -> {
                    deliveryNote.setAttachments(new ArrayList<>(stored));
                    deliveryNoteViewModel().insertOrUpdate(deliveryNote)
                            .observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 12)));
                });
    }

    /** Called when the save chain is complete: hands the note back to the caller and closes. */
    public final void closeScreen() {
        Intent data = new Intent();
        FileHelper.putExtra(data, "delivery_note", deliveryNote, this);
        data.putExtra("copy_delivery_note_request", isDuplicate);
        data.putExtra("new_item_created", newItemCreated);
        data.putExtra("new_client_created", newClientCreated);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Asks the view model for the next number of the note's business. */
    public final void requestNextNumber(DeliveryNoteResultHandler2 callback) {
        deliveryNoteViewModel().nextNumber(deliveryNote.getBusinessInfo())
                .observe(this, new LiveDataObserver(12, callback));
    }

    /** Business fully bound for a new note: the lists of the business are loaded. */
    public final void onBusinessLoaded() {
        loadBusinessLists();
    }

    private void loadBusinessLists() {
        long businessId = deliveryNote.getBusinessInfo().getBusinessId();
        termsViewModel.getValue().termsForBusiness(businessId)
                .observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 16)));
        notesViewModel.getValue().notesForBusiness(businessId)
                .observe(this, new LiveDataObserver(12, new DeliveryNoteResultHandler2(this, 17)));
    }

    public final void setBusiness(Business business) {
        deliveryNote.setBusinessInfo(business);
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{business.getBusinessName(), business.getBusinessBillingAddressL1(), business.getBusinessBillingAddressL2()}) {
            if (part != null && part.length() > 0) parts.add(part);
        }
        if (!parts.isEmpty()) {
            binding.tvBusinessDetail.setText(String.join("\n", parts));
        }
        updateTemplate();
        // An edited note is drawn once its business is known; a new one waits for its number.
        if (isEditMode) {
            renderDetails();
            renderStatus();
            loadBusinessLists();
        }
    }

    public final void applyBusiness(Business business) {
        setBusiness(business);
    }

    public final void applyClient(Client client) {
        deliveryNote.setClientInfo(client);
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{client.getClientName(), client.getClientBillingAddressL1(), client.getClientBillingAddressL2()}) {
            if (part != null && part.length() > 0) parts.add(part);
        }
        if (!parts.isEmpty()) {
            binding.tvClientDetail.setText(String.join("\n", parts));
        }
    }

    /** A null language keeps the business's own. */
    public final void setLanguage(LanguageInfo languageInfo) {
        if (languageInfo != null) {
            deliveryNote.getBusinessInfo().setLanguageInfo(languageInfo);
        }
        binding.tvLanguage.setText(deliveryNote.getBusinessInfo().getLanguageInfo().getLanguageName());
    }

    public final void setDetailInfo(DetailInfo detailInfo) {
        deliveryNote.setDeliveryNoteDetail(detailInfo);
        refreshNumberView();
    }

    public final void applyDetailInfo(DetailInfo detailInfo) {
        setDetailInfo(detailInfo);
    }

    public final void refreshNumberView() {
        binding.tvDeliveryNoteNumber.setText(deliveryNote.getDeliveryNoteDetail().getNumber());
        binding.tvIssueDate.setText(getString(R.string.text_created) + ", "
                + ViewUtils.formatDate(deliveryNote.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(),
                deliveryNote.getDeliveryNoteDetail().getIssueDate()));
    }

    /** Draws the whole note: number, client, items, signature, terms and notes. */
    public final void renderDetails() {
        refreshNumberView();
        applyClient(deliveryNote.getClientInfo());
        itemsAdapter.items.clear();
        itemsAdapter.items.addAll(deliveryNote.getItems());
        itemsAdapter.notifyDataSetChanged();
        refreshTotals();
        showSignature(deliveryNote.getSignature());
        updateAttachments();
    }

    public final void renderStatus() {
        int text;
        switch (deliveryNote.getDeliveryStatus()) {
            case DELIVERED: text = R.string.text_delivered; break;
            case CANCEL: text = R.string.text_cancel; break;
            default: text = R.string.text_pending; break;
        }
        binding.tvDeliveryStatus.setText(text);
    }

    /** Steps the status pending, delivered, cancelled, through index 11. */
    private void cycleStatus() {
        DeliveryNote.DeliveryStatus[] values = DeliveryNote.DeliveryStatus.values();
        new DeliveryNoteResultHandler2(this, 11).invoke(values[(deliveryNote.getDeliveryStatus().ordinal() + 1) % values.length]);
    }

    /** A delivery note carries no amounts, so only the item count is redrawn. */
    public final void refreshTotals() {
        int count = deliveryNote.getItems().size();
        binding.tvItemCount.setText(count > 0 ? getString(R.string.text_items) + " (" + count + ")" : getString(R.string.text_items));
        binding.recyclerViewItems.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateTemplate() {
        File imageFile = AppFileHelper.getTemplateFile(this, deliveryNote.getBusinessInfo().getTemplate().getCustomizedOrTemplateIdForCache(), true);
        if (imageFile != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            if (bitmap != null) {
                binding.ivSelectedTemplate.setImageBitmap(bitmap);
            }
        }
    }

    public final void showSignature(Signature signature) {
        deliveryNote.setSignature(signature);
        binding.tvSignature.setVisibility(View.VISIBLE);
        binding.ivSignature.setVisibility(View.GONE);
        byte[] data = signature != null ? signature.getSignatureData() : null;
        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                binding.tvSignature.setVisibility(View.GONE);
                binding.ivSignature.setVisibility(View.VISIBLE);
                binding.ivSignature.setImageBitmap(bitmap);
            }
        }
    }

    /** First list: all terms of the business; second: the ones the note keeps. */
    public final void updateTerms(List allTerms, List selectedTerms) {
        termsConditions.clear();
        termsConditions.addAll(allTerms);
        deliveryNote.getTermsConditionsList().clear();
        deliveryNote.getTermsConditionsList().addAll(selectedTerms);
        StringBuilder text = new StringBuilder();
        String prefix = selectedTerms.size() > 1 ? "● " : "";
        for (Object terms : selectedTerms) {
            if (text.length() > 0) text.append('\n');
            text.append(prefix).append(((TermsConditions) terms).getTermsAndConditionsDesc());
        }
        if (text.length() > 0) {
            binding.tvTermsConditions.setText(text);
        } else {
            binding.tvTermsConditions.setText(R.string.text_add_invoice_terms);
        }
    }

    public final void applyTermsConditions(ArrayList allTerms, ArrayList selectedTerms) {
        updateTerms(allTerms, selectedTerms);
    }

    public final void updateNotes(List allNotes, List selectedNotes) {
        notes.clear();
        notes.addAll(allNotes);
        deliveryNote.setNoteList(new ArrayList<NoteItem>(selectedNotes));
        StringBuilder text = new StringBuilder();
        String prefix = selectedNotes.size() > 1 ? "● " : "";
        for (Object note : selectedNotes) {
            if (text.length() > 0) text.append('\n');
            text.append(prefix).append(((NoteItem) note).getNote());
        }
        if (text.length() > 0) {
            binding.tvNotes.setText(text);
        } else {
            binding.tvNotes.setText(R.string.text_add_note);
        }
    }

    public final void applyNoteItems(ArrayList allNotes, ArrayList selectedNotes) {
        updateNotes(allNotes, selectedNotes);
    }

    /** Ids of the notes the note keeps; CaseDispatcher 14 reloads them by id before its callback. */
    public final List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        if (deliveryNote.getNoteList() != null) {
            for (NoteItem note : deliveryNote.getNoteList()) ids.add(note.getNoteId());
        }
        return ids;
    }

    /** A picked or captured image becomes an attachment of the note. */
    public final void handleDocumentUri(Uri uri) {
        List<Attachment> attachments = deliveryNote.getAttachments();
        if (attachments == null) {
            attachments = new ArrayList<>();
            deliveryNote.setAttachments(attachments);
        }
        attachments.add(new Attachment(uri.toString(), String.valueOf(uri.getLastPathSegment())));
        updateAttachments();
    }

    private void updateAttachments() {
        List<Attachment> attachments = deliveryNote.getAttachments();
        int count = attachments != null ? attachments.size() : 0;
        binding.tvAttachmentDesc.setText(count > 0 ? getString(R.string.text_attachments) + " (" + count + ")" : getString(R.string.text_add_attachment));
    }
}
