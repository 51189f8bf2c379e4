/*
 * Presents an object's fields as a map keyed by field name, reading and writing the target through
 * field metadata from ClassFieldInfo; ignoreCase is passed on to that lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Set;

public final class ReflectiveFieldMap extends AbstractMap {
   public final Object target;
   public final ClassFieldInfo fields;

   public ReflectiveFieldMap(Object target, boolean ignoreCase) {
      this.target = target;
      this.fields = ClassFieldInfo.of(target.getClass(), ignoreCase);
   }

   @Override
   public final boolean containsKey(Object key) {
      // Because this delegates to get, a field holding null reports false, just like unknown names
      // and non-String keys.
      return this.get(key) != null;
   }

   @Override
   public final Set entrySet() {
      return new EntrySetView(2, this);
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof String)) {
         return null;
      }
      FieldInfo info = this.fields.getField((String) key);
      if (info == null) {
         return null;
      }
      Object target = this.target;
      return FieldInfo.getValue(info.field, target);
   }

   @Override
   public final Object put(Object key, Object value) {
      // Unlike get, put casts the key and needs a known field. A non-String key throws
      // ClassCastException, and an unknown name fails checkNotNull with a message naming the key.
      String name = (String) key;
      FieldInfo info = this.fields.getField(name);
      Checks.checkNotNull(info, "no field of key " + name);
      Field field = info.field;
      Object target = this.target;
      Object previous = FieldInfo.getValue(field, target);
      // A null value throws NullPointerException here, after the previous value is read but before
      // anything is written, so the field is left unchanged.
      value.getClass();
      info.setValue(target, value);
      return previous;
   }
}
