package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * AndroidX's ActivityResultCallback under the name the code implements (i); onActivityResult hands
 * on to it, an ActivityResult as e4 (the name these callbacks read it under: code n, data o).
 */
public interface f4 extends ActivityResultCallback<Object> {
    void i(Object result);

    @Override
    default void onActivityResult(Object result) {
        i(result instanceof ActivityResult
                ? new e4(((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData()) : result);
    }
}
