/*
 * Checks the signature flow end to end: a signature is drawn on the pad screen started from the
 * signature list reached from Settings, stored and listed once, then picked into an invoice with
 * non-empty data. withText and stroke are package-visible helpers that the other tests in this
 * package reuse, to find a dialog option by its label and to draw one stroke on a pad.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import se.pelmevan.signatureview.views.SignaturePad;

/** Signatures: drawn from their list screen (Settings), picked into an invoice. */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobTest {
    @Before
    public void afterOnboarding() {
        fresh("signatures");
    }

    /**
     * Depth-first search over the view tree that returns the first TextView whose text equals the
     * given string, or null when none matches; callers click the result directly.
     */
    static View withText(View view, String text) {
        // contentEquals compares the string with the CharSequence returned by getText, which may
        // not be a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gives the pad a 400 by 200 size first, because the touches must land inside its bounds to
     * draw. It then sends one down, move and up gesture sharing a single down time, with event
     * times 0, 50 and 100 ms apart.
     */
    static void stroke(SignaturePad pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 380, 140, 0));
    }

    @Test
    public void signatureDrawnInSettingsIsPickedIntoAnInvoice() {
        SignaturesActivity signatures = listScreen(R.id.cardSignature, SignaturesActivity.class);
        signatures.binding.addButton.performClick();
        settle();
        // The add button opens a dialog of signature sources.
        Dialog sources = ShadowDialog.getLatestDialog();
        withText(sources.getWindow().getDecorView(), signatures.getString(R.string.text_sign_now)).performClick();
        settle();
        ShadowActivity.IntentForResult toPad = shadowOf(signatures).getNextStartedActivityForResult();
        // Builds the pad screen from the intent the list started, so it runs as if launched by the
        // list.
        CreateSignatureActivity draw = Robolectric.buildActivity(CreateSignatureActivity.class, toPad.intent).setup().get();
        stroke(draw.binding.signaturePad);
        assertTrue(shadowOf(draw).clickMenuItem(R.id.menu_save));
        settle();
        // Saving a drawn stroke must finish the pad screen with RESULT_OK; an empty pad would not
        // give the list a result to store.
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        // The list screen receives the pad's result and stores the signature from it.
        shadowOf(signatures).receiveResult(toPad.intent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        settle();
        assertEquals(1, rows("signatures"));
        assertEquals(1, signatures.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardSignature, SignaturesSelectActivity.class);
        assertNotNull(editor.invoice.getSignature());
        // The picked signature carries image bytes, not an empty record.
        assertTrue(editor.invoice.getSignature().getSignatureData().length > 0);
    }
}
