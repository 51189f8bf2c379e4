/*
 * One animator listener class serves many owners: the integer kind picks how start, end and cancel
 * events act on the target, which is cast to the type that kind expects. Kinds 0 and 8 react to
 * both cancel and end, kind 1 relays start and end to a drawable's callbacks, kind 11 relays all
 * three events to an ExportCallback, and the remaining kinds act only on end. A target whose type
 * does not match its kind makes the cast throw a ClassCastException at the first event that kind
 * handles.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import java.lang.ref.Reference

class BehaviorAnimatorListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : AnimatorListenerAdapter() {

    /**
     * Always builds kind 11, with the callback as the target.
     */
    constructor(callback: ExportCallback, view: View) : this(11, callback)

    /** Drops a finished animator from its group and reports when none are left running. */
    fun removeFromSet(animator: Animator) {
        // Detaching first means this listener gets no further events from that animator, even if
        // the animator is started again.
        animator.removeListener(this)
        val group = target as AnimatorGroup
        // The group's collection is changed in place, so the emptiness check sees this removal;
        // the state listener gets 0 only when the last tracked animator has ended or been
        // cancelled.
        val running = group.runningAnimators as MutableCollection<Animator>
        running.remove(animator)
        if (running.isEmpty()) {
            group.stateListener.onStateChanged(0)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        val kind = this.kind
        val target = this.target
        // Only kinds 0, 8 and 11 handle cancel; every other kind falls back to the adapter's empty
        // method.
        when (kind) {
            0 -> {
                // Clears the same two fields as the end branch, so a cancelled animation leaves
                // the layout as an ended one does.
                val layout = target as ActionBarOverlayLayout
                layout.J = null
                layout.w = false
            }
            8 -> removeFromSet(animator)
            11 -> (target as ExportCallback).onAnimationCanceled()
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        val kind = this.kind
        val target = this.target
        // Any kind outside 0 to 10, including 11, reaches the last branch and is treated as an
        // ExportCallback target.
        when (kind) {
            0 -> {
                val layout = target as ActionBarOverlayLayout
                layout.J = null
                layout.w = false
            }
            1 -> {
                val drawable = target as AnimatedDrawableHost
                // The callback list is copied before the loop, so a callback that adds or removes
                // callbacks during onAnimationEnd cannot disturb the iteration.
                val callbacks = ArrayList<Any?>(drawable.animationCallbacks)
                val size = callbacks.size
                for (i in 0 until size) {
                    (callbacks[i] as DrawableAnimationCallback).onAnimationEnd(drawable)
                }
            }
            2 -> {
                val behavior = target as BottomSheetBehavior<*>
                // After passing 5 to the behavior, a layout pass is requested only if the
                // reference exists and still holds a view.
                behavior.J(5)
                val reference: Reference<*>? = behavior.W
                if (reference != null && reference.get() != null) {
                    (behavior.W.get() as View).requestLayout()
                }
            }
            3 -> {
                val animation = target as LoopingAnimation
                // Resetting and then starting the same animator on each end makes the animation
                // loop, each end starting the next run.
                animation.reset()
                animation.animator.start()
            }
            4 -> (target as ExpandableTransformationBehavior).b = null
            5 -> (target as HideBottomViewOnScrollBehavior<*>).k = null
            6 -> (target as HideViewOnScrollBehavior<*>).k = null
            7 -> {
                val helper = target as SlideAnimationHelper
                // Translation and progress are both set back to 0, so the view offset and the
                // helper's progress agree.
                helper.view.translationY = 0.0f
                helper.applyProgress(0.0f)
            }
            8 -> removeFromSet(animator)
            9 -> {
                val behavior = target as SideSheetBehavior<*>
                // Same steps as kind 2, applied to the side sheet's members.
                behavior.x(5)
                val reference: Reference<*>? = behavior.p
                if (reference != null && reference.get() != null) {
                    (behavior.p.get() as View).requestLayout()
                }
            }
            10 -> {
                (target as TransitionController).finishTransition()
                // The listener detaches after finishing, so this attachment finishes the
                // transition only once.
                animator.removeListener(this)
            }
            else -> (target as ExportCallback).onAnimationEnded()
        }
    }

    override fun onAnimationStart(animator: Animator) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            1 -> {
                val drawable = target as AnimatedDrawableHost
                val callbacks = ArrayList<Any?>(drawable.animationCallbacks)
                val size = callbacks.size
                for (i in 0 until size) {
                    (callbacks[i] as DrawableAnimationCallback).onAnimationStart(drawable)
                }
            }
            // Only kinds 1 and 11 react to start.
            11 -> (target as ExportCallback).onAnimationStarted()
            else -> super.onAnimationStart(animator)
        }
    }
}
