/*
 * An immutable record of session details, an optional background time and an optional map of
 * process data. One constructor takes a bitmask of the fields that were read and requires
 * sessionDetails. The other constructor and copy build instances directly. equals and hashCode use
 * all three fields, and toString prints them.
 */
package unnamed;

import java.util.Map;

public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * One entry per field, in field order. Only processDataMap has a serializer, a
     * MapFieldSerializer over ProcessDataSerializer.
     */
    public static final FieldSerializer[] $childSerializers;
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    static {
        KeySerializer keySerializer = KeySerializer.INSTANCE;
        ProcessDataSerializer valueSerializer = ProcessDataSerializer.INSTANCE;
        $childSerializers = new FieldSerializer[]{null, null, new MapFieldSerializer(valueSerializer)};
    }

    // Each bit of seen marks a field that was present; sessionDetails is required.
    public SessionData(int seen, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        // Bit 1 must be set. For example, seen 6 throws a missing-field exception, while seen 1
        // keeps sessionDetails and sets the other two fields to null.
        if (1 != (seen & 1)) {
            CursorUtil.throwMissingFieldException(seen, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionDetails = sessionDetails;
        // When an optional field's bit is clear, the field is null no matter what argument was
        // passed.
        if ((seen & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((seen & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = processDataMap;
        }
    }

    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        // sessionDetails must not be null. The other two fields may be null.
        sessionDetails.getClass();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }

    /**
     * Each set bit in mask keeps that field from sessionData instead of using the argument: 1 for
     * sessionDetails, 2 for backgroundTime and 4 for processDataMap. For example, mask 6 with new
     * details gives a copy that differs only in sessionDetails.
     */
    public static SessionData copy(SessionData sessionData, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap, int mask) {
        if ((mask & 1) != 0) {
            sessionDetails = sessionData.sessionDetails;
        }
        BackgroundTime backgroundTime1 = (mask & 2) != 0 ? sessionData.backgroundTime : backgroundTime;
        Map processDataMap1 = (mask & 4) != 0 ? sessionData.processDataMap : processDataMap;
        sessionData.getClass();
        // Throws if the details passed are null while bit 1 is clear.
        sessionDetails.getClass();
        return new SessionData(sessionDetails, backgroundTime1, processDataMap1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) other;
        if (!RuntimeChecks.areEqual(this.sessionDetails, sessionData.sessionDetails)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.backgroundTime, sessionData.backgroundTime)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.processDataMap, sessionData.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the multiplier 31. A null field adds 0, and
        // backgroundTime is hashed by its long value.
        int i = this.sessionDetails.hashCode() * 31;
        BackgroundTime backgroundTime = this.backgroundTime;
        int i1 = (i + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.value))) * 31;
        Map processDataMap = this.processDataMap;
        return i1 + (processDataMap != null ? processDataMap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }
}
