/*
 * A fragment listing a business's items, built on TemplateSelector. Its three view models are
 * created lazily and read through k3 holders. onCreateView inflates the binding and fills in the
 * empty-state texts, while onViewCreated subscribes to the item view model's navigate event and to
 * business settings. The delete menu action starts an action mode and switches the ItemListAdapter
 * into selection. Search queries go to the adapter's filter, and any change to the fragment's
 * hidden state ends the action mode.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

public final class ItemsFragment extends TemplateSelector {
   /**
    * Null until onCreateView runs. Each read checks it and throws an uninitialized-property error
    * when it is absent.
    */
   public ItemsBinding           binding;
   /**
    * May be null. Every use in this class checks it first and skips the work when it is absent.
    */
   public ItemListAdapter         adapter;
   public final k3                itemViewModel;
   public final k3                reportViewModel;
   public final k3                businessViewModel;
   /**
    * Set when the delete action starts in onMenuItemSelected and finished in onHiddenChanged.
    * Title updates do nothing while it is null.
    */
   public androidx.appcompat.view.ActionMode           actionMode;
   public int                     selectedCount;
   public Business                business;
   public final ActivityResultLauncher  itemPickerLauncher;
   /**
    * Callback handed to startSupportActionMode when the delete action begins.
    */
   public final WrapperCallback   actionCallback;

   /**
    * All three view models follow the same recipe. A FragmentVMProvider supplies the owner, and a
    * lazy in LazyThreadSafetyMode.NONE resolves it once without locking, so it must be read from a
    * single thread. k3 then receives the class, a store supplier, a factory and an extras
    * supplier, all built over that lazy.
    */
   public ItemsFragment() {
      FragmentVMProvider itemOwner = new FragmentVMProvider(this, 1);
      PlusWrapper itemInitializer = new PlusWrapper(5, itemOwner);
      kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
      kotlin.Lazy itemLazy = kotlin.LazyKt.lazy(mode, itemInitializer);
      kotlin.reflect.KClass itemClass = Reflection.classOf(CreateItemViewModel.class);
      SupplierWrapper itemStore = new SupplierWrapper(itemLazy, 24);
      SupplierWrapper itemExtras = new SupplierWrapper(itemLazy, 25);
      FactoryProducer itemFactory = new FactoryProducer(this, itemLazy, 2);
      this.itemViewModel = new k3(itemClass, itemStore, itemFactory, itemExtras);
      FragmentVMProvider reportOwner = new FragmentVMProvider(this, 2);
      kotlin.Lazy reportLazy = kotlin.LazyKt.lazy(mode, new PlusWrapper(6, reportOwner));
      kotlin.reflect.KClass reportClass = Reflection.classOf(AmountFormatter.class);
      SupplierWrapper reportStore = new SupplierWrapper(reportLazy, 26);
      SupplierWrapper reportExtras = new SupplierWrapper(reportLazy, 27);
      FactoryProducer reportFactory = new FactoryProducer(this, reportLazy, 0);
      this.reportViewModel = new k3(reportClass, reportStore, reportFactory, reportExtras);
      FragmentVMProvider businessOwner = new FragmentVMProvider(this, 0);
      kotlin.Lazy businessLazy = kotlin.LazyKt.lazy(mode, new PlusWrapper(4, businessOwner));
      kotlin.reflect.KClass businessClass = Reflection.classOf(BusinessViewModel.class);
      SupplierWrapper businessStore = new SupplierWrapper(businessLazy, 22);
      SupplierWrapper businessExtras = new SupplierWrapper(businessLazy, 23);
      FactoryProducer businessFactory = new FactoryProducer(this, businessLazy, 1);
      this.businessViewModel = new k3(businessClass, businessStore, businessFactory, businessExtras);
      // Starts as a Business built from default arguments, so reads before the settings arrive
      // find an object rather than null.
      this.business = new Business(
         0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null
      );
      ResultContract contract = new ResultContract(2);
      this.itemPickerLauncher = (ActivityResultLauncher) this.registerForResult(new ActivityResultCallback2(18, this), contract);
      this.actionCallback = new WrapperCallback((Object) this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getClass() only throws NullPointerException on a null argument. The same idiom guards the
      // parameters of the other overrides below.
      inflater.getClass();
      this.binding = ItemsBinding.inflate(inflater);
      ((MaterialTextView) ((EmptyViewBinding) this.binding.emptyView).title).setText(R.string.text_empty_items);
      ItemsBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }
      ((MaterialTextView) ((EmptyViewBinding) binding.emptyView).description).setText(R.string.text_empty_items_desc);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }
      ((ImageView) ((EmptyViewBinding) binding.emptyView).icon).setImageResource(R.drawable.ic_item_selected);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }
      FrameLayout root = (FrameLayout) binding.root;
      root.getClass();
      return root;
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      // Finishing the action mode on every hide or show means a delete selection never survives
      // the change.
      super.onHiddenChanged(hidden);
      androidx.appcompat.view.ActionMode session = this.actionMode;
      if (session != null) {
         session.finish();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      // Both observers use the view lifecycle owner, so they go away with the view, and each new
      // view subscribes again.
      LiveEvent navigateEvent = this.getItemViewModel().navigateEvent;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      ItemSelectionCallback navigateCallback = new ItemSelectionCallback(this, 0);
      navigateEvent.observe(owner, new ActionConsumer(6, navigateCallback));
      LiveEvent settings = ((BusinessViewModel) this.businessViewModel.getValue()).loadSettings();
      LifecycleOwner settingsOwner = this.getViewLifecycleOwner();
      ItemSelectionCallback settingsCallback = new ItemSelectionCallback(this, 1);
      settings.observe(settingsOwner, new ActionConsumer(6, settingsCallback));
      TemplateSelector.configureMenu(this, 5);
   }

   @Override
   public final void refreshData() {
      Activity activity = this.getActivity();
      // The reload is skipped unless the fragment is added and its activity is neither finishing
      // nor destroyed. Each call observes the event from a fresh loadSettings call.
      if (this.isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         LiveEvent settings = ((BusinessViewModel) this.businessViewModel.getValue()).loadSettings();
         LifecycleOwner owner = this.getViewLifecycleOwner();
         ItemSelectionCallback callback = new ItemSelectionCallback(this, 1);
         settings.observe(owner, new ActionConsumer(6, callback));
      }
   }

   @Override
   public final void onMenuItemSelected(MenuItem item) {
      item.getClass();
      // Only the delete item is handled. If there is no host activity, actionMode stays null and
      // the title update below does nothing.
      if (item.getItemId() == R.id.action_delete) {
         androidx.appcompat.app.AppCompatActivity host = this.hostActivity;
         androidx.appcompat.view.ActionMode session;
         if (host != null) {
            session = host.startSupportActionMode(this.actionCallback);
         } else {
            session = null;
         }

         this.actionMode = session;
         // The title is reset to 0 selected before the adapter is put into selection mode.
         this.updateSelectionTitle(0);
         ItemListAdapter adapter = this.adapter;
         if (adapter != null) {
            adapter.selectionMode = true;
            adapter.updateSelection(false);
         }
      }
   }

   @Override
   public final void onQueryChanged(String query) {
      query.getClass();
      ItemListAdapter adapter = this.adapter;
      // Without an adapter the query is dropped, not kept for later. Otherwise it is stored on the
      // adapter and filtered through a new MultiTypeFilter built over it.
      if (adapter != null) {
         adapter.query = query;
         new MultiTypeFilter(adapter, 8).filter(query);
      }
   }

   /**
    * The first call resolves the view model through the lazy chain set up in the constructor;
    * later calls reuse it.
    */
   public final CreateItemViewModel getItemViewModel() {
      return (CreateItemViewModel) this.itemViewModel.getValue();
   }

   /**
    * Reports the stored item count to the list host before the empty view's visibility is set.
    */
   public final void updateEmptyState(boolean visible) {
      ItemListAdapter adapter = this.adapter;
      if (adapter != null) {
         // The stored items, not those a search shows.
         this.getSettingsViewModel().setFreeItemsCreated(adapter.allItems.size());
      }

      ItemsBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }
      View container = (View) ((EmptyViewBinding) binding.emptyView).container;
      int visibility;
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden empty view takes no layout
      // space.
      if (visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      container.setVisibility(visibility);
   }

   /**
    * The title is the count, a space, then the text_selected string; for example, count 3 gives "3
    * " followed by that string. Nothing happens without an active action mode.
    */
   public final void updateSelectionTitle(int count) {
      androidx.appcompat.view.ActionMode session = this.actionMode;
      if (session != null) {
         StringBuilder title = new StringBuilder();
         title.append(count);
         title.append(" ");
         title.append(this.getString(R.string.text_selected));
         session.setTitle(title.toString());
      }
   }
}
