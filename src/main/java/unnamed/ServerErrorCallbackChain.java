package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Chains onto a request's handlers and notifies the callback after a wrapped handler has handled a failure. */
public final class ServerErrorCallbackChain implements ServerErrorCallback {
  public static final Logger logger = Logger.getLogger(ServerErrorCallbackChain.class.getName());
  public final ErrorCallback callback;
  public final ServerErrorCallbackChain previous;
  public final ServerErrorCallback next;

  /**
   * Inserts this link at the head: it takes over the head's previous and next links, and then the
   * head points both at this. The callback must be non-null.
   */
  public ServerErrorCallbackChain(ErrorCallback callback, CallbackChainHead head) {
    this.callback = Objects.requireNonNull(callback);

    this.previous = head.previous;
    this.next = head.next;
    head.previous = this;
    head.next = this;
  }

  @Override public boolean notifyServerError(CallbackChainHead head, ServerResponse response,
      boolean isRetransmit) throws IOException {
    // The callback fires only when a later link handled the failure, the request is a retransmit
    // and the status is 5xx (for example 503 / 100 = 5). An IOException from the callback is
    // logged and not rethrown.
    boolean handled = next != null && next.notifyServerError(head, response, isRetransmit);
    if (handled && isRetransmit && response.statusCode / 100 == 5) {
      try {
        callback.onServerError();
      } catch (IOException e) {
        logger.log(Level.WARNING, "exception thrown while calling server callback", e);
      }
    }
    return handled;
  }

  public boolean notifyServerErrorChain() {
    // Walks back to earlier links first. This callback runs if there is no earlier link or the
    // earlier link reports the failure as handled.
    boolean handled = previous == null || previous.notifyServerErrorChain();
    if (handled) {
      try {
        callback.onServerError();
      } catch (IOException e) {
        logger.log(Level.WARNING, "exception thrown while calling server callback", e);
      }
    }
    return handled;
  }
}
