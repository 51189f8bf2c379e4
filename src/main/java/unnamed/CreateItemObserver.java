package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

/**
 * Opens the item form that the item view model asks for (a new item, or the picked row), through
 * the pick screen's result launcher, with the business and the document screen it was opened from.
 */
public final class CreateItemObserver implements Function1Callback<Object, Object> {
    public final Business business;
    public final boolean editDocItem;
    public final boolean fromDocScreen;
    public final String fromDocScreenName;
    public final SelectItemActivity activity;

    public CreateItemObserver(Business business, boolean editDocItem, boolean fromDocScreen, String fromDocScreenName, SelectItemActivity activity) {
        this.business = business;
        this.editDocItem = editDocItem;
        this.fromDocScreen = fromDocScreen;
        this.fromDocScreenName = fromDocScreenName;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Intent intent = (Intent) value;
        intent.putExtra("business", business != null ? business : activity.business);
        intent.putExtra("edit_doc_item", editDocItem);
        intent.putExtra("from_doc_screen", fromDocScreen);
        intent.putExtra("from_doc_screen_name", fromDocScreenName);
        // A picked row opens with its item (ItemListAdapter keeps its index in pendingCount).
        if (intent.getBooleanExtra("intent_for_edit", false)) {
            intent.putExtra("item", (Item) activity.adapter.items.get(activity.pendingCount));
        }
        activity.resultLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
