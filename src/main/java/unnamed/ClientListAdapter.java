package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;

/**
 * The rows of the clients tab ({@link ClientViewHolder}): name with a contact line (phone, else
 * e-mail, else address) and the details below. A tap opens the client's dashboard or, in selection
 * mode, ticks the row; a long press starts selection mode; the more button offers edit and delete
 * for the row (MenuActionHandler case 0). The search box filters through {@link MultiTypeFilter}
 * (kind 0).
 */
public final class ClientListAdapter extends RecyclerView.Adapter<ClientViewHolder> implements Filterable {
    public final ClientsListFragment fragment;
    public ArrayList allClients = new ArrayList();
    public ArrayList filteredClients = new ArrayList();
    /** The rows shown: the filtered clients (also read as clients). */
    public ArrayList items = filteredClients;
    public ArrayList clients = filteredClients;
    public boolean selectionMode;
    /** The toolbar's search text (ClientsListFragment.onQueryChanged). */
    public String query = "";

    public ClientListAdapter(ClientsListFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows a freshly loaded list, filtered again by the search text shown (as the document lists' setItems). */
    public final void setClients(java.util.List list) {
        allClients = new ArrayList(list);
        filteredClients = new ArrayList(list);
        refresh();
        if (!query.isEmpty()) getFilter().filter(query);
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
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_client, parent, false);
        ViewHolderBinding binding = new ViewHolderBinding(view, view.findViewById(R.id.btnMore), view.findViewById(R.id.cbSelect),
                view.findViewById(R.id.tvInfo), view.findViewById(R.id.tvPhone), view.findViewById(R.id.tvClientName));
        // A tap on the select box ticks the row as a tap on the row does.
        binding.selectBox.setOnClickListener(box -> view.performClick());
        return new ClientViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        Client client = (Client) items.get(position);
        holder.binding.vendorNameView.setText(client.getClientName());
        // As the vendor rows of the same binding (ExpenseVendorAdapter): one contact line,
        // the phone, else the e-mail, else the address; then the details; a blank line is hidden.
        String contact = !Preconditions.isBlank(client.getClientPhone()) ? client.getClientPhone()
                : !Preconditions.isBlank(client.getClientEmail()) ? client.getClientEmail() : client.getClientAddress(holder.itemView.getContext());
        holder.binding.phoneView.setText(contact);
        holder.binding.phoneView.setVisibility(Preconditions.isBlank(contact) ? View.GONE : View.VISIBLE);
        holder.binding.infoView.setText(client.getClientDetail());
        holder.binding.infoView.setVisibility(Preconditions.isBlank(client.getClientDetail()) ? View.GONE : View.VISIBLE);
        holder.binding.selectBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.binding.selectBox.setChecked(selectionMode && client.isSelected());
    }

    /** The row's more button: edit or delete this client (MenuActionHandler case 0). */
    public final void showRowMenu(View anchor, int position) {
        if (selectionMode || position == RecyclerView.NO_POSITION) {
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
}
