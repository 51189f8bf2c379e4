/*
 * Both static methods turn a Java Class into its KClass through kotlin.jvm.internal.Reflection,
 * and the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

import kotlin.reflect.KClass;

/** Kotlin's class references (kotlin.jvm.internal.Reflection): a Java class as a KClass. */
public final class Reflection {
    public static final Reflection INSTANCE = new Reflection();

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /**
     * Gives the same result as getOrCreateKotlinClass.
     */
    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
