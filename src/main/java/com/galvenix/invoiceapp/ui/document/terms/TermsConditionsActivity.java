/*
 * Lists the terms-and-conditions entries of one business, with an empty-state panel when there are
 * none, and opens a note-style dialog to create a new entry. onCreate inflates the layout, reads
 * the business id from the intent, attaches the adapter and click listeners, and observes the
 * terms list plus two events. For non-premium users, updateEmptyState saves the list size under
 * "free_terms_created". showCreateDialog compares that saved value against a limit of one before
 * opening the dialog.
 */
package com.galvenix.invoiceapp.ui.document.terms;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActionConsumer;
import unnamed.BaseActivity;
import unnamed.BaseNoteDialog;
import unnamed.ClassRefs;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.NoteEditDialog;
import unnamed.NotesAdapter;
import unnamed.NotesBinding;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.TermsConditionsCallback;
import unnamed.TermsConditionsClickListener;
import unnamed.TermsConditionsObserver;
import unnamed.TermsConditionsViewModelProducer;
import unnamed.TermsViewModel;

public final class TermsConditionsActivity extends BaseActivity{
	public static final int $stable = 0;
	public NotesBinding binding;
	/**
	 * Business whose terms are loaded and given to new entries. It is set in onCreate, which must
	 * precede showCreateDialog.
	 */
	public long businessId;
	public NotesAdapter termsAdapter;
	/**
	 * Created lazily on the first getValue, from the TermsViewModel class reference and the three
	 * producers.
	 */
	public final kotlin.Lazy<TermsViewModel> termsViewModel;

	public TermsConditionsActivity() {
		TermsConditionsViewModelProducer factory = new TermsConditionsViewModelProducer(this, 0);
		termsViewModel = (kotlin.Lazy) new LazyViewModel(ClassRefs.kotlinClassOf(TermsViewModel.class), new TermsConditionsViewModelProducer(this, 1), factory, new TermsConditionsViewModelProducer(this, 2));
	}

	public final void showCreateDialog() {
		PreferenceStore2 preferences = getViewModel().preferences;
		// Non-premium users may create only one terms entry.
		if (!preferences.isPremiumUser() && preferences.sharedPreferences.getInt("free_terms_created", 0) >= 1) {
			// A non-premium user with a stored count of 1 or more gets no dialog; the secondary
			// view model is told creation is blocked. A count of 0, or a premium account,
			// continues to the dialog.
			getSecondaryViewModel().setCanCreate(false);
		} else {
			// The new entry starts with id 0 and this businessId, and the dialog and its callback
			// receive the same instance.
			TermsConditions terms = new TermsConditions(0L, businessId, false, null, 0L, 0L, 61, null);
			NoteEditDialog dialog = new NoteEditDialog(this, true, terms, new TermsConditionsCallback(this, terms, 0));
			Dialog alertDialog = (BaseNoteDialog) dialog.dialog;
			// The dialog is shown only when NoteEditDialog produced one.
			if (alertDialog != null) {
				alertDialog.show();
			}
		}
	}

	public final void updateEmptyState() {
		// The value stored is the current number of entries, so it drops after deletions. For
		// example, going from 1 entry to 0 writes 0 and re-allows creation.
		int noteCount = termsAdapter.items.size();
		PreferenceStore2 preferences = getViewModel().preferences;
		// Track the count used by the free-tier limit.
		if (!preferences.isPremiumUser()) {
			PreferenceEditor editor = (PreferenceEditor) preferences.sharedPreferences.edit();
			editor.putInt("free_terms_created", noteCount);
			editor.apply();
		}
		boolean hasNotes = termsAdapter.items.size() > 0;
		// 0 is View.VISIBLE and 8 is View.GONE. Items show the list and bottom bar and hide the
		// empty panel; no items do the reverse.
		if (hasNotes) {
			binding.recyclerView.setVisibility(0);
			binding.bottomBar.setVisibility(0);
			((LinearLayout) binding.emptyState.root).setVisibility(8);
		} else {
			binding.recyclerView.setVisibility(8);
			binding.bottomBar.setVisibility(8);
			((LinearLayout) binding.emptyState.root).setVisibility(0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = NotesBinding.inflate(getLayoutInflater());
		setContentView(binding.root);
		setupToolbar((MaterialToolbar) binding.toolbar.root, getString(R.string.text_terms_conditions), true);
		((LinearLayout) binding.emptyState.root).setVisibility(8);
		binding.recyclerView.setVisibility(8);
		binding.bottomBar.setVisibility(8);
		((MaterialTextView) binding.emptyState.emptyTitle).setVisibility(8);
		((ImageView) binding.emptyState.emptyIcon).setImageResource(R.drawable.ic_empty_list);
		((MaterialTextView) binding.emptyState.emptyMessage).setText(R.string.text_empty_taxes);
		long bId = getIntent().getLongExtra("business_id", 0L);
		// A missing business_id extra reads as 0 and is treated as business 1.
		if (bId == 0) { bId = 1L; }
		businessId = bId;
		// The adapter is set before listeners and observers are attached, because updateEmptyState
		// reads its items.
		termsAdapter = new NotesAdapter(this);
		binding.recyclerView.setAdapter(termsAdapter);
		binding.addButton.setOnClickListener(new TermsConditionsClickListener(this, 0));
		binding.cancelButton.setOnClickListener(new TermsConditionsClickListener(this, 1));
		TermsViewModel termsViewModel2 = (TermsViewModel)termsViewModel.getValue();
		// Observed with this activity as owner: the business's terms, the view model's dataChanged
		// event and the secondary createEvent, each wrapped in an ActionConsumer.
		LiveEvent data = termsViewModel2.getTerms(businessId);
		TermsConditionsObserver observer1 = new TermsConditionsObserver(this, 2);
		data.observe(this, new ActionConsumer(29, observer1));
		TermsConditionsObserver observer2 = new TermsConditionsObserver(this, 0);
		termsViewModel2.dataChanged.observe(this, new ActionConsumer(29, observer2));
		TermsConditionsObserver observer3 = new TermsConditionsObserver(this, 1);
		getSecondaryViewModel().createEvent.observe(this, new ActionConsumer(29, observer3));
	}
}
