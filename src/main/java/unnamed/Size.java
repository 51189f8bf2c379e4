/*
 * Stores an integer width and height derived from a FloatSize through CommonUtils.roundToInt,
 * compared by value and printed as "width,height".
 */
package unnamed;

public final class Size {
    public final int height;
    public final int width;

    public Size(FloatSize floatSize) {
        this.width = CommonUtils.roundToInt(floatSize.width);
        this.height = CommonUtils.roundToInt(floatSize.height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Size.class.equals(obj.getClass())) {
            Size size = (Size) obj;
            return this.width == size.width && this.height == size.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so width 2 and height 3 hash to 2*31+3 = 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return this.width + "," + this.height;
    }
}
