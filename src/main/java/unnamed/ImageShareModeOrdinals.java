/*
 * Builds lookup tables once, at class load, that turn enum ordinals into small case numbers
 * starting at 1. They are used for switching on ImageShareMode and on Context2 values. Slots for
 * constants that get no entry stay 0.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;

public abstract class ImageShareModeOrdinals {
    /**
     * Indexed by ImageShareMode ordinal: COMBINED gives 1, SEPARATE gives 2, and any other
     * constant gives 0.
     */
    public static final int[] $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode;

    static {
        int[] modeOrdinals = new int[ImageShareMode.values().length];
        // Each entry sits in its own try block. If a constant is absent at run time, the
        // NoSuchFieldError leaves that slot at 0 and the remaining entries are still filled.
        try {
            modeOrdinals[ImageShareMode.COMBINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[ImageShareMode.SEPARATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ImageShareMode = modeOrdinals;
        // Context2 (share option) ordinals map 0→1, 3→2, 4→3, 1→4 and 2→5.
        int[] optionOrdinals = new int[Context2.values().length];
        try {
            optionOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            optionOrdinals[2] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
