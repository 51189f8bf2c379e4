package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from ViewPropertyBase.
 */
public final class CustomTextView extends ViewPropertyBase {
}
