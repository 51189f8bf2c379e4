package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

/**
 * Small jobs posted to a view or handler, chosen by kind. Only the kinds whose callers are in
 * the build are written; other kinds throw.
 */
public final class TaskRunnable implements Runnable, kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14:
                // Posted once the detail screen's icons are mirrored for RTL: the template page is laid
                // out again, as the delivery note detail screen does.
                ((View) ((InvoiceDetailActivity) this.target).binding.llTemplatePage).requestLayout();
                return;
            case 5:
            case 9:
            case 21:
                // A wrapped job (a work cancel, a loaded-notes or loaded-client follow-up): run it.
                if (this.target instanceof Runnable) {
                    ((Runnable) this.target).run();
                } else {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                }
                return;
            case 20: {
                // Posted once the app language is stored: the app starts again from its main screen,
                // whose screens then take that language (BaseActivity.onCreate).
                android.app.Activity activity = (android.app.Activity) this.target;
                activity.startActivity(new android.content.Intent(activity, com.galvenix.invoiceapp.ui.home.MainActivity.class)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            default:
                throw new IllegalStateException("TaskRunnable kind " + this.kind);
        }
    }

    /** The same job when called as a function (CaseDispatcher's follow-ups). */
    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
