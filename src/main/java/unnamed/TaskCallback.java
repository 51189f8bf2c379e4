package unnamed;

public interface TaskCallback
{
    void onFailure(final DigestUpdatable sourceKey, final Exception exception, final TaskRunner runner, final int source);
    
    void onSuccess(final DigestUpdatable sourceKey, final Object data, final TaskRunner runner, final int source, final DigestUpdatable attemptedKey);
}
