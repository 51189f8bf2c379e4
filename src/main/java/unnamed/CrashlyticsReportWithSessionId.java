/*
 * Immutable value pairing a crash report with its session id and report file. Equality, hashing
 * and text form all use the three fields together.
 */
package unnamed;

import java.io.File;

public final class CrashlyticsReportWithSessionId{
    public final CrashReport report;

    public final String sessionId;

    public final File reportFile;

    public CrashlyticsReportWithSessionId(CrashReport report, String sessionId, File reportFile) {
        this.report = report;
        // A null sessionId never yields an object: even if the helper returns, the following throw
        // null raises a NullPointerException.
        if (sessionId != null) {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
        } else {
            Logger2.throwNullPointer("Null sessionId");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReportWithSessionId) {

            CrashlyticsReportWithSessionId other = (CrashlyticsReportWithSessionId) obj;
            // Two holders are equal only when report, sessionId and reportFile are all equal.
            if (this.report.equals(other.report) && this.sessionId.equals(other.sessionId) && this.reportFile.equals(other.reportFile)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the report's hash, then for each later field multiplies by 1000003 and XORs
        // in that field's hash. Equal holders therefore hash alike.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
