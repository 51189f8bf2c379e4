package com.galvenix.invoiceapp.drive;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

/**
 * STAND-IN for Google sign-in (no Google account can be checked here). Signing in makes a local
 * account, granted the Drive file scope, and remembers it in the app's own preferences; there is
 * no password, token or account check. Signing out forgets it.
 */
public final class LocalSignIn {
    public static final String DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file";
    private static final String PREFS = "local_sign_in";
    private static final String KEY_EMAIL = "email";
    public static final String LOCAL_EMAIL = "local@device";

    private LocalSignIn() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The sign-in flow: gives back the local account and keeps it signed in. */
    public static GoogleSignInAccount signIn(Context context) {
        prefs(context).edit().putString(KEY_EMAIL, LOCAL_EMAIL).apply();
        return getAccount(context);
    }

    /** The signed-in local account, or null when signed out. */
    public static GoogleSignInAccount getAccount(Context context) {
        String email = prefs(context).getString(KEY_EMAIL, null);
        if (email == null) return null;
        return GoogleSignInAccount.fromAccountAndScopes(new Account(email, "com.google"), new Scope(DRIVE_FILE_SCOPE));
    }

    public static void signOut(Context context) {
        prefs(context).edit().remove(KEY_EMAIL).apply();
    }
}
