/*
 * Drives the withdrawal screens against the stub server. Each test sets a user's balance and
 * WeChat openId in server.db under its lock and stores the same user in AppPreference. It then
 * builds the activity with Robolectric, waits for the amount grid the server's rules fill, and
 * taps. Results are checked on the screen and in server.db: the user's balance and the number of
 * Cash entries with the user's uid. The newer WithDrawalsSecondActivity applies at once or asks to
 * bind WeChat, while the older WithDrawalsActivity confirms first and links to
 * WithDrawalsRecordActivity.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import stubserver.Db;
import stubserver.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** 提现: the amounts from the server's rules, applying, the bind-WeChat prompt, and the records. */
public class WithDrawalsTest extends MineTest {

    /** A user with a balance, logged in; bound to WeChat when openId is given. */
    private Db.User user(double balance, String openId) {
        Db.User me = logIn();
        // Both fields change inside one block under server.db's lock, so other code holding that
        // lock never sees the new balance with the old openId.
        synchronized (server.db) {
            me.balance = balance;
            me.wxOpenid = openId;
        }
        // Stored after the change, so the app's saved user matches the record the server now
        // holds.
        AppPreference.getInstance().setUserInfo(userBean(me));
        return me;
    }

    /** The grid of amounts inside the first row, once the rules have come. */
    private static RecyclerView amounts(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Row 0 is looked up afresh on each check, because it is null until the rules arrive; the
        // inner grid must hold exactly three amounts.
        waitFor("the amounts", () -> row(list, 0) != null && count(row(list, 0).findViewById(R.id.recycler)) == 3);
        return row(list, 0).findViewById(R.id.recycler);
    }

    /** The text of the app's toast dialog (CommonMethod.setToastDialog) last added to the window. */
    private static String toastDialog(Activity screen) {
        // Windows added through the window manager are listed oldest first, so the last one is the
        // newest dialog.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        View last = views.isEmpty() ? null : views.get(views.size() - 1);
        // An empty window list, or a newest view without android.R.id.message, gives null; callers
        // write "expected".equals(...), so null only keeps them waiting.
        return last == null || last.findViewById(android.R.id.message) == null ? null : text(last, android.R.id.message);
    }

    /**
     * Counts the Cash entries in server.db.pay.cashes whose uid is this user's; 0 when there are
     * none. It shows whether a tap made one application or none.
     */
    private static int cashes(Db.User me) {
        int n = 0;
        for (PayApi.Cash cash : server.db.pay.cashes) {
            if (cash.uid.equals(me.uid)) n++;
        }
        return n;
    }

    @Test
    public void applyingTakesTheAmountFromTheBalance() {
        // The nanoTime suffix makes the openId differ between runs, and any non-null openId makes
        // the user count as bound to WeChat.
        Db.User me = user(60, "wx-" + System.nanoTime());
        WithDrawalsSecondActivity screen = Robolectric.buildActivity(WithDrawalsSecondActivity.class).setup().get();
        RecyclerView grid = amounts(screen, R.id.recyclerView);
        waitFor("my header", () -> text(screen, R.id.userNickName).equals(me.nickName));
        assertEquals("提现10元", text(row(grid, 0), R.id.money));
        assertEquals("提现100元", text(row(grid, 2), R.id.money));
        assertEquals("提现金额从余额中扣除，提现到绑定的微信账号，1至3个工作日内到账。",
                text(row(screen.<RecyclerView>findViewById(R.id.recyclerView), 1), R.id.rechargeDesc));

        // Row 1 must be 50: 60 − 50 leaves the 10 asserted below.
        click(row(grid, 1));
        waitFor("the application", () -> cashes(me) == 1);
        // Success comes back in the app's toast dialog, not a plain toast, so it is read from the
        // window views.
        waitFor("the answer", () -> "申请提交成功".equals(toastDialog(screen)));
        assertEquals(10, me.balance, 0);

        // Same amount again with 10 left: 10 < 50, so the refusal is a plain toast and no second
        // Cash entry is made.
        click(row(grid, 1));
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cashes(me));
    }

    @Test
    public void withoutWeChatTheUserIsAskedToBindIt() {
        // A null openId means not bound, so any tap on an amount must ask first.
        Db.User me = user(100, null);
        WithDrawalsSecondActivity screen = Robolectric.buildActivity(WithDrawalsSecondActivity.class).setup().get();
        RecyclerView grid = amounts(screen, R.id.recyclerView);
        click(row(grid, 0));
        waitFor("the prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(prompt.getWindow().getDecorView(), "是否绑定微信?"));
        // Accepting the prompt starts ChangeInfoActivity; the balance stays 100 and cashes stays
        // 0, so nothing is applied for before binding.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        started(screen, ChangeInfoActivity.class);
        assertEquals(100, me.balance, 0);
        assertEquals(0, cashes(me));
    }

    @Test
    public void theOlderScreenConfirmsAppliesAndListsTheRecords() {
        Db.User me = user(60, "wx-" + System.nanoTime());
        WithDrawalsActivity screen = Robolectric.buildActivity(WithDrawalsActivity.class).setup().get();
        // The older screen shows the balance itself, as "¥ " followed by the whole amount.
        waitFor("my balance", () -> "¥ 60".equals(text(screen, R.id.balance)));
        RecyclerView grid = amounts(screen, R.id.recycler);
        click(row(grid, 0));
        // The confirm dialog is read right after the click with no wait, so it must open
        // synchronously on the tap.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "你确定提现10元?"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Row 0 is 10, so after confirming the header goes from ¥ 60 to ¥ 50.
        waitFor("the new balance", () -> "¥ 50".equals(text(screen, R.id.balance)));
        // Once the balance has changed, the latest dialog is the one reporting the submission, not
        // the confirm.
        Dialog submitted = ShadowDialog.getLatestDialog();
        assertNotNull(withText(submitted.getWindow().getDecorView(), "提现申请已提交"));

        click(screen.findViewById(R.id.with_record));
        // The intent returned by started is used to build the record screen, so it gets the extras
        // the tap passed.
        WithDrawalsRecordActivity records = Robolectric.buildActivity(WithDrawalsRecordActivity.class,
                started(screen, WithDrawalsRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler);
        // Exactly one record: the 10 just applied for, still shown as under review (审核中).
        waitFor("my withdrawal", () -> count(list) == 1);
        assertEquals("现金提现  10元", text(row(list, 0), R.id.cash));
        assertEquals("审核中", text(row(list, 0), R.id.stats_name));
    }
}
