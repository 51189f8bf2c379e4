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

     /** The codes of the business's item units, posted once read. */
     public final LiveEvent<java.util.List<String>> loadItems(long itemBusinessId) {
          LiveEvent<java.util.List<String>> event = new LiveEvent<>();
          CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ItemUnitTask(0, repository, itemBusinessId, null, (LiveEvent) event), 3);
          return event;
     }

     /** Stores the unit code for the business unless it has it; its row id is posted. */
     public final LiveEvent<Object> checkItemUnit(String unitCode, long itemBusinessId) {
          LiveEvent<Object> event = new LiveEvent<>();
          CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ItemUnitTask(1, repository, itemBusinessId, unitCode, event), 3);
          return event;
     }
}
