package unnamed;

import android.view.View;

/** The measure specs of a page of the given size: exactly that width and height, width first. */
public final class PageSpecs {
    private PageSpecs() {
    }

    public static DataPair<Integer, Integer> measureSpecs(int pageWidth, int pageHeight) {
        return new DataPair<>(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
    }
}
