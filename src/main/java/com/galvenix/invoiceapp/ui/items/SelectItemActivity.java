/*
 * Shows the items of one business for picking and lets the user start creating a new item, with a
 * cap for non-premium users. The constructor sets up two lazily resolved view models and registers
 * a result launcher. onCreate binds the layout and reads the business and caller flags from the
 * intent. It then wires observers for the item view model's navigation event and the premium
 * event, and launches an ItemLoader in the item view model's coroutine scope with a fresh
 * LiveEvent that this activity observes. The click listeners and observers receive this activity,
 * which gives them checkFreeItemLimit to gate creation and updateEmptyState to switch between the
 * list and the empty placeholder.
 */
package com.galvenix.invoiceapp.ui.items;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActionConsumer;
import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultLauncher2;
import unnamed.ActivitySelectItemBinding;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.ClassReferences;
import unnamed.CoroutineLauncher;
import unnamed.CreateItemObserver;
import unnamed.CreateItemViewModel;
import unnamed.LazyViewModel;
import unnamed.EmptyLayoutBinding;
import unnamed.ErrorUtils;
import unnamed.IntentExtras;
import unnamed.ItemAction;
import unnamed.SelectItemClickListener;
import unnamed.ItemListAdapter;
import unnamed.ItemLoader;
import unnamed.ItemObserver;
import unnamed.LiveEvent;
import unnamed.PreferenceStore2;
import unnamed.ResultContract;
import unnamed.SingleViewBinding;
import unnamed.StoreProvider;
import unnamed.ViewModelScopes;
import unnamed.ViewUtils;

public final class SelectItemActivity extends BaseActivity {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int STABILITY;

    /**
     * Resolved on the first getValue call and cast to CreateItemViewModel at each use;
     * currencyViewModel is the same for AmountFormatter.
     */
    public final LazyViewModel itemViewModel;
    public final LazyViewModel currencyViewModel;
    public ActivitySelectItemBinding binding;
    public ItemListAdapter adapter;
    public Business business;
    public int pendingCount;
    /**
     * Registered while the activity is being constructed, with a callback that is handed this
     * activity.
     */
    public final ActivityResultLauncher2 resultLauncher;

    static {
        STABILITY = 0;
    }

    public SelectItemActivity() {
        // Each StoreProvider gets this activity and its own selector value, 0 to 2 for the item
        // view model and 3 to 5 for the formatter; the provider built first is passed as the third
        // LazyViewModel argument.
        final StoreProvider factoryProducer = new StoreProvider(this, 0);
        this.itemViewModel = new LazyViewModel(ClassReferences.of(CreateItemViewModel.class), new StoreProvider(this, 1), factoryProducer, new StoreProvider(this, 2));
        final StoreProvider factoryProducer2 = new StoreProvider(this, 3);
        this.currencyViewModel = new LazyViewModel(ClassReferences.of(AmountFormatter.class), new StoreProvider(this, 4), factoryProducer2, new StoreProvider(this, 5));
        // Gives the field a Business with id 0 before onCreate runs; onCreate always replaces it,
        // with the intent's business or a fallback.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
        final ResultContract contract = new ResultContract(2);
        this.resultLauncher = (ActivityResultLauncher2) registerForResult(new ActivityResultCallback2(27, this), contract);
    }

    /**
     * Premium users always go on to item creation. For others, the stored "free_items_created"
     * count decides: with 2 the create screen opens, and with 3 or more the premium prompt is
     * shown and creation is skipped. The counter is only read here, never incremented.
     */
    public final void checkFreeItemLimit() {
        final PreferenceStore2 preferences = this.getViewModel().preferences;
        // Free users may only create a limited number of items
        if (!preferences.isPremium()) {
            final int created = preferences.sharedPreferences.getInt("free_items_created", 0);
            if (created >= 3) {
                this.getSecondaryViewModel().showPremium(false);
                return;
            }
        }
        ((CreateItemViewModel) this.itemViewModel.getValue()).openCreateItem(false);
    }

    /**
     * Requires adapter, which is assigned only in onCreate. An adapter with one or more items
     * shows the list and its title and hides the empty layout, and an empty adapter does the
     * reverse.
     */
    public final void updateEmptyState() {
        if (this.adapter.items.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvItemListTitle.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.includeEmptyLayout.root).setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvItemListTitle.setVisibility(View.GONE);
            ((LinearLayout) binding.includeEmptyLayout.root).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is later passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_select_item, null, false);
        // id always holds the ID currently being looked up, so if a lookup returns null the nested
        // ifs fall through to the throw at the end, which names that view.
        int id = R.id.btnCreate;
        MaterialButton btnCreate = (MaterialButton) ViewUtils.findChildById(view, R.id.btnCreate);
        if (btnCreate != null) {
            id = R.id.cardCreateNew;
            MaterialCardView cardCreateNew = (MaterialCardView) ViewUtils.findChildById(view, R.id.cardCreateNew);
            if (cardCreateNew != null) {
                id = R.id.includeEmptyLayout;
                View includeEmptyLayout = ViewUtils.findChildById(view, R.id.includeEmptyLayout);
                if (includeEmptyLayout != null) {
                    EmptyLayoutBinding emptyLayoutBinding = EmptyLayoutBinding.bind(includeEmptyLayout);
                    id = R.id.includeToolbar;
                    View includeToolbar = ViewUtils.findChildById(view, R.id.includeToolbar);
                    if (includeToolbar != null) {
                        MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                        SingleViewBinding toolbarBinding = new SingleViewBinding(14, toolbar);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.tvItemListTitle;
                            TextView tvItemListTitle = (TextView) ViewUtils.findChildById(view, R.id.tvItemListTitle);
                            if (tvItemListTitle != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ActivitySelectItemBinding(root, btnCreate, cardCreateNew, emptyLayoutBinding, toolbarBinding, recyclerView, tvItemListTitle);
                                this.setContentView(root);
                                setupToolbar(
                                        (MaterialToolbar) binding.includeToolbar.root,
                                        this.getString(R.string.text_add_item),
                                        true
                                );
                                ((LinearLayout) binding.includeEmptyLayout.root).setVisibility(View.GONE);
                                // The list, its title and the empty layout all start hidden, so
                                // neither the list nor the placeholder is shown before one of them
                                // is chosen.
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvItemListTitle.setVisibility(View.GONE);
                                ((MaterialTextView) binding.includeEmptyLayout.subtitle).setVisibility(View.GONE);
                                ((ImageView) binding.includeEmptyLayout.icon).setImageResource(R.drawable.ic_empty_list);
                                ((MaterialTextView) binding.includeEmptyLayout.title).setText(R.string.text_empty_taxes);
                                // An intent without a "business" extra gets a fallback Business
                                // with id 1 on the next line, so this.business is never null after
                                // this point.
                                final Business business = (Business) IntentExtras.getParcelable(this.getIntent(), "business", Business.class);
                                this.business = business == null ? new Business(1L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388606, null) : business;
                                final boolean booleanExtra = this.getIntent().getBooleanExtra("edit_doc_item", false);
                                final boolean booleanExtra2 = this.getIntent().getBooleanExtra("from_doc_screen", false);
                                final String stringExtra = this.getIntent().getStringExtra("from_doc_screen_name");
                                // The comparison is called on the literal, so a missing
                                // "from_doc_screen_name" extra (null) simply gives false; only
                                // "delivery_note" gives true, and the adapter receives that flag.
                                String classStringRepr = "delivery_note";
                                final boolean equals = classStringRepr.equals(stringExtra);
                                ((CreateItemViewModel) this.itemViewModel.getValue()).navigateEvent.observe(this, new ActionConsumer(20,
                                        new CreateItemObserver(business, booleanExtra, booleanExtra2, stringExtra, this)));
                                // Premium prompts requested in checkFreeItemLimit arrive through
                                // this observer, which is handed this activity.
                                this.getSecondaryViewModel().premiumEvent.observe(this, new ActionConsumer(20,
                                        new ItemObserver(this, 2)));
                                // Must follow the business assignment above, because the adapter
                                // takes the currency info of the resolved business together with
                                // the shared formatter.
                                this.adapter = new ItemListAdapter(equals, this, (AmountFormatter) this.currencyViewModel.getValue(), this.business.getCurrencyInfo());
                                binding.recyclerView.setAdapter(this.adapter);
                                final CreateItemViewModel viewModel = (CreateItemViewModel) this.itemViewModel.getValue();
                                // The id comes from the resolved business. For example, an intent
                                // with no business makes the load run for id 1 from the fallback.
                                final long businessId = this.business.getBusinessId();
                                final LiveEvent liveEvent = new LiveEvent();
                                // The load runs in the view model's scope rather than the
                                // activity's, and it reports through liveEvent, which is observed
                                // on the next line.
                                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ItemLoader(liveEvent, viewModel, businessId, null, 0), 3);
                                liveEvent.observe(this, new ActionConsumer(20, new ItemObserver(this, 1)));
                                // Both the card and the button use the same listener type and are
                                // told apart by selector 0 and 1.
                                binding.cardCreateNew.setOnClickListener(new SelectItemClickListener(this, 0));
                                binding.btnCreate.setOnClickListener(new SelectItemClickListener(this, 1));
                                // Registers two ItemAction handlers and one ItemObserver, each
                                // bound to this activity.
                                this.addTripleListener(new ItemAction(this, 0), new ItemAction(this, 1), new ItemObserver(this, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was absent; getResourceName turns the remembered
        // numeric id into its resource name for the message.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
