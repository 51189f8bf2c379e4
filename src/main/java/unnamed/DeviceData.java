/*
 * Immutable snapshot of device readings: battery level and velocity, proximity, orientation, RAM
 * and disk use. Equality, hashing and text form all use every reading.
 */
package unnamed;

public final class DeviceData extends DeviceInfo {

     public DeviceData(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
           this.batteryLevel = batteryLevel;
           this.batteryVelocity = batteryVelocity;
           this.proximityOn = proximityOn;
           this.orientation = orientation;
           this.ramUsed = ramUsed;
           this.diskUsed = diskUsed;
     }

     /**
      * The only nullable reading. A null level equals only a null level and contributes 0 to the
      * hash.
      */
     public final Double batteryLevel;
     public final int batteryVelocity;
     public final boolean proximityOn;
     public final int orientation;
     public final long ramUsed;
     public final long diskUsed;

     @Override
     public final boolean equals(Object obj) {
          if (obj == this) {
               return true;
          }

          if (obj instanceof DeviceInfo) {
               DeviceInfo other = (DeviceInfo) obj;
               Double batteryLevel = this.batteryLevel;
               // Null-aware comparison of battery level, done before the primitive fields.
               if ((batteryLevel == null ? ((DeviceData) other).batteryLevel == null : batteryLevel.equals(((DeviceData) other).batteryLevel))) {
                   DeviceData deviceData = (DeviceData) other;
                    // The remaining readings are primitives, compared with ==.
                    if (this.batteryVelocity == deviceData.batteryVelocity && this.proximityOn == deviceData.proximityOn && this.orientation == deviceData.orientation && this.ramUsed == deviceData.ramUsed && this.diskUsed == deviceData.diskUsed) {
                         return true;
                    }
               }
          }

          return false;
     }

     @Override
     public final int hashCode() {
          Double batteryLevel = this.batteryLevel;
          // Booleans hash to 1231 or 1237, as Boolean.hashCode does. Each field is XORed in and
          // then multiplied by 1000003.
          int hashCode = (((((((((batteryLevel == null ? 0 : batteryLevel.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation) * 1000003);
          long j = this.ramUsed;

          long j2 = this.diskUsed;
          // Longs are folded as Long.hashCode does, the high 32 bits XORed into the low ones. For
          // example, ramUsed = 2^32 + 5 folds to 1 ^ 5 = 4.
          return ((hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
      }

    @Override
    public final String toString() {
        return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
    }
}
