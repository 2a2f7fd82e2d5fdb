/*
 * Robolectric tests for the red-packet list and detail screens, using packets held in
 * server.db.pay. Detail tests go through openDetail and then claim, which taps the claim button,
 * waits for a new dialog, reads one text view from it and dismisses it, so several claims can
 * follow each other in one test. A claim is refused before sharing, pays 1.88 into the balance
 * once after sharing, and is refused a second time; packet "101" is refused as ended.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.AgreementActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;
import stubserver.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 铁友福利: the red packets, one packet's joiners, sharing it and claiming it. */
public class RedPacketTest extends MineTest {

    /**
     * Set by openDetail and read by claim, so openDetail has to run before any claim.
     */
    private RedPacketDetailActivity detail;

    private RedPacketDetailActivity openDetail(String packetId) {
        detail = Robolectric.buildActivity(RedPacketDetailActivity.class, new Intent().putExtra("id", packetId)).setup().get();
        return detail;
    }

    /** Taps 领取 and answers the text of the dialog it opens (success or fail layout). */
    private String claim(int contentId) {
        // The last dialog before the tap is kept so the wait can tell by identity when the claim's
        // own dialog has appeared, even right after an earlier claim's dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(detail.findViewById(R.id.red_packet_detail_get));
        waitFor("the claim's dialog", () -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // contentId picks the text view of the success or the fail layout; the wrong one gives
        // null from findViewById and a NullPointerException here.
        String shown = ((TextView) dialog.findViewById(contentId)).getText().toString();
        dialog.dismiss();
        return shown;
    }

    @Test
    public void listsPacketsPageByPageAndOpensOne() {
        Db.User me = logIn();
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        RecyclerView list = packets.findViewById(R.id.rv_red_packet);
        waitFor("the first page", () -> count(list) == 10);
        waitFor("my header", () -> text(packets, R.id.user_info_nickname).equals(me.nickName));
        assertEquals("ID:" + me.mobile, text(packets, R.id.user_info_id));
        assertEquals("抢福利", text(row(list, 0), R.id.item_red_packet_state));

        // The final count is the number of packets in server.db.pay, so the list's full length is
        // not hard-coded; the last row is then expected to show "已结束".
        pageFailsThenComesOnce(list, "redPacket/getRedPacketList", () -> count(list) == server.db.pay.packets.size());
        list.scrollToPosition(count(list) - 1);
        idle();
        assertEquals("已结束", text(row(list, count(list) - 1), R.id.item_red_packet_state));

        list.scrollToPosition(0);
        idle();
        click(row(list, 0));
        // The first row is expected to open packet "112", so this depends on the order of the
        // packets the server holds.
        assertEquals("112", started(packets, RedPacketDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void sharingThenClaimingPaysThePacketIntoTheBalance() {
        Db.User early = someone();
        PayApi.Packet packet = server.db.pay.packet("111");
        synchronized (server.db) {
            // An earlier joiner is added so the joiner list is not empty before my claim, and its
            // row count can be compared with packet.joiners.size().
            packet.joiners.add(early.uid);
        }
        Db.User me = logIn();
        openDetail("111");
        RecyclerView joiners = detail.findViewById(R.id.rv_red_packet_detail);
        waitFor("the joiners", () -> count(joiners) == packet.joiners.size());

        // Before any share the claim is refused; only once the share call puts me in
        // packet.sharers does a claim pay, and a repeated claim is refused, leaving the balance at
        // 1.88.
        assertEquals("分享后才能领取红包", claim(R.id.dialog_red_packet_fail_content));
        click(detail.findViewById(R.id.red_packet_detail_withdraw_share));
        waitFor("the share", () -> packet.sharers.contains(me.uid));
        assertEquals("恭喜您获得1.88元红包", claim(R.id.dialog_red_packet_success_content));
        // The 0.001 delta allows for double rounding when comparing the balance.
        assertEquals(1.88, me.balance, 0.001);
        assertTrue(packet.joiners.contains(me.uid));
        assertEquals("您已经领取过该红包", claim(R.id.dialog_red_packet_fail_content));
        assertEquals(1.88, me.balance, 0.001);

        click(detail.findViewById(R.id.red_packet_detail_withdraw_deposit));
        Intent rules = started(detail, AgreementActivity.class);
        assertEquals("提现规则", rules.getStringExtra("title"));
        assertEquals("cash", rules.getStringExtra("type"));
    }

    @Test
    public void anEndedPacketCannotBeClaimed() {
        Db.User me = logIn();
        openDetail("101");
        click(detail.findViewById(R.id.red_packet_detail_withdraw_share));
        waitFor("the share", () -> server.db.pay.packet("101").sharers.contains(me.uid));
        assertEquals("活动已结束", claim(R.id.dialog_red_packet_fail_content));
        // Sharing still goes through on an ended packet, but the claim is refused and the balance
        // stays 0.
        assertEquals(0, me.balance, 0);
    }
}
