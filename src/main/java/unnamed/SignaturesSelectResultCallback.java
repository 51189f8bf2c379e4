package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;

/**
 * Results of the signature pick screen's launchers, as SignaturesResultCallback does for the list
 * screen: kind 0 the drawing screen (selects the new signature and reloads), 1 the camera (reads
 * the photo written to the stored Uri), 2 the gallery (reads the chosen image).
 */
public final class SignaturesSelectResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SignaturesSelectActivity activity;
    public final int kind;

    public SignaturesSelectResultCallback(SignaturesSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        switch (kind) {
            case 0:
                if (data != null) {
                    activity.signatureId = data.getLongExtra("signature_id", activity.signatureId);
                }
                activity.loadSignatures();
                return;
            case 1:
                if (activity.imageUri != null) {
                    activity.getSelectionViewModel().fetch(activity.imageUri)
                            .observe(activity, new ActionConsumer(26, new SignaturesSelectCallback(activity, 2)));
                }
                return;
            default:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        activity.getSelectionViewModel().fetch(uri)
                                .observe(activity, new ActionConsumer(26, new SignaturesSelectCallback(activity, 3)));
                    } else {
                        Toast.makeText(activity, "Unable to choose the signature", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }
}
