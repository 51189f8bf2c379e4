package unnamed;

/** Turns a shape's corner size into the one drawn (inside the stroke). */
public interface CornerSizeTransform {
    CornerSize wrapTransform(CornerSize size);
}
