package unnamed;

/**
 * handles reports whether this loader accepts a model. load then produces a result for that model
 * at the given width and height.
 */
public interface ObjectLoader {
   boolean handles(Object model);

   LoadResult load(Object model, int width, int height, LoadOptions options);
}
