/*
 * Hands out transport backends by name, creating each one lazily from the factory the provider
 * supplies and caching it in a map so later calls for that name get the same instance. Creation
 * takes a context and two converters from the dependencies object.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final BackendFactoryProvider factoryProvider;
    public final NoteEditDialog dependencies;

    public BackendRegistry(NoteEditDialog dependencies, Context context) {
        BackendFactoryProvider provider = new BackendFactoryProvider(context, 0);
        this.backends = new HashMap<>();
        this.factoryProvider = provider;
        this.dependencies = dependencies;
    }

    public final TransportBackend getBackend(String name) {
        TransportBackend backend;
        synchronized (this) {
            // The whole lookup-or-create runs under the lock on this registry, so two threads
            // asking for the same new name build it only once.
            if (this.backends.containsKey(name)) {
                backend = (TransportBackend) this.backends.get(name);
            } else {
                CctBackendFactory factory = this.factoryProvider.getFactory(name);
                // A name with no factory returns null and is not cached, so the provider is asked
                // again on every such call.
                if (factory == null) {
                    return null;
                }
                NoteEditDialog deps = this.dependencies;
                Context appContext = (Context) deps.q;
                TaxListConverter converterA = (TaxListConverter) deps.o;
                TaxListConverter converterB = (TaxListConverter) deps.p;
                backend = factory.create(new BackendContext(appContext, converterA, converterB, name));
                this.backends.put(name, backend);
            }
        }
        return backend;
    }
}
