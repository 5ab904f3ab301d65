// Stand-in for the zxing wrapper (com.uuzuche.lib_zxing), written for this app.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The scan screen. It shows the layout set through CodeUtils.setFragmentArgs (or an empty frame).
 * No camera runs here: in place of the camera's picture the layout's text field holds the code's
 * text, and its button decodes it; a decoded text handed to handleDecode reaches the callback as a
 * real scan would.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId == -1) {
            return new FrameLayout(inflater.getContext());
        }
        View view = inflater.inflate(layoutId, container, false);
        final EditText text = first(view, EditText.class);
        Button scan = first(view, Button.class);
        if (text != null && scan != null) {
            scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDecode(text.getText().toString().trim(), null);
                }
            });
        }
        return view;
    }

    /** The first view of the type in the tree (depth first), or null. */
    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Passes a decode result on: a non-empty text is a success, anything else a failure. */
    public void handleDecode(String result, Bitmap barcode) {
        // From the layout's text field the bitmap is null, whereas the library passes on the
        // bitmap captured from the camera with each result.
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || result.isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result);
        }
    }
}
