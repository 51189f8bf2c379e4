package unnamed;

import android.content.Intent;

/** Stand-in, for TypedDelegate's library cases, of AndroidX's ActivityResult: the result code (n) and data (o). */
public class e4 {
    public final int n;
    public final Intent o;

    public e4(int resultCode, Intent data) {
        this.n = resultCode;
        this.o = data;
    }
}
