/*
 * Wraps SpeechRecognizer for one-shot dictation. startListening creates a single recognizer with
 * an inner ResultListener the first time it is needed, then asks for one free-form result in the
 * language taken from the "voice" preference. The listener hands the best text to the
 * OnVoiceResultListener. stopListening cancels and destroys the recognizer, so the next start
 * builds a new one. Every error except a client error shows a toast asking the user to speak
 * again.
 */
package com.cs.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import com.cs.common.util.SharedPrefsUtils;

import java.util.ArrayList;

/**
 * Speech to text through the phone's speech recognizer. The language follows the voice chosen on
 * the Me tab (prefs "voice": 普通话 / 广东话 …; Mandarin when the recognizer has no such
 * dialect). Needs the RECORD_AUDIO permission; callers ask for it before starting.
 */
public class VoiceInput {

    public interface OnVoiceResultListener {
        /** The recognized text of one utterance. */
        void onVoiceResult(String text);
    }

    private final Context context;
    private SpeechRecognizer recognizer;
    private OnVoiceResultListener listener;

    public VoiceInput(Context context) {
        this.context = context;
    }

    public void setOnVoiceResultListener(OnVoiceResultListener listener) {
        this.listener = listener;
    }

    /**
     * setListener, start and startRecording are aliases that forward to the main methods.
     */
    public void setListener(OnVoiceResultListener listener) {
        setOnVoiceResultListener(listener);
    }

    /** Listens for one utterance and reports its text. */
    public void startListening() {
        // Without a recognition service on the device, only a toast saying voice input is
        // unsupported is shown, and no recognizer is created.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            Toast.makeText(context, "本机不支持语音输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // The recognizer is reused across calls; it is built on the first start and again after
        // each stopListening.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new ResultListener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language());
        // Only one result is requested, and onResults reads only the first entry anyway.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        recognizer.startListening(intent);
    }

    public void start() {
        startListening();
    }

    public void startRecording() {
        startListening();
    }

    /** Stops listening and frees the recognizer. */
    public void stopListening() {
        if (recognizer != null) {
            recognizer.cancel();
            // cancel before destroy ends any session in progress. Clearing the field makes the
            // next start build a fresh recognizer rather than use the destroyed one.
            recognizer.destroy();
            recognizer = null;
        }
    }

    private String language() {
        String voice = SharedPrefsUtils.getString(context, "voice", "普通话");
        // Only "广东话" selects yue-Hant-HK; "普通话", any other stored value and a missing preference
        // all give zh-CN.
        return "广东话".equals(voice) ? "yue-Hant-HK" : "zh-CN";
    }

    private class ResultListener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Nothing is reported when no listener is set or the result list is null or empty.
            if (listener != null && texts != null && !texts.isEmpty()) {
                listener.onVoiceResult(texts.get(0));
            }
        }

        @Override
        public void onError(int error) {
            // Client errors pass silently; every other error code shows the "didn't catch that,
            // please say it again" toast.
            if (error != SpeechRecognizer.ERROR_CLIENT) {
                Toast.makeText(context, "没有听清，请再说一次", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
