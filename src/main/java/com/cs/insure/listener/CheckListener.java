/*
 * Callback for a RadioGroup selection change, given the group and the checked id.
 */
package com.cs.insure.listener;

import android.widget.RadioGroup;

/**
 * check被选中的监听
 */
public interface CheckListener {
    void onCheckChanged(RadioGroup group, int checkedId);
}
