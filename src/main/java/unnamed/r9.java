package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under its short name. The code registers result launchers with the callback
 * first and the contract second under four names; each hands on to registerForActivityResult.
 */
public abstract class r9 extends AppCompatActivity {
    @SuppressWarnings("unchecked")
    public final StoreLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new b41(registerForActivityResult(contract, callback));
    }

    public final StoreLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }

    public final StoreLauncher n(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }

    public final StoreLauncher registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }
}
