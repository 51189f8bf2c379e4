package unnamed;

/** Told when a pinch starts, of each scale step, and when it stops. */
public interface ScaleGestureCallback {
    void onStart();

    void onScale(float factor);

    void onStop();
}
