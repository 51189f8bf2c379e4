/*
 * Adapts one wrapped object to many unrelated callback interfaces. Each method casts wrapped to
 * the single type it needs, such as a pie chart, an items fragment, a view pager, the main
 * activity, a pending continuation or a toolbar. An instance therefore works only through the
 * interface matching what it wraps, and the other methods throw ClassCastException. The
 * constructor chosen fixes the wrapped object, but wrapped is a public field that callers may
 * replace. Several methods check that an activity is neither finishing nor destroyed before
 * touching its UI.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WrapperCallback implements ActionMode.Callback, TouchHighlighter, PositionCallback, TitleListener, DialogListener, CornerSizeTransform, InstanceSource, MenuModeCallback, ViewCommand, CompletionListener, LoaderFactory {
   public Object wrapped;

   public WrapperCallback(View view) {
      // On API level 30 and higher the view is wrapped in an ImeHider, with its anchor set to the
      // same view; lower levels get a SoftInputController. Both receive 16.
      if (Build.VERSION.SDK_INT >= 30) {
         ImeHider hider = new ImeHider(16, view);
         hider.anchorView = view;
         this.wrapped = hider;
         return;
      }
      this.wrapped = new SoftInputController(16, view);
   }

   public WrapperCallback(Object wrapped) {
      this.wrapped = wrapped;
   }

   public WrapperCallback(SoftInputController callback) {
      // Keeps the controller's target, cast to ControllerImpl, instead of the controller itself.
      this.wrapped = (ControllerImpl) callback.target;
   }

   @Override
   public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Returning true lets the action mode start with the delete menu inflated.
      mode.getMenuInflater().inflate(R.menu.context_menu_action_delete, menu);
      return true;
   }

   @Override
   public ChartHighlight getHighlightAt(float x, float y) {
      PieChart chart = (PieChart) this.wrapped;
      // Touches farther from the centre than the radius produce no highlight.
      if (!(chart.distanceToCenter(x, y) > chart.getRadius())) {
         float angle = chart.getAngleForPoint(x, y);
         // Example: a touch angle of 30 with rotation 90 gives -60, which the loop raises to 300;
         // the remainder then keeps the angle within [0, 360).
         float rotated = angle / 1.0F - chart.getRotationAngle();
         DisplayMetrics metrics = chart.getResources().getDisplayMetrics();
         // bring the angle into the range [0, 360)
         for (; rotated < 0.0F; rotated += 360.0F) {
         }
         float normalized = rotated % 360.0F;
         // The slice index is the first whose value in getAbsoluteAngles exceeds the angle. With
         // values 120, 250, 360, an angle of 300 picks index 2; if no value is larger, index
         // becomes -1 and null is returned.
         int index = 0;
         while (true) {
            float[] absoluteAngles = chart.getAbsoluteAngles();
            if (index >= absoluteAngles.length) {
               index = -1;
               break;
            }
            if (absoluteAngles[index] > normalized) {
               break;
            }
            ++index;
         }

         if (index >= 0) {
            // The list holds only the chart's one data set, so largest is that data set and the
            // check below bounds index by its entry count.
            ArrayList dataSets = new ArrayList(java.util.Collections.singletonList(chart.getData().getDataSet()));
            DataSet largest;
            if (dataSets != null && !dataSets.isEmpty()) {
               largest = (DataSet) dataSets.get(0);
               for (DataSet candidate : (ArrayList<DataSet>) dataSets) {
                  if (candidate.getEntries().size() > largest.getEntries().size()) {
                     largest = candidate;
                  }
               }
            } else {
               largest = null;
            }

            if (index >= largest.getEntries().size()) {
               return null;
            }

            PieEntry entry = chart.getData().getDataSet().getEntryForIndex(index);
            // The highlight carries the slice index, the entry value, the touch coordinates and 0.
            return new ChartHighlight(index, entry.getValue(), x, y, 0);
         }
         return null;
      }
      return null;
   }

   @Override
   public void setPosition(int position) {
      ((PositionHandler) this.wrapped).setPosition(position);
   }

   @Override
   public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      ItemsFragment fragment = (ItemsFragment) this.wrapped;
      Integer itemId;
      // A null item, or any id other than delete or select all, returns false and leaves the click
      // unhandled.
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      if (itemId == null || itemId.intValue() != R.id.action_delete) {
         int selectedCount = 0;
         if (itemId == null || itemId.intValue() != R.id.action_select_all) {
            return false;
         }
         ItemListAdapter adapter = fragment.adapter;
         if (adapter != null) {
            adapter.setAllSelected(true);
         }
         ItemListAdapter currentAdapter = fragment.adapter;
         // The title shows the adapter's selected count, or 0 when the fragment has no adapter.
         fragment.updateSelectionTitle(currentAdapter != null ? currentAdapter.getSelectedCount() : selectedCount);
         return true;
      }

      Activity activity = fragment.getActivity();
      // The delete confirmation is shown only while the activity is alive, but the click counts as
      // handled either way.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         Context context = fragment.requireContext();
         new ConfirmationDialog(fragment, context).show();
      }
      return true;
   }

   @Override
   public void onReset() {
      ((PositionHandler) this.wrapped).onReset();
   }

   public CornerSize wrapTransform(CornerSize size) {
      // Relative corner sizes are returned as they are; all others are wrapped with the negated
      // stroke inset.
      if ((Object) size instanceof RelativeCornerSize) {
         return size;
      }
      return new InsetCornerSize(-((ShapeDrawable) this.wrapped).getStrokeInset(), size);
   }

   @Override
   public boolean advancePage(View view) {
      ViewPager2 pager = (ViewPager2) view;
      ViewPager2 scope = (ViewPager2) this.wrapped;
      // The next index comes from the view passed in, but it is applied to the wrapped pager, and
      // only while that pager accepts user input. True is returned in every case.
      int next = pager.getCurrentItem() + 1;
      ViewPager2 target = scope;
      if (target.isUserInputEnabled()) {
         target.setCurrentItem(next, true);
      }
      return true;
   }

   @Override
   public Object get() {
      // Each call casts the wrapped source's result and wraps it in a new InstanceHolder.
      ProvidedInstance instance = (ProvidedInstance) ((InstanceSource) this.wrapped).get();
      return new InstanceHolder(instance);
   }

   @Override
   public void updateTitle(int tabId, String title) {
      MainActivity activity = (MainActivity) this.wrapped;
      MainBinding binding = activity.binding;
      // A null binding ends in a throw, after throwUninitializedPropertyAccessException has been given the property name.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((MaterialToolbar) ((ToolbarBinding) binding.toolbarLayout).toolbar).setTitle(title);
      // The floating button shows on every tab but tabMore.
      activity.setFloatingButtonVisible(tabId != R.id.tabMore);
      activity.updateFloatingHint(tabId);
   }

   public String toJson(Object value) {
      StringWriter writer = new StringWriter();

      try {
         JsonEncoderConfig config = (JsonEncoderConfig) this.wrapped;
         // Each call builds a fresh encoder context from the wrapped configuration's encoders,
         // value encoders, default encoder and skip-nulls setting.
         JsonEncoderContext context = new JsonEncoderContext(writer, config.encoders, config.valueEncoders, config.defaultEncoder, config.skipNulls);
         context.add(value);
         context.finish();
         context.writer.flush();
      } catch (IOException e) {
      }

      // An IOException is ignored, so the result is whatever text was written before it.
      return writer.toString();
   }

   @Override
   public void onComplete(TaskResult task) {
      Exception error = task.getException();
      // An exception takes precedence: a failed task resumes with a FailureResult even if it was
      // also canceled. A canceled task without an error cancels the continuation; otherwise the
      // task's result resumes it.
      if (error == null) {
         boolean canceled = task.canceled;
         PendingContinuation continuation = (PendingContinuation) this.wrapped;
         if (canceled) {
            continuation.cancel(null);
            return;
         }
         continuation.resume(task.getResult());
         return;
      }
      ((PendingContinuation) this.wrapped).resume(new FailureResult(error));
   }

   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      return false;
   }

   @Override
   public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Returning false reports that the menu was not changed.
      return false;
   }

   @Override
   public void onDestroyActionMode(ActionMode mode) {
      ItemsFragment fragment = (ItemsFragment) this.wrapped;
      ItemListAdapter adapter = fragment.adapter;
      if (adapter != null) {
         // Leaving the mode turns selection off and deselects every item, then clears the
         // fragment's reference to the ended mode.
         adapter.selectionMode = false;
         adapter.setAllSelected(false);
      }

      fragment.actionMode = null;
   }

   @Override
   public void dismiss() {
      SalesByTimeActivity activity = (SalesByTimeActivity) this.wrapped;
      // Calls shareReport with Context2.DOWNLOAD and null.
      activity.shareReport(Context2.DOWNLOAD, null);
   }

   public void writeField(int fieldNumber, Object value, MessageSchema schema) throws IOException {
      // Calls k with the field number and 2, then calls m with the message's size under schema.
      // schema then writes the message through a TypedDelegate over the same output.
      f24 output = (f24) this.wrapped;
      SerializableMessage message = (SerializableMessage) value;
      output.k(fieldNumber, 2);
      output.m(message.getSerializedSize(schema));
      schema.writeTo(message, new TypedDelegate(output));
   }

   @Override
   public void refresh() {
      BaseActivity activity = (SalesByTimeActivity) this.wrapped;
      // The alert is shown only while the activity is neither finishing nor destroyed.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         activity.showAlertIfActive();
      }
   }

   @Override
   public void notifyMenuChanged(MenuModel menu) {
      Toolbar toolbar = (Toolbar) this.wrapped;
      // The toolbar's menu hosts are asked again only while the overflow is not showing (the
      // toolbar's own presenter and provider list are private to appcompat; invalidateMenu makes
      // its providers prepare the menu anew).
      if (!toolbar.isOverflowMenuShowing()) {
         toolbar.invalidateMenu();
      }
   }

   @Override
   public LoaderHandle createLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory factory) {
      // The loader reads from the wrapped Resources and delegates to a loader the factory builds
      // for Uri models and AssetFileDescriptor data.
      return new ResourceUriLoader((Resources) this.wrapped, factory.build(Uri.class, AssetFileDescriptor.class));
   }

   /**
    * The no-argument constructor leaves wrapped null until it is assigned.
    */
   public WrapperCallback() {
   }
}
