/*
 * Shows a business's expense items as a list, switching between the list with its floating button
 * and an empty-state panel. The constructor sets up two view-model holders and a result launcher.
 * onCreate inflates the layout, hides every content view, subscribes to the expense view model's
 * events and the business view model's settings, and wires both add buttons. observeExpenseItems
 * queries items by the id of the business field, and updateEmptyState later picks which views to
 * show from the adapter's item count.
 */
package com.galvenix.invoiceapp.ui.expense.item;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import unnamed.AmountFormatter;
import unnamed.ExpenseItemViewModel;
import unnamed.LiveEvent;
import unnamed.NotesBinding;
import unnamed.BusinessViewModel;
import unnamed.BaseActivity;
import unnamed.StartActivityContract;
import unnamed.LazyViewModel;
import unnamed.ActivityResultLauncher2;
import unnamed.ActionObserver;
import unnamed.LambdaDispatcher;
import unnamed.ActivityResultCallback2;
import unnamed.RuntimeChecks;
import unnamed.ExpenseItemClickListener;
import unnamed.ExpenseItemEventHandler;
import unnamed.ExpenseItemCallback;
import unnamed.ExpenseVendorAdapter;
import unnamed.ExpenseItemLazyProducer;
import unnamed.ClassReferences;

public final class ExpenseItemActivity extends BaseActivity {
    /**
     * Holder for the BusinessViewModel; onCreate reads it through getValue and casts the result,
     * because the holder's value is untyped.
     */
    public final LazyViewModel businessViewModel;
    public final LazyViewModel expenseViewModel;
    /**
     * Starts as a Business built from default arguments; observeExpenseItems reads its business id
     * when it runs, so the id in place at that moment is the one queried.
     */
    public Business business;
    public final ActivityResultLauncher2 launcher;
    /**
     * Null until onCreate inflates it. Every read is checked and fails through
     * RuntimeChecks.throwUninitialized, so the view methods must not run before onCreate.
     */
    public NotesBinding binding;
    public ExpenseVendorAdapter adapter;
    /**
     * Starts at DEFAULT_POSITION, which is 0.
     */
    public int position = DEFAULT_POSITION;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Builds the view-model holders and the result launcher in the constructor, so all final
     * fields exist before any lifecycle callback runs.
     */
    public ExpenseItemActivity() {
        // The producer built here is passed as the third LazyViewModel argument, and the other two
        // are built inline. Keeping that argument order matters because each producer differs only
        // by its selector number.
        ExpenseItemLazyProducer expenseFactoryProducer = new ExpenseItemLazyProducer(this, 0);
        this.expenseViewModel = new LazyViewModel(ClassReferences.kotlinClass(ExpenseItemViewModel.class),
                new ExpenseItemLazyProducer(this, 1), expenseFactoryProducer, new ExpenseItemLazyProducer(this, 2));
        ClassReferences.kotlinClass(AmountFormatter.class);

        ExpenseItemLazyProducer businessFactoryProducer = new ExpenseItemLazyProducer(this, 3);
        this.businessViewModel = new LazyViewModel(ClassReferences.kotlinClass(BusinessViewModel.class),
                new ExpenseItemLazyProducer(this, 4), businessFactoryProducer, new ExpenseItemLazyProducer(this, 5));
        // Default business used until another is assigned; the same argument list appears in
        // SelectExpenseItemActivity.
        this.business = new Business(0L, null, null, null, null, null, null,
                null, null, null, null, null, false, 0, null,
                false, false, 0L, 0L, null, null, null, null, 8388607, null);

        StartActivityContract contract = new StartActivityContract(2);
        // Callback and contract are created here and registered once. The launcher is kept in a
        // final field so the same registration serves the activity's whole life.
        this.launcher = (ActivityResultLauncher2) registerForResult(new ActivityResultCallback2(15, this), contract);
    }

    /**
     * The items callback is wrapped in a LambdaDispatcher and then an ActionObserver, and observed
     * with this activity as owner. Each call makes a fresh getExpenseItems query with the current
     * business id and adds another observer, so a later change to business only takes effect on
     * the next call.
     */
    public final void observeExpenseItems() {
        ExpenseItemCallback itemsCallback = new ExpenseItemCallback(this, 2);
        LiveEvent expenseItems = this.getExpenseViewModel().getExpenseItems(this.business.getBusinessId());
        LambdaDispatcher dispatcher = new LambdaDispatcher(3, itemsCallback);
        expenseItems.observe(this, new ActionObserver(1, dispatcher));
    }

    public final ExpenseItemViewModel getExpenseViewModel() {
        return (ExpenseItemViewModel) this.expenseViewModel.getValue();
    }

    /**
     * Chooses between list and empty panel from the adapter's size, using View.VISIBLE (0) and
     * View.GONE (8). For example, 3 items show the list and fab and hide the empty layout, while 0
     * items do the reverse.
     */
    public final void updateEmptyState() {
        ExpenseVendorAdapter currentAdapter = this.adapter;
        // A null adapter counts as zero items, so before an adapter exists this method shows the
        // empty panel instead of failing. Only a null binding throws.
        int itemCount = currentAdapter != null ? currentAdapter.items.size() : 0;
        NotesBinding binding = this.binding;
        if (itemCount > 0) {
            if (binding == null) {
                RuntimeChecks.throwUninitialized("binding");
                // throwUninitialized is expected not to return. If it did, throw null would still
                // end the method with a NullPointerException.
                throw null;
            }
            binding.recyclerView.setVisibility(0);
            NotesBinding binding2 = this.binding;
            if (binding2 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            binding2.fab.setVisibility(0);
            NotesBinding binding3 = this.binding;
            if (binding3 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            LinearLayout emptyLayout = (LinearLayout) binding3.emptyState.root;
            emptyLayout.setVisibility(8);
            return;
        } else {
            if (binding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            binding.recyclerView.setVisibility(8);
            NotesBinding binding4 = this.binding;
            if (binding4 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            binding4.fab.setVisibility(8);
            NotesBinding binding5 = this.binding;
            if (binding5 == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            LinearLayout emptyLayout2 = (LinearLayout) binding5.emptyState.root;
            emptyLayout2.setVisibility(0);
        }
    }

    /**
     * Order matters. The binding is inflated and set as content first, since every later step
     * reads it. The views are configured before any observer is attached, and the listeners are
     * registered last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the field and a local in one step; setContentView uses the local root view.
        NotesBinding binding = this.binding = NotesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        NotesBinding b = this.binding;
        if (b == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        setupToolbar((MaterialToolbar) b.toolbarLayout.root, getString(R.string.text_expense_item), true);

        NotesBinding binding1 = this.binding;
        if (binding1 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        LinearLayout emptyLayout = (LinearLayout) binding1.emptyState.root;
        // The empty layout, list and fab all start GONE, so the screen shows neither the list nor
        // the empty panel until updateEmptyState picks one.
        emptyLayout.setVisibility(8);

        NotesBinding binding2 = this.binding;
        if (binding2 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = binding2.recyclerView;
        recyclerView.setVisibility(8);

        NotesBinding binding3 = this.binding;
        if (binding3 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View fab = binding3.fab;
        fab.setVisibility(8);

        NotesBinding binding4 = this.binding;
        if (binding4 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        MaterialTextView textEmpty = (MaterialTextView) binding4.emptyState.subtitle;
        // The subtitle stays hidden even when the empty panel is later shown; updateEmptyState
        // only toggles the panel's root.
        textEmpty.setVisibility(8);

        NotesBinding binding5 = this.binding;
        if (binding5 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        ImageView imageEmpty = (ImageView) binding5.emptyState.image;
        imageEmpty.setImageResource(R.drawable.ic_empty_list);

        NotesBinding binding6 = this.binding;
        if (binding6 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        MaterialTextView textEmptyTitle = (MaterialTextView) binding6.emptyState.title;
        textEmptyTitle.setText(R.string.text_empty_taxes);

        LiveEvent expenseEvents = this.getExpenseViewModel().events;
        ExpenseItemEventHandler observer = new ExpenseItemEventHandler(this, 2);
        // Events are observed with this activity as owner, so the handler with selector 2 runs
        // only while the activity's lifecycle allows delivery.
        expenseEvents.observe(this, new ActionObserver(1, observer));

        // loadSettings is called on each onCreate, so a recreated activity subscribes to a new
        // settings result.
        LiveEvent settings = ((BusinessViewModel) businessViewModel.getValue()).loadSettings();
        ExpenseItemEventHandler observerSettings = new ExpenseItemEventHandler(this, 1);
        settings.observe(this, new ActionObserver(1, observerSettings));

        NotesBinding binding7 = this.binding;
        if (binding7 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View addDocument = binding7.addButton;
        // Both add buttons use ExpenseItemClickListener, told apart only by the selector 0 or 1.
        addDocument.setOnClickListener(new ExpenseItemClickListener(this, 0));

        NotesBinding binding8 = this.binding;
        if (binding8 == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        View addDocument1 = binding8.secondaryAddButton;
        addDocument1.setOnClickListener(new ExpenseItemClickListener(this, 1));

        ExpenseItemEventHandler listener = new ExpenseItemEventHandler(this, 0);
        // Registered after the binding and observers exist, so its callbacks can rely on them.
        this.addTripleListener(new ExpenseItemCallback(this, 0), new ExpenseItemCallback(this, 1), listener);
    }
}
