package unnamed;

public abstract class EmptyIntArrays
{
    public static final int[] EMPTY;
    
    static {
        EMPTY = new int[0];
    }
}
