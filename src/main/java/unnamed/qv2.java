package unnamed;

/** The statement export's switch table over the export action (Context2): 1 print, 0 the others. */
public final class qv2 {
    public static final int[] $SwitchMap$unnamed$q30 = new int[Context2.values().length];

    static {
        $SwitchMap$unnamed$q30[Context2.PRINT.ordinal()] = 1;
    }

    private qv2() {
    }
}
