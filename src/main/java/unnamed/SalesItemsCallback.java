package unnamed;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Callbacks the screens hand on under one class; kind names the caller. Kind 4: the answer to the
 * main screen's READ_CONTACTS request (MainActivityCallback): granted goes on to the contact import
 * through MainActivity.checkPremiumStatus; refused leaves the client list as it is.
 */
public final class SalesItemsCallback implements DialogListener {
    public final int kind;
    public final Object target;

    public SalesItemsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** All asked permissions were granted. */
    @Override
    public void dismiss() {
        if (this.kind == 4) {
            ((MainActivity) this.target).checkPremiumStatus();
        }
    }

    /** A permission was refused, or the request was cancelled. */
    @Override
    public void refresh() {
    }
}
