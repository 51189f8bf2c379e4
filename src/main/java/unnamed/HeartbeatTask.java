/*
 * A Callable whose taskType picks one of two jobs on a shared HeartbeatStore. Type 0 turns the
 * stored heartbeats into a gzip-compressed, Base64-encoded JSON string. Any other type records the
 * current time under the combined agent string and returns null. Both paths lock the
 * HeartbeatStore before the PreferenceStore, and new code should take them in that same order so
 * neither path can hold one lock while waiting for the other.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    /**
     * 0 selects buildPayload; every other value takes the recording path in call().
     */
    public final int taskType;
    public final HeartbeatStore store;

    public HeartbeatTask(final HeartbeatStore store, final int taskType) {
        this.taskType = taskType;
        this.store = store;
    }

    private final Object buildPayload() throws IOException, JSONException {
        final HeartbeatStore store = this.store;
        synchronized (store) {
            final PreferenceStore preferenceStore = (PreferenceStore) store.preferenceStore.get();
            // Read before the blocking request below runs; the payload is built from the list
            // returned here.
            final ArrayList heartbeats = preferenceStore.getHeartbeats();
            synchronized (preferenceStore) {
                Coroutines.runBlocking(CoroutineContexts.DEFAULT, new CoroutineRequest(preferenceStore.dataStore, new LambdaDispatcher(6, preferenceStore), null, 14));
            }
            // Shape built here: {"heartbeats":[{"agent":A,"dates":[...]}, ...],"version":"2"},
            // with one object per HeartbeatRecord in list order; an empty list still yields a
            // payload with an empty heartbeats array.
            final JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); ++i) {
                final HeartbeatRecord heartbeatRecord = (HeartbeatRecord) heartbeats.get(i);
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", heartbeatRecord.agent);
                jsonObject.put("dates", new JSONArray(heartbeatRecord.dates));
                jsonArray.put(jsonObject);
            }
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("heartbeats", jsonArray);
            jsonObject2.put("version", "2");
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // gzip, then URL-safe Base64 without padding or line wrapping
            try (final Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                 final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                gzipOutputStream.write(jsonObject2.toString().getBytes("UTF-8"));
            }
            // Resources close in reverse order, so the gzip stream writes its trailer into the
            // Base64 stream before that stream flushes its last characters; the buffer is complete
            // only after both closes, which is why it is read outside the try block. Base64 output
            // is ASCII, so reading it as UTF-8 loses nothing.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.taskType) {
            default: {
                final HeartbeatStore store = this.store;
                synchronized (store) {
                    final PreferenceStore store2 = (PreferenceStore) store.preferenceStore.get();
                    final long currentTimeMillis = System.currentTimeMillis();
                    final AgentInfo agentInfo = (AgentInfo) store.agentInfo.get();
                    final ValueHolder agentSet = agentInfo.agentSet;
                    Set other;
                    // The HashSet inside agentSet also serves as the lock while it is wrapped in a
                    // read-only view.
                    synchronized ((HashSet) agentSet.value) {
                        other = Collections.unmodifiableSet((HashSet) agentSet.value);
                    }
                    final boolean empty = other.isEmpty();
                    String string = agentInfo.baseAgent;
                    // the extra agents are appended to the base agent
                    if (!empty) {
                        // Example: base agent "x" with a non-empty set gives "x " followed by
                        // whatever AgentInfo.joinAgents returns for the set; with an empty set the
                        // string stays "x" alone.
                        final StringBuilder builder = new StringBuilder().append(string).append(' ');
                        Set others;
                        synchronized ((HashSet) agentSet.value) {
                            others = Collections.unmodifiableSet((HashSet) agentSet.value);
                        }
                        string = builder.append(AgentInfo.joinAgents(others)).toString();
                    }
                    final PreferenceStore store3 = store2;
                    synchronized (store3) {
                        final String formatKey = store3.formatKey(currentTimeMillis);
                        final PreferenceKey stringKey = new PreferenceKey(string);
                        Coroutines.runBlocking(CoroutineContexts.DEFAULT, new CoroutineRequest(store3.dataStore, new TemplateActionHandler(store3, formatKey, string, stringKey, 8), null, 14));
                    }
                }
                return null;
            }
            case 0: {
                return this.buildPayload();
            }
        }
    }
}
