package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.drive.LocalSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Google Drive link of the backup screens: sign-in state, linking (the local sign-in
 * stand-in, {@link LocalSignIn}), the Drive client of the signed-in account, and deleting a backup.
 * {@link #statusEvent} gets the account after each link or unlink (null once unlinked).
 */
public final class DriveSession extends AndroidViewModel {
    public final Application application;
    public final LiveEvent statusEvent = new LiveEvent();
    private final LiveEvent signInResult = new LiveEvent();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DriveSession(Application application) {
        super(application);
        this.application = application;
    }

    public final boolean isSignedIn() {
        return SignInUtils.getSignedInAccount(application) != null;
    }

    public final boolean isLinked() {
        return isSignedIn();
    }

    /** Runs the sign-in flow; its account arrives on {@link #getSignInResult()} and the status. */
    public final void link() {
        GoogleSignInAccount account = LocalSignIn.signIn(application);
        signInResult.setValue(account);
        statusEvent.setValue(account);
    }

    /** Signs out; the returned event gets true once done. */
    public final LiveEvent unlink() {
        LocalSignIn.signOut(application);
        LiveEvent done = new LiveEvent();
        done.setValue(Boolean.TRUE);
        statusEvent.setValue(null);
        return done;
    }

    public final LiveEvent getSignInResult() {
        return signInResult;
    }

    /** The Drive client of the signed-in account, or null when signed out. */
    public final Drive getDrive() {
        GoogleSignInAccount account = SignInUtils.getSignedInAccount(application);
        return account == null ? null : DriveServiceHelper.createDriveService(application, account);
    }

    /** Deletes a backup on Drive off the main thread; the event gets whether it went and the error, if any. */
    public final LiveEvent deleteBackup(String fileId) {
        LiveEvent result = new LiveEvent();
        Drive drive = getDrive();
        executor.execute(() -> {
            boolean deleted = false;
            Exception error = null;
            try {
                if (drive != null) {
                    new DriveServiceHelper(drive).deleteFile(fileId);
                    deleted = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            result.postValue(new DataPair<>(deleted, error));
        });
        return result;
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
