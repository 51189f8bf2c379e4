package unnamed;

import android.app.Application;

public final class AppDataViewModel extends AppViewModel {

     public final ItemUnitRepository repository;

     public AppDataViewModel(Application application) {
          super(application);
          // A null application throws here, before any repository is built.
          application.getClass();
          this.repository = new ItemUnitRepository( application);
     }
}
