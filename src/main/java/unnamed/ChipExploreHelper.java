/*
 * Answers accessibility queries and commands for a VirtualViewTouchHelper that exposes a chip as
 * virtual views. Node lookups return a copy of the helper's node info, and focus lookups read the
 * helper's focused ids. A command on id -1 goes to the host view itself. Other commands update the
 * helper's accessibility or keyboard focus state and fire its events, and clicks on virtual ids 0
 * and 1 go to the chip.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipExploreHelper extends SwitchableDelegate {
    public final VirtualViewTouchHelper owner;

    public ChipExploreHelper(VirtualViewTouchHelper owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final NodeInfo getFragmentAt(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) makes a new copy, so the returned NodeInfo does not
        // share its node with the helper.
        AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain(this.owner.obtainNodeInfo(virtualViewId).info);
        return new NodeInfo(accessibilityNodeInfo);
    }

    // Actions: 1 focus, 2 clear focus, 16 click, 64/128 set/clear accessibility focus.
    @Override
    public final boolean handleCommand(int virtualViewId, int action, Bundle arguments) {
        Chip chip;
        VirtualViewTouchHelper helper = this.owner;
        View view = helper.host;
        if (virtualViewId != -1) {
            if (action != 1) {
                if (action != 2) {
                    boolean handled = false;
                    if (action == 64) {
                        AccessibilityManager accessibilityManager = helper.accessibilityManager;
                        // Accessibility focus is only granted while the manager is enabled and
                        // touch exploration is on; otherwise the command returns false.
                        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                            int focusedId = helper.accessibilityFocusedId;
                            // Focus moves in two steps. The old holder, if any, is reset to
                            // MIN_VALUE and gets event 65536, then the new id is stored and gets
                            // event 32768. The host is invalidated after each change of the
                            // focused id.
                            if (focusedId != virtualViewId) {
                                if (focusedId != Integer.MIN_VALUE) {
                                    helper.accessibilityFocusedId = Integer.MIN_VALUE;
                                    view.invalidate();
                                    helper.sendEvent(focusedId, 65536);
                                }
                                helper.accessibilityFocusedId = virtualViewId;
                                view.invalidate();
                                helper.sendEvent(virtualViewId, 32768);
                                handled = true;
                            }
                        }
                    } else if (action == 128) {
                        // Clearing only succeeds for the id that currently holds accessibility
                        // focus; any other id returns false and nothing changes.
                        if (helper.accessibilityFocusedId == virtualViewId) {
                            helper.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            helper.sendEvent(virtualViewId, 65536);
                            handled = true;
                        }
                    } else {
                        chip = helper.chip;
                        if (action == 16) {
                            // Id 0 is the chip as a whole and returns performClick's result. Id 1
                            // plays sound effect 0 and reports handled only when a click listener
                            // is set.
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId == 1) {
                                chip.playSoundEffect(0);
                                View.OnClickListener onClickListener = chip.u;
                                if (onClickListener != null) {
                                    onClickListener.onClick(chip);
                                    handled = true;
                                }
                                if (chip.F) {
                                    chip.E.sendEvent(1, 1);
                                }
                                return handled;
                            }
                        }
                    }
                    // Any action or id not matched above falls through to false.
                    return handled;
                }
                // Keyboard focus changes are handed to the helper, which supplies the result.
                return helper.clearKeyboardFocus(virtualViewId);
            }
            return helper.requestKeyboardFocus(virtualViewId);
        }
        WeakHashMap registry = ViewTags.registry;
        // Id -1 means the host view itself, so the action goes to the view's own accessibility
        // handling with the original arguments.
        return view.performAccessibilityAction(action, arguments);
    }

    @Override
    public final NodeInfo getAlternateAction(int focusType) {
        int focusedId;
        VirtualViewTouchHelper helper = this.owner;
        // Focus type 2 reads the accessibility-focused id; any other type reads the
        // keyboard-focused id.
        if (focusType == 2) {
            focusedId = helper.accessibilityFocusedId;
        } else {
            focusedId = helper.keyboardFocusedId;
        }
        // MIN_VALUE marks "no focus", so null is returned instead of a node.
        if (focusedId != Integer.MIN_VALUE) {
            return getFragmentAt(focusedId);
        }
        return null;
    }
}
