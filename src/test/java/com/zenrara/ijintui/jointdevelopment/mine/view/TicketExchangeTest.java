/*
 * Covers the ticket-exchange mall on the stub server's pay data: the paged goods list, one goods'
 * detail, and the payment screen paying from the balance or through BCPay. The helpers share the
 * pay field. payFromMall or a direct build sets it, rows() and fillReceiver read its list, and
 * go() taps pay and waits for the next toast. Tests set the user's balance, tickets and level
 * under the database lock first, then read the stored user and order to see what the server took.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.beecloud.BCPay;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.GoodsDetailResponse;
import com.zenrara.ijintui.jointdevelopment.pay.PaymentDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 车票兑换商城: the goods, one goods' detail, and paying for it from the balance or through BeeCloud. */
public class TicketExchangeTest extends MineTest {

    /**
     * The payment screen under test; rows(), fillReceiver() and go() all read it, so it must be
     * set first.
     */
    private PaymentDetailsActivity pay;

    /** Opens the payment screen as the mall's 兑换 button does, for the goods in the mall's first row. */
    private PaymentDetailsActivity payFromMall() {
        TicketExchangeMallActivity mall = Robolectric.buildActivity(TicketExchangeMallActivity.class).setup().get();
        RecyclerView goods = mall.findViewById(R.id.recycler);
        // Row 0 holds the ads, so the first goods is in row 1 and at least two rows are needed.
        waitFor("the goods", () -> count(goods) > 1);
        click(row(goods, 1).findViewById(R.id.duihuan));
        pay = Robolectric.buildActivity(PaymentDetailsActivity.class, started(mall, PaymentDetailsActivity.class)).setup().get();
        return pay;
    }

    /**
     * Row 1 of this list holds the balance and its check box, and row 2 holds the receiver form.
     */
    private RecyclerView rows() {
        return pay.findViewById(R.id.recycler);
    }

    private void fillReceiver() {
        // The form row is scrolled in and laid out before row() reads it.
        rows().scrollToPosition(2);
        idle();
        View form = row(rows(), 2);
        ((EditText) form.findViewById(R.id.receiverName)).setText("张三");
        ((EditText) form.findViewById(R.id.receiverMobile)).setText("13900001111");
        ((EditText) form.findViewById(R.id.receiverAddress)).setText("上海市黄浦区人民大道1号");
    }

    /** Taps 立即支付 and waits for a new toast. */
    private String go() {
        // Clearing the last toast makes the wait end only on the answer to this tap; a toast from
        // an earlier step would end it at once.
        ShadowToast.reset();
        click(pay.findViewById(R.id.go));
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mallPagesOnAndOpensGoods() {
        logIn();
        TicketExchangeMallActivity mall = Robolectric.buildActivity(TicketExchangeMallActivity.class).setup().get();
        RecyclerView goods = mall.findViewById(R.id.recycler);
        // 21 is the ad header plus a full page of 20 goods; the second page adds 2 more, for 23.
        waitFor("the ads and the first 20 goods", () -> count(goods) == 21);
        View first = row(goods, 1);
        assertEquals("地铁纪念车票", text(first, R.id.name));
        assertEquals("1级以上铁友+10车票+9.9元人民币", text(first, R.id.jieshao));

        goods.scrollBy(0, 100000);
        waitFor("the second page", () -> count(goods) == 23);
        goods.scrollToPosition(0);
        idle();
        click(row(goods, 1));
        assertEquals("g1", started(mall, TicketExchangeActivity.class).getStringExtra("goodId"));
    }

    @Test
    public void goodsDetailShowsTheTermsAndGoesToPay() {
        logIn();
        TicketExchangeActivity detail = Robolectric.buildActivity(TicketExchangeActivity.class,
                new Intent().putExtra("goodId", "g3")).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler);
        waitFor("the goods", () -> count(list) == 2);
        View terms = row(list, 0);
        PayApi.Goods g3 = server.db.pay.goods("g3");
        assertEquals("铁友保温杯", text(terms, R.id.goodsName));
        assertEquals("资格：2以上铁友", text(terms, R.id.level));
        assertEquals("车票：30张", text(terms, R.id.ticket));
        assertEquals("支付：29元人民币", text(terms, R.id.price));
        // The remaining stock is limitCount minus buyCount, read from the stub's goods.
        assertEquals("限量：" + (g3.limitCount - g3.buyCount) + "部", text(terms, R.id.limitCount));

        click(detail.findViewById(R.id.exchange));
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen opens payment for a result with request code 100 and passes the goods
        // as a parcelable.
        assertEquals(100, next.requestCode);
        assertEquals(PaymentDetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("g3", ((GoodsDetailResponse) next.intent.getParcelableExtra("data")).getGoodsId());
    }

    @Test
    public void payingFromTheBalanceTakesMoneyAndTickets() {
        Db.User me = logIn();
        synchronized (server.db) {
            me.balance = 30;
            me.ticket = 50;
        }
        // The sales count before the purchase, so the check below can show it rose by exactly one.
        int sold = server.db.pay.goods("g1").buyCount;
        payFromMall();
        assertEquals("¥9.9", text(pay, R.id.money));
        // The box is ticked only once the balance row shows the balance loaded from the server.
        waitFor("my balance", () -> "当前余额：30".equals(text(row(rows(), 1), R.id.balance)));
        ((CheckBox) row(rows(), 1).findViewById(R.id.balance_check)).setChecked(true);
        fillReceiver();

        // Paying from the balance leaves 30 - 9.9 = 20.1 and 50 - 10 = 40 tickets, matching the
        // goods' terms.
        assertEquals("兑换成功", go());
        assertTrue(pay.isFinishing());
        assertEquals(20.1, me.balance, 0.001);
        assertEquals(40, me.ticket);
        assertEquals(sold + 1, server.db.pay.goods("g1").buyCount);
        // The newest order is this one, and it carries the receiver typed into the form.
        PayApi.Order order = server.db.pay.orders.get(server.db.pay.orders.size() - 1);
        assertTrue(order.paid);
        assertEquals("张三", order.receiverName);
        assertEquals("上海市黄浦区人民大道1号", order.receiverAddress);
    }

    @Test
    public void beeCloudPaysOnlyWhenItAnswersPaid() {
        Db.User me = logIn();
        synchronized (server.db) {
            me.balance = 30;
            me.ticket = 50;
        }
        payFromMall();
        fillReceiver();
        // With the box unticked, payment goes through BCPay, whose default answer is not paid; the
        // order is recorded with paymentType 1 and nothing is taken.
        assertEquals("兑换失败", go());
        assertFalse(pay.isFinishing());
        assertEquals(30, me.balance, 0);
        assertEquals(1, server.db.pay.orders.get(server.db.pay.orders.size() - 1).paymentType);

        // The next BCPay result is set to SUCCESS, and the same screen now completes.
        BCPay.setNextResultForTest("SUCCESS");
        assertEquals("兑换成功", go());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theBalanceMustCoverTheGoods() {
        Db.User me = logIn();
        synchronized (server.db) {
            // Level 2 and 30 tickets meet g3's terms, so only the balance of 0 can fall short of
            // the price of 29.
            me.level = 2;
            me.ticket = 30;
        }
        // The goods is built by hand, as the same parcelable the detail screen sends, instead of
        // going through the mall.
        GoodsDetailResponse g3 = new GoodsDetailResponse();
        g3.setGoodsId("g3");
        g3.setGoodsName("铁友保温杯");
        g3.setPrice("29");
        pay = Robolectric.buildActivity(PaymentDetailsActivity.class, new Intent().putExtra("data", g3)).setup().get();
        waitFor("my balance", () -> "当前余额：0".equals(text(row(rows(), 1), R.id.balance)));
        ((CheckBox) row(rows(), 1).findViewById(R.id.balance_check)).setChecked(true);
        fillReceiver();

        assertEquals("余额不足", go());
        assertFalse(pay.isFinishing());
        // A refused payment takes no tickets.
        assertEquals(30, me.ticket);
    }
}
