package unnamed;

import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {
    public final int type;
    public final ContextDialog dialog;
    public final SalesReportActionHandler result;

    public DialogConfirmListener(ContextDialog dialog, SalesReportActionHandler result, int type) {
        this.type = type;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                this.result.invoke(Boolean.TRUE);
                break;
            default:
                this.dialog.dismiss();
                this.result.invoke(Boolean.FALSE);
        }

    }
}
