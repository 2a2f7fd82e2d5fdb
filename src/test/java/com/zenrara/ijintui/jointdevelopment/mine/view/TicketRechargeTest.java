/*
 * Checks the ticket recharge screen, its package list and the package payment screen against the
 * stub server. buy() opens the recharge screen, taps a package's buy button and returns the intent
 * it started for a result. openPayment() builds the payment screen from that intent and waits for
 * the balance, and go() taps pay. The first test then hands the payment result back to the
 * recharge screen by hand and checks that it refreshes.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.pay.view.TicketPaymentDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 车票充值: balance, tickets and packages; paying a package and coming back to the recharge screen. */
public class TicketRechargeTest extends MineTest {

    /**
     * Set by buy(); the first test later delivers the payment result to it.
     */
    private TicketRechargeActivity recharge;

    /** Opens the recharge screen and taps 购买 on a package row; answers the payment screen it starts. */
    private ShadowActivity.IntentForResult buy(int position) {
        recharge = Robolectric.buildActivity(TicketRechargeActivity.class).setup().get();
        RecyclerView packages = recharge.findViewById(R.id.recycler);
        // Four rows must be loaded before a package is tapped; position picks which package.
        waitFor("the packages", () -> count(packages) == 4);
        // The row is scrolled in and laid out so that row() can find it.
        packages.scrollToPosition(position);
        idle();
        click(row(packages, position).findViewById(R.id.pay));
        return shadowOf(recharge).getNextStartedActivityForResult();
    }

    private TicketPaymentDetailsActivity openPayment(ShadowActivity.IntentForResult started, String balance) {
        TicketPaymentDetailsActivity pay = Robolectric.buildActivity(TicketPaymentDetailsActivity.class, started.intent).setup().get();
        RecyclerView rows = pay.findViewById(R.id.recycler);
        waitFor("my balance", () -> ("当前余额：" + balance).equals(text(row(rows, 1), R.id.balance)));
        return pay;
    }

    private static String go(Activity pay) {
        ShadowToast.reset();
        click(pay.findViewById(R.id.go));
        // A balance payment can finish the screen with no toast, so finishing also ends the wait,
        // and the return value is then null.
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null || pay.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPackagePaidFromTheBalanceAddsTicketsAndTheScreenShowsThem() {
        Db.User me = logIn();
        synchronized (server.db) {
            me.balance = 8;
            me.ticket = 3;
        }
        // Row 1's package costs 5 and adds 60 tickets, so the balance goes from 8 to 3 and the
        // tickets from 3 to 63.
        ShadowActivity.IntentForResult started = buy(1);
        waitFor("my name", () -> me.nickName.equals(text(recharge, R.id.nickname)));
        waitFor("my balance", () -> "8元".equals(text(recharge, R.id.surplus)));
        assertEquals("3张", text(recharge, R.id.ticket));
        assertEquals(100, started.requestCode);

        TicketPaymentDetailsActivity pay = openPayment(started, "8");
        assertEquals("¥5", text(pay, R.id.money));
        RecyclerView rows = pay.findViewById(R.id.recycler);
        ((CheckBox) row(rows, 1).findViewById(R.id.balance_check)).setChecked(true);
        go(pay);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(3, me.balance, 0);
        assertEquals(63, me.ticket);

        // The two activities are built separately, so RESULT_OK is handed over by hand; the
        // recharge screen then shows the toast and reloads the balance and tickets.
        shadowOf(recharge).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        waitFor("the new balance", () -> "3元".equals(text(recharge, R.id.surplus)));
        assertEquals("63张", text(recharge, R.id.ticket));
    }

    @Test
    public void unpaidBeeCloudAndAShortBalanceAddNothing() {
        Db.User me = logIn();
        synchronized (server.db) {
            me.balance = 7;
        }
        TicketPaymentDetailsActivity pay = openPayment(buy(2), "7");
        // With the box unticked, payment goes through BCPay, whose default answer is unpaid.
        assertEquals("充值失败", go(pay));
        RecyclerView rows = pay.findViewById(R.id.recycler);
        ((CheckBox) row(rows, 1).findViewById(R.id.balance_check)).setChecked(true);
        // Row 2's package costs more than the balance of 7, so the balance payment is refused and
        // nothing changes.
        assertEquals("余额不足", go(pay));
        assertFalse(pay.isFinishing());
        assertEquals(7, me.balance, 0);
        assertEquals(0, me.ticket);
    }
}
