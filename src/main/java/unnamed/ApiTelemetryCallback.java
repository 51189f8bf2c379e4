/*
 * Builds and posts one telemetry record when a task completes, for calls made through a connection
 * the manager tracks. onComplete must pass several gates: manager telemetry is on, the global
 * TelemetryState is absent or enabled, a ConnectionRecord exists for the key, and its client is a
 * GmsClientBase. It then merges fixed defaults, the global state and, for a connected client, the
 * per-client TelemetryConfig chosen by findTelemetryConfig. It turns the task outcome into a
 * status code and a connection code, adds timing when allowed, and sends the TelemetryMessage as
 * message 18 to the manager's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiTelemetryCallback implements OnCompleteListener {
    public final ConnectionManager manager;
    public final int sourceId;
    public final ClientKey key;
    /**
     * Gates timing, since only values above zero allow it, and is reported as the record's start
     * time.
     */
    public final long intervalMs;
    /**
     * SystemClock.elapsedRealtime() reading taken before the call; latency is measured from it.
     */
    public final long startRealtime;

    public ApiTelemetryCallback(ConnectionManager connectionManager, int sourceId, ClientKey clientKey, long intervalMs, long startRealtime) {
        this.manager = connectionManager;
        this.sourceId = sourceId;
        this.key = clientKey;
        this.intervalMs = intervalMs;
        this.startRealtime = startRealtime;
    }

    /**
     * Returns the client's config only if it is enabled, the method passes its lists and the
     * record's invocationCount is still below maxInvocations; otherwise it returns null, which
     * makes onComplete drop the record.
     */
    public static TelemetryConfig findTelemetryConfig(ConnectionRecord connectionRecord, GmsClientBase gmsClientBase, int methodId) {
        TelemetryConfig telemetryConfig;
        ClientSettings clientSettings = gmsClientBase.connectionInfo;
        if (clientSettings == null) {
            telemetryConfig = null;
        } else {
            telemetryConfig = clientSettings.telemetryConfig;
        }
        if (telemetryConfig != null && telemetryConfig.enabled) {
            int[] includedMethods = telemetryConfig.includedMethods;
            int index = 0;
            // An include list, when present, wins and the exclude list is not consulted. Example:
            // includedMethods {3, 7} accepts methodId 7 and rejects 5; with no include list,
            // excludedMethods {5} rejects 5 and accepts every other id.
            if (includedMethods != null) {
                // Only methods on the include list are reported
                while (true) {
                    if (index >= includedMethods.length) {
                        return null;
                    }
                    if (includedMethods[index] == methodId) {
                        break;
                    }
                    index++;
                }
            } else {
                int[] excludedMethods = telemetryConfig.excludedMethods;
                if (excludedMethods != null) {
                    for (; index < excludedMethods.length; index++) {
                        if (excludedMethods[index] == methodId) {
                            return null;
                        }
                    }
                }
            }
            // Example: with maxInvocations 10, reporting stops once invocationCount reaches 10.
            if (connectionRecord.invocationCount < telemetryConfig.maxInvocations) {
                return telemetryConfig;
            }
        }
        return null;
    }

    @Override // unnamed.OnCompleteListener
    public final void onComplete(Task task) {
        if (this.manager.isTelemetryEnabled()) {
            TelemetryState telemetryState = (TelemetryState) MultiTypeHolder.getInstance().payload;
            if (telemetryState == null || telemetryState.enabled) {
                ConnectionManager connectionManager = this.manager;
                ClientKey clientKey = this.key;
                ConnectionRecord connectionRecord = (ConnectionRecord) connectionManager.connections.get(clientKey);
                if (connectionRecord != null) {
                    GmsConnectionClient gmsConnectionClient = connectionRecord.client;
                    if (gmsConnectionClient instanceof GmsClientBase) {
                        GmsClientBase gmsClientBase = (GmsClientBase) gmsConnectionClient;
                        // Stays 0 only on the success path; every failure branch sets it to an
                        // error code or -1.
                        int connectionCode = 0;
                        boolean timingEnabled = this.intervalMs > 0L;
                        int serviceId = gmsClientBase.serviceId;
                        // 100 survives only when task.i() is false and task.d is true; the other
                        // outcomes overwrite it.
                        int statusCode = 100;
                        int version;
                        int batchPeriod;
                        int maxInvocations;
                        // Without a global state the record uses fixed defaults: version 0, 100
                        // invocations and a 5000 ms batch period, and timing depends on intervalMs
                        // alone.
                        if (telemetryState != null) {
                            timingEnabled &= telemetryState.timingEnabled;
                            batchPeriod = telemetryState.batchPeriodMillis;
                            maxInvocations = telemetryState.maxInvocations;
                            version = telemetryState.version;
                            // Only a client with settings that is not mid-connect is checked
                            // against its own config. A rejected method ends the callback without
                            // sending anything, and an accepted one replaces the timing flag and
                            // invocation limit taken from the global state.
                            if (gmsClientBase.connectionInfo != null && !gmsClientBase.isConnecting()) {
                                TelemetryConfig telemetryConfig = findTelemetryConfig(connectionRecord, gmsClientBase, this.sourceId);
                                if (telemetryConfig == null) {
                                    return;
                                }
                                timingEnabled = telemetryConfig.timingEnabled && this.intervalMs > 0L;
                                maxInvocations = telemetryConfig.maxInvocations;
                            }
                        } else {
                            version = 0;
                            maxInvocations = 100;
                            batchPeriod = 5000;
                        }
                        ConnectionManager connectionManager2 = this.manager;
                        int latency = -1;
                        if (task.i()) {
                            statusCode = 0;
                        } else if (!task.d) {
                            Exception exception = task.f();
                            if (exception instanceof ApiException) {
                                Status status = ((ApiException) exception).n;
                                statusCode = status.n;
                                PendingIntent3 pendingIntent3 = status.q;
                                if (pendingIntent3 != null) {
                                    connectionCode = pendingIntent3.errorCode;
                                } else {
                                    connectionCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                connectionCode = -1;
                            }
                        } else {
                            connectionCode = -1;
                        }
                        long startTime;
                        long endTime;
                        // latency is the elapsed realtime since startRealtime, narrowed to int;
                        // without timing both times are 0 and latency stays -1.
                        if (timingEnabled) {
                            startTime = this.intervalMs;
                            long startRealtime = this.startRealtime;
                            endTime = System.currentTimeMillis();
                            latency = (int) (SystemClock.elapsedRealtime() - startRealtime);
                        } else {
                            startTime = 0L;
                            endTime = 0L;
                        }
                        int sourceId = this.sourceId;
                        ParcelableSettings settings = new ParcelableSettings(sourceId, statusCode, connectionCode, startTime, endTime, null, null, serviceId, latency);
                        TelemetryMessage telemetryMessage = new TelemetryMessage(settings, version, batchPeriod, maxInvocations);
                        Handler handler = connectionManager2.handler;
                        // The record reaches the manager's handler as message 18 and is processed
                        // on that handler's thread, not inside this callback.
                        handler.sendMessage(handler.obtainMessage(18, telemetryMessage));
                    }
                }
            }
        }
    }
}
