package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The toolbar menu of BaseActivity.addDualListener (the detail screens): the first callback gets
 * the menu each time it is prepared (to show or hide its items), the second every selected item.
 */
public final class DualListener implements MenuProvider {
    public final Function1Callback prepareCallback;
    public final Function1Callback selectCallback;

    public DualListener(Function1Callback prepareCallback, Function1Callback selectCallback) {
        this.prepareCallback = prepareCallback;
        this.selectCallback = selectCallback;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPrepareMenu(Menu menu) {
        this.prepareCallback.invoke(menu);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMenuItemSelected(MenuItem menuItem) {
        this.selectCallback.invoke(menuItem);
        return true;
    }
}
