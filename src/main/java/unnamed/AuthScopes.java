/*
 * Holds a shared scope factory; the static block builds "profile" and "email" scopes and keeps
 * neither.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final ScopeFactory SCOPE_FACTORY = new ScopeFactory(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
