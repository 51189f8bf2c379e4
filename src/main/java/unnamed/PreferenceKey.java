package unnamed;

/**
 * A key of the preferences a {@link DatabaseWriter} holds (as AndroidX DataStore's Preferences.Key):
 * keys are equal when their names are, so a key made anew finds the value stored under the name.
 */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferenceKey && name.equals(((PreferenceKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
