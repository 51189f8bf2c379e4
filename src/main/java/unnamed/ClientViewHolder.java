/*
 * Row holder for a client list. A tap either toggles a client's selection or, outside selection
 * mode, posts an Intent for the client dashboard to the view model, and a long press enters
 * selection mode. Selection state lives in the adapter's selectionMode flag and each Client's
 * selected flag, and the fragment's title shows the selected count.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;

import java.util.Objects;

public final class ClientViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ClientListAdapter adapter;
    public final ViewHolderBinding binding;

    public ClientViewHolder(ClientListAdapter adapter, ViewHolderBinding binding) {
        super(binding.itemView);
        this.adapter = adapter;
        this.binding = binding;
        binding.itemView.setOnClickListener(this);
        binding.itemView.setLongClickable(true);
        binding.itemView.setOnLongClickListener(this);
        binding.clickArea.setOnClickListener(new ClickAction(2, adapter, this));
    }

    @Override
    public final void onClick(View view) {
        // Calling getClass on the view throws NullPointerException if it is null, so this acts as
        // a null check.
        view.getClass();
        ClientListAdapter listAdapter = this.adapter;
        if (listAdapter.selectionMode) {
            int pos = getPosition();
            ClientsListFragment fragment = listAdapter.fragment;
            ClientListAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (adapter.selectionMode) {
                Client clientAt = (Client) adapter.items.get(pos);
                clientAt.setSelected(!((Client) adapter.items.get(pos)).isSelected());
                adapter.notifyItemChanged(pos);
                ClientListAdapter adapter2 = fragment.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                fragment.updateSelectionTitle(adapter2.getSelectedCount());
            }
        } else {
            int pos = getPosition();
            ClientsListFragment fragment = listAdapter.fragment;
            ClientViewModel viewModel = fragment.getViewModel();
            Client client = (Client) listAdapter.items.get(pos);
            client.getClass();
            // The dashboard is not started here; the Intent goes to the view model's events holder
            // for an observer to act on.
            Intent i = new Intent(Objects.requireNonNull(viewModel.context), ClientDashboardActivity.class);
            i.putExtra("client", client);
            viewModel.events.setValue(i);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        ClientListAdapter listAdapter = this.adapter;
        if (listAdapter.selectionMode) {
            // Both branches return true, so the long press is always consumed; while already
            // selecting it does nothing else.
            return true;
        }
        listAdapter.fragment.startSelection();
        return true;
    }
}
