package unnamed;

/** Told when a background task is done (Play services' OnCompleteListener). */
public interface CompletionListener {
    void onComplete(TaskResult task);
}
