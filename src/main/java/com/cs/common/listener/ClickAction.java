/*
 * The single method run when the clickable text is tapped; it receives the tapped view.
 */
package com.cs.common.listener;

import android.view.View;

/**
 * Action for the clickable text StringUtils.setClickableText/setClickText puts in a TextView.
 */
public interface ClickAction {
    void onClick(View view);
}
