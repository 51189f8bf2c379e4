package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX's ActivityResultCallback under the name the code implements (i); onActivityResult hands on to it. */
public interface f4 extends ActivityResultCallback<Object> {
    void i(Object result);

    @Override
    default void onActivityResult(Object result) {
        i(result);
    }
}
