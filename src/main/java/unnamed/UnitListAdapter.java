package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The item units offered under a unit field as it is typed: code with the name beside it; the
 * typed text filters them through {@link MultiTypeFilter} (kind 13), and a pick puts the unit's
 * code in the field.
 */
public final class UnitListAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final ArrayList allUnits;
    public final ArrayList filteredUnits;

    public UnitListAdapter(Context context, List units) {
        this.context = context;
        this.allUnits = new ArrayList(units);
        this.filteredUnits = new ArrayList(units);
    }

    @Override
    public int getCount() {
        return filteredUnits.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredUnits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(((ItemUnit) filteredUnits.get(position)).getDisplayName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new MultiTypeFilter(this, 13);
    }
}
