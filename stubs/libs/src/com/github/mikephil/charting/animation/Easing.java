// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.animation;

/** Easing curves of the chart animations. */
public class Easing {
    /**
     * MPAndroidChart's EasingOption has many more curves; this stub keeps only these two.
     */
    public enum EasingOption {
        Linear, EaseInOutQuad;

        /** Maps the elapsed fraction (0..1) of an animation to its progress (0..1). */
        public float getInterpolation(float input) {
            switch (this) {
                case EaseInOutQuad:
                    float t = input * 2f;
                    if (t < 1f) {
                        return 0.5f * t * t;
                    }
                    t -= 1f;
                    return -0.5f * (t * (t - 2f) - 1f);
                case Linear:
                default:
                    return input;
            }
        }
    }
}
