/*
 * Lets the user pick an expense item from a list for a business passed in the starting intent,
 * with the same layout and empty-state handling as the expense item list screen. onCreate reads
 * the business and two boolean flags from the intent, hands the unmodified business and the flags
 * to the handler for the view model's events, and watches the base activity's upgrade events. It
 * then creates and attaches the adapter, subscribes to the item list by business id, and wires
 * both add buttons and a triple listener. updateEmptyState needs both the binding and the adapter,
 * so it depends on onCreate having run at least as far as the adapter assignment.
 */
package com.galvenix.invoiceapp.ui.expense.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ExpenseItemViewModel;
import unnamed.LiveEvent;
import unnamed.NotesBinding;
import unnamed.BaseActivity;
import unnamed.StartActivityContract;
import unnamed.LazyViewModel;
import unnamed.ActivityResultLauncher2;
import unnamed.ActionObserver;
import unnamed.LambdaDispatcher;
import unnamed.ActivityResultCallback2;
import unnamed.RuntimeChecks;
import unnamed.ExpenseVendorAdapter;
import unnamed.CommonUtils;
import unnamed.SelectExpenseItemClickListener;
import unnamed.ClassReferences;
import unnamed.SelectExpenseItemEventHandler;
import unnamed.SelectExpenseItemCallback;
import unnamed.SelectExpenseItemActionHandler;
import unnamed.SelectExpenseItemLazyProducer;

public final class SelectExpenseItemActivity extends BaseActivity {
    /**
     * Holder for the ExpenseItemViewModel. onCreate reads it through getValue twice, once for
     * events and once for the item query.
     */
    public final LazyViewModel expenseViewModel;
    /**
     * Holds a default until onCreate replaces it with the intent's business or a fallback. The
     * item query uses this field, never the raw intent value.
     */
    public Business business;
    public final ActivityResultLauncher2 launcher;
    /**
     * Null until onCreate inflates it. Each access is checked and fails through
     * RuntimeChecks.throwUninitialized.
     */
    public NotesBinding binding;
    /**
     * Set in onCreate before the item subscription starts. updateEmptyState throws if it is still
     * null.
     */
    public ExpenseVendorAdapter adapter;
    /**
     * Starts at DEFAULT_POSITION, which is 0.
     */
    public int position = DEFAULT_POSITION;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Builds the view-model holder, a default business and the result launcher, so every final
     * field is set before onCreate.
     */
    public SelectExpenseItemActivity() {
        // Passed as the third LazyViewModel argument, between the two inline producers; the
        // producers differ only by their selector number.
        SelectExpenseItemLazyProducer factoryProducer = new SelectExpenseItemLazyProducer(this, 0);

        this.expenseViewModel = new LazyViewModel(ClassReferences.kotlinClass(ExpenseItemViewModel.class),
                new SelectExpenseItemLazyProducer(this, 1), factoryProducer, new SelectExpenseItemLazyProducer(this, 2));
        this.business = new Business(0L, null, null, null, null, null, null,
                null, null, null, null, null, false, 0, null,
                false, false, 0L, 0L, null, null, null, null, 8388607, null);
        StartActivityContract contract = new StartActivityContract(2);
        // Registered once with its own callback and the same contract as the expense item list
        // screen, and stored in a final field for the activity's whole life.
        this.launcher = (ActivityResultLauncher2) this.registerForResult(new ActivityResultCallback2(26, this),
                contract);
    }

    /**
     * Unlike the list screen, a missing adapter is an error here, not zero items. Examples: an
     * adapter with 3 items makes the list and fab VISIBLE (0) and the empty layout GONE (8); an
     * adapter with 0 items does the reverse; a null adapter throws with the name "adapter".
     */
    public final void updateEmptyState() {
        ExpenseVendorAdapter adapter = this.adapter;
        if (adapter != null) {
            int itemCount = adapter.items.size();
            NotesBinding binding = this.binding;
            if (itemCount > 0) {
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.recyclerView.setVisibility(0);
                NotesBinding binding1 = this.binding;
                if (binding1 == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                } else {
                    binding1.fab.setVisibility(0);
                    NotesBinding binding2 = this.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    } else {
                        LinearLayout emptyLayout = (LinearLayout) binding2.emptyState.root;
                        emptyLayout.setVisibility(8);
                    }
                }
            } else {
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.recyclerView.setVisibility(8);
                NotesBinding binding3 = this.binding;
                if (binding3 == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                } else {
                    binding3.fab.setVisibility(8);
                    NotesBinding binding4 = this.binding;
                    if (binding4 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    } else {
                        LinearLayout emptyLayout2 = (LinearLayout) binding4.emptyState.root;
                        emptyLayout2.setVisibility(0);
                    }
                }
            }
        } else {
            // throwUninitialized is expected not to return, and throw null still ends the method
            // with a NullPointerException if it does.
            RuntimeChecks.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Follows the same order as the list screen: inflate and set content, hide the views, then
     * read the intent. Observers come next, and the adapter is created before the item query
     * subscribes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotesBinding currentBinding = NotesBinding.inflate(this.getLayoutInflater());
        this.binding = currentBinding;
        // Uses the freshly inflated local root; later steps re-read the field and check it for
        // null each time.
        setContentView(currentBinding.root);

        currentBinding = this.binding;
        if (currentBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        } else {
            setupToolbar((MaterialToolbar) currentBinding.toolbarLayout.root, getString(R.string.text_add_expense_item), true);
            currentBinding = this.binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            } else {
                LinearLayout emptyLayout = (LinearLayout) currentBinding.emptyState.root;
                // The empty layout, list and fab all start GONE, so nothing appears until
                // updateEmptyState chooses a state.
                emptyLayout.setVisibility(8);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                } else {
                    RecyclerView recyclerView = currentBinding.recyclerView;
                    recyclerView.setVisibility(8);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    } else {
                        View fab = currentBinding.fab;
                        fab.setVisibility(8);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            RuntimeChecks.throwUninitialized("binding");
                            throw null;
                        } else {
                            MaterialTextView textEmpty = (MaterialTextView) currentBinding.emptyState.subtitle;
                            // The subtitle stays hidden because updateEmptyState toggles only the
                            // empty panel's root.
                            textEmpty.setVisibility(8);
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                                RuntimeChecks.throwUninitialized("binding");
                                throw null;
                            } else {
                                ImageView imageEmpty = (ImageView) currentBinding.emptyState.image;
                                imageEmpty.setImageResource(R.drawable.ic_empty_list);
                                currentBinding = this.binding;
                                if (currentBinding == null) {
                                    RuntimeChecks.throwUninitialized("binding");
                                    throw null;
                                } else {
                                    MaterialTextView textEmptyTitle = (MaterialTextView) currentBinding.emptyState.title;
                                    textEmptyTitle.setText(R.string.text_empty_taxes);
                                    Intent intent = this.getIntent();
                                    // Reads a Parcelable Business stored under the key "business";
                                    // a missing extra gives null.
                                    Business receivedBusiness = (Business) CommonUtils.getParcelableFromIntent(intent, "business", Business.class);
                                    // When the intent carries no business, a fallback is built
                                    // with 1L as its first argument, unlike the constructor
                                    // default. Because of this, the item query below always has a
                                    // Business to read an id from.
                                    this.business = receivedBusiness == null
                                            ? new Business(1L, null, null, null, null, null, null,
                                            null, null, null, null, null, false, 0, null,
                                            false, false, 0L, 0L, null, null, null, null, 8388606, null)
                                            : receivedBusiness;

                                    // Both flags default to false when the extras are absent.
                                    boolean editDocItem = this.getIntent().getBooleanExtra("edit_doc_item", false);
                                    boolean fromDocScreen = this.getIntent().getBooleanExtra("from_doc_screen", false);
                                    LazyViewModel viewModelLazy = this.expenseViewModel;
                                    LiveEvent expenseEvents = ((ExpenseItemViewModel) viewModelLazy.getValue()).events;
                                    // Receives the business as read from the intent, which may be null
                                    SelectExpenseItemActionHandler actionHandler = new SelectExpenseItemActionHandler(receivedBusiness, editDocItem, fromDocScreen, this);
                                    // Events are delivered to the action handler only while this
                                    // activity's lifecycle allows it.
                                    expenseEvents.observe(this, new ActionObserver(19, actionHandler));
                                    // Upgrade events come from getSecondaryViewModel, which
                                    // BaseActivity provides; they are observed with this activity
                                    // as owner.
                                    LiveEvent uiEvents = this.getSecondaryViewModel().upgradeEvent;
                                    SelectExpenseItemEventHandler uiEventHandler = new SelectExpenseItemEventHandler(this, 1);
                                    uiEvents.observe(this, new ActionObserver(19, uiEventHandler));
                                    // Assigned before the item subscription so that item callbacks
                                    // which update the empty state find a non-null adapter instead
                                    // of throwing.
                                    ExpenseVendorAdapter newAdapter = this.adapter = new ExpenseVendorAdapter(this);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                        RuntimeChecks.throwUninitialized("binding");
                                        throw null;
                                    } else {
                                        RecyclerView list = currentBinding.recyclerView;
                                        // The list gets its adapter before any items arrive, so
                                        // updates go to an adapter already attached to the view.
                                        list.setAdapter(newAdapter);
                                        SelectExpenseItemCallback itemsCallback = new SelectExpenseItemCallback(this, 2);
                                        // Queries with this.business, which holds either the
                                        // intent's business or the fallback, never null. The
                                        // action handler above instead got the raw value.
                                        LiveEvent expenseItems = ((ExpenseItemViewModel) viewModelLazy.getValue()).getExpenseItems(this.business.getBusinessId());
                                        LambdaDispatcher dispatcher = new LambdaDispatcher(28, itemsCallback);
                                        expenseItems.observe(this, new ActionObserver(19, dispatcher));
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                            RuntimeChecks.throwUninitialized("binding");
                                            throw null;
                                        } else {
                                            View addButton = currentBinding.addButton;
                                            // The two add buttons share
                                            // SelectExpenseItemClickListener and differ only by
                                            // the selector 0 or 1.
                                            addButton.setOnClickListener(new SelectExpenseItemClickListener(this, 0));
                                            currentBinding = this.binding;
                                            if (currentBinding == null) {
                                                RuntimeChecks.throwUninitialized("binding");
                                                throw null;
                                            } else {
                                                View secondaryAddButton = currentBinding.secondaryAddButton;
                                                secondaryAddButton.setOnClickListener(new SelectExpenseItemClickListener(this, 1));
                                                SelectExpenseItemEventHandler listener = new SelectExpenseItemEventHandler(this, 0);
                                                // Registered last, once the binding, adapter and
                                                // observers all exist.
                                                this.addTripleListener(new SelectExpenseItemCallback(this, 0), new SelectExpenseItemCallback(this, 1), listener);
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
