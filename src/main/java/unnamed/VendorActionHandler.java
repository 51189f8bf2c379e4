package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

import java.util.ArrayList;
import java.util.List;

public final class VendorActionHandler implements UnaryCallback {

    public final int actionId;
    public final VendorActivity activity;

    public VendorActionHandler(VendorActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = actionId;

        kotlin.Unit unit = UnitValue.INSTANCE;

        VendorActivity activity = this.activity;

        String className = null;
        switch (i) {
            case 0:
                String query = (String) obj;
                query.getClass();
                ExpenseVendorAdapter expenseVendorAdapter = activity.adapter;
                if (expenseVendorAdapter != null) {
                    new MultiTypeFilter(expenseVendorAdapter, 14).filter(query);
                    return unit;
                }
                RuntimeChecks.throwUninitializedProperty("adapter");
                throw null;
            case 1:
                List selectedVendors = (List) obj;
                SettingsViewModel viewModel = activity.getViewModel();
                int size = selectedVendors.size();
                PreferenceStore2 preferences = viewModel.preferences;
                // The created-vendor count is only tracked for non-premium users.
                if (!preferences.isPremium()) {
                    PreferenceEditor editor = (PreferenceEditor) preferences.sharedPreferences.edit();
                    editor.putInt("free_vendors_created", size);
                    editor.apply();
                }
                ExpenseVendorAdapter expenseVendorAdapter2 = activity.adapter;
                if (expenseVendorAdapter2 == null) {
                    RuntimeChecks.throwUninitializedProperty("adapter");
                    throw null;
                }
                expenseVendorAdapter2.items.clear();
                ArrayList arrayList = expenseVendorAdapter2.selectedItems;
                arrayList.clear();
                arrayList.addAll(selectedVendors);
                List list = expenseVendorAdapter2.items;
                list.addAll(selectedVendors);
                expenseVendorAdapter2.notifyDataSetChanged();
                activity.refresh();
                return unit;
            case 2:
                Intent intent = (Intent) obj;
                ComponentName component = intent.getComponent();
                if (component != null) {
                    className = component.getClassName();
                }
                if (StringUtils2.isSameClass(CreateOrEditVendorActivity.class, className)) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.editorLauncher.launch(intent);
                }
                return unit;
            default:
                Intent it = (Intent) obj;
                activity.startActivity(it);
                return unit;
        }
    }
}
