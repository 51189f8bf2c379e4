/*
 * Robolectric tests that build a bare BaseActivity subclass and check the app language with its
 * layout direction, permission answers, the delayed loading dialog and the toolbar menu. The
 * settings store and default Locale are process-wide, so restoreLocale undoes both after each
 * test.
 */
package com.galvenix.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import unnamed.BaseActivity;
import unnamed.DialogListener;
import unnamed.PreferenceStore2;

/** What every screen gets from BaseActivity: the app language, permission answers, the loading dialog, the toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * JUnit makes a fresh instance per test, so this is the default Locale as each test begins.
     */
    private final Locale deviceLocale = Locale.getDefault();

    /**
     * Public and static so Robolectric can create it; it adds only an empty layout, so the
     * behaviour checked comes from BaseActivity.
     */
    public static class Screen extends BaseActivity {
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(new LinearLayout(this));
        }
    }

    /** The settings store the screens read (one per process, so the language is cleared after each test). */
    private static SharedPreferences settings() {
        return PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    @After
    public void restoreLocale() {
        // commit() writes at once, so the language key is gone before the next test builds a
        // screen.
        settings().edit().remove("app_language_code").commit();
        Locale.setDefault(this.deviceLocale);
    }

    @Test
    public void theChosenLanguageIsAppliedWithItsLayoutDirection() {
        settings().edit().putString("app_language_code", "ar").commit();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Arabic is written right to left, so the configuration's layout direction becomes RTL
        // too.
        assertEquals(View.LAYOUT_DIRECTION_RTL, screen.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    public void permissionAnswersReachTheListener() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogListener listener = new DialogListener() {
            @Override
            public void dismiss() {
                calls.add("granted");
            }

            @Override
            public void refresh() {
                calls.add("denied");
            }
        };
        String[] camera = {"android.permission.CAMERA"};
        screen.requestPermissions(camera, 5, listener);
        assertEquals(1, screen.pendingPermissions.size());
        // A result of 0 (granted) calls dismiss, and -1 (denied) calls refresh; all three answers
        // carry code 5, so the listener is still found after the first answer.
        screen.onRequestPermissionsResult(5, camera, new int[]{0});
        screen.onRequestPermissionsResult(5, camera, new int[]{-1});
        // Empty arrays, as Android sends when a request is interrupted, count as denied.
        screen.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertEquals(List.of("granted", "denied", "denied"), calls);

        // Nothing is asked, and nobody called back, when everything is already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // With CAMERA granted, request code 6 adds no pending entry and calls no listener method,
        // so the call count stays at the earlier 3.
        screen.requestPermissions(camera, 6, listener);
        assertTrue(screen.pendingPermissions.isEmpty());
        assertEquals(3, calls.size());
    }

    @Test
    public void theLoadingDialogShowsAfterItsDelayAndTheDeferredTaskHidesIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showSnackbar("Saving", 500L);
        assertFalse(screen.snackbarHelper.isShowing());
        // The main looper is paused, so the show posted with a 500 ms delay runs only once time is
        // moved forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.snackbarHelper.isShowing());
        assertEquals("Saving", screen.snackbarHelper.binding.messageView.getText().toString());

        // No idling follows, so the hide happens inside this call.
        screen.postDeferredTask();
        assertFalse(screen.snackbarHelper.isShowing());
    }

    @Test
    public void theToolbarMenuHandsItsItemToTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        // The item arrives as Object and the block returns Unit, as a Kotlin function type
        // expects.
        screen.addResultListener(R.menu.menu_save, item -> {
            clicked.add(((android.view.MenuItem) item).getItemId());
            return Unit.INSTANCE;
        });
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_save));
        assertEquals(List.of(R.id.menu_save), clicked);
    }
}
