/*
 * Parcelable carrying a version code, an Account, flags and a GoogleSignInAccount. writeToParcel
 * writes them as numbered fields 1 to 4 inside an object header. CREATOR is a ParcelableCreator
 * built with 5.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GoogleSignInParcel extends AbstractParcelable {
    public static final Parcelable.Creator<GoogleSignInParcel> CREATOR = new ParcelableCreator(5);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int versionCode;
    public final int flags;

    public GoogleSignInParcel(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = i;
        this.account = account;
        this.flags = i2;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be passed to finishHeader once all fields are
        // written, so the header can be closed.
        int iBeginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get their own header with field id and size 4 before the raw int, while the
        // two Parcelable fields are written by writeParcelable under ids 2 and 4.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i);
        ParcelWriter.finishHeader(parcel, iBeginObjectHeader);
    }
}
