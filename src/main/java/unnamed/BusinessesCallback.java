package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;

import java.util.List;

/**
 * Callbacks of the businesses screen, by kind: 0 the toolbar's save switches to the chosen
 * business (stored as the one in use, handed back to the caller); 1 the business in use has been
 * loaded, so all businesses are loaded next; 2 all businesses, into the list with the one in use
 * marked; 3 the upgrade screen's intent, started.
 */
public final class BusinessesCallback implements Function1Callback<Object, Object> {
    public final BusinessesActivity activity;
    public final int kind;

    public BusinessesCallback(BusinessesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        BusinessesActivity activity = this.activity;
        BusinessListAdapter adapter = activity.businessAdapter;
        switch (kind) {
            case 0: {
                if (adapter.selectedPosition < 0 || adapter.selectedPosition >= adapter.items.size()) {
                    break;
                }
                Business business = (Business) adapter.items.get(adapter.selectedPosition);
                activity.getViewModel3().saveSelectedBusiness(business);
                activity.setResult(-1, new Intent().putExtra("business", business));
                activity.finish();
                break;
            }
            case 1:
                activity.currentBusinessId = ((Business) value).getBusinessId();
                activity.getViewModel3().loadAllBusinesses();
                break;
            case 2: {
                List<Business> businesses = (List<Business>) value;
                adapter.items.clear();
                adapter.items.addAll(businesses);
                adapter.selectedPosition = 0;
                for (int i = 0; i < businesses.size(); i++) {
                    if (businesses.get(i).getBusinessId() == activity.currentBusinessId) {
                        adapter.selectedPosition = i;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                activity.startActivity((Intent) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
