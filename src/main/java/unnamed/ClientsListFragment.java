/*
 * Shows the stored clients in a RecyclerView, with an empty-state panel, search, and a
 * multi-select mode for deletion. The constructor sets up lazily resolved client and business view
 * models and the result and action-mode callbacks. onCreateView inflates the binding.
 * onViewCreated then attaches the adapter, fills the empty panel, and subscribes observers to the
 * client events, the general events and the loaded settings, all tied to the view lifecycle.
 * onQueryChanged, updateEmptyState and startSelection reach the binding or adapter created there,
 * so they throw UninitializedPropertyAccessException if run before the view exists.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ClientsListFragment extends TemplateSelector {
    /**
     * Set in onCreateView. Every read checks it first and throws
     * UninitializedPropertyAccessException naming binding while it is still null.
     */
    public ClientsBinding binding;
    /**
     * Created in onViewCreated. The search, empty-state and selection code all work through it: it
     * keeps allClients, the current query and selectionMode.
     */
    public ClientListAdapter adapter;
    public final k3 clientViewModel;
    public final k3 businessViewModel;
    public final b41 requestPermissionLauncher;
    public final SwitchableDelegate actionModeCallback;
    /**
     * Null until startSelection runs, and stays null if no host activity could start one. It is
     * finished whenever the fragment is hidden.
     */
    public androidx.appcompat.view.ActionMode actionMode;
    /**
     * Starts as a Business built from the default-argument constructor call below, before any
     * settings have been observed.
     */
    public Business business;

    public ClientsListFragment() {
        final LambdaWrapper parentOwnerProducer;
        parentOwnerProducer = new LambdaWrapper(21,new FragmentOwnerProducer(this,0));
        // LazyThreadSafetyMode.NONE does no locking, so this owner must only be resolved from one
        // thread. The same Lazy feeds all three producers of the k3 below, so the owner is looked
        // up at most once.
        final kotlin.Lazy lazy=kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,parentOwnerProducer);
        this.clientViewModel=new k3(Reflection.getOrCreateKotlinClass(ClientViewModel.class),new LazyProducer(lazy,4),new ViewModelFactoryProducer(this,lazy,1),new LazyProducer(lazy,5));
        final LambdaWrapper ownerProducer;
        ownerProducer = new LambdaWrapper(22,new FragmentOwnerProducer(this,1));
        final kotlin.Lazy viewModelsLazy=kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,ownerProducer);
        // The business view model gets its own owner Lazy, built from FragmentOwnerProducer with
        // argument 1, and is wired the same way as the client one.
        this.businessViewModel=new k3(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),new LazyProducer(viewModelsLazy,6),new ViewModelFactoryProducer(this,viewModelsLazy,0),new LazyProducer(viewModelsLazy,7));
        this.business=new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
        final b41 registerForActivityResult=(b41) this.registerForResult(new ActivityResultCallback2(5,this),new g4(2));
        this.requestPermissionLauncher=registerForActivityResult;
        this.actionModeCallback = new SwitchableDelegate(12, this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        inflater.getClass();
        this.binding = ClientsBinding.t(inflater);
        final FrameLayout root = (FrameLayout) this.binding.o;
        root.getClass();
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean b) {
        // Finishing the action mode on any hidden-state change keeps the selection bar from
        // outliving the list it belongs to.
        super.onHiddenChanged(b);
        final androidx.appcompat.view.ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        // The adapter must exist before setAdapter and before any observer registered below can
        // deliver data, because updateEmptyState and the selection code read it.
        this.adapter = new ClientListAdapter(this);
        final ClientsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.q).setAdapter(this.adapter);
        Object viewBinding=this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView)((EmptyLayoutBinding) ((ClientsBinding) viewBinding).p).title).setText(R.string.text_empty_clients);
        viewBinding=this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView)((EmptyLayoutBinding) ((ClientsBinding) viewBinding).p).description).setText(R.string.text_empty_clients_desc);
        final ClientsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) ((EmptyLayoutBinding) binding2.p).icon).setImageResource(R.drawable.ic_client_selected);
        // These observers use the view lifecycle owner, so they stop when the view is destroyed,
        // and a recreated view subscribes again in the next onViewCreated.
        this.getViewModel().clientEvent.d(this.getViewLifecycleOwner(), new Observer2(9,new ClientSelectionCallback(this,0)));
        this.getViewModel().events.d(this.getViewLifecycleOwner(), new Observer2(9,new ClientSelectionCallback(this,2)));
        ((BusinessViewModel) this.businessViewModel.getValue()).loadSettings().d(this.getViewLifecycleOwner(), new Observer2(9,new ClientSelectionCallback(this,1)));
        configureMenu(this,5);
    }

    @Override
    public final void refreshData() {
        final Activity h;
        // Settings are reloaded only while the fragment is attached and its activity is neither
        // finishing nor destroyed; otherwise the call does nothing.
        if (this.isAdded() && (h = this.getActivity()) != null && !h.isFinishing() && !h.isDestroyed()) {
            ((BusinessViewModel) this.businessViewModel.getValue()).loadSettings().d(this.getViewLifecycleOwner(), new Observer2(9,new ClientSelectionCallback(this,1)));
        }
    }

    @Override
    public final void onMenuItemSelected(final MenuItem menuItem) {
        menuItem.getClass();
        // Only the delete item is handled. It switches the list into selection mode rather than
        // deleting anything straight away.
        if (menuItem.getItemId() == R.id.action_delete) {
            this.startSelection();
        }
    }

    @Override
    public final void onQueryChanged(final String s) {
        s.getClass();
        final ClientListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The query is stored on the adapter before filtering starts, and the filter then runs on
        // the same text.
        adapter.query = s;
        new MultiTypeFilter(adapter, 0).filter(s);
    }

    public final ClientViewModel getViewModel() {
        return (ClientViewModel)this.clientViewModel.getValue();
    }

    /**
     * Passing true shows the empty panel: b selects View.VISIBLE (0), otherwise View.GONE (8). For
     * example, b = false with 5 stored clients records 5 and hides the panel.
     */
    public final void updateEmptyState(final boolean b) {
        final SettingsViewModel settings = this.getSettingsViewModel();
        final ClientListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The stored clients (not those a search shows) are recorded as the free client count.
        settings.setFreeClientsCreated(adapter.allClients.size());
        final ClientsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int n = 8;
        final View emptyView = ((View)((EmptyLayoutBinding) binding.p).root);
        if (b) {
            n = 0;
        }
        emptyView.setVisibility(n);
    }

    /**
     * If hostActivity is null, no action mode starts, actionMode becomes null and the title update
     * does nothing, yet the adapter still enters selection mode. Otherwise the title starts at
     * zero, and setAllSelected(false) clears any earlier selection.
     */
    public final void startSelection() {
        final androidx.appcompat.app.AppCompatActivity n0 = this.hostActivity;
        androidx.appcompat.view.ActionMode m = null;
        if (n0 != null) {
            final SwitchableDelegate actionModeCallback = this.actionModeCallback;
            m = n0.startSupportActionMode(actionModeCallback);
        }
        this.actionMode = m;
        this.updateSelectionTitle(0);
        final ClientListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.selectionMode = true;
            adapter.setAllSelected(false);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Does nothing without an active action mode. For n = 3 the title is "3 " followed by the
     * text_selected string.
     */
    public final void updateSelectionTitle(final int n) {
        final androidx.appcompat.view.ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.setTitle(n + " " + this.getString(R.string.text_selected));
        }
    }
}
