package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Bitmaps of stored signatures. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The image in the stored bytes, or null when they hold none. */
    public static Bitmap decode(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The image as PNG bytes, the form a signature is stored in. */
    public static byte[] toBytes(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the image to the file as WebP (the cached template previews and logos): lossless from
     * API 30, the plain WebP format before.
     */
    public static void saveBitmap(Bitmap bitmap, java.io.File file) throws java.io.IOException {
        Bitmap.CompressFormat format = android.os.Build.VERSION.SDK_INT >= 30
                ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new java.io.IOException("Could not write " + file);
            }
        }
    }

    /** Thickens the strokes: the image drawn over itself shifted up to strength pixels each way. */
    public static Bitmap embolden(Bitmap source, float strength) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int radius = Math.round(strength);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                if (dx * dx + dy * dy <= radius * radius) {
                    canvas.drawBitmap(source, dx, dy, paint);
                }
            }
        }
        return result;
    }

    /** The expense editor's receipts list: thumbnails in one horizontal row. */
    public static void configure(androidx.recyclerview.widget.RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(
                recyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
    }
}
