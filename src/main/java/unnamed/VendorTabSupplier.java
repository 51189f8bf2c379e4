/*
 * Supplies one of the vendor activity's three getters, chosen by classId. Ids 0 and 3 return
 * getPrimary, 1 and 4 return getTertiary, and 2, 5 and any other value return getSecondary.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.vendors.CreateOrEditVendorActivity;

public final class VendorTabSupplier extends LambdaBase implements Provider2 {
    public final int classId;
    public final CreateOrEditVendorActivity activity;

    public VendorTabSupplier(CreateOrEditVendorActivity activity, int i) {
        super(0);
        this.classId = i;
        this.activity = activity;
    }

    @Override // unnamed.Provider2
    public final Object invoke() {
        // The activity is used through the ExpensesHost2 type, so only that type's getters are
        // reachable here.
        ExpensesHost2 host = this.activity;
        switch (this.classId) {
            case 0:
                return host.getPrimary();
            case 1:
                return host.getTertiary();
            case 2:
                return host.getSecondary();
            case 3:
                return host.getPrimary();
            case 4:
                return host.getTertiary();
            default:
                return host.getSecondary();
        }
    }
}
