package unnamed;

import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

/** View model producers of SelectItemActivity (see ActivityViewModelParts). */
public final class StoreProvider extends ActivityViewModelParts {

    public StoreProvider(SelectItemActivity activity, int index) {
        super(activity, index);
    }
}
