package unnamed;

import java.util.ArrayList;

/** Kotlin's list builder (buildList) under its short name; {@code Collections.unmodifiableList} makes it read-only. */
public final class wp2 extends ArrayList<Object> {
    public wp2() {
    }
}
