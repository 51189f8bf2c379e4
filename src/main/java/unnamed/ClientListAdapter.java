package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;

import java.util.ArrayList;

/**
 * The rows of the clients tab: name with e-mail or phone below. A tap opens the client's
 * dashboard or, in selection mode, ticks the row; a long press offers edit and delete for the row
 * (MenuActionHandler case 0); selection mode starts from the tab's delete action. The search box filters through
 * {@link MultiTypeFilter} (kind 0).
 */
public final class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.Holder> implements Filterable {
    public final ClientsListFragment fragment;
    public ArrayList allClients = new ArrayList();
    public ArrayList filteredClients = new ArrayList();
    /** The rows shown: the filtered clients (also read as clients). */
    public ArrayList items = filteredClients;
    public ArrayList clients = filteredClients;
    public boolean selectionMode;

    public ClientListAdapter(ClientsListFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows a freshly loaded list, unfiltered. */
    public final void setClients(java.util.List list) {
        allClients = new ArrayList(list);
        filteredClients = new ArrayList(list);
        refresh();
    }

    public final void refresh() {
        items = filteredClients;
        clients = filteredClients;
        notifyDataSetChanged();
    }

    public final void setAllSelected(boolean selected) {
        for (Object client : items) {
            ((Client) client).setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public final int getSelectedCount() {
        int count = 0;
        for (Object client : items) {
            if (((Client) client).isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Filter getFilter() {
        return new MultiTypeFilter(this, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Client client = (Client) items.get(position);
        holder.title.setText(client.getClientName());
        String email = client.getClientEmail();
        holder.subtitle.setText(email != null && !email.isEmpty() ? email : client.getClientPhone());
        holder.itemView.setActivated(selectionMode && client.isSelected());
    }

    void onRowClick(int position) {
        Client client = (Client) items.get(position);
        if (selectionMode) {
            client.setSelected(!client.isSelected());
            notifyItemChanged(position);
            fragment.updateSelectionTitle(getSelectedCount());
            return;
        }
        fragment.getViewModel().open(ClientDashboardActivity.class, client, fragment.business.getBusinessId());
    }

    void onRowLongClick(View anchor, int position) {
        if (selectionMode) {
            return;
        }
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.getMenu().add(Menu.NONE, R.id.action_edit, 0, R.string.text_edit);
        popup.getMenu().add(Menu.NONE, R.id.action_delete, 1, R.string.text_delete);
        MenuActionHandler handler = new MenuActionHandler(position, 0, this);
        popup.setOnMenuItemClickListener(menuItem -> {
            handler.invoke(menuItem);
            return true;
        });
        popup.show();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(position);
                }
            });
            view.setOnLongClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowLongClick(v, position);
                }
                return true;
            });
        }
    }
}
