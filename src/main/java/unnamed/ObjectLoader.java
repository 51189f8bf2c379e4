/*
 * Loader contract: handles tests a model; load gives Glide LoadData.
 */
package unnamed;

public interface ObjectLoader extends LoaderHandle {
   boolean handles(Object model);

   com.bumptech.glide.load.model.ModelLoader.LoadData load(Object model, int width, int height, com.bumptech.glide.load.Options options);
}
