/*
 * Starts ClearActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities stacked above
 * an existing ClearActivity. The call also sets an isFinish extra: 2 from startExit, or 4 from
 * startExitApp.
 */
package com.cs.insure.utils;

import android.content.Context;
import android.content.Intent;

import com.cs.insure.activity.ClearActivity;

public class StartIntent {

    public static void startExit(Context mcontext) {
        Intent intent = new Intent(mcontext, ClearActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFinish", 2);
        mcontext.startActivity(intent);
    }
    public static void startExitApp (Context mcontext){
        Intent intent =new Intent(mcontext, ClearActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFinish", 4);
        mcontext.startActivity(intent);
    }

}
