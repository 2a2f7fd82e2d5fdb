/*
 * Handles JPush broadcasts by action. Registration, custom messages, received notifications,
 * rich-push callbacks and connection changes are only logged, while an opened notification is
 * routed to a screen. openNotification reads a nested JSON payload from the EXTRA string and takes
 * its type and id. For "msg" it opens the system-message list, or login when no user is logged in;
 * for "notice" it opens the push-message screen with the id. An exception thrown during handling
 * is caught in onReceive and dropped.
 */
package com.zenrara.ijintui.jointdevelopment.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenrara.ijintui.jointdevelopment.home.view.PushMessageActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SystemMsgActivity;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every Logger call in this receiver.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The whole extras bundle is formatted for the log on every broadcast, before the
            // action is checked.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the notification id is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // The only branch that acts on the broadcast rather than just logging it.
                openNotification(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }



    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, reading known keys with typed getters. EXTRA is expanded into
        // one line per JSON field, e.g. {"type":"notice","id":"7"} gives
        // "key:cn.jpush.android.EXTRA, value: [type - notice]" and "... [id - 7]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line and only logs that there is no extra data.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys use the generic getter, so their values print through toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Expects EXTRA to be JSON whose field "androidNotification extras key" holds a string that is
     * itself JSON with "type" and "id". For example, {"androidNotification extras
     * key":"{\"type\":\"notice\",\"id\":\"42\"}"} yields type "notice" and id "42".
     */
    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String type;
        String id;
        try {
            JSONObject json = new JSONObject(extras);
            Log.i("yl--", "推送接受--: "+extras+"--json--"+json.toString());
            // The field must be a string; a nested object here throws ClassCastException, which
            // the catch below handles.
            String json3 = (String) json.get("androidNotification extras key");
            JSONObject json1 = new JSONObject(json3);
            type = json1.getString("type");
            id = json1.getString("id");
            Log.i("yl--", "--type--: "+type+"--id--"+id);
        }catch (Exception e){
            Log.i("yl---", "222222222222---: "+e.toString());
            Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        // An empty id stops both cases, including "msg", which does not pass the id on.
        if (TextUtils.isEmpty(id)){
            return;
        }
        // Types other than "msg" and "notice" are ignored.
        switch (type) {
            case "msg":
                if (LoginUtil.isLogin()){
                    Intent mIntent = new Intent();
                    mIntent.setClass(context, SystemMsgActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // receiver's context, not from an activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }else {
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setClass(context, LoginActivity.class);
                    context.startActivity(mIntent);
                }
                break;
            case "notice":
                Intent intent2 =new Intent();
                intent2.setClass(context,PushMessageActivity.class);
                intent2.putExtra("id", id);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                // PushMessageActivity in the task, and the intent is delivered to that instance.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
        }

    }

}
