package unnamed;

/** A pager position step: a new position, or back to the start. */
public interface PositionCallback {
    void setPosition(int position);

    void onReset();
}
