package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The toolbar menu of BaseActivity.addResultListener: inflates the given menu resource and hands
 * every selected item to the screen's callback.
 */
public final class MenuResultListener implements MenuProvider {
    public final int menuRes;
    public final Function1Callback callback;

    public MenuResultListener(int menuRes, Function1Callback callback) {
        this.menuRes = menuRes;
        this.callback = callback;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(this.menuRes, menu);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMenuItemSelected(MenuItem menuItem) {
        this.callback.invoke(menuItem);
        return true;
    }
}
