package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences.Editor as the code casts it: {@link PreferenceStorage#edit()} gives this one,
 * and it hands every call on to the editor of the real preferences.
 */
public final class PreferenceEditor implements SharedPreferences.Editor {
    private final SharedPreferences.Editor editor;

    public PreferenceEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public PreferenceEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public PreferenceEditor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public PreferenceEditor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public PreferenceEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public PreferenceEditor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public PreferenceEditor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public PreferenceEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public PreferenceEditor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
