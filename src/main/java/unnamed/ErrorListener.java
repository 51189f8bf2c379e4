package unnamed;

public interface ErrorListener {
    void onError(Exception exception);
}
