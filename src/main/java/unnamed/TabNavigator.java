/*
 * Keeps four lists in step (tab views, fragments, titles, tags): addTab appends to all of them
 * together, so one position picks every part of a tab. Tab clicks and refresh both go through
 * select, which swaps the visible fragment, rebuilds the menu, marks the tab view and reports to
 * the listener. The first addTab call already selects tab 0, so the listener hears of it before
 * later tabs are added.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import java.util.ArrayList;

/**
 * The bottom tabs of MainActivity: each tab view shows its fragment in content_frame (the others
 * are hidden, not destroyed), is drawn selected, and tells the listener its id and title.
 */
public final class TabNavigator {
    public final MainActivity activity;
    public final TitleListener titleListener;
    public final ArrayList<TextView> tabs = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();
    /**
     * Starts at 0, so refresh before any tab exists fails the range check in select and does
     * nothing.
     */
    public int selectedIndex;
    /**
     * Null until the first select.
     */
    public Integer selectedTabId;

    public TabNavigator(MainActivity activity, TitleListener titleListener) {
        this.activity = activity;
        this.titleListener = titleListener;
    }

    public final void addTab(TextView tab, Fragment fragment, String title, String tag) {
        int index = this.tabs.size();
        this.tabs.add(tab);
        this.fragments.add(fragment);
        this.titles.add(title);
        this.tags.add(tag);
        // The position captured here is the slot this tab fills in each of the four lists.
        tab.setOnClickListener(view -> this.select(index));
        // The first tab added is shown at once.
        if (index == 0) {
            this.select(0);
        }
    }

    public final void select(int index) {
        // An out-of-range index leaves the selection and screen unchanged; with three tabs,
        // select(3) just returns.
        if (index < 0 || index >= this.tabs.size()) {
            return;
        }
        this.selectedIndex = index;
        FragmentManager manager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment fragment = this.fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.content_frame, fragment, this.tags.get(i));
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Applied synchronously, so the menu rebuilt next already sees the newly shown fragment.
        transaction.commitNow();
        // The tabs' toolbar items are made again for the tab now shown.
        this.activity.invalidateMenu();
        TextView tab = this.tabs.get(index);
        this.highlight(tab);
        this.selectedTabId = tab.getId();
        this.titleListener.updateTitle(tab.getId(), this.titles.get(index));
    }

    public final void refresh() {
        // Runs the whole selection again, so the listener is told the current title once more.
        this.select(this.selectedIndex);
    }

    public final void highlight(TextView selected) {
        for (TextView tab : this.tabs) {
            tab.setSelected(tab == selected);
        }
    }
}
