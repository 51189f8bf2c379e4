package unnamed;

/** Kotlin's function marker, under the name Sized extends. */
public interface SizedBase extends kotlin.Function<Object> {
}
