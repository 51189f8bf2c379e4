package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.drive.LocalSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The signed-in Google account the Drive work runs under. Sign-in here is the local stand-in
 * ({@link LocalSignIn}).
 */
public final class SignInUtils {
    private SignInUtils() {
    }

    /** Null when no account is signed in. */
    public static GoogleSignInAccount getSignedInAccount(Context context) {
        return LocalSignIn.getAccount(context);
    }
}
