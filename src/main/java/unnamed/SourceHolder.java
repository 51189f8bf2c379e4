/*
 * SourceHolder keeps the SourceManager it was given as a SourceListener.
 */
package unnamed;

public final class SourceHolder implements SourceListener {
  public final SourceManager source;

  public SourceHolder(SourceManager source) {
    this.source = source;
  }
}
