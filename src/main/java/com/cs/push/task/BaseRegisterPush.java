/*
 * Relays a push channel id through an app-wide broadcast: sendRegisterBroadcast puts the id in an
 * intent carrying registerReceiverAction, and a registered subclass receives it in onReceive and
 * gets the id through handleRegister.
 */
package com.cs.push.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推送注册监听广播监听器
 *
 */
public abstract class BaseRegisterPush extends BroadcastReceiver {

    /**
     * 注册成功后，发送广播action
     */
    public static String registerReceiverAction="com.cs.push.receiver.register";
    public static String registerAction="register_action";

    public static void sendRegisterBroadcast(Context context, String channelId){
        Intent intent=new Intent(registerReceiverAction);
        intent.putExtra("channelId",channelId);
        context.sendBroadcast(intent);
    }

    public BaseRegisterPush(){

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents with registerReceiverAction are passed on; channelId is null if the sender
        // left the extra out.
        if (intent.getAction().equals(registerReceiverAction)){
            String channelId=intent.getStringExtra("channelId");
            handleRegister(context,channelId);
        }
    }

    protected abstract void handleRegister(Context context,String channelId);
}
