/*
 * Holds one keyed, timestamped user attribute, whose value is a Long, a Double or a String, plus
 * an optional extra string. It is written to a Parcel by SafeParcelCreator.writeAttribute. The
 * object-value constructor sets at most one of the three value fields, and getValue returns the
 * first non-null one in the order long, double, string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends AbstractParcelable {
   public static final Parcelable.Creator<UserAttribute> CREATOR = new SafeParcelCreator(8);
   public final int type;
   public final String key;
   public final long timestamp;
   public final Long longValue;
   public final Double doubleValue;
   public final String stringValue;
   public final String extra;

   /**
    * Takes every stored field directly, with the number possibly given as a separate float.
    */
   public UserAttribute(int type, String key, long timestamp, Long longValue, Float floatValue, String stringValue, String extra, Double doubleValue) {
      this.type = type;
      this.key = key;
      this.timestamp = timestamp;
      this.longValue = longValue;
      // version 1 stored the number as a float
      if (type == 1) {
         if (floatValue != null) {
            doubleValue = Double.valueOf(floatValue.doubleValue());
         } else {
            doubleValue = null;
         }
      }

      this.doubleValue = doubleValue;
      this.stringValue = stringValue;
      this.extra = extra;
   }

   public UserAttribute(long timestamp, Object value, String key, String extra) {
      // key must be non-empty, and attributes built this way always get type 2.
      CommonUtils.checkNotEmpty(key);
      this.type = 2;
      this.key = key;
      this.timestamp = timestamp;
      this.extra = extra;
      // The runtime type of value picks the single field to fill; a null value leaves all three
      // null, so getValue returns null.
      if (value == null) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof Long) {
         this.longValue = (Long) value;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof String) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = (String) value;
      } else {
         // Any other type, an Integer or Float for example, fails here. throw null only ends the
         // branch for the compiler and runs only if fail returns.
         if (!(value instanceof Double)) {
            Unreachable.fail("User attribute given of un-supported type");
            throw null;
         }

         this.longValue = null;
         this.doubleValue = (Double) value;
         this.stringValue = null;
      }
   }

   public UserAttribute(UserAttributeSource source) {
      // Copies timestamp, value, key and extra from the source, so the same type checks apply.
      this(source.timestamp, source.value, source.key, source.extra);
   }

   public final Object getValue() {
      Object value;
      if (this.longValue != null) {
         value = this.longValue;
      } else {
         Double doubleValue = this.doubleValue;
         if (doubleValue != null) {
            value = doubleValue;
         } else {
            String stringValue = this.stringValue;
            if (stringValue != null) {
               value = stringValue;
            } else {
               value = null;
            }
         }
      }

      return value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      SafeParcelCreator.writeAttribute(this, parcel);
   }
}
