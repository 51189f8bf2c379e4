package unnamed;

/**
 * A shape drawable with a stroke (Material's shape drawables): the stroke reaches this far inside
 * the shape's outline, so corners drawn for the stroke are smaller by it (WrapperCallback's
 * wrapTransform).
 */
public interface ShapeDrawable {
    float getStrokeInset();
}
