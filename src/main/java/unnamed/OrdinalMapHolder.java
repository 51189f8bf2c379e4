package unnamed;

/**
 * Caches the computed enum-ordinal remapping table so it is built only once.
 */
public abstract class OrdinalMapHolder {

    public static final int[] ordinalMap;
    
    /*
     * Builds the ordinal map for StringUtils2. Each enum constant's ordinal
     * is remapped to a sequential index (1-based), skipping entries that don't exist.
     */
    static {
        int[] map = new int[9];
        
        try {
            map[0] = 1;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[6] = 3;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[2] = 4;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[3] = 5;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[4] = 6;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[5] = 7;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError fieldError) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError fieldError) {}
        
        ordinalMap = map;
    }
}
