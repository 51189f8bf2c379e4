package unnamed;

public final class LongPreference extends PreferenceBase {
    public final long defaultValue;
    public volatile long value;

    public LongPreference(String str, PreferenceScope preferenceScope, long j) {
        super(str, preferenceScope);
        this.defaultValue = j;
    }

    @Override
    public final Object checkValue(Object obj) {
        return (Long) obj;
    }

    @Override
    public final Object getDefaultValue() {
        return Long.valueOf(this.defaultValue);
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public final Object parse(String str) {
        return Long.valueOf(Long.parseLong(str));
    }

    @Override
    public final void setValue(Object obj) {
        this.value = ((Long) obj).longValue();
    }
}
