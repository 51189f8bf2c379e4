package unnamed;

/** What a PositionCallback hands its steps on to. */
public interface PositionHandler {
    void setPosition(int position);

    void onReset();
}
