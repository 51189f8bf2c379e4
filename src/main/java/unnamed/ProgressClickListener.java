/*
 * When its view is clicked, moves a ProgressController to the position this listener was built
 * with, clamped to the controller's range. It then switches the controller's mode and sends a
 * focus accessibility event from the controller's content view.
 */
package unnamed;

import android.view.View;

public final class ProgressClickListener implements View.OnClickListener {
  public final ProgressAdapter host;
  public final int position;

  public ProgressClickListener(ProgressAdapter host, int position) {
    this.host = host;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ProgressController mediaController = host.controller;

    int duration = mediaController.current.duration;
    Position pos = Position.of(position, duration);
    PositionRange scrollingRange = mediaController.range;
    Position min = scrollingRange.min;
    Position max = scrollingRange.max;
    // Clamping keeps the new position inside the range: a position before min becomes min, and one
    // past max becomes max.
    if (pos.compareWith(min) < 0) {
      pos = min;
    } else if (pos.compareWith(max) > 0) {
      pos = max;
    }

    mediaController.setPosition(pos);

    mediaController.setMode(1);
    if (mediaController.contentView != null) {
      // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
      mediaController.contentView.sendAccessibilityEvent(8);
    }
  }
}
