/*
 * Abstract base that passes 0 to BaseSpec; DEFAULT_FLAGS is also 0.
 */
package unnamed;

public abstract class BaseFlaggedRequest extends BaseSpec implements Flagged {
	public static final int DEFAULT_FLAGS = 0;

	protected BaseFlaggedRequest() {
		super(0);
	}
}
