package unnamed;

import java.util.ArrayList;

/** Kotlin's list builder (buildList) under its short name; {@code nf1.d} makes it read-only. */
public final class wp2 extends ArrayList<Object> {
    public wp2() {
    }
}
