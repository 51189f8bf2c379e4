package unnamed;

public final class StringCacheEntry extends PreferenceBase
{
    public volatile String cachedValue;
    public final String value;
    
    public StringCacheEntry(final String s, final PreferenceScope preferenceScope, final String value) {
        super(s, preferenceScope);
        this.value = value;
    }
    
    @Override
    public final Object fromString(final String s) {
        return s;
    }
    
    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final void setCachedValue(final Object cachedValue) {
        this.cachedValue = (String) cachedValue;
    }
    
    @Override
    public final Object toStringValue(final Object o) {
        return (String) o;
    }
}
