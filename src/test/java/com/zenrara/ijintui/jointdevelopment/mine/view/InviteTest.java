/*
 * Tests the invite screen, the share dialog it opens and the invite poster. The test sets up the
 * inviter's balance, invitees and invite state in server.db, then opens the screen with
 * openInvite. It checks the invitee list and the balance, and follows each dialog option to the
 * Activity it starts or to the text it saves. The poster is built directly with a type and code
 * and must write a screenshot when its share dialog is confirmed.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.utils.SDCardUtil;
import com.zenrara.ijintui.jointdevelopment.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InviteTest extends MineTest {

    /**
     * Must be assigned before openInvite, because its wait compares against me.nickName.
     */
    private Db.User me;
    private InviteActivity invite;

    private InviteActivity openInvite() {
        invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitFor("my name", () -> text(invite, R.id.nickname).equals(me.nickName));
        return invite;
    }

    @Test
    public void showsBalanceAndInviteesAndSharesTheInvite() {
        Db.User early = someone();
        Db.User late = someone();
        me = logIn();
        synchronized (server.db) {
            me.balance = 12.5;
            // Two users invited by me; only the earlier one has WeChat bound.
            early.invitedBy = me.uid;
            early.wxOpenid = "wx-early";
            late.invitedBy = me.uid;
        }
        openInvite();
        RecyclerView list = invite.findViewById(R.id.recycler);
        waitFor("the invitees", () -> count(list) == 2);
        waitFor("the balance", () -> "12.5元".equals(text(invite, R.id.surplus)));
        assertEquals("2人", text(invite, R.id.invite_count));
        // The user created later is row 0 and shows 否 for WeChat.
        assertEquals(late.nickName, text(row(list, 0), R.id.nick_name));
        assertEquals("否", text(row(list, 0), R.id.weixin_bind));
        // Row 1 may not be laid out yet, so the list scrolls to it and idles before row() reads
        // it.
        list.scrollToPosition(1);
        idle();
        assertEquals("是", text(row(list, 1), R.id.weixin_bind));
        // A new invitee is level 1.
        assertEquals("1级", text(row(list, 1), R.id.level));

        click(invite.findViewById(R.id.invite));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.iv_agreement));
        // The agreement entry passes its text in the content extra.
        assertTrue(started(invite, AgreementActivity.class).getStringExtra("content").startsWith("1. 被邀请人须为新注册用户"));
        click(dialog.findViewById(R.id.iv_friend));
        Intent poster = started(invite, MyTuiActivity.class);
        // The friend option starts the poster with type 1 and the code from Db.inviteCode.
        assertEquals(1, poster.getIntExtra("type", 0));
        assertEquals(Db.inviteCode(me), poster.getStringExtra("code"));

        // The word entry reveals a text box, and iv_user saves the typed text to the user's
        // tuiInfo.
        click(dialog.findViewById(R.id.ll_word));
        ((EditText) dialog.findViewById(R.id.et_tuiInfo)).setText("一起来做铁友吧");
        click(dialog.findViewById(R.id.iv_user));
        waitFor("the invite text", () -> "一起来做铁友吧".equals(me.tuiInfo));
    }

    @Test
    public void aSuspendedInviterGetsNoDialog() {
        me = logIn();
        synchronized (server.db) {
            // An isInvite value of -2 makes the invite button show only a toast.
            me.isInvite = -2;
        }
        openInvite();
        click(invite.findViewById(R.id.invite));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已经暂停您全部的邀请功能"));
        // No dialog was shown earlier in this test, so null proves the button opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void posterShowsTheCodeAndQrAndSharesAScreenshot() {
        me = logIn();
        MyTuiActivity poster = Robolectric.buildActivity(MyTuiActivity.class,
                new Intent().putExtra("type", 2).putExtra("code", Db.inviteCode(me))).setup().get();
        waitFor("the poster", () -> text(poster, R.id.tv_username).equals(me.nickName));
        assertEquals("1级铁友", text(poster, R.id.tv_level));
        assertEquals(Db.inviteCode(me), text(poster, R.id.tv_qr));
        assertTrue(((ImageView) poster.findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
        // The poster opens its share dialog by itself once loaded.
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(withText(share.getWindow().getDecorView(), "马上分享给朋友"));
        File screenshot = new File(SDCardUtil.getDataCachePath(poster) + "share.png");
        // Deleted first, so a non-empty file proves the 确定 click wrote it.
        screenshot.delete();
        click(withText(share.getWindow().getDecorView(), "确定"));
        assertTrue(screenshot.length() > 0);
    }
}
