/*
 * A text input whose side image acts as a voice button: tapping it asks for the microphone
 * permission, and only once that is granted does it start voice recognition. Each recognized
 * string is appended to the current text, and the cursor moves to the end. The one- and
 * two-argument constructors chain to the three-argument one, which creates the VoiceInput before
 * wiring listeners. A denied permission does nothing, and stopVoice ends listening on request.
 */
package com.cs.common.view.xview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cs.common.util.ViewUtils;
import com.cs.voice.VoiceInput;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class VoiceSpeehEditText extends XImgEditText {


    public VoiceSpeehEditText(Context context) {
        this(context, null);
    }

    public VoiceSpeehEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceSpeehEditText(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before setupListeners, which registers the result listener on voiceInput and
        // would otherwise dereference null.
        initVoiceInput();
        setupListeners(context);
    }

    protected void initVoiceInput() {
        voiceInput = new VoiceInput(getContext());
    }

    public void setVoiceImage(int resourceId) {
        getXimageView().setImageResource(resourceId);
    }

    private VoiceInput voiceInput;

    private void setupListeners(final Context context) {
        setImageClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Acp.getInstance(context)
                   .request(new AcpOptions.Builder().setPermissions("android.permission.RECORD_AUDIO").build(),
                      new AcpListener() {
                          @Override
                          public void onGranted() {
                              // Reached only after the permission is granted, so recognition never
                              // starts without microphone access.
                              voiceInput.startListening();
                          }

                          @Override
                          public void onDenied(List<String> deniedPermissions) {
                          }
                      });
            }
        });
        voiceInput.setOnVoiceResultListener(new VoiceInput.OnVoiceResultListener() {
            @Override
            public void onVoiceResult(String voiceString) {
                // Appends rather than replaces: existing "abc" plus a result "def" yields
                // "abcdef".
                getEditView().setText(getEditView().getText() + voiceString);
                ViewUtils.moveCursorToEnd(getEditView());
            }
        });
    }

    public void stopVoice(){
        voiceInput.stopListening();
    }


}
