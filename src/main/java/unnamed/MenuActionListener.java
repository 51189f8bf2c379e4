package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.Toast;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;

/**
 * The drawing screen's menu (menu_save_erase): erase clears the pad; save stores the drawn
 * signature for the business in the box and hands its id back as "signature_id". An empty pad is
 * not saved.
 */
public final class MenuActionListener implements Function1Callback<Object, Object> {
    public final CreateSignatureActivity activity;
    public final LongBox businessId;
    public final int kind;

    public MenuActionListener(CreateSignatureActivity activity, LongBox businessId, int kind) {
        this.activity = activity;
        this.businessId = businessId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object menu) {
        int id = menu instanceof MenuItem ? ((MenuItem) menu).getItemId() : (Integer) menu;
        ActionModeCallback binding = activity.binding;
        if (id == R.id.menu_erase) {
            binding.signaturePad.clear();
        } else if (id == R.id.menu_save) {
            if (binding.signaturePad.isEmpty()) {
                Toast.makeText(activity, R.string.text_signature_draw, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            }
            Bitmap bitmap = binding.signaturePad.getSignatureBitmap();
            SignatureProvider viewModel = (SignatureProvider) activity.signatureViewModel.getValue();
            viewModel.saveSignature(bitmap, businessId.value, false).observe(activity, signatureId -> {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("signature_id", (Long) signatureId));
                activity.finish();
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
