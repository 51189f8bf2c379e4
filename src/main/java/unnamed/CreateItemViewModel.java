package unnamed;

import android.app.Application;
import android.content.Intent;

import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

import java.util.Objects;

public final class CreateItemViewModel extends t8 {
    public final ItemRepository itemRepository;
    public final LiveEvent navigateEvent;

    public CreateItemViewModel(Application application) {
        super(application);
        this.itemRepository = new ItemRepository(application);
        this.navigateEvent = new LiveEvent();
    }

    /**
     * Starts the load in this view model's scope and returns the event at once. Whether the
     * business has items arrives on it later.
     */
    public final LiveEvent loadItem(long j) {
        LiveEvent event = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ItemLoadBlock(event, this, j, null, 2), 3);
        return event;
    }

    /** Stores the item (new, or over its row); its row id is posted. */
    public final LiveEvent<Object> save(com.galvenix.invoiceapp.data.models.clientitem.Item item) {
        LiveEvent<Object> event = new LiveEvent<>();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ItemSaveTask(itemRepository, item, event), 3);
        return event;
    }

    /**
     * z opens the screen in edit mode when true. Throws NullPointerException if b is null.
     */
    public final void openCreateItem(boolean z) {
        Intent intent = new Intent(Objects.requireNonNull(b), CreateOrEditItemActivity.class);
        intent.putExtra("intent_for_edit", z);
        navigateEvent.emit(intent);
    }
}
