package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;

/**
 * Callbacks of the client form: kind 0 the save menu (a name is required; the form's fields go
 * into the client, which is saved), 1 the saved client (handed back as "client", with
 * new_client_created, and the screen closes), 2 the business settings (the client joins that
 * business).
 */
public final class ClientActionCallback implements Function1Callback<Object, Object> {
    public final CreateOrEditClientActivity activity;
    public final int kind;

    public ClientActionCallback(CreateOrEditClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ClientBinding binding = activity.binding;
                String name = binding.clientName.getText() == null ? "" : binding.clientName.getText().toString().trim();
                if (name.isEmpty()) {
                    binding.clientName.setError(activity.getString(R.string.text_please_enter_client_name));
                    break;
                }
                Client client = activity.client;
                client.setClientName(name);
                client.setClientEmail(text(binding.email));
                client.setClientPhone(text(binding.phone));
                client.setClientBillingAddressL1(text(binding.billingAddressL1));
                client.setClientBillingAddressL2(text(binding.billingAddressL2));
                client.setClientDetail(text(binding.clientDetail));
                client.setClientTaxName(text(binding.taxName));
                client.setClientTaxId(text(binding.taxId));
                ((ClientViewModel) activity.clientViewModel.getValue()).saveClient(client)
                        .observe(activity, new ActionConsumer(11, new ClientActionCallback(activity, 1)));
                break;
            }
            case 1:
                // The saved client goes back, marked new unless it was edited (the
                // CaseDispatcher 13).
                new CaseDispatcher(13, value, activity).invoke();
                break;
            default:
                activity.client.setClientBusinessId(((Business) value).getBusinessId());
        }
        return kotlin.Unit.INSTANCE;
    }

    private static String text(android.widget.EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
