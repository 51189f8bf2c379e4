/*
 * Connects a Dispatcher host to two DeliveryNoteDao instances, built with 4 and 5 and this
 * container, plus an AppFileHelper and a CacheHelper built with 4.
 */
package unnamed;

public final class ServiceContainer {
    public final Dispatcher host;
  public final DeliveryNoteDao firstHandler;
  public final DeliveryNoteDao secondHandler;
  public final AppFileHelper listeners = new AppFileHelper();
  public final CacheHelper pool;

    public ServiceContainer(Dispatcher host) {
        this.host = host;
        this.firstHandler = new DeliveryNoteDao(4, this);
        this.secondHandler = new DeliveryNoteDao(5, this);
        this.pool = new CacheHelper(4);
    }

}
