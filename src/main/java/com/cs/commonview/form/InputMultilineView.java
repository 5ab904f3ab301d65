/*
 * A multi-line form field with a title, an EditText, a live character counter and a voice button
 * that appends recognised speech to the text. initAttributes inflates form_input_multiline_view
 * and finds the child views before calling the superclass version, so the overridden setters below
 * already have their target views if that call uses them. It then reads the counter limit and
 * voice icon, attaches a LimitTextWatcher and sets up one VoiceInput. A click on the voice button
 * asks for the RECORD_AUDIO permission, and recording starts only after the permission is granted.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.ViewUtils;
import com.cs.commonview.R;
import com.cs.commonview.form.limit.LimitTextWatcher;
import com.cs.voice.VoiceInput;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * 表单里的输入框（多行）
 */

public class InputMultilineView extends AbsFormView {
    EditText editText;
    TextView countView;
    ImageView voiceView;
    LinearLayout chooseLayout;
    TextView titleView;
    private VoiceInput voiceInput;

    public InputMultilineView(Context context) {
        this(context, null);
    }

    public InputMultilineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMultilineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.form_input_multiline_view, this);
        titleView = (TextView) rootView.findViewById(R.id.form_title);
        editText = (EditText) rootView.findViewById(R.id.form_value);
        voiceView = (ImageView) rootView.findViewById(R.id.form_voice);
        chooseLayout = (LinearLayout) rootView.findViewById(R.id.choose_layout);
        countView = (TextView) rootView.findViewById(R.id.form_num);
        // The child views must be found first, because the overridden setTitle, setValue and
        // setHint write straight into them.
        super.initAttributes(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.InputMultilineView);

        // With no fm_input_num the limit is 1000, so the counter starts as "0/1000". The limit
        // only appears in the counter label; LimitTextWatcher does not cut the text.
        int maxNum = a.getInteger(R.styleable.InputMultilineView_fm_input_num, 1000);
        Drawable voiceIcon = a.getDrawable(R.styleable.InputMultilineView_fm_input_voice);

        setupInputs(maxNum);
        setVoiceIcon(voiceIcon);
    }

    private void setupInputs(int maxNum) {
        // The watcher's constructor writes "0/maxNum" into countView at once, and every later
        // edit, including those from setValue and voice input, updates it.
        editText.addTextChangedListener(new LimitTextWatcher(editText, countView, maxNum));
        // A single VoiceInput per view; the click handler and the result listener below both use
        // this instance.
        voiceInput = new VoiceInput(getContext());
        voiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording();
            }
        });
        voiceInput.setOnVoiceResultListener(new VoiceInput.OnVoiceResultListener() {
            @Override
            public void onVoiceResult(String result) {
                // The result is appended to the current text, not put in its place: "abc" plus a
                // result "def" gives "abcdef". The cursor then moves to the end so typing
                // continues after it.
                editText.setText(editText.getText() + result);
                ViewUtils.moveCursorToEnd(editText);
            }
        });
    }

    private void startRecording() {
        // RECORD_AUDIO is a runtime permission. voiceInput.startRecording runs only from
        // onGranted; if the permission is denied, nothing is done.
        AcpOptions.Builder mRequest = new AcpOptions.Builder()
                .setPermissions("android.permission.RECORD_AUDIO");
        Acp.getInstance(getContext())
                .request(mRequest.build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        voiceInput.startRecording();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        editText.setText(value);
        // The cursor is moved to the end so that further typing continues after the new value.
        ViewUtils.moveCursorToEnd(editText);
    }

    @Override
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }

    @Override
    public void setStarShow(int visible) {

    }

    @Override
    public String getParam() {
        // The form parameter is the raw text, the same as getValue.
        return getValue();
    }

    @Override
    public void setEdit(boolean editable) {
        // A disabled EditText cannot be edited by the user, but setValue can still change its
        // text.
        editText.setEnabled(editable);
    }

    public void setVoiceIcon(Drawable drawable) {
        voiceView.setImageDrawable(drawable);
    }
}
