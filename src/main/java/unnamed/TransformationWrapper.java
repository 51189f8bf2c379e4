/*
 * Glide uses this wrapper to apply a still-image transformation to an animated drawable. It
 * transforms only the first frame and hands the transformation to the frame loader for later
 * frames. Equality, hash and the disk cache key all delegate to the wrapped transformation, so
 * wrappers of equal transformations share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/** Applies the wrapped transformation to the first frame of an animated drawable. */
public final class TransformationWrapper implements Transformation {

    public final Transformation wrapped;

    public TransformationWrapper(Transformation wrapped) {
        FileHelper.requireNonNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public final Reusable transform(Context context, Reusable resource, int width, int height) {
        DrawableState gifDrawable = (DrawableState) resource.get();

        // The bitmap pool comes from the Glide instance for this context, so the first-frame
        // resource can return its bitmap to the pool.
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).n;
        Bitmap firstFrame = ((FrameLoader) gifDrawable.frame.loader).bitmap;
        BitmapResource firstFrameResource = new BitmapResource(bitmapPool, firstFrame);
        Reusable transformedFrame = wrapped.transform(context, firstFrameResource, width, height);
        // When the transformation returns a new resource, the first-frame resource is no longer
        // needed and is recycled; when it returns the same one, recycling would free the result.
        if (firstFrameResource != transformedFrame) {
            firstFrameResource.recycle();
        }

        // The loader stores the transformation with its transformed first frame, so later frames
        // are transformed the same way.
        Bitmap firstTransformedFrame = (Bitmap) transformedFrame.get();
        ((FrameLoader) gifDrawable.frame.loader).setFrameTransformation(
                wrapped, firstTransformedFrame);

        // The same drawable resource is returned, since its frames are changed in place through
        // the loader.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransformationWrapper) {
            TransformationWrapper other = (TransformationWrapper) o;
            // Delegating equality keeps equals consistent with hashCode and the disk cache key.
            return this.wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
