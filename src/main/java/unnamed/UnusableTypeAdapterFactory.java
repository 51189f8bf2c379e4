/*
 * Gson factory that can be constructed, but every call to create throws an AssertionError instead
 * of returning an adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class UnusableTypeAdapterFactory implements TypeAdapterFactory {
  private UnusableTypeAdapterFactory() {}

  /**
   * The int argument is ignored; it only calls the private constructor.
   */
  public UnusableTypeAdapterFactory(int i) {
    this();
  }

  @Override public final TypeAdapter create(Gson gsonParser, TypeToken typeToken) {
    throw new AssertionError("Factory should not be used");
  }
}
