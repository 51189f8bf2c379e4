/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** An HTTP request being built: its method, query parameters, headers and body. */
final class RequestBuilder {
    Object owner;
    String method = "GET";
    final ParameterMap parameters = new ParameterMap();
    final Headers headers = new Headers();
    Object body;

    void setMethod(String method) { this.method = method; }

    static final class Headers {
        final Map<String, String> values = new TreeMap<>();

        void add(String value, String name) { values.put(name, value); }
    }
}
