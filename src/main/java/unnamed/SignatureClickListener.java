/*
 * Click listener that opens the signatures activity's source picker with the list captured at
 * construction. The mode 0 branch and every other mode make the same showSourcePicker call with
 * that list, so the mode does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;

import java.util.List;

public final class SignatureClickListener implements View.OnClickListener {

    public final int mode;
    public final SignaturesActivity activity;
    /**
     * Reference held from construction; if the activity later replaces its list, this listener
     * still passes the old one.
     */
    public final List signatures;

    public SignatureClickListener(SignaturesActivity activity, List list, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.signatures = list;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        List list = this.signatures;
        SignaturesActivity signaturesActivity = this.activity;
        switch (i) {
            case 0: {
                int requestCode = SignaturesActivity.requestCode;
                signaturesActivity.showSourcePicker(list);
                break;
            }
            default: {
                int requestCode = SignaturesActivity.requestCode;
                signaturesActivity.showSourcePicker(list);
                break;
            }
        }
    }
}
