/*
 * Groups one Dispatcher with a new AppFileHelper, a DeliveryNoteDao that receives this holder, and
 * a CacheHelper, both of the latter built with 6.
 */
package unnamed;

public final class DatabaseHolder {
    public final Dispatcher database;
    public final AppFileHelper lock;
    public final DeliveryNoteDao deliveryNoteDao;
    public final CacheHelper cacheHelper;

    public DatabaseHolder(Dispatcher database) {
        this.lock = new AppFileHelper();
        this.database = database;
        this.deliveryNoteDao = new DeliveryNoteDao(6, this);
        this.cacheHelper = new CacheHelper(6);
    }
}
