/*
 * Stand-in (not the real library): Glide: the first-frame waiter (registers itself with an activity), one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

interface CallbackHandler {
    void onCallback(FragmentActivity activity);
}
