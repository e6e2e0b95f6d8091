/*
 * Drives the taste-value screens through real activities built by Robolectric, starting from
 * MainActivity or a screen opened directly, and checks both the views and the rows StubServer
 * holds afterwards. balance reads a user's stored tasteValue straight from the users table. filled
 * blocks until a screen's refresh list has data. enterDraw walks a LuckyDrawDetails screen through
 * its confirm dialog, so the two draw tests differ only in which user is logged in. Balances and
 * invite data differ per user, so each test that checks them logs in first.
 */
package com.selrirex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.dialog.LuckyDrawDialog;
import com.selrirex.dialog.LuckyDrawResultDialog;
import com.yufan.selrirex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Taste value, lucky draws and invites, run from the app's start against the stand-in server. */
public class TasteValueJobsTest extends AppTest {

    /**
     * Scans StubServer's users rows for the row whose id equals user and returns its tasteValue as
     * text. It returns null when no row matches and the string "null" when the row has no
     * tasteValue. A null user throws, because equals is called on it.
     */
    static String balance(String user) {
        for (java.util.Map<String, Object> u : StubServer.rows("users")) if (user.equals(u.get("id"))) return String.valueOf(u.get("tasteValue"));
        return null;
    }

    static ListView filled(Activity a) throws Exception {
        final ListView list = (ListView) a.findViewById(R.id.refresh_listview);
        // Polls until an adapter is set and rows reports at least one row, so callers never read a
        // list that is still loading.
        waitFor(() -> list.getAdapter() != null && rows(list) > 0);
        return list;
    }

    @Test
    public void balanceAndShortcuts() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        click(main, R.id.main_btn_my);
        click(main, R.id.main_myinfo_btn_TasteValue);
        MyTasteValue mine = next(main, MyTasteValue.class);
        // User 1 starts at 500 here, and enterADrawAndWin expects 400 after one draw, so these
        // figures must change together.
        assertEquals("500", text(mine, R.id.mytastevalue_tv_tasteValue));
        click(mine, R.id.mytastevalue_btn_earnTasteValue);
        // Each shortcut is checked only by the class of the intent it started; the target screen
        // is never built.
        assertEquals(EarnTasteValue.class.getName(), started(mine).getComponent().getClassName());
        click(mine, R.id.mytastevalue_btn_inviteFriend);
        assertEquals(InviteFriend.class.getName(), started(mine).getComponent().getClassName());
        click(mine, R.id.mytastevalue_btn_conversionDetails);
        assertEquals(ConversionDetails.class.getName(), started(mine).getComponent().getClassName());
    }

    @Test
    public void howToEarnAndItsShortcuts() throws Exception {
        startLoggedIn("13800000001", "secret1");
        EarnTasteValue earn = open(EarnTasteValue.class, new Intent());
        // The publish button is a ViewGroup whose first child carries the label, hence the cast
        // and getChildAt(0).
        assertEquals("创建菜谱", ((TextView) ((ViewGroup) earn.findViewById(R.id.earnTasteValue_btn_publishMenu)).getChildAt(0)).getText().toString());
        click(earn, R.id.earnTasteValue_btn_publishMenu);
        assertEquals(AddMenu.class.getName(), started(earn).getComponent().getClassName());
        click(earn, R.id.earnTasteValue_btn_inviteFriend);
        assertEquals(InviteFriend.class.getName(), started(earn).getComponent().getClassName());
        click(earn, R.id.earnTasteValue_btn_publishWorks);
        // Unlike the two shortcuts above, publishWorks opens a text help screen, which is built so
        // that its body can be read.
        TextActivity help = next(earn, TextActivity.class);
        assertTrue(text(help, R.id.text_tv).contains("晒图"));
    }

    @Test
    public void spendingHistory() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ListView list = filled(open(ConversionDetails.class, new Intent()));
        // StubServer holds exactly one spending record for this user: a 50-point exchange shown as
        // a negative amount.
        assertEquals(1, rows(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("味值兑换", text(row, R.id.conversionDetails_item_tv_title));
        assertEquals("-50味值", text(row, R.id.conversionDetails_item_tv_tasteValue));
    }

    @Test
    public void inviteWithMyCodeAndSeeWhoCame() throws Exception {
        startLoggedIn("13800000001", "secret1");
        InviteFriend invite = open(InviteFriend.class, new Intent());
        ListView list = filled(invite);
        View header = list.getAdapter().getView(0, null, list);
        // The header is taken from adapter position 0, and its code text is filled in later, so it
        // is polled rather than asserted at once.
        waitFor(() -> text(header, R.id.invitefriend_tv_code).contains("CHEF01"));
        assertEquals("甜点控", text(item(list, 0), R.id.inviteFriend_item_tv_name));
        click(invite, R.id.invitefriend_btn_qq);
        // The QQ button is checked only through the toast it raises; no share activity is looked
        // for.
        assertEquals("分享成功了~", ShadowToast.getTextOfLatestToast());
        click(invite, R.id.layout_back_title_right_tv);
        assertTrue(text(next(invite, TextActivity.class), R.id.text_tv).contains("100味值"));
    }

    @Test
    public void browseDrawsAndRules() throws Exception {
        // Starts without logging in, so listing the draws and reading their rules must work for an
        // anonymous user.
        MainActivity main = startApp();
        click(main, R.id.mainHome_headView_btn_luckydraw);
        TasteValueLuckyDraw draws = next(main, TasteValueLuckyDraw.class);
        ListView list = filled(draws);
        assertEquals(2, rows(list));
        assertEquals("烤箱一台", text(item(list, 0), R.id.tasteValueLuckyDraw_item_tv_name));
        waitFor(() -> text(draws, R.id.tasteValueLuckyDraw_headView_tv).contains("老饕"));
        click(draws, R.id.layout_back_title_right_tv);
        assertTrue(text(next(draws, TextActivity.class), R.id.text_tv).contains("抽奖"));
        // Picking row 1 starts the details screen for lottery 300, the same id the draw-entry
        // tests use.
        pick(list, 1);
        assertEquals("300", started(draws).getStringExtra("lotteryId"));
    }

    /**
     * Builds the details screen for lotteryId directly and waits until its join label is shown. It
     * then taps join and confirms in the LuckyDrawDialog. The server's verdict arrives later, so
     * callers wait for the result dialog or toast themselves.
     */
    static LuckyDrawDetails enterDraw(String lotteryId) throws Exception {
        LuckyDrawDetails d = Robolectric.buildActivity(LuckyDrawDetails.class,
                new Intent().putExtra("lotteryId", lotteryId)).setup().get();
        waitFor(() -> "参与抽奖".equals(text(d, R.id.luckyDrawDetails_tv_add)));
        click(d, R.id.luckyDrawDetails_btn_add);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof LuckyDrawDialog);
        confirm.findViewById(R.id.luckyDrawConsumption_btn_ok).performClick();
        return d;
    }

    @Test
    public void enterADrawAndWin() throws Exception {
        startLoggedIn("13800000001", "secret1");
        enterDraw("300");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LuckyDrawResultDialog);
        // 500 before and 400 after: one entry took 100 from user 1's stored balance.
        assertEquals("400", balance("1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.luckydrawsucceed_btn_ok).performClick();
    }

    @Test
    public void aDrawTheBalanceCannotPayIsRefused() throws Exception {
        startLoggedIn("13800000002", "secret2");
        enterDraw("300");
        waitFor(() -> "味值不足".equals(ShadowToast.getTextOfLatestToast()));
        // User 2 holds 20, below the 100 one entry costs, so the entry is refused and the stored
        // balance stays at 20.
        assertEquals("20", balance("2"));
    }

    @Test
    public void winnerGivesADeliveryAddress() throws Exception {
        startLoggedIn("13800000003", "secret3");
        TasteValueLuckyDraw draws = open(TasteValueLuckyDraw.class, new Intent());
        pick(filled(draws), 0);
        LuckyDrawNoticeList notices = next(draws, LuckyDrawNoticeList.class);
        ListView list = filled(notices);
        // For user 3, position 2 of the notice adapter is a winning row that still has no address,
        // and picking it must open TakeProductAddress.
        assertEquals("需添加收货地址", text(list.getAdapter().getView(2, null, list), R.id.luckyDrawNoticeList_item_child_tv_phone));
        pick(list, 2);
        assertEquals(TakeProductAddress.class.getName(), started(notices).getComponent().getClassName());
    }
}
