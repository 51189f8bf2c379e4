/*
 * Forwards every contract call to one stock AndroidX contract that the kind picks once in the
 * constructor, so a single class can serve as the contract for any of the three launchers; callers
 * cast the input and result to the chosen contract's types.
 */
package unnamed;

import android.content.Context;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * AndroidX's stock activity result contracts chosen by kind: 0 requests several permissions,
 * 1 requests one permission, 2 starts an activity for its result (Intent in, ActivityResult out).
 */
public class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    /**
     * Raw type, so the kind decides the real types: String[] in and a Map of permission to Boolean
     * out for 0, String in and Boolean out for 1, Intent in and ActivityResult out for 2.
     */
    private final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 1:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            case 2:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                // An unknown kind fails here, so no instance ever holds a null contract.
                throw new IllegalArgumentException("Unknown result contract kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public android.content.Intent createIntent(Context context, Object input) {
        // The input must be the kind's input type; it is passed on uncast.
        return this.contract.createIntent(context, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // A non-null result skips the launch; the permission contracts give one when everything
        // asked for is already granted.
        return this.contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, android.content.Intent intent) {
        return this.contract.parseResult(resultCode, intent);
    }
}
