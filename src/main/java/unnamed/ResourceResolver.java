/*
 * Declares two lookups that map a Context and string input to an int.
 */
package unnamed;

import android.content.Context;

public interface ResourceResolver {

    int resolveIdentifier(Context context, String input, boolean preserveCharset);

    int resolveIdentifierInPackage(Context context, String input);

}
