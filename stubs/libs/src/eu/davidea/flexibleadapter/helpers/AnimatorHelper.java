// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.flexibleadapter.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Builds the animators holders hand back from scrollAnimators.
 */
public class AnimatorHelper {

    /** Fades the view in from alphaFrom to fully opaque. */
    public static void alphaAnimator(List<Animator> animators, View view, float alphaFrom) {
        view.setAlpha(alphaFrom);
        animators.add(ObjectAnimator.ofFloat(view, "alpha", alphaFrom, 1f));
    }

    /** Slides the view in from half the list's height above. */
    public static void slideInFromTopAnimator(List<Animator> animators, View view, RecyclerView recyclerView) {
        alphaAnimator(animators, view, 0f);
        animators.add(ObjectAnimator.ofFloat(view, "translationY", -recyclerView.getMeasuredHeight() / 2f, 0));
    }

    /** Slides the view in from half the list's height below. */
    public static void slideInFromBottomAnimator(List<Animator> animators, View view, RecyclerView recyclerView) {
        alphaAnimator(animators, view, 0f);
        animators.add(ObjectAnimator.ofFloat(view, "translationY", recyclerView.getMeasuredHeight() / 2f, 0));
    }
}
