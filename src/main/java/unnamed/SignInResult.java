/*
 * Immutable holder of a sign-in account and its Status, exposed to the Play services Result
 * interface through getStatus.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements com.google.android.gms.common.api.Result {
    /**
     * Not used by getStatus; callers read it as a public field.
     */
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.status = status;
    }

    @Override // unnamed.ApiResult
    public final Status getStatus() {
        return this.status;
    }
}
