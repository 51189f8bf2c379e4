/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.content.Intent;

abstract class FragmentBase {
    abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
