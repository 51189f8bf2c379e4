package unnamed;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Opens the rate prompt (BaseActivity.showRateDialog): the rating dialog with the given title and
 * message, starting at the given number of stars; a low rating there leads on to the feedback
 * dialog.
 */
public final class RateDialog implements Provider2 {
    public final BaseActivity activity;
    public final int rate;
    public final String title;
    public final String message;

    public RateDialog(BaseActivity activity, int rate, String title, String message) {
        this.activity = activity;
        this.rate = rate;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object call() {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return null;
        }
        android.os.Bundle args = new android.os.Bundle();
        args.putString("rate_title", this.title);
        args.putString("rate_message", this.message);
        args.putString("FEEDBACK_TITLE", this.activity.getString(R.string.text_feedback_title));
        args.putString("FEEDBACK_MSG", this.activity.getString(R.string.text_feedback_message));
        args.putString("FEEDBACK_HINT", this.activity.getString(R.string.text_feedback_hint));
        args.putString("email_feedback", "");
        args.putInt("icon", R.mipmap.ic_launcher);
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.rate = this.rate;
        fragment.setArguments(args);
        fragment.show(this.activity.getSupportFragmentManager(), "RatingDialog");
        return null;
    }
}
