/*
 * Robolectric tests for the letter list, a one-to-one conversation and the system messages screen,
 * with letters written into server.db through HomeViews.letter before each screen is built. The
 * list test checks one row per other user, the order of rows and the unread marker; the paging
 * tests check a first page of 10 out of 12 and the retry of a failed page for the route path. The
 * conversation test checks that opening it marks the received letter read, that an empty send is
 * refused with a toast, and that a sent letter reaches server.db.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.letter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LettersTest extends MineTest {

    @Test
    public void lettersListOneRowPerUserAndOpenTheConversation() {
        Db.User friend = someone();
        Db.User stranger = someone();
        Db.User me = logIn();
        letter(server.db, friend, me, "周末一起去看展吗");
        // This letter is written after the one from the friend, and the stranger's row is expected
        // at row 0, so the list puts the most recent letter first.
        letter(server.db, me, stranger, "你好，请问这站怎么换乘");
        PersonalLetterActivity letters = Robolectric.buildActivity(PersonalLetterActivity.class).setup().get();
        RecyclerView list = letters.findViewById(R.id.rv_personal_letter);
        waitFor("the letters", () -> count(list) == 2);
        assertEquals(stranger.nickName, text(row(list, 0), R.id.tv_item_personal_letter_nickname));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.red_image).getVisibility());
        View fromFriend = row(list, 1);
        assertEquals(friend.nickName, text(fromFriend, R.id.tv_item_personal_letter_nickname));
        assertEquals("周末一起去看展吗", text(fromFriend, R.id.tv_item_personal_letter_message));
        assertEquals(View.VISIBLE, fromFriend.findViewById(R.id.red_image).getVisibility());

        click(fromFriend);
        Intent chat = started(letters, LeaveMessageActivity.class);
        assertEquals(friend.uid, chat.getStringExtra("uid"));
        assertEquals(friend.nickName, chat.getStringExtra("name"));
    }

    @Test
    public void lettersPageOnOncePerPullAndAskAgainForAPageThatFailed() {
        Db.User me = logIn();
        for (int i = 0; i < 12; i++) {
            // Each letter comes from a new user, so the 12 letters make 12 rows, one per user,
            // against a first page of 10.
            letter(server.db, someone(), me, "第" + i + "封信");
        }
        PersonalLetterActivity letters = Robolectric.buildActivity(PersonalLetterActivity.class).setup().get();
        RecyclerView list = letters.findViewById(R.id.rv_personal_letter);
        waitFor("the first page", () -> count(list) == 10);
        pageFailsThenComesOnce(list, "userMsg/getMsgList", () -> count(list) == 12);
    }

    @Test
    public void aConversationIsReadAndAnswered() {
        Db.User friend = someone();
        Db.User me = logIn();
        Db.Letter asked = letter(server.db, friend, me, "周末一起去看展吗");
        LeaveMessageActivity chat = Robolectric.buildActivity(LeaveMessageActivity.class,
                new Intent().putExtra("uid", friend.uid).putExtra("name", friend.nickName)).setup().get();
        assertEquals(friend.nickName, text(chat, R.id.tv_toolbar_title_text));
        RecyclerView list = chat.findViewById(R.id.rv_leave_message);
        waitFor("the conversation", () -> count(list) == 1);
        assertEquals("周末一起去看展吗", text(row(list, 0), R.id.tv_leave_message_left_content));
        // The read flag is checked only after the first load has shown the letter, since opening
        // the conversation is what sets it.
        assertTrue(asked.read);

        click(chat.findViewById(R.id.tv_leave_message_send));
        // Sending while the input is still empty must give this toast.
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        EditText input = chat.findViewById(R.id.et_leave_message_content);
        input.setText("好呀，几点见");
        click(chat.findViewById(R.id.tv_leave_message_send));
        waitFor("the answer", () -> count(list) == 2);
        // With two letters, the answer is expected at row 0 in the right-hand content view, and
        // the input is cleared after the send.
        assertEquals("好呀，几点见", text(row(list, 0), R.id.tv_leave_message_right_content));
        assertEquals("", input.getText().toString());
        // Takes the last entry of server.db.letters as the letter just sent, so this relies on a
        // new letter being appended at the end.
        Db.Letter sent = server.db.letters.get(server.db.letters.size() - 1);
        assertEquals(friend.uid, sent.receiveUid);
        assertEquals("好呀，几点见", sent.content);
    }

    @Test
    public void systemMessagesShowNewestFirstAndPageOn() {
        logIn();
        // The test adds no messages, so the 10 rows, the text of row 0 and the total of 12 come
        // from data the server already holds.
        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        assertEquals("系统消息", text(messages, R.id.tv_toolbar_title_text));
        RecyclerView list = messages.findViewById(R.id.rv_my_focus);
        waitFor("the messages", () -> count(list) == 10);
        assertEquals("您的反馈我们已收到，感谢支持", text(row(list, 0), R.id.tv_item_system_msg_text));
        pageFailsThenComesOnce(list, "msg/getMsgList", () -> count(list) == 12);
    }
}
