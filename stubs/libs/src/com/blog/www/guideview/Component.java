// Stand-in for GuideView (com.blog.www.guideview), written for this app.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A piece of the guide layer (a hint text, an arrow...) placed next to the highlighted target.
 * getAnchor says on which side of the target it sits, getFitPosition how it lines up along that
 * side, and the offsets (in dp) move it further.
 */
public interface Component {
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Outline of the highlighted hole. */
    int ROUNDRECT = 0;
    int CIRCLE = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
