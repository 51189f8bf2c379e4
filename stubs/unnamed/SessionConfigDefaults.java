/*
 * Stand-in (not the real libraries): one name under which R8 merged several library defaults:
 * Firebase Sessions' default session configs (the answer of its configs DataStore's corruption
 * handler: no setting stored, so every setting falls back to its own default), Gson's check that a
 * class can be instantiated without a constructor, and a Glide option holder built by kind.
 * Firebase is not part of this build; the app itself never builds those roles.
 */
package unnamed;

import java.lang.reflect.Modifier;

public final class SessionConfigDefaults {
    /** Session configs with nothing set. */
    public static final SessionConfigDefaults DEFAULT_CONFIG = new SessionConfigDefaults(0);

    public final int kind;

    public SessionConfigDefaults(int kind) {
        this.kind = kind;
    }

    /** Why the class cannot be allocated (an interface or an abstract class), or null when it can. */
    public static String getNonInstantiableReason(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName();
        }
        return null;
    }
}
