/*
 * Routes a double tap to one of two views chosen by mode at construction: mode 0 treats the target
 * as a SignaturePad, and any other mode treats it as a TimePickerView. Returning true consumes the
 * gesture, and false lets it pass when the view had nothing to do.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.timepicker.TimePickerView;

import se.pelmevan.signatureview.views.SignaturePad;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener
{
    public final int mode;
    public final View target;

    public DoubleTapListener(View target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e)
    {
        int i = this.mode;
        View target = this.target;

        switch (i)
        {
            case 0:
                // Throws on a null event before the cast.
                e.getClass();
                SignaturePad signaturePad = (SignaturePad) target;
                // Only when the pad's o flag is set does a() run and the tap count as handled.
                if (signaturePad.o)
                {
                    signaturePad.a();
                    return true;
                }
                return false;
            default:
                // K may be null, and then the tap is not handled; otherwise the sheet is put in
                // mode 1, redrawn with its modeView, and its presenter is reset, in that order.
                CollapsibleSheet collapsibleSheet = ((TimePickerView) target).K;
                if (collapsibleSheet != null) {
                    collapsibleSheet.mode = 1;
                    collapsibleSheet.applyMode(collapsibleSheet.modeView);
                    collapsibleSheet.presenter.reset();
                    return true;
                }
                return false;
        }
    }
}
