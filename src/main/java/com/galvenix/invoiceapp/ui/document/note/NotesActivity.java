/*
 * Lists the notes of one business, switches between the list and an empty-state panel, and gates
 * note creation behind a free-tier limit. onCreate binds the layout and hides the list, header,
 * empty panel and empty title. It then reads the business id, attaches a NotesAdapter and click
 * listeners, and subscribes to the business's notes, the notes stream and the upgrade event.
 * updateEmptyState and onAddNoteClicked share the "free_notes_created" preference: the first
 * records the adapter's item count for non-premium users, and the second reads it to choose
 * between the edit dialog and an upgrade prompt. Both methods need onCreate to have set binding
 * and adapter.
 */
package com.galvenix.invoiceapp.ui.document.note;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActionConsumer;
import unnamed.BaseActivity;
import unnamed.BaseNoteDialog;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.NoteEditDialog;
import unnamed.NoteEditHandler;
import unnamed.NotesAdapter;
import unnamed.NotesBinding;
import unnamed.NotesClickListener;
import unnamed.NotesLazyProvider;
import unnamed.NotesObserver;
import unnamed.NotesViewModel;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.SettingsViewModel;

public final class NotesActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate; each later access throws UninitializedPropertyAccessException if it is
     * still unset.
     */
    public NotesBinding binding;
    /**
     * Read through getValue() in onCreate, and the same Lazy serves both the per-business query
     * and the notes stream.
     */
    public final kotlin.Lazy<NotesViewModel> notesViewModel;
    /**
     * Comes from the "business_id" extra, with 0 replaced by 1, and is given to each note created
     * here.
     */
    public long businessId;
    /**
     * Its items list is what updateEmptyState counts, both for the stored limit and for the
     * visibility switch.
     */
    public NotesAdapter adapter;

    public NotesActivity() {
        NotesLazyProvider factoryProducer = new NotesLazyProvider(this, 0);
        NotesLazyProvider storeProducer = new NotesLazyProvider(this, 1);
        NotesLazyProvider extrasProducer = new NotesLazyProvider(this, 2);
        this.notesViewModel = (kotlin.Lazy) new LazyViewModel(Reflection.getOrCreateKotlinClass(NotesViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * With items, the list and header are shown and the empty panel hidden; with none, the
     * reverse. 0 and 8 are View.VISIBLE and View.GONE.
     */
    public final void updateEmptyState() {
        SettingsViewModel settings = this.getViewModel();
        NotesAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The stored value is the current number of listed notes rather than a running total, so
        // it goes down again if a later call sees fewer items.
        int noteCount = currentAdapter.items.size();
        PreferenceStore2 store = settings.preferences;
        // Free users have their note count remembered for the creation limit
        if (!store.isPremium()) {
            PreferenceEditor editor = (PreferenceEditor) store.preferences.edit();
            editor.putInt("free_notes_created", noteCount);
            editor.apply();
        }

        currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        int itemCount = currentAdapter.items.size();
        NotesBinding currentBinding = this.binding;
        if (itemCount > 0) {
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.notesList.setVisibility(0);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.notesHeader.setVisibility(0);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.emptyState.root).setVisibility(8);
            return;
        }

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.notesList.setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.notesHeader.setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((LinearLayout) currentBinding.emptyState.root).setVisibility(0);
    }

    /**
     * Premium users can always add a note, while free users can add one only while the stored
     * count is below 1; a missing preference reads as 0. For example, a stored 0 opens the dialog,
     * and 1 or more shows the upgrade prompt instead.
     */
    public final void onAddNoteClicked() {
        PreferenceStore2 store = this.getViewModel().preferences;
        if (store.isPremium() || store.preferences.getInt("free_notes_created", 0) < 1) {
            // A blank note tied to this screen's businessId, shared by the dialog and its
            // NoteEditHandler.
            NoteItem newNote = new NoteItem(0L, this.businessId, false, null, 0L, 0L, 61, null);
            Dialog dialog = (BaseNoteDialog) new NoteEditDialog(this, true, newNote, new NoteEditHandler(this, newNote, 0)).dialog;
            // The dialog is shown only when NoteEditDialog produced one; otherwise the click has
            // no visible effect.
            if (dialog != null) {
                dialog.show();
            }
            return;
        }

        this.getSecondaryViewModel().showUpgrade(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated binding becomes the content view before any child view is configured.
        this.binding = NotesBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.root);
        NotesBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.setupToolbar((MaterialToolbar) currentBinding.toolbarInclude.root, this.getString(R.string.text_note), true);
        // The empty panel, list and header all start hidden, and updateEmptyState later decides
        // which of them to show.
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((LinearLayout) currentBinding.emptyState.root).setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.notesList.setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.notesHeader.setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialTextView) currentBinding.emptyState.emptyTitle).setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageView) currentBinding.emptyState.emptyImage).setImageResource(R.drawable.ic_empty_list);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialTextView) currentBinding.emptyState.emptyMessage).setText(R.string.text_empty_taxes);
        // A missing extra and an explicit 0 both fall back to business 1.
        this.businessId = this.getIntent().getLongExtra("business_id", 0L);
        if (this.businessId == 0L) {
            this.businessId = 1L;
        }

        NotesAdapter notesAdapter = this.adapter = new NotesAdapter(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.notesList.setAdapter(notesAdapter);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.addNoteButton.setOnClickListener(new NotesClickListener(this, 0));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.secondaryButton.setOnClickListener(new NotesClickListener(this, 1));
        // All three observers are registered with this activity as owner, and each is wrapped in
        // an ActionConsumer.
        kotlin.Lazy viewModelLazy = this.notesViewModel;
        LiveEvent businessNotes = ((NotesViewModel) viewModelLazy.getValue()).getNotesByBusiness(this.businessId);
        NotesObserver businessNotesObserver = new NotesObserver(this, 2);
        businessNotes.observe(this, new ActionConsumer(9, businessNotesObserver));
        LiveEvent notes = ((NotesViewModel) viewModelLazy.getValue()).notes;
        NotesObserver notesObserver = new NotesObserver(this, 0);
        notes.observe(this, new ActionConsumer(9, notesObserver));
        LiveEvent upgradeEvent = this.getSecondaryViewModel().upgradeEvent;
        NotesObserver upgradeObserver = new NotesObserver(this, 1);
        upgradeEvent.observe(this, new ActionConsumer(9, upgradeObserver));
    }
}
