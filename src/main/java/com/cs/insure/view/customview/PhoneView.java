/*
 * TextView that highlights the phone number found in its text and makes it tappable. Tapping shows
 * a confirmation dialog. Confirming requests the CALL_PHONE permission through Acp, and
 * SystemUtils dials only once the permission is granted.
 */
package com.cs.insure.view.customview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cs.common.util.DialogUtils;
import com.cs.common.util.PhoneValidator;
import com.cs.insure.R;
import com.cs.insure.utils.SystemUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * 可点击的手机号码
 */
@SuppressLint("AppCompatCustomView")
public class PhoneView extends TextView {
    private Context context;

    public PhoneView(Context context) {
        super(context);
        this.context = context;
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 展示方法，完成文本中号码的高亮显示渲染
     */
    public void setTextValue(String text) {
        // Null or empty text returns early and leaves the current text in place.
        if (text == null || text.length() <= 0) {
            return;
        }
        final String phoneNumber = PhoneValidator.findPhoneNumber(text);
        // Only the first occurrence is linked. For a number found at index 5 with 11 characters,
        // the span covers 5 up to 16, end exclusive.
        int p = text.indexOf(phoneNumber);
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(phoneNumber)) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    confirmCall(phoneNumber, context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in the app's link colour without the default underline.
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.auto_link_color));
                    ds.setUnderlineText(false);
                }
            }, p, p + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The text is set whether or not a span was added.
        setText(spannableString);
    }

    /**
     * 申请拨号权限，获准后拨打电话
     */
    private void callPhone(final Context context, final String telephone) {
        AcpOptions acp = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE)
                .build();

        // The call is placed only in onGranted, so nothing is dialled while the request is
        // pending.
        Acp.getInstance(context).request(acp, new AcpListener() {
            @Override
            public void onGranted() {
                SystemUtils.call(context, telephone);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    /**
     * 打电话之前需要确定一次
     */
    private void confirmCall(final String telephone, final Context context) {
        if (telephone != null) {
            // The prompt shows the number. Only the confirm button's listener goes on to the
            // permission request.
            DialogUtils.showConfirmDialog(getContext(), "", "确认要拨打 '" + telephone + "'号码？\n", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(context, telephone);
                }
            });
        }
    }

}
