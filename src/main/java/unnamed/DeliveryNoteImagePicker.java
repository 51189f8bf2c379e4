package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;

import java.io.File;

import kotlin.Pair;

/**
 * Image source of the delivery note editor's attachments. Each choice builds its intent and hands
 * it to DeliveryNoteResultHandler2: the camera (index 4, with the capture target) or the picker
 * (index 3).
 */
public final class DeliveryNoteImagePicker {
    public final CreateOrEditDeliveryNoteActivity activity;

    public DeliveryNoteImagePicker(CreateOrEditDeliveryNoteActivity activity) {
        this.activity = activity;
    }

    public final void takePhoto() {
        File dir = new File(activity.getCacheDir(), "attachments");
        dir.mkdirs();
        Uri target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                new File(dir, "dln_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        new DeliveryNoteResultHandler2(activity, 4).invoke(new Pair<>(target, intent));
    }

    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        new DeliveryNoteResultHandler2(activity, 3).invoke(intent);
    }
}
