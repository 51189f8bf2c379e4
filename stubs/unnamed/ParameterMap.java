/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.net.Uri;
import java.util.Map;
import java.util.TreeMap;

/** Query parameters, encoded as a form string. */
final class ParameterMap extends TreeMap<String, Object> {
    String encode() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Object> entry : entrySet()) {
            if (out.length() > 0) out.append('&');
            out.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return out.toString();
    }

    @Override
    public ParameterMap clone() { return (ParameterMap) super.clone(); }
}
