package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;

/**
 * The expense editor's items list: {@link ExpenseItemsAdapter2} built with the editor's drag
 * helper (rows are moved with it) as well as the formatter and currency.
 */
public class ExpenseItemsAdapter extends ExpenseItemsAdapter2 {
    public final dj1 touchHelper;

    public ExpenseItemsAdapter(Context context, dj1 touchHelper, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        super(context, formatter, currencyInfo);
        this.touchHelper = touchHelper;
    }
}
