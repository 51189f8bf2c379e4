/*
 * Pages a ViewPager automatically by posting a ScrollRunnable to a main-looper Handler with a 3000
 * ms delay, starting as soon as it is constructed. A touch down cancels the pending post and, when
 * customScroller is set, writes that scroller into ViewPager's private mScroller field by
 * reflection. Lifting the finger or a cancel posts it again, so the delay restarts from the end of
 * each gesture. Detaching from the window cancels the post and marks it paused, and reattaching
 * restarts it only when that mark is set.
 */
package com.galvenix.invoiceapp.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.lang.reflect.Field;

import unnamed.ScrollRunnable;
import androidx.viewpager.widget.ViewPager;

public final class AutoScrollViewPager extends ViewPager {

    public boolean isScrollerSwapped;
    public final ScrollRunnable scrollRunnable;
    public final int scrollDuration = 1500;
    public final long autoScrollDelay = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Scroller customScroller;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        int action = motionEvent.getAction();
        Handler handler = this.handler;
        ScrollRunnable scrollRunnable = this.scrollRunnable;
        // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; ACTION_MOVE and all
        // other actions leave the timer as it is.
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (scrollRunnable != null) {
                    if (handler != null) {
                        // Removing before posting means a repeated up event does not add a second
                        // pending post of the same runnable.
                        handler.removeCallbacks(scrollRunnable);
                    }
                    if (handler != null) {
                        handler.postDelayed(scrollRunnable, this.autoScrollDelay);
                    }
                }
            }
        } else {
            if (scrollRunnable != null && handler != null) {
                handler.removeCallbacks(scrollRunnable);
            }
            isScrollerSwapped = false;
            Scroller scroller = customScroller;
            if (scroller != null) {
                // Puts the custom scroller into the pager's private scroller field
                try {
                    // If the field cannot be found or set, the exception is printed and the touch
                    // still reaches ViewPager below.
                    Field declaredField = ViewPager.class.getDeclaredField("mScroller");
                    declaredField.getClass();
                    declaredField.setAccessible(true);
                    declaredField.set(this, scroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * True only between a detach that cancelled the timer and the next attach, so an attach on its
     * own does not start scrolling.
     */
    private boolean pausedOnDetach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach && scrollRunnable != null) {
            pausedOnDetach = false;
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, autoScrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            pausedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    public AutoScrollViewPager(Context context) {
        super(context);


        context.getClass();
        // The handler field is already set here, because field initializers run after super and
        // before the rest of the constructor body.
        scrollRunnable = new ScrollRunnable(this, 0);
        handler.removeCallbacks(scrollRunnable);
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(scrollRunnable, autoScrollDelay);
        }
    }

    public AutoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);


        context.getClass();
        attributeSet.getClass();
        scrollRunnable = new ScrollRunnable(this, 0);
        handler.removeCallbacks(scrollRunnable);
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(scrollRunnable, autoScrollDelay);
        }
    }
}
