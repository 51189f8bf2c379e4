package unnamed;

import com.google.gson.reflect.TypeToken;

public class UnusableTypeAdapterFactory implements w53 {
  private UnusableTypeAdapterFactory() {}

  public UnusableTypeAdapterFactory(int i) {
    this();
  }

  /**
   * Always throws AssertionError, whatever type is requested.
   */
  @Override public final v53 a(GsonParser gsonParser, TypeToken typeToken) {
    throw new AssertionError("Factory should not be used");
  }
}
