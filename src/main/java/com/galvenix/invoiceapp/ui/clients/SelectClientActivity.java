/*
 * Shows the clients of one business for selection. onCreate inflates the layout and checks that
 * every required child view is present, wraps them in a SelectClientBinding, and only then sets
 * the content view; if any view is absent it logs that view's resource name and stops. It reads
 * the business id and an optional client from the launching intent, observes events from two view
 * models and attaches a PartyListAdapter. It then starts a coroutine on the ClientViewModel's
 * scope whose result arrives through a LiveEvent observed here. updateEmptyState switches between
 * the list and the empty layout, so it needs onCreate to have set both the adapter and the
 * binding.
 */
package com.galvenix.invoiceapp.ui.clients;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActionConsumer;
import unnamed.ActivityResultCallback2;
import unnamed.ActivityResultLauncher2;
import unnamed.BaseActivity;
import unnamed.ClientLoadCoroutine;
import unnamed.ClientObserver;
import unnamed.ClientClickListener;
import unnamed.ClientProvider;
import unnamed.ClientViewModel;
import unnamed.CoroutineLauncher;
import unnamed.CommonUtils;
import unnamed.LazyViewModel;
import unnamed.EmptyLayoutBinding;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.PartyListAdapter;
import unnamed.ResultContract;
import unnamed.SelectClientBinding;
import unnamed.SelectClientVisibilityAction;
import unnamed.TypedDelegate;
import unnamed.ViewModelScopes;
import unnamed.w81;

public final class SelectClientActivity extends BaseActivity {

    /**
     * Created in onCreate after the event observers are registered and before the client load
     * starts; updateEmptyState reads it and fails fast while it is still unset.
     */
    public PartyListAdapter adapter;
    public SelectClientBinding binding;
    /**
     * Business whose clients are loaded; taken from the intent extra and never left at 0, since
     * onCreate replaces 0 with 1.
     */
    public long businessId;
    /**
     * Resolves the ClientViewModel lazily through getValue; onCreate reads it twice, once to
     * observe events and once to start the load, and both reads go through this same holder.
     */
    public final LazyViewModel viewModel = new LazyViewModel(
            Reflection.getOrCreateKotlinClass(ClientViewModel.class),
            new ClientProvider(this, 1),
            new ClientProvider(this, 0),
            new ClientProvider(this, 2)
    );
    public Client client;
    /**
     * Registered in a field initializer, so the launcher exists before onCreate runs.
     */
    public final ActivityResultLauncher2 launcher = (ActivityResultLauncher2) registerForResult(
            new ActivityResultCallback2(25, this),
            new ResultContract(2));

    /**
     * Makes the list and its title visible and hides the empty layout when the adapter has at
     * least one item, and does the opposite otherwise; with 0 items only the empty layout shows.
     * Every read of adapter and binding goes through Kotlin's uninitialized-property check, so
     * calling this before onCreate has finished setup throws.
     */
    public final void updateEmptyState() {
        PartyListAdapter currentAdapter = adapter;
        if (currentAdapter == null) Intrinsics.throwUninitializedPropertyAccessException("adapter");
        if (currentAdapter.items.size() > 0) {
            SelectClientBinding selectClientBinding = this.binding;
            if (selectClientBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectClientBinding.recyclerView.setVisibility(View.VISIBLE);
            SelectClientBinding selectClientBinding2 = this.binding;
            if (selectClientBinding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectClientBinding2.tvClientListTitle.setVisibility(View.VISIBLE);
            SelectClientBinding selectClientBinding3 = this.binding;
            if (selectClientBinding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            ((LinearLayout) selectClientBinding3.includeEmptyLayout.root).setVisibility(View.GONE);
            // Returning here keeps the empty-state branch below from undoing the visible list.
            return;
        }
        SelectClientBinding selectClientBinding4 = this.binding;
        if (selectClientBinding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        selectClientBinding4.recyclerView.setVisibility(View.GONE);
        SelectClientBinding selectClientBinding5 = this.binding;
        if (selectClientBinding5 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        selectClientBinding5.tvClientListTitle.setVisibility(View.GONE);
        SelectClientBinding selectClientBinding6 = this.binding;
        if (selectClientBinding6 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        ((LinearLayout) selectClientBinding6.includeEmptyLayout.root).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view;
        int i = R.layout.activity_select_client;
        // Inflated with no parent and without attaching, so the root becomes the activity content
        // only through setContentView below.
        view = layoutInflater.inflate(i, null, false);
        // id is updated before every lookup so that, if a lookup yields null, the fallthrough at
        // the end of the method reports the view that was not found.
        int id = R.id.btnCreate;
        MaterialButton buttonCreate = (MaterialButton) w81.D(view, id);
        if (buttonCreate != null) {
            id = R.id.cardCreateNew;
            MaterialCardView cardCreateNew = (MaterialCardView) w81.D(view, id);
            if (cardCreateNew != null) {
                id = R.id.includeEmptyLayout;
                View emptyLayoutView = w81.D(view, id);
                if (emptyLayoutView != null) {
                    EmptyLayoutBinding emptyLayoutBinding = EmptyLayoutBinding.bind(emptyLayoutView);
                    id = R.id.includeToolbar;
                    View toolbarView = w81.D(view, id);
                    if (toolbarView != null) {
                        TypedDelegate toolbarBinding =
                                new TypedDelegate(14, (MaterialToolbar) toolbarView);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) w81.D(view, id);
                        if (recyclerView != null) {
                            id = R.id.tvClientListTitle;
                            TextView tvClientListTitle = (TextView) w81.D(view, id);
                            if (tvClientListTitle != null) {
                                // The root of activity_select_client is cast to LinearLayout, so
                                // the layout's top element must be one.
                                LinearLayout root = (LinearLayout) view;
                                binding = new SelectClientBinding(root,buttonCreate, cardCreateNew, emptyLayoutBinding, toolbarBinding, recyclerView,
                                        tvClientListTitle);
                                // The content view is set only after all six child views were
                                // found; a missing one skips everything from here on.
                                setContentView(root);
                                SelectClientBinding clientBinding = this.binding;
                                if (clientBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                setupToolbar((MaterialToolbar) ((TypedDelegate) clientBinding.includeToolbar).value,
                                        getString(R.string.text_add_client), true);
                                SelectClientBinding clientBinding2 = this.binding;
                                if (clientBinding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                ((LinearLayout) clientBinding2.includeEmptyLayout.root).setVisibility(View.GONE);
                                SelectClientBinding clientBinding3 = this.binding;
                                if (clientBinding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                clientBinding3.recyclerView.setVisibility(View.GONE);
                                SelectClientBinding clientBinding4 = this.binding;
                                if (clientBinding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                clientBinding4.tvClientListTitle.setVisibility(View.GONE);
                                SelectClientBinding clientBinding5 = this.binding;
                                if (clientBinding5 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                ((MaterialTextView) clientBinding5.includeEmptyLayout.subtitle).setVisibility(View.GONE);
                                SelectClientBinding clientBinding6 = this.binding;
                                if (clientBinding6 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                ((ImageView) clientBinding6.includeEmptyLayout.image).setImageResource(
                                        R.drawable.ic_empty_list);
                                SelectClientBinding clientBinding7 = this.binding;
                                if (clientBinding7 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                ((MaterialTextView) clientBinding7.includeEmptyLayout.title).setText(
                                        R.string.text_empty_taxes);
                                // A missing business_id extra reads as 0L.
                                this.businessId = getIntent().getLongExtra("business_id", 0L);
                                Intent intent = getIntent();
                                this.client = (Client) CommonUtils.getParcelableFromIntent(intent, "client", Client.class);
                                // An id of 0, whether absent or passed explicitly, falls back to
                                // business 1; an intent without the extra therefore loads the
                                // clients of business 1.
                                if (this.businessId == 0L) this.businessId = 1L;
                                LazyViewModel d0 = this.viewModel;
                                ((ClientViewModel) d0.getValue()).events.observe(this,new ActionConsumer(18, new ClientObserver(this, 2)));
                                getSecondaryViewModel().events.observe(this,new ActionConsumer(18, new ClientObserver(this, 3)));
                                // The adapter is set before the load below starts, because
                                // updateEmptyState reads it and throws while it is unset.
                                this.adapter = new PartyListAdapter(this);
                                SelectClientBinding clientBinding8 = this.binding;
                                if (clientBinding8 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                PartyListAdapter partyListAdapter =
                                        this.adapter;
                                clientBinding8.recyclerView.setAdapter(partyListAdapter);
                                // Loads the clients of the business and observes the result
                                ClientViewModel clientViewModel = (ClientViewModel) d0.getValue();
                                // Copied after the 0-to-1 fallback, so the load is never given 0.
                                long currentBusinessId = this.businessId;
                                // A new LiveEvent on each onCreate carries the load result from
                                // the coroutine to the observer registered right after the launch.
                                LiveEvent clientsResult = new LiveEvent();
                                // The coroutine runs in the ClientViewModel's scope, not the
                                // activity's, and is given the view model, the resolved business
                                // id and the result holder.
                                CoroutineLauncher.launch(ViewModelScopes.scopeOf(clientViewModel), null, null,
                                        new ClientLoadCoroutine(clientsResult, clientViewModel, currentBusinessId, null, 0), 3);
                                clientsResult.observe(this,new ActionConsumer(18, new ClientObserver(this, 1)));
                                SelectClientBinding clientBinding9 = this.binding;
                                if (clientBinding9 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                // Click listeners are attached only after the adapter is set and
                                // the load has started; the card and the button use
                                // ClientClickListener kinds 0 and 1.
                                clientBinding9.cardCreateNew.setOnClickListener(new ClientClickListener(this, 0));
                                SelectClientBinding clientBinding10 = this.binding;
                                if (clientBinding10 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                clientBinding10.btnCreate.setOnClickListener(new ClientClickListener(this, 1));
                                addTripleListener(new SelectClientVisibilityAction(this, 0), new SelectClientVisibilityAction(this, 1), new ClientObserver(this, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds that view's id, so its
        // resource name identifies the missing view, such as the name of R.id.recyclerView when
        // the list is absent.
        String missingId = view.getResources().getResourceName(id);
        // Nothing follows the log: no content view is set and binding and adapter stay null, so a
        // later updateEmptyState call would throw.
        Logger2.error("Missing required view with ID: ".concat(missingId));
    }
}
