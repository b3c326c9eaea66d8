/*
 * Drives the app's message screens from login onward: the message tab's conversation list with its
 * unread badges, the system-message list with paging and refresh, and chats with a shop covering
 * history paging, text, emoji, pictures, voice and goods links. Each test taps real views, then
 * polls the main looper until adapter data reflects the server's replies. Results are
 * cross-checked on the server through RetrofitHelper or raw OkHttp calls. The shop's side of a
 * conversation is played by logging in as its account and posting to the message endpoint. Screens
 * built through open() are kept in a list that the after-test hook tears down.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydania.souvenirhouse.bean.SystemBean;
import com.cydania.souvenirhouse.bean.chat.ChatRoot;
import com.cydania.souvenirhouse.chats.adapter.ChatAdapter;
import com.cydania.souvenirhouse.chats.bean.AudioMsgBody;
import com.cydania.souvenirhouse.chats.bean.ImageMsgBody;
import com.cydania.souvenirhouse.chats.bean.Message;
import com.cydania.souvenirhouse.chats.bean.MsgType;
import com.cydania.souvenirhouse.chats.bean.TextMsgBody;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.activity.ChatActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.SystemMsgActivity;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;
import com.cydania.souvenirhouse.ui.fragment.MessageFragment;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Message list, system messages and the chat with a shop, driven from the app's start. */
public class MessagesTest extends AppTest {

    /**
     * Controllers of the activities built by open(), in the order they were opened; closeScreens
     * walks the same list after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each kept controller is taken through pause, stop and destroy, in the order Android uses
     * when a screen ends.
     */
    @After
    public void closeScreens() {
        // Ends the chat screens' 5-second polls.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void messageListShowsUnreadCountsMarksAllReadAndOpensChatsAndSystemMessages() {
        // All tests start from the logged-in main screen; the conversations belong to account
        // u1001.
        MainActivity main = login();
        View page = messageTab(main);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TextView clear = page.findViewById(R.id.clear_message);
        // system entry + the two shops that wrote to u1001, newest first
        assertEquals(3, list.getAdapter().getItemCount());
        // The header total is checked before anything is marked read, so it reflects the server's
        // starting state.
        assertEquals("5条未读信息", clear.getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.system_layout).getVisibility());
        assertEquals("2", text(row(list, 0), R.id.msg_number_system));
        assertEquals("江南茶点铺", text(row(list, 1), R.id.name_tv));
        assertEquals("您的桂花糕已发顺丰，请注意查收～", text(row(list, 1), R.id.msg_tv));
        assertEquals("故城文创旗舰店", text(row(list, 2), R.id.name_tv));
        assertEquals("2", text(row(list, 2), R.id.msg_number));

        // Marking all read takes a server round trip, so the badge is polled rather than checked
        // at once; the header and the system badge are checked only after that wait.
        tap(clear);
        waitFor("badges cleared", () -> row(list, 2).findViewById(R.id.msg_number).getVisibility() == View.GONE);
        assertEquals("0条未读信息", clear.getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.msg_number_system).getVisibility());

        // Row 2 is the conversation with the shop whose service account is k3001; open() builds
        // the chat from the intent the tap started, so its lifecycle really runs.
        tap(row(list, 2));
        ChatActivity chat = open(main, ChatActivity.class);
        assertEquals("故城文创旗舰店", text(chat.findViewById(R.id.my_title), R.id.my_title_text));
        assertEquals("k3001", chat.getIntent().getStringExtra("custId"));

        // The system entry is started for a result, which is why the for-result queue is read here
        // instead of open().
        tap(row(list, 0));
        Intent sys = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SystemMsgActivity.class.getName(), sys.getComponent().getClassName());
    }

    @Test
    public void systemMessagesLoadMoreRefreshWithoutDuplicatesAndOpenAPage() {
        MainActivity main = login();
        // Each reminder on order o5002 adds one system message; blockingFirst makes every call
        // finish before the list loads, so the first page is already full.
        for (int i = 0; i < 8; i++) new RetrofitHelper().RemindOrder("o5002").blockingFirst(); // 11 messages
        RecyclerView list = messageTab(main).findViewById(R.id.recyclerView);
        tap(row(list, 0));
        SystemMsgActivity sys = open(main, SystemMsgActivity.class);
        RecyclerView msgs = sys.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) msgs.getAdapter();
        // A page holds 10 rows, so of 11 messages one is left for the second page; newest first
        // puts the reminder at the top.
        waitFor("first page", () -> adapter.getData().size() == 10);
        assertEquals("已提醒发货", text(row(msgs, 0), R.id.system_msg_title));

        // load more, open the last one's page, come back: the list starts again from page 1
        View refresh = sys.findViewById(R.id.refreshLayout);
        loadMore(msgs, refresh);
        // Row 10 is the only row on the second page and, as the oldest, the seeded welcome
        // message.
        SystemBean last = (SystemBean) adapter.getData().get(10);
        assertEquals("欢迎加入", last.getTitle());
        tap(row(msgs, 10));
        Intent detail = shadowOf(sys).getNextStartedActivityForResult().intent;
        // The detail screen is built from the intent the row tap started, so its title and loaded
        // URL come from the tapped bean.
        WebViewActivity web = launch(WebViewActivity.class, detail);
        assertEquals("消息详情", text(web.findViewById(R.id.my_title), R.id.my_title_text));
        assertEquals(last.getUrl(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Returning RESULT_OK to the list makes it reload from page 1; the wait only ends once the
        // size has left 11.
        shadowOf(sys).receiveResult(detail, Activity.RESULT_OK, null);
        waitFor("reloaded", () -> adapter.getData().size() != 11);
        // Ten distinct nids in ten rows shows the reload replaced the list rather than appending
        // page 1 to the 11 rows already shown.
        assertEquals(10, nids(adapter).size());
        assertEquals(10, adapter.getData().size());

        // load more, pull down to refresh: page 1 again, no duplicates
        loadMore(msgs, refresh);
        // The list must be at its top before the pull, or the drag scrolls the list instead of
        // starting a refresh.
        scroll(msgs, 0);
        drag(refresh, 300);
        waitFor("refreshed", () -> adapter.getData().size() != 11);
        assertEquals(10, nids(adapter).size());
        assertEquals(10, adapter.getData().size());
    }

    /**
     * Scrolls to row 9, the last of page 1, then pulls the refresh layout up by 300 px to ask for
     * the next page. It waits for exactly 11 rows, so it only fits a server that holds 11 system
     * messages.
     */
    private static void loadMore(RecyclerView msgs, View refresh) {
        scroll(msgs, 9);
        drag(refresh, -300);
        waitFor("second page", () -> msgs.getAdapter().getItemCount() == 11);
    }

    @Test
    public void chatShowsHistoryInOrderLoadsOlderAndSendsTextAndEmoji() throws Exception {
        MainActivity main = login();
        // The picture is posted before the 25 texts, so it lands among the messages that come only
        // with the older page.
        shopSends("msgType", "2", "imgUrl", "seed/goods/g2001-1.png"); // among the older messages
        // Twenty-five texts from u1001 to k3001 go out synchronously and make this the newest
        // conversation; together with the earlier history they span more than one page.
        for (int i = 1; i <= 25; i++) new RetrofitHelper().SendMsg("k3001", "第" + i + "条", null, "0", "", -1).blockingFirst();
        RecyclerView list = messageTab(main).findViewById(R.id.recyclerView);
        tap(row(list, 1)); // 故城文创旗舰店, the newest conversation now
        ChatActivity chat = open(main, ChatActivity.class);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        // The latest page holds 20 messages, oldest first: 25 − 20 + 1 = 6, so it runs from 第6条 at
        // row 0 to 第25条 at row 19.
        waitFor("latest page", () -> rows.getData().size() == 20);
        assertEquals("第25条", text(rows, 19));
        assertEquals("第6条", text(rows, 0));

        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        // The pull only refreshes from the top, so the list is scrolled to row 0 first.
        scroll(rv, 0);
        pullDown(chat.findViewById(R.id.swipe_chat));
        // The older page is put in front of the list: 30 rows, with 第5条 at row 9 directly before
        // 第6条 at row 10. That shows the two pages meet with no gap and no overlap.
        waitFor("older page", () -> rows.getData().size() == 30);
        assertEquals("您好，欢迎光临故城文创旗舰店，有什么可以帮您？", text(rows, 0));
        assertEquals(MsgType.TEXT_IMAGE, rows.getData().get(1).getMsgType());
        assertEquals("第5条", text(rows, 9));
        assertEquals("第6条", text(rows, 10));
        // A null entry would be a message the adapter could not turn into a row.
        assertFalse(rows.getData().contains(null));

        EditText input = chat.findViewById(R.id.et_content);
        // type() leaves the cursor at the end, so the emoji lands after 在吗.
        type(input, "在吗");
        tap(chat.findViewById(R.id.ivEmo));
        // The emoji panel is a fragment in the Container slot whose view is the grid; clicking
        // cell 0 inserts its bracketed name at the cursor.
        GridView faces = (GridView) chat.getSupportFragmentManager().findFragmentById(R.id.Container).getView();
        faces.performItemClick(null, 0, 0);
        assertEquals("在吗[微笑]", input.getText().toString());
        // Sending appends the row locally as the 31st message, clears the box and posts to the
        // server; lastFromMe then confirms what the server stored.
        tap(chat.findViewById(R.id.btn_send));
        waitFor("sent", () -> rows.getData().size() == 31);
        assertEquals("在吗[微笑]", text(rows, 30));
        // "right" is the sender id the adapter gives the user's own messages.
        assertEquals("right", rows.getData().get(30).getSenderId());
        assertEquals("", input.getText().toString());
        assertEquals("在吗[微笑]", lastFromMe("k3001").getContext());
    }

    @Test
    public void chatSendsEachPickedPictureOnce() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openShopChat(main);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        int before = rows.getData().size();
        // The plus button opens the extra panel; its photo entry starts the picture picker for a
        // result.
        tap(chat.findViewById(R.id.ivAdd));
        tap(chat.findViewById(R.id.rlPhoto));
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        // Two picks: a carries a compressed copy, b only its original path, so both kinds of
        // picked media are covered.
        for (String name : new String[]{"a", "b"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(picture(name + ".png").getPath());
            if (name.equals("a")) { // the picker leaves some pictures (a GIF) uncompressed
                m.setCompressPath(picture(name + "-small.jpg").getPath());
                m.setCompressed(true);
            }
            picked.add(m);
        }
        // PictureSelector.putIntentResult packs the picks as the picker would, and they are
        // delivered to the chat as its activity result.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Exactly two new rows: one per picture, none repeated.
        waitFor("two pictures", () -> rows.getData().size() == before + 2);
        for (Message m : rows.getData().subList(before, before + 2)) {
            assertEquals(MsgType.IMAGE, m.getMsgType());
            assertEquals("right", m.getSenderId());
            // The thumbnail is a local file path, so the bubble can show the picture before any
            // upload reply.
            assertTrue(new File(((ImageMsgBody) m.getBody()).getThumbUrl()).exists());
        }
        // Type 2 is the picture type, the one shopSends uses for imgUrl posts. Two server records,
        // each with no comma in its files, means each picture went out in its own message.
        List<ChatRoot> sent = fromMe("k3001", 2);
        assertEquals(2, sent.size());
        for (ChatRoot r : sent) assertFalse(r.getFiles(), r.getFiles().contains(","));
    }

    @Test
    public void chatRecordsAndSendsAVoiceMessage() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openShopChat(main);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        int before = rows.getData().size();
        // The audio toggle swaps the text box for the hold-to-record button.
        tap(chat.findViewById(R.id.ivAudio));
        View record = chat.findViewById(R.id.btnAudio);
        assertEquals(View.VISIBLE, record.getVisibility());
        // The finger goes down first so the button picks the file it records into; the path is
        // read from its mFilePath field afterwards.
        touch(record, MotionEvent.ACTION_DOWN);
        // The microphone is a device: what it would have written goes into the recorder's file.
        byte[] recorded = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        // The twelve bytes are only what gets compared after the upload; nothing else depends on
        // their values.
        Files.write(new File((String) ReflectionHelpers.getField(record, "mFilePath")).toPath(), recorded);
        // Lifting the finger ends the recording and sends it; a new row is then awaited.
        touch(record, MotionEvent.ACTION_UP);
        waitFor("voice row", () -> rows.getData().size() == before + 1);
        Message voice = rows.getData().get(before);
        assertEquals(MsgType.AUDIO, voice.getMsgType());
        String url = ((AudioMsgBody) voice.getBody()).getLocalPath();
        // The server stores the voice message as type 3, matching the voice post in shopSends.
        assertEquals(3, lastFromMe("k3001").getMsgType());
        // Fetching the message's URL and comparing bytes shows the recorded file reached the
        // server unchanged.
        assertArrayEquals(recorded, get(url));

        // a tap on the bubble plays it (the speaker is a device too: the player is told the clip's length)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View bubble = row((RecyclerView) chat.findViewById(R.id.rv_chat_list), before);
        tap(bubble.findViewById(R.id.rlAudio));
        // The bubble's animation running is the visible sign that playback started.
        assertTrue(((AnimationDrawable) bubble.findViewById(R.id.ivAudio).getBackground()).isRunning());
    }

    @Test
    public void chatFromAGoodsDetailSendsTheGoodsLink() {
        login();
        // The goods detail is opened for g2002, and the test waits for its name so the chat button
        // has a goods item to link.
        GoodDetailActivity detail = launch(GoodDetailActivity.class, new Intent().putExtra("nid", "g2002"));
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.text_name)).getText().length() > 0);
        // Opening the chat from a goods page shows the link card above the history.
        tap(detail.findViewById(R.id.service_layout));
        ChatActivity chat = open(detail, ChatActivity.class);
        View card = chat.findViewById(R.id.link_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        waitFor("history", () -> rows.getData().size() == 5);
        String name = ((TextView) chat.findViewById(R.id.good_name_tv)).getText().toString();
        // The card's button sends the goods as a TEXT_IMAGE message whose text is the goods name,
        // then hides the card; the server stores it as type 1.
        tap(chat.findViewById(R.id.link_btn));
        waitFor("link sent", () -> rows.getData().size() == 6);
        Message link = rows.getData().get(5);
        assertEquals(MsgType.TEXT_IMAGE, link.getMsgType());
        assertEquals(name, ((TextMsgBody) link.getBody()).getMessage());
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(1, lastFromMe("k3001").getMsgType());
    }

    @Test
    public void chatSendsNoEmptyTextDeletesWholeEmojiAndLeavesNoEmptyRows() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openShopChat(main);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        EditText input = chat.findViewById(R.id.et_content);
        // with the emoji panel open the send button shows; an empty box sends nothing
        tap(chat.findViewById(R.id.ivEmo));
        tap(chat.findViewById(R.id.btn_send));
        assertEquals(5, rows.getData().size());
        // The id of the user's last message on the server is unchanged, so the empty send posted
        // nothing.
        assertEquals(3, lastFromMe("k3001").getId());
        // the panel's delete key takes a whole emoji, else one character
        GridView faces = (GridView) chat.getSupportFragmentManager().findFragmentById(R.id.Container).getView();
        // Trace: 好] plus cell 1 gives 好][大笑]. Delete removes the whole [大笑] and leaves 好]. With
        // the cursor at 2, the next delete removes only the stray ], because no opening bracket
        // comes before it.
        type(input, "好]");
        faces.performItemClick(null, 1, 1);
        assertEquals("好][大笑]", input.getText().toString());
        faces.performItemClick(null, faces.getCount() - 1, 0);
        assertEquals("好]", input.getText().toString());
        input.setSelection(2);
        faces.performItemClick(null, faces.getCount() - 1, 0);
        assertEquals("好", input.getText().toString());
        // a picture and a voice message from the shop leave no empty row behind
        shopSends("msgType", "2", "imgUrl", "seed/goods/g2001-1.png");
        shopSends("msgType", "3", "imgUrl", "seed/voice.m4a", "duration", "3");
        shopSends("msgType", "0", "context", "收到");
        waitFor("shop reply", () -> "收到".equals(text(rows, rows.getData().size() - 1)));
        assertFalse(rows.getData().contains(null));
    }

    // ---- helpers ----

    private View messageTab(MainActivity main) {
        // Tab 1 of the main tab bar is the message tab.
        tap(tab(main.findViewById(R.id.main_tab), 1));
        // The fragment and its view appear only after the tab switch is processed, so both are
        // polled.
        waitFor("message tab", () -> fragment(main, MessageFragment.class) != null && fragment(main, MessageFragment.class).getView() != null);
        RecyclerView list = fragment(main, MessageFragment.class).getView().findViewById(R.id.recyclerView);
        // More than one item means at least one conversation has loaded besides the system entry.
        waitFor("chat list", () -> list.getAdapter().getItemCount() > 1);
        return fragment(main, MessageFragment.class).getView();
    }

    /**
     * Row 2 is the k3001 conversation in the seeded order; the chat is returned once its five
     * history messages have loaded.
     */
    private ChatActivity openShopChat(MainActivity main) {
        RecyclerView list = messageTab(main).findViewById(R.id.recyclerView);
        tap(row(list, 2));
        ChatActivity chat = open(main, ChatActivity.class);
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        waitFor("history", () -> rows.getData().size() == 5);
        return chat;
    }

    /** Like next(), but keeps the screen's controller so that it is destroyed after the test. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        // started() gives the intent the screen launched; setup() runs create, start and resume
        // before the controller is kept for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, started(from, type)).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * The list is measured at 720 px wide and up to 4000 px tall, then laid out on every poll.
     * View holders exist only after a layout, and only for rows that fit, so a far row may need an
     * earlier scroll.
     */
    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Non-text bodies give null, so comparing with an expected string fails the assertion instead
     * of throwing.
     */
    private static String text(ChatAdapter rows, int position) {
        Message m = rows.getData().get(position);
        return m.getBody() instanceof TextMsgBody ? ((TextMsgBody) m.getBody()).getMessage() : null;
    }

    /**
     * Collecting into a set lets its size reveal duplicates: 10 rows but fewer than 10 nids would
     * mean a repeated message.
     */
    private static HashSet<String> nids(BaseQuickAdapter<?, ?> adapter) {
        HashSet<String> out = new HashSet<>();
        for (Object o : adapter.getData()) out.add(((SystemBean) o).getNid());
        return out;
    }

    /** The user scrolls the list until the row shows. */
    private static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The 100 ms idle runs the layout and scroll work the scroll posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger pulling the view down (dy > 0) or up. */
    private static void drag(View v, float dy) {
        // Down is pressed 10 px inside the edge the finger moves away from: the top when pulling
        // down, the bottom when pulling up. Ten moves of dy/10 follow, 16 ms apart; for dy = 300
        // they run from y 40 to 310.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of idle lets the refresh or load-more animations and their callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The user pulls the chat list down from its top. SwipeRefreshLayout calls its listener when its
     * spinner's animation ends, which takes drawn frames, so the listener is called as it would.
     */
    private static void pullDown(SwipeRefreshLayout swipe) {
        drag(swipe, 400);
        // The drag must have started refreshing; otherwise calling the listener would simulate
        // something the gesture did not do.
        assertTrue(swipe.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** A tap; ButterKnife takes one click per pass of the main looper. */
    protected static void tap(View v) {
        // A false result means no click listener handled the tap, which would make later waits
        // time out for an unrelated reason.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typing leaves the cursor after the text. */
    private static void type(EditText input, String text) {
        input.setText(text);
        input.setSelection(text.length());
    }

    private static void touch(View v, int action) {
        // Down and up at the same point are enough for the record button; no move events are
        // needed.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    private static File picture(String name) throws Exception {
        // Files land in the temporary directory under a msgtest- prefix. Their content is the
        // name's bytes zero-padded to 64, so a.png gives 5 bytes and then 59 zeros.
        File f = new File(System.getProperty("java.io.tmpdir"), "msgtest-" + name);
        Files.write(f.toPath(), Arrays.copyOf(name.getBytes(), 64));
        return f;
    }

    /** The user's own messages to the partner with the given type, as the server holds them. */
    private static List<ChatRoot> fromMe(String custId, int msgType) {
        // Reads page 0 of the conversation from the server; itype 0 keeps only the user's own
        // messages.
        List<ChatRoot> out = new ArrayList<>();
        for (ChatRoot r : new RetrofitHelper().GetMsgList(custId, 0).blockingFirst().getData()) {
            if (r.getItype() == 0 && r.getMsgType() == msgType) out.add(r);
        }
        return out;
    }

    /**
     * Returns the user's own message that comes last in the server's order; with none, the
     * assertion fails the test.
     */
    private static ChatRoot lastFromMe(String custId) {
        ChatRoot last = null;
        for (ChatRoot r : new RetrofitHelper().GetMsgList(custId, 0).blockingFirst().getData()) {
            if (r.getItype() == 0) last = r;
        }
        assertNotNull(last);
        return last;
    }

    /** The shop 故城文创旗舰店 (its service account k3001) writes to u1001, as its staff would. */
    private void shopSends(String... keyValues) throws Exception {
        // Logs in as the shop's staff phone and reads data.token from the JSON reply; every send
        // logs in again, so no token is kept between calls.
        String token = JsonParser.parseString(post("LoginApi/Login", "phone", "13900000001", "pwd", "123456"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // userNid and token identify the sender k3001 and custId addresses u1001; the caller's
        // key/value pairs follow.
        List<String> form = new ArrayList<>(Arrays.asList("userNid", "k3001", "token", token, "custId", "u1001"));
        form.addAll(Arrays.asList(keyValues));
        post("MsgApi/SendMsg", form.toArray(new String[0]));
    }

    private static byte[] get(String url) throws Exception {
        // try-with-resources closes the response after the body is read, so calls do not leak
        // connections.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    private String post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }
}
