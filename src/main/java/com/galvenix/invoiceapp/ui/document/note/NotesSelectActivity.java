/*
 * Shows one business's notes with an empty-state panel and a save menu, starting from the notes
 * the caller passed in the "note_list" extra. onCreate hides the list, header, empty panel and
 * empty title, then resolves the business id and loads the passed notes into noteList. It also
 * attaches a NotesAdapter and click listeners, and subscribes NotesSelectCallback observers to the
 * business's notes, the notes stream and upgrade events. updateEmptyState stores the adapter's
 * item count under "free_notes_created" for non-premium users, and onAddNoteClicked reads that
 * same key, so this screen and NotesActivity share one free-tier count. binding and adapter must
 * be set by onCreate before either method runs.
 */
package com.galvenix.invoiceapp.ui.document.note;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.ActionConsumer;
import unnamed.BaseActivity;
import unnamed.BaseNoteDialog;
import unnamed.LazyViewModel;
import unnamed.FileHelper;
import unnamed.LiveEvent;
import unnamed.NoteEditDialog;
import unnamed.NoteSelectCallback;
import unnamed.NotesAdapter;
import unnamed.NotesBinding;
import unnamed.NotesSelectCallback;
import unnamed.NotesSelectClickListener;
import unnamed.NotesSelectLazyProvider;
import unnamed.NotesViewModel;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.SettingsViewModel;

public final class NotesSelectActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate; each later access throws UninitializedPropertyAccessException if it is
     * still unset.
     */
    public NotesBinding binding;
    /**
     * The same NotesViewModel from this Lazy serves both the per-business query and the notes
     * stream.
     */
    public final kotlin.Lazy<NotesViewModel> notesViewModel;
    /**
     * Comes from the "business_id" extra, with 0 replaced by 1, and is given to each new note.
     */
    public long businessId;
    /**
     * Notes handed in by the caller; it starts empty and onCreate replaces it with a non-null
     * list.
     */
    public ArrayList<NoteItem> noteList = new ArrayList<>();
    /**
     * The item count of this adapter drives both the stored free-tier count and which panels are
     * visible.
     */
    public NotesAdapter adapter;

    public NotesSelectActivity() {
        NotesSelectLazyProvider factoryProducer = new NotesSelectLazyProvider(this, 0);
        NotesSelectLazyProvider storeProducer = new NotesSelectLazyProvider(this, 1);
        NotesSelectLazyProvider extrasProducer = new NotesSelectLazyProvider(this, 2);
        this.notesViewModel = (kotlin.Lazy) new LazyViewModel(Reflection.getOrCreateKotlinClass(NotesViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Records the adapter's item count for free users, then shows the list and header when there
     * are items, or the empty panel when there are none. Because NotesActivity writes the same
     * key, whichever screen last ran this sets the count both screens read.
     */
    public final void updateEmptyState() {
        SettingsViewModel settings = this.getViewModel();
        NotesAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // With 2 listed notes, a free user's stored count becomes 2, which blocks onAddNoteClicked
        // until a later call stores 0.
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
     * Premium users can always add a note; free users only while the stored count, read as 0 when
     * absent, is below 1.
     */
    public final void onAddNoteClicked() {
        PreferenceStore2 store = this.getViewModel().preferences;
        if (store.isPremium() || store.preferences.getInt("free_notes_created", 0) < 1) {
            // A blank note tied to this screen's businessId, shared by the dialog and its
            // NoteSelectCallback.
            NoteItem newNote = new NoteItem(0L, this.businessId, false, null, 0L, 0L, 61, null);
            Dialog dialog = (BaseNoteDialog) new NoteEditDialog(this, true, newNote, new NoteSelectCallback(0, this, newNote)).dialog;
            // The dialog is shown only when NoteEditDialog produced one.
            if (dialog != null) {
                dialog.show();
            }
            return;
        }

        // Free users with a stored count of 1 or more get the upgrade prompt instead of a dialog.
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
        // The empty panel, list and header all start hidden, and updateEmptyState later picks
        // which to show.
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

        Intent intent = this.getIntent();
        // A missing list becomes an empty ArrayList, so noteList is not null once onCreate has
        // run.
        ArrayList selectedNotes = FileHelper.getParcelableListFromIntent(intent, "note_list", NoteItem.class);
        this.noteList = selectedNotes == null ? new ArrayList<>() : selectedNotes;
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

        currentBinding.addNoteButton.setOnClickListener(new NotesSelectClickListener(this, 0));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        currentBinding.secondaryButton.setOnClickListener(new NotesSelectClickListener(this, 1));
        // The save menu is registered with a NotesSelectCallback on this activity; NotesActivity
        // registers no such menu.
        this.addResultListener(R.menu.menu_save, new NotesSelectCallback(0, this));
        // The per-business query, the notes stream and upgrade events each get a
        // NotesSelectCallback wrapped in an ActionConsumer, with this activity as owner.
        kotlin.Lazy viewModelLazy = this.notesViewModel;
        LiveEvent businessNotes = ((NotesViewModel) viewModelLazy.getValue()).getNotesByBusiness(this.businessId);
        NotesSelectCallback businessNotesObserver = new NotesSelectCallback(3, this);
        businessNotes.observe(this, new ActionConsumer(10, businessNotesObserver));
        LiveEvent notes = ((NotesViewModel) viewModelLazy.getValue()).notes;
        NotesSelectCallback notesObserver = new NotesSelectCallback(1, this);
        notes.observe(this, new ActionConsumer(10, notesObserver));
        LiveEvent upgradeEvent = this.getSecondaryViewModel().upgradeEvent;
        NotesSelectCallback upgradeObserver = new NotesSelectCallback(2, this);
        upgradeEvent.observe(this, new ActionConsumer(10, upgradeObserver));
    }
}
