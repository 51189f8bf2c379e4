/*
 * Schedules the host's LoadingDialog to appear after delayMs, optionally replacing its message,
 * and returns Unit so it works as a callback. Nothing happens when the host has no dialog.
 */
package unnamed;

import kotlin.Unit;
import android.widget.TextView;

public final class DelayedMessage implements Provider2 {
   public final BaseActivity host;
   public final String       message;
   public final long         delayMs;

   public DelayedMessage(BaseActivity host, String message, long delayMs) {
      this.host = host;
      this.message = message;
      this.delayMs = delayMs;
   }

   @Override
   public final Object call() {
      LoadingDialog dialog = this.host.snackbarHelper;
      if (dialog != null) {
         String message = this.message;
         message.getClass();
         // The scheduled flag blocks a second schedule while one is pending or the dialog is
         // already showing. An empty message keeps the dialog's current text.
         if (!dialog.scheduled && !dialog.isShowing()) {
            dialog.scheduled = true;
            if (message.length() > 0) {
               ((TextView) dialog.binding.messageView).setText(message);
            }

            DialogTask task = dialog.pendingTask = new DialogTask(dialog, 0);
            dialog.handler.postDelayed(task, this.delayMs);
         }
      }

      return Unit.INSTANCE;
   }
}
