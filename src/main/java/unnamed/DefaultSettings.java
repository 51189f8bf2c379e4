/*
 * Final BaseSettings subclass; one constructor passes an existing BaseSettings to its superclass.
 */
package unnamed;

public final class DefaultSettings extends BaseSettings {
  public DefaultSettings() {}

  public DefaultSettings(BaseSettings base) {
    super(base);
  }
}
