/*
 * Holds the client form's views so callers reach them by field instead of looking them up. The
 * constructor only stores what it is given, so each field is exactly the view the caller passed.
 * getRoot returns the layout's root. ClientActionCallback reads the name, contact, billing, detail
 * and tax fields when saving, trimming each one.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_create_client, built inline by CreateOrEditClientActivity; the toolbar is
 * wrapped (TypedDelegate of kind 14).
 */
public class ClientBinding {
    public final LinearLayout root;
    public final TextInputEditText billingAddressL1;
    public final TextInputEditText billingAddressL2;
    public final TextInputEditText clientDetail;
    /**
     * The one field the save insists on: a blank trimmed name puts an error here and the client is
     * not saved.
     */
    public final TextInputEditText clientName;
    public final TextInputEditText taxId;
    public final TextInputEditText taxName;
    public final TextInputEditText email;
    public final TextInputEditText phone;
    public final TypedDelegate toolbar;

    public ClientBinding(LinearLayout root, TextInputEditText billingAddressL1, TextInputEditText billingAddressL2, TextInputEditText clientDetail, TextInputEditText clientName, TextInputEditText taxId, TextInputEditText taxName, TextInputEditText email, TextInputEditText phone, TypedDelegate toolbar) {
        this.root = root;
        this.billingAddressL1 = billingAddressL1;
        this.billingAddressL2 = billingAddressL2;
        this.clientDetail = clientDetail;
        this.clientName = clientName;
        this.taxId = taxId;
        this.taxName = taxName;
        this.email = email;
        this.phone = phone;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
