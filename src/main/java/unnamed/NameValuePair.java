/*
 * Holds a name string and its value string, both fixed once built.
 */
package unnamed;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
