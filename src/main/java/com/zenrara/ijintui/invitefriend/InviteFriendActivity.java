/*
 * Shows the friend-invite screen by inflating activity_invite_friend in onCreate; it adds no
 * behaviour of its own.
 */
package com.zenrara.ijintui.invitefriend;

import android.os.Bundle;

import base.project.baseproject.activity.BaseActivity;

import com.zenrara.ijintui.R;

public class InviteFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
    }

}
