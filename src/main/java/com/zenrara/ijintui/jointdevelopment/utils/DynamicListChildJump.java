/*
 * Opens either the member-level screen or another user's page for a given user id.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.content.Intent;

import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MemberLevelActivity;

public class DynamicListChildJump {
    /**
     * Both targets receive the id under the same "uid" key, so each Activity must read exactly
     * that key.
     */
    public static void goMemberLevel(Context context, String uid){
        Intent intent = new Intent(context, MemberLevelActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }
    public static void goOtherUser(Context context, String uid){
        Intent intent = new Intent(context, OtherUserPageActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }
}
