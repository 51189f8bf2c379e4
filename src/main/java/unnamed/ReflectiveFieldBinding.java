/*
 * Describes one Java field for reflective Gson serialization: its JSON name, the field, an
 * optional accessor method, adapters for writing and reading, and flags for whether it is
 * serialized and deserialized. writeValue reads the value through the accessor when there is one,
 * otherwise straight from the field. It then writes the value under the JSON name with the writer
 * adapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFieldBinding {
   public final String name;
   public final Field field;
   public final String fieldName;
   public final boolean serialized;
   public final boolean deserialized;
   public final Method accessor;
   public final TypeAdapter writer;
   public final TypeAdapter reader;

   public ReflectiveFieldBinding(String name, Field field, Method accessor, TypeAdapter writer, TypeAdapter reader, boolean serialized, boolean deserialized) {
      this.accessor = accessor;
      this.writer = writer;
      this.reader = reader;
      this.serialized = serialized;
      this.deserialized = deserialized;
      this.name = name;
      this.field = field;
      // fieldName is the Java field name, which may differ from name, the JSON property name.
      this.fieldName = field.getName();
   }

   public final void writeValue(JsonWriter out, Object source) throws IOException, IllegalAccessException {
      Method accessor = this.accessor;
      // value starts as the accessor only so its null check picks the read path; both branches
      // replace it with the real value.
      Object value = accessor;
      if (value != null) {
         try {
            value = accessor.invoke(source, null);
         } catch (InvocationTargetException e) {
            String description = ReflectionHelper.getAccessibleObjectDescription(accessor, false);
            throw new JsonIOException(StringConcat.concat("Accessor ", description, " threw exception"), e.getCause());
         }
      } else {
         value = this.field.get(source);
      }

      // skip self references
      if (value == source) {
         return;
      }

      // The name is written only after the self check, so a skipped value leaves no property name
      // without a value in the output.
      out.name(this.name);
      this.writer.write(out, value);
   }
}
