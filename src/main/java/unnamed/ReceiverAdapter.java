/*
 * Final ReceiverBase subclass that passes a Context and a Class straight to its superclass.
 */
package unnamed;

import android.content.Context;

public final class ReceiverAdapter extends ReceiverBase {
    public ReceiverAdapter(Context context, Class cls) {
        super(context, cls);
    }
}
