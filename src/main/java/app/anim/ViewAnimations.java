package app.anim;

import android.view.animation.AlphaAnimation;
import android.widget.ViewAnimator;

/**
 * Fade animations for switching the children of a flipper.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** The next child fades in over inMillis while the current one fades out over outMillis. */
    public static void setInOutAnimations(ViewAnimator animator, int inMillis, int outMillis) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(inMillis);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(outMillis);
        animator.setInAnimation(fadeIn);
        animator.setOutAnimation(fadeOut);
    }
}
