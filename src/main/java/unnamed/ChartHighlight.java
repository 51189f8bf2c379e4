package unnamed;

/** A highlighted chart entry: its index, value, touch point and data set. */
public final class ChartHighlight {
    public final int index;
    public final float value;
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public ChartHighlight(int index, float value, float x, float y, int dataSetIndex) {
        this.index = index;
        this.value = value;
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
