/*
 * Implements an action mode that keeps its title, subtitle, custom view and title-optional flag on
 * an ActionBarContextView, and forwards lifecycle and menu events to a LockFileHolder callback.
 * finish reports destruction once, and invalidate asks the callback to prepare the menu again.
 * Item selections go to the ActionMode.Callback held in the callback's delegate field. No
 * constructor sets the fields, so context, contextView, callback and menu must be assigned before
 * these methods run.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextualActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public LockFileHolder callback;
    public WeakReference customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final void finish() {
        // The finished flag makes repeated calls no-ops, so onDestroy runs at most once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroy(this);
    }

    @Override
    public final View getCustomView() {
        // Only a weak reference is kept, so this returns null once no view is set or the view has
        // been collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call and is bound to the context view's context, not
        // to the stored context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepare(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference, so getCustomView stops returning the old view.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // The resource id is resolved through the stored context, and the CharSequence overload
        // then applies it to the context view.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        super.setTitleOptionalHint(optional);
        this.contextView.setTitleOptional(optional);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder optionsMenu) {
        // A menu mode change re-runs the callback's prepare step through invalidate and then opens
        // the overflow menu.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder optionsMenu, MenuItem menuItem) {
        return ((ActionMode.Callback) this.callback.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }
}
