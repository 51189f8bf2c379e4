package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1, as the invoice info screen's callbacks implement it. */
public interface SingleArgFunction extends Function1<Object, Object> {
}
