package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The reader of the app's encrypted template assets (the sample signature), set up with the
 * values InvoiceLib.initHolderData puts in DataHolder. Those values and the assets are hidden on
 * purpose: nothing is decoded here, so no bitmap is given and the sample invoice goes without a
 * signature (its own fallback).
 */
public final class FileAccessHelper {
    private static String algorithm = "";
    private static String transformation = "";

    private FileAccessHelper() {
    }

    public static void configure(String algo, String tran, String key, String iv) {
        algorithm = algo;
        transformation = tran;
    }

    /** Always null: the encrypted asset is not read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        return null;
    }
}
