package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs made of buttons over the screen's content_frame: each registered button carries its title
 * and shows its fragment (kept under its tag) when selected; the selected button is checked.
 */
public final class TabController {
    public final FragmentActivity activity;
    public final Object helper;
    private final List<MaterialButton> buttons = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    public TabController(FragmentActivity activity, Object helper) {
        this.activity = activity;
        this.helper = helper;
    }

    public final void register(MaterialButton button, Fragment fragment, String title, String tag) {
        button.setText(title);
        buttons.add(button);
        fragments.add(fragment);
        tags.add(tag);
        button.setOnClickListener(v -> select(button));
    }

    public final void select(MaterialButton button) {
        int index = buttons.indexOf(button);
        if (index < 0) {
            return;
        }
        for (MaterialButton other : buttons) {
            other.setChecked(other == button);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = tags.get(index);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragments.get(index);
        }
        // The other tabs are hidden, not removed: a removed tab's fragment, added again, would keep its
        // cleared view models, whose work no longer runs.
        FragmentTransaction transaction = manager.beginTransaction();
        for (String other : tags) {
            Fragment shown = manager.findFragmentByTag(other);
            if (shown != null && shown != fragment) {
                transaction.hide(shown);
            }
        }
        (fragment.isAdded() ? transaction.show(fragment) : transaction.add(R.id.content_frame, fragment, tag)).commitNow();
        // The tabs' toolbar items are made again for the tab now shown.
        activity.invalidateMenu();
    }
}
