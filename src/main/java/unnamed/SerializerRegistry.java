/*
 * SerializerRegistry registers encoders for seven classes in a static initializer. Each class is
 * also removed from the value-encoder map, so no class appears in both maps. The serializers field
 * gets copies of both maps, BitmapUtils.defaultEncoder as the fallback, and the flag 0.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry {
  public static final MapFieldInfo serializers;

  static {
    HashMap encoders = new HashMap<>();
    HashMap valueEncoders = new HashMap<>();
    EncoderDispatch fallbackEncoder = BitmapUtils.defaultEncoder;
    encoders.put(SerializerRegistry.class, RegistryEncoder.INSTANCE);
    valueEncoders.remove(SerializerRegistry.class);
    encoders.put(SessionReport.class, SessionReportEncoder.INSTANCE);
    valueEncoders.remove(SessionReport.class);
    encoders.put(ClientDetails.class, ClientDetailsEncoder.INSTANCE);
    valueEncoders.remove(ClientDetails.class);
    encoders.put(LogEntry.class, LogEntryEncoder.INSTANCE);
    valueEncoders.remove(LogEntry.class);
    encoders.put(LogBatch.class, LogBatchEncoder.INSTANCE);
    valueEncoders.remove(LogBatch.class);
    encoders.put(ViewModelHolder.class, ViewModelHolderEncoder.INSTANCE);
    valueEncoders.remove(ViewModelHolder.class);
    encoders.put(DateRange.class, DateRangeEncoder.INSTANCE);
    valueEncoders.remove(DateRange.class);
    serializers = new MapFieldInfo(new HashMap<>(encoders), new HashMap<>(valueEncoders), fallbackEncoder, 0);
  }
}
