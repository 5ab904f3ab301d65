// Stand-in for GuideView (com.blog.www.guideview), written for this app.
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the settings of one guide layer; createGuide() makes the Guide that shows it. */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int targetViewId = -1;
    int alpha = 255;
    int graphStyle = Component.ROUNDRECT;
    boolean autoDismiss = true;
    boolean overlayTarget;
    int enterAnimationId = -1;
    int exitAnimationId = -1;
    OnVisibilityChangedListener visibilityListener;
    final List<Component> components = new ArrayList<>();
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        this.targetView = view;
        return this;
    }

    /** Used when no target view is given: the view with this id in the activity. */
    public GuideBuilder setTargetViewId(int id) {
        checkNotBuilt();
        this.targetViewId = id;
        return this;
    }

    /** Opacity of the dark layer, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    /** Component.CIRCLE or Component.ROUNDRECT. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        checkNotBuilt();
        this.graphStyle = style;
        return this;
    }

    /** Whether a tap anywhere on the layer closes it (the default). */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Whether taps inside the highlighted hole are swallowed by the layer too. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        checkNotBuilt();
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setEnterAnimationId(int id) {
        checkNotBuilt();
        this.enterAnimationId = id;
        return this;
    }

    public GuideBuilder setExitAnimationId(int id) {
        checkNotBuilt();
        this.exitAnimationId = id;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        this.visibilityListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
