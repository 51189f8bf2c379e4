/*
 * Supplies one shared trace, built once at class load with a fresh random UUID. Its kind is always
 * gh4.e, and it throws IllegalStateException on any request for a child trace.
 */
package unnamed;

import java.util.UUID;

/**
 * A special trace value signifying that no trace will be done.
 */
public final class SkipTrace extends sg4 {
  public static final SkipTrace SKIP_TRACE;

  static {
    UUID uuid = UUID.randomUUID();
    SKIP_TRACE = new SkipTrace("<skip trace>", uuid, pg4.a(uuid), gh4.e, vg4.c());
  }

  @Override
  public final hh4 d() {
    return gh4.e;
  }

  @Override
  public final lh4 l(
      String name, hh4 kind, kh4 attributes) {
    throw new IllegalStateException("Can't create child trace for no trace!");
  }

  public SkipTrace(String name, UUID uuid, String uuidString, hh4 kind, kh4 attributes) {
    super(name, uuid, uuidString, kind, attributes);
  }
}
