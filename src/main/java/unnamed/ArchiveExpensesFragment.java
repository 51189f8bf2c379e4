package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ArchiveExpensesFragment extends Hilt_BaseFragment {
    public FragmentArchiveExpensesBinding binding;
    public ExpenseAdapter adapter;
    public final LazyViewModel expenseViewModel$delegate;
    public final LazyViewModel settingsViewModel$delegate;
    public final LazyViewModel dataViewModel$delegate;
    public Expense expense;
    public Business business;
    public ExpenseSortOption sortOption;
    public final ActivityResultLauncher archiveLauncher;
    public final ActivityResultLauncher unarchiveLauncher;
    /** The list's filter (the filter item of the toolbar) and that item. */
    public InvoiceFilter invoiceFilter = new InvoiceFilter();
    public MenuItem filterMenuItem;

    public ArchiveExpensesFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this, 1);
        Lazy viewModelFactory = LazyExtensions.lazy(LazyThreadSafetyMode.NONE, new LambdaWrapper(9, fragmentProvider));
        this.expenseViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(ExpenseViewModel.class), new ViewModelProviderFactory(this, viewModelFactory, 1), new ViewModelProviderFactory(this, viewModelFactory, 0), new ViewModelProviderFactory(this, viewModelFactory, 2));
        final FragmentProvider fragmentProvider2 = new FragmentProvider(this, 2);
        Lazy viewModelFactory2 = LazyExtensions.lazy(LazyThreadSafetyMode.NONE, new LambdaWrapper(10, fragmentProvider2));
        this.settingsViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelProviderFactory(this, viewModelFactory2, 1), new ViewModelProviderFactory(this, viewModelFactory2, 0), new ViewModelProviderFactory(this, viewModelFactory2, 2));
        FragmentProvider fragmentProvider3 = new FragmentProvider(this, 0);
        Lazy viewModelFactory3 = LazyExtensions.lazy(LazyThreadSafetyMode.NONE, new LambdaWrapper(8, fragmentProvider3));
        this.dataViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new ViewModelProviderFactory(this, viewModelFactory3, 1), new ViewModelProviderFactory(this, viewModelFactory3, 0), new ViewModelProviderFactory(this, viewModelFactory3, 2));
        this.sortOption = ExpenseSortOption.DATE_DESC;
        StartActivityContract contract = new StartActivityContract(2);
        this.archiveLauncher = (ActivityResultLauncher) registerLauncher(new ExpenseResultHandler(this, 0), contract);
        StartActivityContract contract2 = new StartActivityContract(2);
        this.unarchiveLauncher = (ActivityResultLauncher) registerLauncher(new ExpenseResultHandler(this, 1), contract2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.fragment_archive_expenses, null, false);
        int id = R.id.includeEmptyLayout;
        View checkField = ViewBindings.findChildViewById(view, R.id.includeEmptyLayout);
        if (checkField != null) {
            EmptyLayoutBinding emptyLayoutBinding = EmptyLayoutBinding.bind(checkField);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) view;
                FragmentArchiveExpensesBinding fragmentArchiveExpensesBinding = new FragmentArchiveExpensesBinding(root, emptyLayoutBinding, recyclerView);
                this.binding = fragmentArchiveExpensesBinding;
                return root;
            }
        }
        ExceptionHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        getExpenseViewModel().expenses.observe(getViewLifecycleOwner(), new LiveDataObserver(2, new ExpenseObserver(this, 2)));
        getMainViewModel().events.observe(getViewLifecycleOwner(), new LiveDataObserver(2, new ExpenseObserver(this, 3)));
        List list = ListFactory.listOf(new Selection[]{
                new Selection(R.drawable.ic_duplicate, Objects.requireNonNull(resolveString(R.string.text_duplicate)), false),
                new Selection(R.drawable.ic_archived_off, Objects.requireNonNull(resolveString(R.string.text_unarchive)), false)
        });
        android.content.Context context = requireContext();
        AmountFormatter formatter = (AmountFormatter) settingsViewModel$delegate.getValue();
        int mode = getPreferences().getDisplayMode();
        ExpenseAdapter adapterObj = new ExpenseAdapter(this, list, context, formatter, mode);
        this.adapter = adapterObj;
        FragmentArchiveExpensesBinding fragmentArchiveExpensesBinding = this.binding;
        if (fragmentArchiveExpensesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentArchiveExpensesBinding.recyclerView.setAdapter(adapterObj);
        this.sortOption = getPreferences().getExpenseSortOption();
        FragmentArchiveExpensesBinding fragmentArchiveExpensesBinding2 = this.binding;
        if (fragmentArchiveExpensesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) fragmentArchiveExpensesBinding2.emptyLayout.title).setText(R.string.text_no_archive_expenses);
        FragmentArchiveExpensesBinding fragmentArchiveExpensesBinding3 = this.binding;
        if (fragmentArchiveExpensesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) fragmentArchiveExpensesBinding3.emptyLayout.message).setText(R.string.text_no_archive_expenses_msg);
        FragmentArchiveExpensesBinding fragmentArchiveExpensesBinding4 = this.binding;
        if (fragmentArchiveExpensesBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) fragmentArchiveExpensesBinding4.emptyLayout.image).setImageResource(R.drawable.ic_archived);
        setupMenu();
        observeBusiness();
    }

    @Override
    public final void onMenuItemSelected(MenuItem item) {
        item.getClass();
        ArrayUtils.runOnHost(this, new MenuItemAction(6, item, this));
    }

    @Override
    public final void onSearchQueryChanged(String query) {
        query.getClass();
        ExpenseAdapter expenseAdapter = this.adapter;
        if (expenseAdapter != null) {
            new AdapterFilter(expenseAdapter, 6).filter(query);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void observeBusiness() {
        ((BusinessViewModel) dataViewModel$delegate.getValue()).getBusinessData().observe(getViewLifecycleOwner(), new LiveDataObserver(2, new ExpenseObserver(this, 0)));
    }

    /** Loads the business's archived expenses in the chosen order, through the filter; they arrive on the view model's expenses. */
    public final void observeData() {
        if (business != null) {
            getExpenseViewModel().refreshExpenses(business.getBusinessId(), sortOption, invoiceFilter, 1);
        }
    }

    public final ExpenseViewModel getExpenseViewModel() {
        return (ExpenseViewModel) expenseViewModel$delegate.getValue();
    }
}
