package unnamed;

import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;

public final class SelectClientVisibilityAction implements Provider2 {
    public final int type;
    public final SelectClientActivity activity;

    public SelectClientVisibilityAction(SelectClientActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int type = this.type;
        kotlin.Unit result = UnitValue.INSTANCE;
        SelectClientActivity activity = this.activity;
        switch (type) {
            case 0: {
                SelectClientBinding binding = activity.binding;
                binding.headerView.setVisibility(8);
                binding = activity.binding;
                binding.footerView.setVisibility(8);
                break;
            }
            default: {
                SelectClientBinding binding = activity.binding;
                binding.headerView.setVisibility(0);
                binding = activity.binding;
                binding.footerView.setVisibility(0);
            }
        }

        return result;
    }
}
