package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires onIdle once per scroll that actually moved. A non-zero delta arms the flag, and state 0
 * (idle) consumes it.
 */
public final class ScrollIdleListener extends ScrollListenerBase {
    public final ScrollIdleHandler handler;
    public boolean scrolling;

    public ScrollIdleListener(ScrollIdleHandler scrollIdleHandler) {
        this.handler = scrollIdleHandler;
        this.scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(int i) {
        if (i == 0 && this.scrolling) {
            this.scrolling = false;
            this.handler.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            this.scrolling = true;
        }
    }
}
