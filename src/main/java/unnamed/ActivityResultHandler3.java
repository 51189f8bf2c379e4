package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler3 implements ActivityResultCallback {
    public final int kind;
    public final ArchiveDlNotesFragment fragment;

    public ActivityResultHandler3(ArchiveDlNotesFragment archiveDlNotesFragment, int i) {
        this.kind = i;
        this.fragment = archiveDlNotesFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ArchiveDlNotesFragment archiveDlNotesFragment = this.fragment;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                int i2 = activityResult.getResultCode();
                if (i2 == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null && intent.getBooleanExtra("copy_request", false)) {
                        DeliveryNote deliveryNote = archiveDlNotesFragment.selectedNote;
                        if (deliveryNote != null) {
                            deliveryNote.setInvoiceCreated(true);
                            archiveDlNotesFragment.getArchiveViewModel().updateDeliveryNote(deliveryNote);
                        }
                    }
                    archiveDlNotesFragment.observeArchiveState();
                    Activity activity = archiveDlNotesFragment.getActivity();
                    if (activity != null) {
                        activity.setResult(i2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                activityResult2.getClass();
                int i3 = activityResult2.getResultCode();
                if (i3 == -1) {
                    archiveDlNotesFragment.observeArchiveState();
                    Activity activity2 = archiveDlNotesFragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(i3);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                activityResult3.getClass();
                int i4 = activityResult3.getResultCode();
                if (i4 == -1) {
                    archiveDlNotesFragment.observeArchiveState();
                    Activity activity3 = archiveDlNotesFragment.getActivity();
                    if (activity3 != null) {
                        activity3.setResult(i4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
