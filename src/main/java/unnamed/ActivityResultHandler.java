package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * kind 0 refreshes the data, 1 the list, and any other kind the list plus the data when needed.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final InvoiceTemplateController owner;

    public ActivityResultHandler(InvoiceTemplateController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        InvoiceTemplateController owner = this.owner;
        ActivityResult activityResult = (ActivityResult) result;
        switch (kind) {
            case 0: {
                activityResult.getClass();
                int code = activityResult.getResultCode();
                // -1 is RESULT_OK. A cancelled result changes nothing.
                if (code == -1) {
                    owner.refreshData();
                }
                return;
            }
            case 1: {
                activityResult.getClass();
                int code = activityResult.getResultCode();
                if (code == -1) {
                    owner.refreshList();
                }
                return;
            }
            default: {
                activityResult.getClass();
                Intent data = activityResult.getData();
                int code = activityResult.getResultCode();
                if (code == -1) {
                    owner.refreshList();
                    // The list always reloads on OK, but the full data reloads only if a new item
                    // or client was created.
                    if (data != null && data.getBooleanExtra("new_item_created", false)
                            || data != null && data.getBooleanExtra("new_client_created", false)) {
                        owner.refreshData();
                    }
                }
                return;
            }
        }
    }
}
