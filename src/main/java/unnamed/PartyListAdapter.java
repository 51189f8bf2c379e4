/*
 * Backs the client and vendor pick lists. setParties copies a loaded list into allParties and
 * filteredParties, and refresh points items at filteredParties and redraws. getFilter builds a
 * MultiTypeFilter on this adapter. A row tap puts the picked party in the result intent, sets
 * RESULT_OK and finishes the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;

import java.util.ArrayList;

/**
 * The rows of the client (and vendor) pick screens: name with e-mail or phone below. A tap hands
 * the client back to the screen that asked for it ("client" extra) and closes the pick screen.
 * The search box filters through {@link MultiTypeFilter} (kind 9 clients, 12 vendors).
 */
public final class PartyListAdapter extends RecyclerView.Adapter<PartyListAdapter.Holder> implements Filterable {
    public final Activity host;
    /**
     * Copy of the last list given to setParties; filtering never replaces it here.
     */
    public ArrayList allParties = new ArrayList();
    public ArrayList filteredParties = new ArrayList();
    /** The rows shown: the filtered parties. */
    public ArrayList items = filteredParties;

    public PartyListAdapter(Activity host) {
        this.host = host;
    }

    /** Shows a freshly loaded list, unfiltered. */
    public final void setParties(java.util.List parties) {
        allParties = new ArrayList(parties);
        // Each field gets its own copy, so changes to one list leave the other and the caller's
        // list untouched.
        filteredParties = new ArrayList(parties);
        refresh();
    }

    public final void refresh() {
        // setParties replaces filteredParties with a new list, so items must be pointed at it
        // again or it would still show the old list.
        items = filteredParties;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call: kind 9 when the host is SelectClientActivity, 12 for
        // any other host.
        return new MultiTypeFilter(this, host instanceof SelectClientActivity ? 9 : 12);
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
        Object party = items.get(position);
        if (party instanceof Client) {
            Client client = (Client) party;
            holder.title.setText(client.getClientName());
            // Falls back to the phone when the e-mail is empty, so a client with e-mail "" and
            // phone "555" shows "555".
            holder.subtitle.setText(client.getClientEmail().isEmpty() ? client.getClientPhone() : client.getClientEmail());
        } else if (party instanceof com.galvenix.invoiceapp.data.models.vendordata.Vendor) {
            com.galvenix.invoiceapp.data.models.vendordata.Vendor vendor = (com.galvenix.invoiceapp.data.models.vendordata.Vendor) party;
            holder.title.setText(vendor.getVendorName());
            holder.subtitle.setText(vendor.getVendorEmail().isEmpty() ? vendor.getVendorPhone() : vendor.getVendorEmail());
        } else {
            // Anything that is neither a Client nor a Vendor shows its string form with an empty
            // subtitle.
            holder.title.setText(String.valueOf(party));
            holder.subtitle.setText("");
        }
    }

    void onRowClick(int position) {
        Object party = items.get(position);
        Intent result = new Intent();
        if (party instanceof Client) {
            // Client is checked first, so only other Parcelables go under "vendor". A
            // non-parcelable party still returns RESULT_OK, but with no extra.
            result.putExtra("client", (Client) party);
        } else if (party instanceof android.os.Parcelable) {
            result.putExtra("vendor", (android.os.Parcelable) party);
        }
        host.setResult(Activity.RESULT_OK, result);
        host.finish();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
            view.setOnClickListener(v -> {
                // The position is NO_POSITION while the row is leaving or the data was just reset.
                // Ignoring the tap then keeps items.get from being called with -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(position);
                }
            });
        }
    }
}
