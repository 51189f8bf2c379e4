package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

/** Builds the Drive client for a signed-in account (see {@link DriveServiceHelper#createDriveService}). */
public final class DriveServiceFactory {
    private DriveServiceFactory() {
    }

    public static Drive create(Context context, GoogleSignInAccount account) {
        return DriveServiceHelper.createDriveService(context, account);
    }
}
