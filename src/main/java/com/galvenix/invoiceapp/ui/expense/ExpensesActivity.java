/*
 * Lists expenses and runs the screen around that list: an empty-state layout, an archive notice
 * card, and a bouncing floating hint that stays up until the "first_expense_created" preference is
 * true. onCreate must run before any other method here, because it looks up seven required views,
 * builds the binding, sets up the toolbar, subscribes to the expense and upgrade events, attaches
 * an ExpenseAdapter, and wires click listeners and a menu provider. View models are created on
 * first use through LazyViewModel delegates. Asynchronous loads report back through LiveEvent
 * objects observed with this activity as owner.
 */
package com.galvenix.invoiceapp.ui.expense;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import unnamed.ActionConsumer;
import unnamed.ActivityResultLauncher2;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.ClassRefs;
import unnamed.CoroutineLauncher;
import unnamed.CrashlyticsFileStore;
import unnamed.EmptyLayoutBinding;
import unnamed.ExpenseAdapter;
import unnamed.ExpenseCallbacks;
import unnamed.ExpenseClickListener;
import unnamed.ExpenseExportCallback;
import unnamed.ExpenseItemViewModel;
import unnamed.ExpenseSelectionListener;
import unnamed.ExpenseViewModel;
import unnamed.ExpensesTabSupplier;
import unnamed.FloatingHintRunnable;
import unnamed.LateinitChecks;
import unnamed.LauncherCallback;
import unnamed.LazyViewModel;
import unnamed.ListFactory;
import unnamed.LiveEvent;
import unnamed.LoadExpenseCoroutine;
import unnamed.Logger2;
import unnamed.ReceiptsViewModel;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.TypedDelegate;
import unnamed.ValueCallback;
import unnamed.ViewLookup;
import unnamed.ViewModelScopes;

public final class ExpensesActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    /**
     * Holds the looked-up views, set once in onCreate. As used here, firstValue is the new button,
     * rootDir the hint frame, nativeReportsDir the hint text, priorityReportsDir the RecyclerView,
     * reportsDir the toolbar wrapper, openSessionsDir the empty layout, and crashlyticsDir the
     * archive notice.
     */
    public CrashlyticsFileStore binding;
    public Expense selectedExpense;
    public ExpenseAdapter expensesAdapter;
    public Business business;
    public MenuItem menuItem;
    /**
     * Built in onCreate only while the "first_expense_created" preference is false; otherwise it
     * stays null.
     */
    public TranslateAnimation hintAnimation;
    /**
     * None of these delegates builds its view model until getValue is first called, so creation
     * happens on first use in onCreate or loadExpense rather than during construction.
     */
    public final LazyViewModel expenseViewModel$delegate = new LazyViewModel(ClassRefs.of(ExpenseViewModel.class), new ExpensesTabSupplier(this, 7), new ExpensesTabSupplier(this, 6), new ExpensesTabSupplier(this, 8));
    public final LazyViewModel listViewModel$delegate = new LazyViewModel(ClassRefs.of(ExpenseItemViewModel.class), new ExpensesTabSupplier(this, 10), new ExpensesTabSupplier(this, 9), new ExpensesTabSupplier(this, 11));
    /**
     * The AmountFormatter taken from this delegate is the one handed to ExpenseAdapter in
     * onCreate.
     */
    public final LazyViewModel selectionViewModel$delegate = new LazyViewModel(ClassRefs.of(AmountFormatter.class), new ExpensesTabSupplier(this, 13), new ExpensesTabSupplier(this, 12), new ExpensesTabSupplier(this, 14));
    public final LazyViewModel dataViewModel$delegate = new LazyViewModel(ClassRefs.of(ReceiptsViewModel.class), new ExpensesTabSupplier(this, 1), new ExpensesTabSupplier(this, 0), new ExpensesTabSupplier(this, 2));
    public final LazyViewModel businessViewModel$delegate = new LazyViewModel(ClassRefs.of(BusinessViewModel.class), new ExpensesTabSupplier(this, 4), new ExpensesTabSupplier(this, 3), new ExpensesTabSupplier(this, 5));
    public final String searchQuery = "";
    /**
     * DATE_ASC applies only until onCreate replaces it with the sort option stored through
     * getViewModel().
     */
    public ExpenseSortOption sortOption = ExpenseSortOption.DATE_ASC;
    /**
     * Cleared in onCreate, so each new instance of this activity starts with no filter.
     */
    public final InvoiceFilter filter = new InvoiceFilter();
    /**
     * All four launchers are registered while the fields initialize, before onCreate runs. Each
     * gets its own LauncherCallback index from 0 to 3 and the same ResultContract(2).
     */
    public final ActivityResultLauncher2 attachmentLauncher = (ActivityResultLauncher2) registerLauncher(new LauncherCallback(this, 0), new ResultContract(2));
    public final ActivityResultLauncher2 photoLauncher = (ActivityResultLauncher2) registerLauncher(new LauncherCallback(this, 1), new ResultContract(2));
    public final ActivityResultLauncher2 documentLauncher = (ActivityResultLauncher2) registerLauncher(new LauncherCallback(this, 2), new ResultContract(2));
    public final ActivityResultLauncher2 permissionLauncher3 = (ActivityResultLauncher2) registerLauncher(new LauncherCallback(this, 3), new ResultContract(2));

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Each call makes a new LiveEvent, starts LoadExpenseCoroutine for id j in the expense view
     * model's scope, and then observes that event with resultHandler wrapped in a ValueCallback.
     * Because every call has its own event, two loads in flight report to their own handlers and
     * never to each other's.
     */
    public final void loadExpense(long j, kotlin.jvm.functions.Function1 resultHandler) {
        ExpenseViewModel expenseViewModel = getExpenseViewModel();
        LiveEvent liveEvent = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(expenseViewModel), null, null, new LoadExpenseCoroutine(liveEvent, expenseViewModel, j, null, 2), 3);
        liveEvent.observe(this, new ActionConsumer(2, new ValueCallback(8, resultHandler)));
    }

    /**
     * Called once from onCreate; the settings event returned by loadSettings is delivered to
     * ExpenseExportCallback index 7 while this activity is an active owner.
     */
    public final void observeBusiness() {
        LiveEvent liveEventLoadSettings = ((BusinessViewModel) this.businessViewModel$delegate.getValue()).loadSettings();
        liveEventLoadSettings.observe(this, new ActionConsumer(2, new ExpenseExportCallback(this, 7)));
    }

    public final ExpenseViewModel getExpenseViewModel() {
        return (ExpenseViewModel) this.expenseViewModel$delegate.getValue();
    }

    /**
     * Changes the archive card only when its state differs. true makes it VISIBLE (0) unless it
     * already is. false makes it GONE (8) only if it is currently VISIBLE, so a card left
     * INVISIBLE stays that way.
     */
    public final void setArchiveNoticeVisible(boolean z) {
        if (z) {
            CrashlyticsFileStore crashlyticsFileStore = this.binding;
            if (crashlyticsFileStore == null) {
                LateinitChecks.throwUninitialized("binding");
                throw null;
            }
            // The card is the fourth member of the archive notice wrapper that LazyViewModel.bind
            // produced in onCreate.
            if (((MaterialCardView) ((LazyViewModel) crashlyticsFileStore.crashlyticsDir).fourth).getVisibility() != 0) {
                CrashlyticsFileStore crashlyticsFileStore2 = this.binding;
                if (crashlyticsFileStore2 != null) {
                    ((MaterialCardView) ((LazyViewModel) crashlyticsFileStore2.crashlyticsDir).fourth).setVisibility(0);
                    return;
                } else {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            return;
        }
        CrashlyticsFileStore crashlyticsFileStore3 = this.binding;
        if (crashlyticsFileStore3 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        // This check compares against VISIBLE, not GONE, which is why a card in any other state is
        // left as it is.
        if (((MaterialCardView) ((LazyViewModel) crashlyticsFileStore3.crashlyticsDir).fourth).getVisibility() == 0) {
            CrashlyticsFileStore crashlyticsFileStore4 = this.binding;
            if (crashlyticsFileStore4 != null) {
                ((MaterialCardView) ((LazyViewModel) crashlyticsFileStore4.crashlyticsDir).fourth).setVisibility(8);
            } else {
                LateinitChecks.throwUninitialized("binding");
                throw null;
            }
        }
    }

    /**
     * z shows or hides the empty layout (VISIBLE 0, GONE 8). Only when it is shown is expense j
     * loaded, with the result going to ExpenseExportCallback index 3; z false loads nothing.
     */
    public final void updateEmptyState(boolean z, long j) {
        CrashlyticsFileStore crashlyticsFileStore = this.binding;
        if (crashlyticsFileStore == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayout) ((EmptyLayoutBinding) crashlyticsFileStore.openSessionsDir).root).setVisibility(z ? 0 : 8);
        if (z) {
            loadExpense(j, new ExpenseExportCallback(this, 3));
        }
    }

    /**
     * Shows or tears down the floating hint according to the "first_expense_created" preference.
     * onCreate calls it after hintAnimation is prepared, and it can be called again later to hide
     * the hint once that preference becomes true.
     */
    public final void updateFloatingHint() {
        Number num = Integer.valueOf(R.string.text_empty_expenses_hint);
        // Preference true means the hint is no longer needed: the frame is hidden and any
        // animation on it is stopped.
        if (getViewModel().settings.preferences.getBoolean("first_expense_created", false)) {
            CrashlyticsFileStore crashlyticsFileStore = this.binding;
            if (crashlyticsFileStore == null) {
                LateinitChecks.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) crashlyticsFileStore.rootDir).setVisibility(8);
            CrashlyticsFileStore crashlyticsFileStore2 = this.binding;
            if (crashlyticsFileStore2 == null) {
                LateinitChecks.throwUninitialized("binding");
                throw null;
            }
            // Nothing more to do when no animation is attached. Otherwise it is cancelled, reset,
            // cleared and detached in that order, so the frame returns to its laid-out position
            // and holds no reference to the repeating animation.
            if (((FrameLayout) crashlyticsFileStore2.rootDir).getAnimation() != null) {
                CrashlyticsFileStore crashlyticsFileStore3 = this.binding;
                if (crashlyticsFileStore3 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                // getAnimation is read again at each step and null-checked each time instead of
                // being kept in one local.
                Animation animation = ((FrameLayout) crashlyticsFileStore3.rootDir).getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                CrashlyticsFileStore crashlyticsFileStore4 = this.binding;
                if (crashlyticsFileStore4 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Animation animation2 = ((FrameLayout) crashlyticsFileStore4.rootDir).getAnimation();
                if (animation2 != null) {
                    animation2.reset();
                }
                CrashlyticsFileStore crashlyticsFileStore5 = this.binding;
                if (crashlyticsFileStore5 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout) crashlyticsFileStore5.rootDir).clearAnimation();
                CrashlyticsFileStore crashlyticsFileStore6 = this.binding;
                if (crashlyticsFileStore6 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout) crashlyticsFileStore6.rootDir).setAnimation(null);
                return;
            }
            return;
        }
        // Preference false: the hint text is set to text_empty_expenses_hint and the frame is made
        // visible.
        CrashlyticsFileStore crashlyticsFileStore7 = this.binding;
        if (crashlyticsFileStore7 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) crashlyticsFileStore7.nativeReportsDir).setText(num.intValue());
        CrashlyticsFileStore crashlyticsFileStore8 = this.binding;
        if (crashlyticsFileStore8 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) crashlyticsFileStore8.rootDir).setVisibility(0);
        CrashlyticsFileStore crashlyticsFileStore9 = this.binding;
        if (crashlyticsFileStore9 == null) {
            LateinitChecks.throwUninitialized("binding");
            throw null;
        }
        // post queues the FloatingHintRunnable on the frame's message queue, so it runs after the
        // current UI-thread work, including the rest of onCreate, has finished.
        FrameLayout frameLayout = (FrameLayout) crashlyticsFileStore9.rootDir;
        frameLayout.post(new FloatingHintRunnable(16, frameLayout, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Each required view is looked up in turn. The first one missing skips all setup and falls
        // through to the failure report at the end.
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_expenses, null, false);
        // i is set to each id just before its lookup, so whichever lookup returns null leaves its
        // own id in i.
        int i = R.id.btnNew;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildView(viewInflate, R.id.btnNew);
        if (floatingActionButton != null) {
            i = R.id.flFloatingHint;
            FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildView(viewInflate, R.id.flFloatingHint);
            if (frameLayout != null) {
                i = R.id.includeArchiveNotice;
                View viewFindChildView = ViewLookup.findChildView(viewInflate, R.id.includeArchiveNotice);
                if (viewFindChildView != null) {
                    // The archive notice include is wrapped by LazyViewModel.bind. Later code uses
                    // its first member as the notice root, second and third as clickable text
                    // views, and fourth as the card.
                    LazyViewModel archiveNoticeBinding = LazyViewModel.bind(viewFindChildView);
                    i = R.id.includeEmptyLayout;
                    View viewFindChildView2 = ViewLookup.findChildView(viewInflate, R.id.includeEmptyLayout);
                    if (viewFindChildView2 != null) {
                        EmptyLayoutBinding emptyLayoutBindingBind = EmptyLayoutBinding.bind(viewFindChildView2);
                        i = R.id.includeToolbar;
                        View viewFindChildView3 = ViewLookup.findChildView(viewInflate, R.id.includeToolbar);
                        if (viewFindChildView3 != null) {
                            TypedDelegate typedDelegate = new TypedDelegate(14, (MaterialToolbar) viewFindChildView3);
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(viewInflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                i = R.id.tvFloatHint;
                                TextView textView = (TextView) ViewLookup.findChildView(viewInflate, R.id.tvFloatHint);
                                if (textView != null) {
                                    // Constructor order maps the views onto the binding fields
                                    // that the other methods read: button, hint frame, archive
                                    // notice, empty layout, toolbar, list and hint text.
                                    this.binding = new CrashlyticsFileStore((LinearLayout) viewInflate, floatingActionButton, frameLayout, archiveNoticeBinding, emptyLayoutBindingBind, typedDelegate, recyclerView, textView, 1);
                                    // The binding is assigned before setContentView, and every
                                    // later step reads views back through it.
                                    setContentView(viewInflate);
                                    CrashlyticsFileStore crashlyticsFileStore = this.binding;
                                    if (crashlyticsFileStore == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    setupToolbar((MaterialToolbar) ((TypedDelegate) crashlyticsFileStore.reportsDir).delegate, getString(R.string.text_expenses), true);
                                    // Both events are observed with this activity as owner, so
                                    // their callbacks (ExpenseExportCallback indices 0 and 1) stop
                                    // when it is destroyed.
                                    LiveEvent liveEvent = getExpenseViewModel().expensesEvent;
                                    liveEvent.observe(this, new ActionConsumer(2, new ExpenseExportCallback(this, 0)));
                                    LiveEvent liveEvent2 = getSecondaryViewModel().upgradeEvent;
                                    liveEvent2.observe(this, new ActionConsumer(2, new ExpenseExportCallback(this, 1)));
                                    // Three row actions go to the adapter in this order:
                                    // duplicate, archive, delete. Each uses a drawable, a required
                                    // non-null label and a false flag.
                                    List listOf = ListFactory.listOf(new Selection[]{new Selection(R.drawable.ic_duplicate, Objects.requireNonNull(getString(R.string.text_duplicate)), false), new Selection(R.drawable.ic_archived, Objects.requireNonNull(getString(R.string.text_archive)), false), new Selection(R.drawable.ic_delete, Objects.requireNonNull(getString(R.string.text_delete)), false)});
                                    // The adapter receives the AmountFormatter delegate value and
                                    // the current display mode, which is read once here; a later
                                    // change to the mode is not seen by this adapter.
                                    ExpenseAdapter expenseAdapter = new ExpenseAdapter(this, listOf, (AmountFormatter) this.selectionViewModel$delegate.getValue(), getViewModel().getDisplayMode());
                                    this.expensesAdapter = expenseAdapter;
                                    CrashlyticsFileStore crashlyticsFileStore2 = this.binding;
                                    if (crashlyticsFileStore2 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) crashlyticsFileStore2.priorityReportsDir).setAdapter(expenseAdapter);
                                    // The sort option saved through getViewModel() replaces the
                                    // DATE_ASC default before any list is requested in the rest of
                                    // this method.
                                    this.sortOption = getViewModel().getExpenseSortOption();
                                    CrashlyticsFileStore crashlyticsFileStore3 = this.binding;
                                    if (crashlyticsFileStore3 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) ((EmptyLayoutBinding) crashlyticsFileStore3.openSessionsDir).title).setText(R.string.text_empty_expenses);
                                    CrashlyticsFileStore crashlyticsFileStore4 = this.binding;
                                    if (crashlyticsFileStore4 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) ((EmptyLayoutBinding) crashlyticsFileStore4.openSessionsDir).description).setText(R.string.text_empty_expenses_desc);
                                    CrashlyticsFileStore crashlyticsFileStore5 = this.binding;
                                    if (crashlyticsFileStore5 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((ImageView) ((EmptyLayoutBinding) crashlyticsFileStore5.openSessionsDir).icon).setImageResource(R.drawable.ic_expense_selected);
                                    CrashlyticsFileStore crashlyticsFileStore6 = this.binding;
                                    if (crashlyticsFileStore6 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialCardView) ((LazyViewModel) crashlyticsFileStore6.crashlyticsDir).fourth).setVisibility(8);
                                    CrashlyticsFileStore crashlyticsFileStore7 = this.binding;
                                    if (crashlyticsFileStore7 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((FloatingActionButton) crashlyticsFileStore7.firstValue).setOnClickListener(new ExpenseClickListener(this, 0));
                                    CrashlyticsFileStore crashlyticsFileStore8 = this.binding;
                                    if (crashlyticsFileStore8 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((FrameLayout) crashlyticsFileStore8.rootDir).setOnClickListener(new ExpenseClickListener(this, 1));
                                    CrashlyticsFileStore crashlyticsFileStore9 = this.binding;
                                    if (crashlyticsFileStore9 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((LinearLayout) ((LazyViewModel) crashlyticsFileStore9.crashlyticsDir).first).setOnClickListener(new ExpenseClickListener(this, 2));
                                    CrashlyticsFileStore crashlyticsFileStore10 = this.binding;
                                    if (crashlyticsFileStore10 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) ((LazyViewModel) crashlyticsFileStore10.crashlyticsDir).third).setOnClickListener(new ExpenseClickListener(this, 3));
                                    CrashlyticsFileStore crashlyticsFileStore11 = this.binding;
                                    if (crashlyticsFileStore11 == null) {
                                        LateinitChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialTextView) ((LazyViewModel) crashlyticsFileStore11.crashlyticsDir).second).setOnClickListener(new ExpenseClickListener(this, 4));
                                    // The bounce is built only before the first expense exists.
                                    // All four values are relative to the hint's own size (type
                                    // 1). Y goes from 0 to -0.15, so a 40dp tall hint rises 6dp.
                                    // Repeat count -1 runs it without end, and repeat mode 2
                                    // reverses each 400 ms leg, giving rise, fall, rise and so on.
                                    // FillAfter false means the view is drawn at its own position
                                    // again once the animation stops.
                                    if (!getViewModel().settings.preferences.getBoolean("first_expense_created", false)) {
                                        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.15f);
                                        translateAnimation.setRepeatCount(-1);
                                        translateAnimation.setStartOffset(0L);
                                        translateAnimation.setRepeatMode(2);
                                        translateAnimation.setInterpolator(new AccelerateInterpolator());
                                        translateAnimation.setFillAfter(false);
                                        translateAnimation.setDuration(400L);
                                        this.hintAnimation = translateAnimation;
                                    }
                                    // Reads the same preference as the block above, so the hint is
                                    // shown only when the animation was also prepared.
                                    updateFloatingHint();
                                    this.filter.clearFilter();
                                    // The business settings load starts only after the adapter and
                                    // views exist, so its callback can use them.
                                    observeBusiness();
                                    // Two ExpenseSelectionListener instances and two
                                    // ExpenseExportCallback instances (indices 6 and 5) are
                                    // bundled into one menu provider. addMenuProvider ties that
                                    // provider to this activity's lifecycle.
                                    ExpenseCallbacks expenseCallbacks = new ExpenseCallbacks(new ExpenseSelectionListener(this, 0), new ExpenseSelectionListener(this, 1), new ExpenseExportCallback(this, 6), new ExpenseExportCallback(this, 5));
                                    addMenuProvider(expenseCallbacks);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; i still names that view, and
        // its resource name is passed to Logger2.fail.
        String resourceName = viewInflate.getResources().getResourceName(i);
        Logger2.fail("Missing required view with ID: ".concat(resourceName));
    }
}
