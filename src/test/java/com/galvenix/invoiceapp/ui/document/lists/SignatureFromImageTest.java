/*
 * Checks that a premium user can add signatures from images: one chosen from the gallery through a
 * chooser intent, and one photographed through an image capture intent with an output Uri.
 * writeImage supplies a small PNG for each source. choose presses add, taps the named option in
 * the source dialog and returns the request that was started. Each result delivered adds one
 * stored row and one listed row.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A signature may also come from an image: chosen in the gallery, or photographed. */
@RunWith(RobolectricTestRunner.class)
public class SignatureFromImageTest {
    @Before
    public void afterOnboarding() {
        fresh("signatures");
    }

    /**
     * Writes a 60 by 30 solid blue PNG and closes the stream, so the data is complete before the
     * screen reads it.
     */
    private static void writeImage(OutputStream out) throws Exception {
        Bitmap image = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Presses add, taps the option whose label has the given string id, and returns the request
     * started for a result.
     */
    private static ShadowActivity.IntentForResult choose(SignaturesActivity screen, int option) {
        screen.binding.addButton.performClick();
        settle();
        SignatureJobTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(option)).performClick();
        settle();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void fromTheGalleryAndFromTheCamera() throws Exception {
        // Set by the test only: a premium user may keep more than one signature.
        android.content.SharedPreferences prefs = unnamed.PreferenceStore2.getInstance(app()).prefs;
        // Committed before the list screen opens, so the screen reads the flag.
        prefs.edit().putBoolean("subscription", true).commit();
        SignaturesActivity screen = listScreen(R.id.cardSignature, SignaturesActivity.class);

        ShadowActivity.IntentForResult gallery = choose(screen, R.string.text_from_gallery);
        // The gallery choice is wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        File picked = new File(app().getCacheDir(), "picked.png");
        writeImage(new FileOutputStream(picked));
        // The result carries the picked file's Uri as its data, the way a gallery answers.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        assertEquals(1, rows("signatures"));

        ShadowActivity.IntentForResult camera = choose(screen, R.string.take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera request names where the photo must go; the test writes there as the camera
        // would.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo; the app made its folder (in this test's app folder).
        new File(app().getCacheDir(), "images").mkdirs();
        // Written through the content resolver, so the app reads the photo from the Uri it handed
        // out.
        writeImage(app().getContentResolver().openOutputStream(photo));
        // No data intent: the photo is found at the output Uri, not in the result.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, rows("signatures"));
        // Both images are listed, one row each.
        assertEquals(2, screen.binding.recyclerView.getChildCount());
    }
}
