/*
 * Holds static helpers for measurement URIs and subpackage names, sharing one cache for URIs that
 * have already been built.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public abstract class PhenotypeUris {
    /**
     * The cache is shared by all callers and is only touched inside the synchronized method.
     */
    public static final ArrayMap cache = new ArrayMap(0);

    /**
     * Synchronized because ArrayMap is not thread-safe; the first call builds and stores the URI,
     * and later calls return the same instance.
     */
    public static synchronized Uri getMeasurementUri() {
        SimpleArrayMap map = PhenotypeUris.cache;
        Uri cachedUri = (Uri) map.get("com.google.android.gms.measurement");
        Uri measurementUri;
        if (cachedUri == null) {
            // Encoding keeps the package name a single path segment of the content URI.
            String encode = Uri.encode("com.google.android.gms.measurement");
            measurementUri =
                    Uri.parse("content://com.google.android.gms.phenotype/"
                            .concat(String.valueOf(encode)));
            map.put("com.google.android.gms.measurement", measurementUri);
        } else {
            measurementUri = cachedUri;
        }

        return measurementUri;
    }

    public static String getSubpackageName(Context context, String subpackage) {
        String ret;
        // Example: subpackage "sub" in package "com.example.app" gives "sub#com.example.app"; a
        // name that already contains "#" goes to Unreachable.raise, and null is returned if that
        // call returns.
        if (!subpackage.contains("#")) {
            String packageName = context.getPackageName();
            int subPackageNameLength = subpackage.length();
            int packageNameLength = String.valueOf(packageName).length();
            StringBuilder sb = new StringBuilder(subPackageNameLength + 1 + packageNameLength);
            String joined = StringConcat.join(subpackage, "#", packageName);
            ret = joined;
        } else {
            String fail = "The passed in package cannot already have a subpackage: ".concat(
                    subpackage);
            Unreachable.raise(fail);
            ret = null;
        }
        return ret;
    }
}
