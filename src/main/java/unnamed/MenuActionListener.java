package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.MenuItem;
import android.widget.Toast;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDlNoteInfoActivity;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;

/**
 * The drawing screen's menu (menu_save_erase): erase clears the pad; save stores the drawn
 * signature for the business in the box and hands its id back as "signature_id". An empty pad is
 * not saved. Made for the delivery note header screen instead: kind 0 its save menu (a valid
 * number not taken is saved), 1 its issue date was picked.
 */
public final class MenuActionListener implements Function1Callback<Object, Object> {
    public final CreateSignatureActivity activity;
    public final LongBox businessId;
    public final int kind;
    public final CreateOrEditDlNoteInfoActivity infoScreen;

    public MenuActionListener(CreateOrEditDlNoteInfoActivity infoScreen, int kind) {
        this.activity = null;
        this.businessId = null;
        this.kind = kind;
        this.infoScreen = infoScreen;
    }

    public MenuActionListener(CreateSignatureActivity activity, LongBox businessId, int kind) {
        this.activity = activity;
        this.businessId = businessId;
        this.kind = kind;
        this.infoScreen = null;
    }

    @Override
    public Object invoke(Object menu) {
        if (infoScreen != null) {
            return invokeInfo(menu);
        }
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

    private Object invokeInfo(Object value) {
        if (kind == 1) {
            infoScreen.detailInfo.setIssueDate((Long) value);
            infoScreen.showIssueDate();
            return kotlin.Unit.INSTANCE;
        }
        Editable text = infoScreen.binding.numberField.getText();
        String number = text == null ? "" : text.toString();
        DeliveryNoteViewModel viewModel = (DeliveryNoteViewModel) infoScreen.viewModel$delegate.getValue();
        if (!viewModel.isValidInvoiceNumber(number)) {
            infoScreen.binding.numberField.setError(infoScreen.getString(R.string.text_followed_by_number));
        } else if (TextMatching.areEqual(infoScreen.detailInfo.getNumber(), number, true)) {
            infoScreen.saveDeliveryNoteInfo(number);
        } else {
            // A changed number is saved only when no other note of the business has it, as the
            // invoice and estimate headers do (DispatchLambda 15 and 3).
            viewModel.numberExists(infoScreen.businessId, number).observe(infoScreen, exists -> {
                if ((Boolean) exists) {
                    infoScreen.binding.numberField.setError(infoScreen.getString(R.string.text_number_exists));
                    infoScreen.binding.numberField.requestFocus();
                } else {
                    infoScreen.saveDeliveryNoteInfo(number);
                }
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
