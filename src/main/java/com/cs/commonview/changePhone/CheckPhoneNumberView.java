/*
 * A form for entering a new phone number and the SMS code sent to it. The code button validates
 * the number and runs ChangePhoneSmsRequest (check the number, then send the SMS) through
 * DataRequest; on success it becomes a 60-second countdown. The complete button re-validates the
 * number, checks the code is non-empty, then runs ChangePhoneRequest with phone, token and code,
 * delivering the result to the builder's callback. setBuilder must be called before either button
 * is tapped, since validation and both requests read builder fields without a null check.
 */
package com.cs.commonview.changePhone;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.PhoneValidator;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.R;

import java.util.HashMap;
import java.util.Map;

public class CheckPhoneNumberView extends RelativeLayout {
    TextView              titleView;
    EditText              phoneInput;
    TextView              codeButton;
    EditText              codeInput;
    TextView              completeButton;
    /**
     * Null until setBuilder; validatePhone, requestCode and submit dereference it.
     */
    CheckPhoneNumberBuilder builder;
    /**
     * Stays null until the first successful code request, which is why cancelCountDown checks it.
     */
    CountDownTimer           timer;

    public CheckPhoneNumberView(Context context) {
        this(context, null, 0);
    }

    public CheckPhoneNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setClickListeners();
    }

    private void initView(Context context) {
        View root = View.inflate(context, R.layout.changephone_check_phone, this);
        titleView = (TextView) root.findViewById(R.id.check_tv_mark);
        phoneInput = (EditText) root.findViewById(R.id.check_et_phone);
        codeButton = (TextView) root.findViewById(R.id.check_btn_code);
        codeInput = (EditText) root.findViewById(R.id.check_et_code);
        completeButton = (TextView) root.findViewById(R.id.check_btn_complete);
    }

    private void setClickListeners() {
        codeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });

        completeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void startCountDown() {
        // Runs 60000 ms with 1000 ms ticks; 45300 ms remaining shows "45" through integer
        // division, and the button stays disabled during the count.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setText((millisUntilFinished / 1000) + "");
                codeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the color replaced by font_3 on success, resets the label and
                // re-enables the button for another request.
                codeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.font_1));
                codeButton.setText("获取验证码");
                codeButton.setEnabled(true);
            }
        }.start();
    }

    /**
     * 获取验证码成功后才启动倒计时
     */
    public void cancelCountDown() {
        if (timer != null) {
            // CountDownTimer.cancel does not invoke onFinish, so onFinish is called directly to
            // restore the button at once rather than leave it disabled mid-count.
            timer.onFinish();
            timer.cancel();
        }
    }

    private void requestCode() {
        if (validatePhone()) {
            Map<String, Object> params = new HashMap<>();
            // Only the phone is sent here; RequestTask adds its "source" entry before the HTTP
            // call.
            params.put("phone", phoneInput.getText().toString());

            DataRequest dataRequestWithLoading = new DataRequest(getContext());
            dataRequestWithLoading.execute(params, new ChangePhoneSmsRequest(getContext(), builder.baseUrl));

            dataRequestWithLoading.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    // The countdown starts only when the request reports success; a failure leaves
                    // the button enabled with its current text.
                    codeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.font_3));
                    startCountDown();
                }

                @Override
                public void onFailure(Map<String, Object> result) {

                }
            });
        }
    }

    private boolean validatePhone() {
        String phone = phoneInput.getText().toString();
        boolean shouldRequest = true;
        // Empty input is rejected before PhoneValidator sees it; either failure shows a single
        // toast and blocks the request.
        if (phone.equals("") || !PhoneValidator.isValidPhone(phone)) {
            shouldRequest = false;
            ToastUtil.show(getContext(), "请输入正确手机号");
        } else if (builder.oldPhone != null && phone.equals(builder.oldPhone)) {
            shouldRequest = false;
            ToastUtil.show(getContext(), "与当前手机号相同");
        }
        return shouldRequest;
    }

    private boolean validateCode() {
        boolean validated = true;
        // Only emptiness is checked; any non-empty code passes and is left to the server to
        // verify.
        if (codeInput.getText().toString().equals("")) {
            ToastUtil.show(getContext(), "请输入验证码");
            validated = false;
        }
        return validated;
    }

    private void submit() {
        // Short-circuits, so an invalid phone shows only its own toast and the code is not
        // checked.
        if (validatePhone() && validateCode()) {
            Map<String, Object> params = new HashMap<>();
            String phone = phoneInput.getText().toString();
            params.put("phone", phone);
            // The token comes from the builder as set; an unset token is put as null.
            params.put("token", builder.token);
            params.put("code", codeInput.getText().toString());
            DataRequest dataRequestWithLoading = new DataRequest(getContext());
            // The phone is passed separately so ChangePhoneRequest can echo it back in the result
            // map.
            dataRequestWithLoading.execute(params, new ChangePhoneRequest(getContext(), builder.baseUrl, phone));

            // Without a callback the request still runs, but its result is not delivered to any
            // handler.
            if (builder.callback != null) {
                dataRequestWithLoading.setCallback(builder.callback);
            }
        }
    }


    /**
     * Stylers run once, on the current buttons; onFinish later sets the code button's text and
     * color itself, replacing whatever the styler set for those.
     */
    public void setBuilder(CheckPhoneNumberBuilder builder) {
        this.builder = builder;
        if (builder != null) {
            if (builder.codeStyler != null) {
                builder.codeStyler.style(codeButton);
            }
            if (builder.completeStyler != null) {
                builder.completeStyler.style(completeButton);
            }

            if (builder.title != null) {
                titleView.setText(builder.title);
            }
        }
    }

    /**
     * A fluent configuration object read by setBuilder, validatePhone, requestCode and submit.
     * title, token, baseUrl and oldPhone are public, while the stylers and callback can only be
     * set through their setters.
     */
    public static class CheckPhoneNumberBuilder {

        /**
         * 标题
         */
        public String title;

        /**
         * token
         */
        public String token;

        /**
         * 接口地址
         */
        public String baseUrl;
        /**
         * 不可使用此号码
         */
        public String oldPhone;

        /**
         * @param title 标题
         */
        public CheckPhoneNumberBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param token 秘钥
         */
        public CheckPhoneNumberBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * @param url 服务器接口
         */
        public CheckPhoneNumberBuilder setBaseUrl(String url) {
            baseUrl = url;
            return this;
        }

        /**
         * @param oldPhone 已存在的 手机号
         */
        public CheckPhoneNumberBuilder setOldPhone(String oldPhone) {
            this.oldPhone = oldPhone;
            return this;
        }

        /**
         * A hook for the caller to restyle the code button, applied in setBuilder.
         */
        public interface CodeButtonStyler {
            public void style(TextView textView);
        }

        private CodeButtonStyler codeStyler;

        /**
         * 自定义获取验证码按钮
         */
        public CheckPhoneNumberBuilder setCodeStyler(CodeButtonStyler styler) {
            this.codeStyler = styler;
            return this;
        }

        private RequestCallback callback;

        /**
         * @param callback 处理请求结果的回调
         */
        public CheckPhoneNumberBuilder setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }


        /**
         * Same role as CodeButtonStyler, for the complete button.
         */
        public interface CompleteButtonStyler {
            public void style(TextView textView);
        }

        private CompleteButtonStyler completeStyler;

        public CheckPhoneNumberBuilder setCompleteStyler(CompleteButtonStyler styler) {
            this.completeStyler = styler;
            return this;
        }
    }
}
