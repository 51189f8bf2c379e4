package unnamed;

import android.view.View;

/**
 * Buttons of the rating dialog, by kind: 0 closes it, 1 sends the rating: four stars or more go to
 * the store page, fewer open the feedback dialog. Nothing is sent before a star is chosen.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialogFragment fragment;
    public final int kind;

    public RatingClickListener(RatingDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment fragment = this.fragment;
        if (kind == 1) {
            if (fragment.rate <= 0f) {
                return;
            }
            if (fragment.rate >= 4f) {
                fragment.openPlayStore();
            } else {
                fragment.showFeedback(fragment.requireActivity(), fragment.rate);
            }
        }
        fragment.dismiss();
    }
}
