/*
 * Stand-in (not the real library): Glide: UnitTranscoder (the resource is handed on as it is), one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

interface ValueInterceptor {
    Reusable passThrough(Reusable resource, RequestOptions options);
}
