// Stand-in for the zxing wrapper (com.uuzuche.lib_zxing), written for this app.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/** Helpers around the scan screen. */
public class CodeUtils {
    /** Argument key of the layout the scan fragment shows. */
    public static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /** Gives the scan fragment the layout it shows in place of its default one. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = captureFragment.getArguments() != null ? captureFragment.getArguments() : new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Told the text of a decoded code, or that decoding failed. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
