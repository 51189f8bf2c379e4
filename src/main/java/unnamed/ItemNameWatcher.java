package unnamed;

import android.text.Editable;

import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

public final class ItemNameWatcher extends DecimalInputWatcher {

    public final int index;
    public final CreateOrEditItemActivity activity;

    public ItemNameWatcher(CreateOrEditItemActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CreateOrEditItemActivity createOrEditItemActivity = this.activity;

        int i = index;

        // Every watched field triggers the same recalculation.
        switch (i) {
            case 0:
                super.afterTextChanged(s);
                createOrEditItemActivity.recalculateItem();
                return;
            case 1:
                super.afterTextChanged(s);
                createOrEditItemActivity.recalculateItem();
                return;
            case 2:
                super.afterTextChanged(s);
                createOrEditItemActivity.recalculateItem();
                return;
            default:
                super.afterTextChanged(s);
                createOrEditItemActivity.recalculateItem();
                return;
        }
    }
}
