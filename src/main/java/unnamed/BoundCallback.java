package unnamed;

import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import java.util.List;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * A value callback bound to a screen; kind names the place it was made for. 3 (the expense detail's
 * business settings) hands the value on to the screen's callback while the screen is still open;
 * 11 (the invoice editor's signature pick) finds the picked signature id (extra) among the loaded
 * signatures and puts it on the invoice (none found: no signature).
 */
public final class BoundCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public BoundCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (kind == 11) {
            CreateOrEditInvoiceActivity activity = (CreateOrEditInvoiceActivity) owner;
            Signature picked = null;
            if (value != null && extra != null) {
                for (Object item : (List<Object>) value) {
                    if (((Signature) item).getSignatureId() == (Long) extra) {
                        picked = (Signature) item;
                        break;
                    }
                }
            }
            activity.applySignature(picked);
        } else if (kind == 3) {
            Activity activity = (Activity) owner;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                ((Function1<Object, Object>) extra).invoke(value);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
