/*
 * Shared atomic flag and counter, plus one static default RetryAdapter built with argument 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RetryState {
     public static final RetryAdapter DEFAULT_ADAPTER = new RetryAdapter(2);
     public final AtomicBoolean flag = new AtomicBoolean();
     public final AtomicInteger counter = new AtomicInteger();


}
