package unnamed;

/** Start and end points of a linear gradient across a view. */
public final class GradientPoints {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public GradientPoints(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
