/*
 * Lists the tax entries of one business, shows an empty-state panel when there are none, and opens
 * a dialog for creating a new tax. onCreate inflates the layout, reads the business id from the
 * intent, attaches the adapter and the two button listeners, and subscribes to three event
 * sources. updateEmptyState and showCreateDialog share one stored value. For non-premium users,
 * updateEmptyState writes the current list size under "free_taxes_created", and showCreateDialog
 * reads that value to decide whether the dialog may open.
 */
package com.galvenix.invoiceapp.ui.document.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActionConsumer;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.DialogBinding;
import unnamed.ClassRefs;
import unnamed.ItemsViewModel;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.ListBinding;
import unnamed.NotesAdapter;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore2;
import unnamed.TaxCallback;
import unnamed.TaxClickListener;
import unnamed.TaxObserver;
import unnamed.TaxViewModelProducer;

public final class TaxActivity extends BaseActivity{
	public static final int $stable = 0;
	public ListBinding binding;
	/**
	 * Business whose taxes are loaded, also stamped on each new tax. It is assigned in onCreate,
	 * so showCreateDialog relies on onCreate having run first.
	 */
	public long businessId;
	public NotesAdapter taxAdapter;
	/**
	 * Both view models are built lazily on the first getValue call, from the class reference and
	 * the three producers passed with it. The editor one is handed to the creation dialog.
	 */
	public final kotlin.Lazy<ItemsViewModel> taxViewModel;
	public final LazyViewModel taxEditorViewModel;

	public TaxActivity() {
		TaxViewModelProducer factory = new TaxViewModelProducer(this, 0);
		taxViewModel = (kotlin.Lazy) new LazyViewModel(ClassRefs.kotlinClassOf(ItemsViewModel.class), new TaxViewModelProducer(this, 1), factory, new TaxViewModelProducer(this, 2));
		TaxViewModelProducer editorFactory = new TaxViewModelProducer(this, 3);
		taxEditorViewModel = new LazyViewModel(ClassRefs.kotlinClassOf(AmountFormatter.class), new TaxViewModelProducer(this, 4), editorFactory, new TaxViewModelProducer(this, 5));
	}

	public final void showCreateDialog() {
		PreferenceStore2 preferences = getViewModel().preferences;
		// Non-premium users may create only one tax.
		if (!preferences.isPremiumUser() && preferences.sharedPreferences.getInt("free_taxes_created", 0) >= 1) {
			// At the limit no dialog opens and the secondary view model is told creation is not
			// allowed. For example, a non-premium user with a stored count of 1 ends here, while a
			// count of 0 gets the dialog. Premium users never reach the preference read because of
			// the short-circuit.
			getSecondaryViewModel().setCanCreate(false);
		} else {
			// The new tax starts with id 0 and this businessId, and the same instance goes to both
			// the dialog and its callback.
			Tax tax = new Tax(0L, businessId, false, null, null, null, null, 0L, 0L, 509, null);
			DialogBinding dialog = new DialogBinding(this, true, tax, (AmountFormatter) taxEditorViewModel.getValue(), new TaxCallback(this, tax, 0));
			Dialog dialog1 = (Dialog) dialog.fourth;
			// The dialog is shown only if DialogBinding actually produced one.
			if (dialog1 != null) {
				dialog1.show();
			}
		}
	}

	public final void updateEmptyState() {
		// The stored value is the current list size, not a running total, so deleting entries
		// lowers it. For example, removing the only tax writes 0 and lets a free user create one
		// again.
		int noteCount = taxAdapter.items.size();
		PreferenceStore2 preferences = getViewModel().preferences;
		// Track the count used by the free-tier limit.
		if (!preferences.isPremiumUser()) {
			PreferenceEditor editor = (PreferenceEditor) preferences.sharedPreferences.edit();
			editor.putInt("free_taxes_created", noteCount);
			editor.apply();
		}
		boolean hasNotes = taxAdapter.items.size() > 0;
		// Visibility 0 is View.VISIBLE and 8 is View.GONE. With items, the list and bottom bar
		// show and the empty panel hides; otherwise the reverse.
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
		binding = ListBinding.inflate(getLayoutInflater());
		setContentView(binding.root);
		setupToolbar((MaterialToolbar) binding.toolbar.root, getString(R.string.text_tax), true);
		((LinearLayout) binding.emptyState.root).setVisibility(8);
		binding.recyclerView.setVisibility(8);
		binding.bottomBar.setVisibility(8);
		((MaterialTextView) binding.emptyState.emptyTitle).setVisibility(8);
		((ImageView) binding.emptyState.emptyIcon).setImageResource(R.drawable.ic_empty_list);
		((MaterialTextView) binding.emptyState.emptyMessage).setText(R.string.text_empty_taxes);
		long bId = getIntent().getLongExtra("business_id", 0L);
		// A missing extra reads as 0 and is replaced by 1, so an intent without business_id shows
		// business 1.
		if (bId == 0) { bId = 1L; }
		businessId = bId;
		// The adapter is assigned before any listener or observer is attached, because
		// updateEmptyState and showCreateDialog dereference it and businessId.
		taxAdapter = new NotesAdapter(this);
		binding.recyclerView.setAdapter(taxAdapter);
		binding.addButton.setOnClickListener(new TaxClickListener(this, 0));
		binding.cancelButton.setOnClickListener(new TaxClickListener(this, 1));
		ItemsViewModel taxesViewModel = (ItemsViewModel)taxViewModel.getValue();
		// Three sources are observed with this activity as owner: the business's tax list, the
		// view model's dataChanged event and the secondary view model's createEvent. Each is
		// wrapped in an ActionConsumer.
		LiveEvent data = taxesViewModel.getTaxes(businessId);
		TaxObserver observer1 = new TaxObserver(this, 2);
		data.observe(this, new ActionConsumer(27, observer1));
		TaxObserver observer2 = new TaxObserver(this, 0);
		taxesViewModel.dataChanged.observe(this, new ActionConsumer(27, observer2));
		TaxObserver observer3 = new TaxObserver(this, 1);
		getSecondaryViewModel().createEvent.observe(this, new ActionConsumer(27, observer3));
	}
}
