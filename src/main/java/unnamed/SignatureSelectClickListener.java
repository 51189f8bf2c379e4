/*
 * A click listener for the signature selection screen. Both kinds call showSourcePicker on the
 * activity with the same signatures list, so kind does not change what a click does.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;

import java.util.List;

public final class SignatureSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final List signatures;
    public final SignaturesSelectActivity activity;

    /**
     * The list is stored by reference here and read at click time, so changes made to it after
     * construction reach the picker.
     */
    public SignatureSelectClickListener(SignaturesSelectActivity signaturesSelectActivity, List list, int i) {
        this.kind = i;
        this.signatures = list;
        this.activity = signaturesSelectActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        List list = this.signatures;
        SignaturesSelectActivity activity = this.activity;
        switch (i) {
            case 0: {
                int requestCode = SignaturesSelectActivity.requestCode;
                activity.showSourcePicker(list);
                return;
            }
            default: {
                int requestCode = SignaturesSelectActivity.requestCode;
                activity.showSourcePicker(list);
                return;
            }
        }
    }
}
