/*
 * An immutable four-sided inset value that converts to and from android.graphics.Insets, merges
 * two insets side by side and compares by value.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    /**
     * Shared all-zero instance that of returns for all-zero input, so empty results are not newly
     * allocated.
     */
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side; for example, (1,0,2,0) merged with (0,3,1,0) gives
     * (1,3,2,0).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        int left   = Math.max(a.left,   b.left);
        int top    = Math.max(a.top,    b.top);
        int right  = Math.max(a.right,  b.right);
        int bottom = Math.max(a.bottom, b.bottom);
        return of(left, top, right, bottom);
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        int right = this.right;
        int bottom = this.bottom;
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o != null && getClass() == o.getClass()) {
            EdgeInsets other = (EdgeInsets) o;

            if (bottom != other.bottom) return false;
            if (left != other.left) return false;
            if (right != other.right) return false;
            return top == other.top;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in the order left, top, right, bottom with multiplier 31; for example,
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
