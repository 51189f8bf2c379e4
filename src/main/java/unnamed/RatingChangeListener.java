package unnamed;

import android.widget.RatingBar;

import com.google.android.material.button.MaterialButton;

/** The stars of the rating dialog: keeps the chosen rating and shows the send button as usable once there is one. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogFragment fragment;
    public final MaterialButton sendButton;

    public RatingChangeListener(RatingDialogFragment fragment, MaterialButton sendButton) {
        this.fragment = fragment;
        this.sendButton = sendButton;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        fragment.rate = rating;
        sendButton.setAlpha(rating > 0f ? 1.0f : 0.5f);
    }
}
