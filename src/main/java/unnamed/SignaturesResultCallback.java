/*
 * Receives activity results for the signatures screen; the kind code says which launch the result
 * belongs to. Every branch acts only on RESULT_OK (-1) and ignores cancelled or failed results.
 * Kind 0 takes an optional signature_id from the returned Intent and reloads the list. Kind 1
 * reads the image at the activity's stored imageUri, and the default reads the image whose Uri
 * came back in the Intent. Both image branches fetch through the selection view model and observe
 * the result with the activity as owner, through a SignatureActivityCallback of kind 2 or kind 1
 * wrapped in ActionConsumer kind 25.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;

public final class SignaturesResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final SignaturesActivity activity;

    public SignaturesResultCallback(SignaturesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int kind = this.kind;
        SignaturesActivity activity = this.activity;
        ActivityResult activityResult = result;
        switch (kind) {
            case 0: {
                int i2 = SignaturesActivity.requestCode;
                int i3 = activityResult.getResultCode();
                if (i3 == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // getLongExtra falls back to the current signatureId, so a missing extra
                        // keeps the previous selection; loadSignatures runs whether or not an
                        // Intent came back.
                        activity.signatureId = intent.getLongExtra("signature_id", activity.signatureId);
                    }
                    activity.loadSignatures();
                }
                return;
            }
            case 1: {
                int i2 = SignaturesActivity.requestCode;
                int i3 = activityResult.getResultCode();
                if (i3 == -1) {
                    // Kind 1 depends on imageUri having been set before the launch; if it is still
                    // null, the result is ignored.
                    Uri uri = activity.imageUri;
                    if (uri != null) {
                        LiveResult callback = activity.getSelectionViewModel().fetch(uri);
                        SignatureActivityCallback action = new SignatureActivityCallback(activity, 2);
                        callback.observe(activity, new ActionConsumer(25, action));
                    }
                }
                return;
            }
            default: {
                int i2 = SignaturesActivity.requestCode;
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent intent = activityResult.getData();
                // A null Intent ends with no feedback, while an Intent without a data Uri shows a
                // short error toast.
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        LiveResult imageSaved = activity.getSelectionViewModel().fetch(uri);
                        SignatureActivityCallback callback = new SignatureActivityCallback(activity, 1);
                        ActionConsumer observer = new ActionConsumer(25, callback);
                        imageSaved.observe(activity, observer);
                    } else {
                        Toast.makeText(activity, "Unable to choose the signature", 0).show();
                    }
                }
                return;
            }
        }
    }
}
