package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress dialog of a screen: a spinner and a message. It is shown after a short delay
 * (DelayedMessage) so quick work shows nothing, and dismissed when the work ends.
 */
public class LoadingDialog extends Dialog {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Binding binding;
    public boolean scheduled;
    public DialogTask pendingTask;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        root.addView(messageView);
        this.binding = new Binding(root, messageView);
        this.setCancelable(false);
        this.setContentView(root);
    }

    /**
     * Cancels a show still waiting for its delay, then hides the dialog.
     */
    public final void dismissDialog() {
        if (this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
            this.pendingTask = null;
        }
        this.scheduled = false;
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public static final class Binding {
        public final LinearLayout root;
        public final TextView messageView;

        public Binding(LinearLayout root, TextView messageView) {
            this.root = root;
            this.messageView = messageView;
        }
    }
}
