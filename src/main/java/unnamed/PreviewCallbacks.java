/*
 * Handles three kinds of callback for PreviewActivity, chosen by requestType. A menu click either
 * returns the current template as the activity result or asks for an upgrade. An Intent is started
 * through the activity's launcher. A Template is kept as the current choice. Each branch casts
 * value to the type it expects and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;
import android.view.MenuItem;

import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;

/**
 * PreviewActivity 的回调处理器。根据 requestType 分发三种操作
 * （确认模板并返回结果、启动 Intent、记录所选模板）。
 */
public final class PreviewCallbacks implements Function1Callback<Object, Object> {
   public final int requestType;
   public final PreviewActivity activity;

   public PreviewCallbacks(PreviewActivity activity, int requestType) {
      this.requestType = requestType;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      kotlin.Unit unit = Unit.INSTANCE;
      switch(this.requestType) {
      case 0:
         MenuItem menuItem = (MenuItem)value;
         int menuFlag = PreviewActivity.DEFAULT_VALUE;
         // getClass() makes a null menu item fail with a NullPointerException before it is used.
         menuItem.getClass();
         // The stored template is returned and the screen closed only when the settings allow it
         // (a premium template needs premium). Otherwise the upgrade screen is asked for.
         if(this.activity.getViewModel().canUseTemplate(this.activity.template)) {
            Intent resultIntent = new Intent();
            // The result carries whatever template the default branch last stored; -1 is
            // RESULT_OK, and finish closes the screen after it is set.
            resultIntent.putExtra("template", this.activity.template);
            this.activity.setResult(-1, resultIntent);
            this.activity.finish();
         } else {
            this.activity.getSecondaryViewModel().requestUpgrade(false);
         }

         return unit;
      case 1:
         Intent intent = (Intent)value;
         intent.getClass();
         this.activity.launcher.launch(intent);
         return unit;
      // Any requestType other than 0 or 1 treats value as a Template. Storing it only replaces
      // activity.template, so it is sent back at the next case-0 menu click.
      default:
         Template template = (Template)value;
         int templateFlag = PreviewActivity.DEFAULT_VALUE;
         template.getClass();
         this.activity.template = template;
         return unit;
      }
   }
}
