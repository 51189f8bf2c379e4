package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class HideActionBarRunnable extends ListFactory {
    public final ActionModeController controller;
    public final int kind;

    public HideActionBarRunnable(ActionModeController actionModeController, int i) {
        this.kind = i;
        this.controller = actionModeController;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.kind;
        ActionModeController actionModeController = this.controller;
        switch (i) {
            case 0:
                if (actionModeController.contentAnimationsEnabled && actionModeController.contentView != null) {
                    actionModeController.contentView.setTranslationY(0.0f);
                    actionModeController.container.setTranslationY(0.0f);
                }
                actionModeController.container.setVisibility(8);
                actionModeController.container.setTransitioning(false);
                actionModeController.currentAnimation = null;
                ModeCallback modeCallback = actionModeController.deferredCallback;
                if (modeCallback != null) {
                    modeCallback.onDestroyMode(actionModeController.deferredMode);
                    actionModeController.deferredMode = null;
                    actionModeController.deferredCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionModeController.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewHelper.viewMap;
                    ViewInsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                actionModeController.currentAnimation = null;
                actionModeController.container.requestLayout();
                return;
        }
    }
}
