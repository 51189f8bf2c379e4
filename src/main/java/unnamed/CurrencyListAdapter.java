/*
 * Shows a list of currencies as rows of code, symbol and country, with at most one highlighted
 * row. The colors for the highlighted and normal states are resolved from the theme once in the
 * constructor and reused on every bind. setSelectedCurrency finds the row to highlight by country
 * and then triggers a full rebind. getFilter hands this adapter to MultiTypeFilter with type 1.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CurrencyListAdapter extends BaseAdapter implements Filterable {
    public final NoteEditDialog listener;
    /**
     * Backing list for the rows; getItemCount, onBindViewHolder and setSelectedCurrency all index
     * into it.
     */
    public final ArrayList currencies = new ArrayList();
    public CurrencyInfo selectedCurrency;
    /**
     * Index into currencies of the highlighted row. -1 is both the start value and the result of a
     * failed lookup; it matches no position, so no row is highlighted.
     */
    public int selectedPosition = -1;
    public final ArrayList filteredCurrencies = new ArrayList();
    public final int colorSecondary;
    public final int colorSurface;
    public final int colorOnBackground;

    public CurrencyListAdapter(NoteEditDialog dialogFragment, Context context) {
        super();
        this.listener = dialogFragment;

        // The same lazy guard precedes each of the three attribute lookups. Only the first guard
        // can create the instance; the later ones find it already set.
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }
        // The theme attribute is first resolved to a color resource id, and that id is then turned
        // into a color int against the same theme.
        int secondaryId = MeasurementFlags2.resolveAttributeResourceId(context, R.attr.colorSecondary);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        this.colorSecondary = resources.getColor(secondaryId, theme);
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }
        int surfaceId = MeasurementFlags2.resolveAttributeResourceId(context, R.attr.colorSurface);
        this.colorSurface = context.getResources().getColor(surfaceId, context.getTheme());
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }
        int onBackgroundId = MeasurementFlags2.resolveAttributeResourceId(context, R.attr.colorOnBackground);
        this.colorOnBackground = context.getResources().getColor(onBackgroundId, context.getTheme());
    }

    @Override
    public final int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public final Filter getFilter() {
        return new MultiTypeFilter(this, 1);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        CurrencyViewHolder currencyViewHolder;
        CurrencyInfo currency = (CurrencyInfo) this.currencies.get(position);
        currencyViewHolder = (CurrencyViewHolder)baseViewHolder;
        DialogBinding binding = currencyViewHolder.binding;
        // Slots of DialogBinding as built in onCreateViewHolder: second is the row layout, third
        // the country text, fourth the code text and fifth the symbol text.
        Object obj = binding.fourth;
        MaterialTextView materialTextView = (MaterialTextView)obj;
        Object codeView = binding.fourth;
        materialTextView.setText(currency.getCurrencyCode());
        Object obj1 = binding.fifth;
        MaterialTextView symbolView = (MaterialTextView)obj1;
        symbolView.setText(currency.getCurrencySymbol());
        Object obj2 = binding.third;
        MaterialTextView countryView = (MaterialTextView)obj2;
        countryView.setText(currency.getCurrencyCountry());
        Object obj3 = binding.second;
        LinearLayout rowLayout = (LinearLayout)obj3;
        // Both branches set the background and all three text colors, because a recycled holder
        // would otherwise keep the colors of the row it showed before.
        if(position == this.selectedPosition) {
            rowLayout.setBackgroundColor(this.colorSecondary);
            int selectedTextColor = this.colorSurface;
            ((MaterialTextView)codeView).setTextColor(selectedTextColor);
            countryView.setTextColor(selectedTextColor);
            symbolView.setTextColor(selectedTextColor);
            return;
        }
        // Color int 0 is fully transparent, so an unselected row shows whatever lies behind it.
        rowLayout.setBackgroundColor(((int)0));
        int textColor = this.colorOnBackground;
        ((MaterialTextView)codeView).setTextColor(textColor);
        countryView.setTextColor(textColor);
        symbolView.setTextColor(textColor);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = ViewInflater.inflate(viewGroup, R.layout.layout_currency, viewGroup, false);
        // id always holds the child currently being looked up, so when a check fails the error
        // message names the first missing view.
        int id = R.id.tvCountryName;
        LinearLayout linearLayout = (LinearLayout)v;
        MaterialTextView countryView = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.tvCountryName);
        if(countryView != null) {
            id = R.id.tvCurrencyCode;
            MaterialTextView codeView = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.tvCurrencyCode);
            if(codeView != null) {
                id = R.id.tvCurrencySymbol;
                MaterialTextView symbolView = (MaterialTextView)ViewBindings.findChildViewById(v, R.id.tvCurrencySymbol);
                if(symbolView != null) {
                    return new CurrencyViewHolder(this, new DialogBinding(linearLayout, linearLayout, countryView, codeView, symbolView, 14));
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + v.getResources().getResourceName(id));
        return null;
    }

    public final void setSelectedCurrency(CurrencyInfo currencyInfo) {
        Iterator iterator = currencies.iterator();
        int index = 0;
        while (true) {
            // Running out of items means there was no match, so index becomes -1 and no row is
            // highlighted, even though selectedCurrency is still stored.
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // Rows are matched by country, not by code, and the first match wins. With countries
            // [A, B, C] and a currency for B, index ends at 1.
            if (RuntimeChecks.areEqual(((CurrencyInfo) iterator.next()).getCurrencyCountry(), currencyInfo.getCurrencyCountry())) {
                break;
            }
            index++;
        }
        this.selectedPosition = index;
        this.selectedCurrency = currencyInfo;
        // Rebinds every row, so both the old and the new selection repaint.
        notifyDataSetChanged();
    }
}
