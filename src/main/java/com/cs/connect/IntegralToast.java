/*
 * Shows a centred custom Toast built from the integral_layout view, with the given image resource
 * in its status image and the message in its remark text. The duration is passed straight to
 * Toast.setDuration; ConnectCompanyActivity passes 300 for both success and failure.
 */
package com.cs.connect;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 积分 Toast 工具
 *
 */
public class IntegralToast {

    /**
     * 显示积分 Toast 消息
     *
     * @param context  上下文
     * @param icon     图标
     * @param msg      消息内容
     * @param duration 显示时长
     */
    public static void show(Context context, int icon, String msg, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.integral_layout, null);
        TextView remark = (TextView) view.findViewById(R.id.integral_remark);
        ImageView status = (ImageView) view.findViewById(R.id.status);
        status.setImageResource(icon);
        remark.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

}
