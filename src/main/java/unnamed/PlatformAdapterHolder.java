/*
 * Wraps a list converter in one of three implementations, chosen in the constructor from the
 * runtime. Two prebuilt holders are exposed as primary and secondary.
 */
package unnamed;

public final class PlatformAdapterHolder {
    public static final PlatformAdapterHolder primary = new PlatformAdapterHolder(new NoteListConverter(0));
    public static final PlatformAdapterHolder secondary = new PlatformAdapterHolder(new ExportUtils(1));
    public final PropertyLookup impl;

    static {
        new PlatformAdapterHolder(new NoteListConverter(2));
        new PlatformAdapterHolder(new MultiFacade(2));
        new PlatformAdapterHolder(new ExportUtils(0));
        new PlatformAdapterHolder(new NoteListConverter(1));
        new PlatformAdapterHolder(new MultiFacade(1));
    }

    public PlatformAdapterHolder(ListConverter converter) {
        // Order matters: the RuntimeCheck test runs first, the java.vendor property is consulted
        // only if it fails, and DefaultAdapter handles every other JVM.
        if (RuntimeCheck.isAndroidRuntime()) {
            this.impl = new SwitchableDelegate(24, converter);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.impl = new MultiTypeHolder(15, converter);
        } else {
            this.impl = new DefaultAdapter(24, converter);
        }
    }
}
