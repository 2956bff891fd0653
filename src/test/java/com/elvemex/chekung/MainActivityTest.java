/*
 * Drives MainActivity under Robolectric through clicks, back presses and dialog buttons. It then
 * checks views, the latest dialog, the next started intent and the SQLite stores. Small static
 * helpers wrap each step, and StickScreensTest imports them as well. Time moves only when a helper
 * idles the main looper, so delayed work is reached by idling a set number of milliseconds. Dialog
 * texts are compared with AllConstants rows at index 1, the row that the default and traditional
 * locales give.
 */
package com.elvemex.chekung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the menu does, started from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, resume and makes the window visible, so the menu and its first
     * timers are in place.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock and runs every task due within ms. idle(0) runs only
     * what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Running due tasks right after the click lets posted work, such as panels or dialogs, appear
     * before the caller checks.
     */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the last dialog shown in this test. The cast holds because MaterialDialog here extends
     * AlertDialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogTitle() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    /**
     * button is an AlertDialog constant such as BUTTON_POSITIVE. getButton gives null for a button
     * that was never added.
     */
    static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore sees only
     * activities started since the last call, and null means none.
     */
    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * With no active network, the tests expect the no-internet alert instead of a store page.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void assertStore(Intent intent, String pkg) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    /**
     * Row 1 of the dialog table: the title is at index 0 and the message at index 5.
     */
    static void assertNoInternetAlert() {
        assertEquals(AllConstants.dialog_box_content[1][0], dialogTitle());
        assertEquals(AllConstants.dialog_box_content[1][5], String.valueOf(shadowOf(dialog()).getMessage()));
    }

    /** The panel is hidden and the menu shows again. */
    static void assertBackAtMenu(MainActivity a, int panel) {
        assertEquals(View.INVISIBLE, a.findViewById(panel).getVisibility());
        assertTrue(shown(a, R.id.rl_menu_btns));
    }

    /**
     * Calls onKeyDown directly, so the activity's own back handling runs instead of the system's.
     */
    static void back(android.app.Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    @Test
    public void startShowsLogoThenMenuAndUpgradeStatus() {
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        assertTrue(shown(a, R.id.rl_logo));
        assertEquals("Powered by Example [1.0]", text(a, R.id.tv_logo_version));
        assertEquals("求籤", text(a, R.id.tv_1));
        assertEquals("評分", text(a, R.id.tv_9));
        // Starting creates the counter row, so the counter table holds exactly one row.
        assertEquals("1", new DataManipulatorBTN(a).selectAll());
        assertEquals("系統狀態:[免費版]", text(a, R.id.tv_appstatus));
        // After 7 s of looper time the logo panel is hidden.
        idle(7000);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rl_logo).getVisibility());

        // A rating row is added behind the activity's back. Pausing and resuming makes it read the
        // status again, which now shows the full version.
        new DataManipulator(a).insert("1", "rated");
        controller.pause().resume();
        assertEquals("系統狀態:[完全版]", text(a, R.id.tv_appstatus));
    }

    @Test
    public void languageSwitchesLabelsAndLaterScreens() {
        MainActivity a = start();
        // ib_sc switches the labels to simplified at once, and the next draw screen is requested
        // with LangChosen 0. ib_tc switches back.
        click(a, R.id.ib_sc);
        assertEquals("求签", text(a, R.id.tv_1));
        assertEquals("免责声明", text(a, R.id.tv_disclaim));
        click(a, R.id.imageButton1);
        Intent draw = next(a);
        assertEquals(btn_tc05Activity.class.getName(), draw.getComponent().getClassName());
        assertEquals(0, draw.getIntExtra("LangChosen", -1));
        click(a, R.id.ib_tc);
        assertEquals("求籤", text(a, R.id.tv_1));
    }

    @Test
    public void stickListOpensTheTappedStickAndCloses() {
        MainActivity a = start();
        click(a, R.id.imageButton2);
        assertTrue(shown(a, R.id.rl_main_listview));
        ListView list = a.findViewById(R.id.lv_main);
        // There are 96 sticks, listed from 第1籤.
        assertEquals(96, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("第1籤"));
        // Position 4 goes out as NumberChosen 4, which is zero-based, so it means stick 5.
        // LangChosen 1 is traditional.
        list.performItemClick(null, 4, 4);
        Intent stick = next(a);
        assertEquals(btn_tc01Activity.class.getName(), stick.getComponent().getClassName());
        assertEquals(4, stick.getIntExtra("NumberChosen", -1));
        assertEquals(1, stick.getIntExtra("LangChosen", -1));

        click(a, R.id.ib_main_listview_close);
        assertBackAtMenu(a, R.id.rl_main_listview);

        // After switching to simplified, the list is rebuilt with 签 titles, and back closes it
        // just as the close button does.
        click(a, R.id.ib_sc);
        click(a, R.id.imageButton2);
        list = a.findViewById(R.id.lv_main);
        assertTrue(list.getAdapter().getItem(95).toString().startsWith("第96签"));
        back(a);
        assertBackAtMenu(a, R.id.rl_main_listview);
    }

    @Test
    public void prayerPanelShowsTextAndCloses() {
        MainActivity a = start();
        click(a, R.id.imageButton3);
        assertTrue(shown(a, R.id.rl_main_text));
        assertEquals(a.getString(R.string.btn_tc04_PrayDetails_title), text(a, R.id.tv_main_text_title));
        assertEquals(a.getString(R.string.btn_tc04_PrayDetails), text(a, R.id.tv_main_text_detail));
        click(a, R.id.ib_main_text_close);
        assertBackAtMenu(a, R.id.rl_main_text);
        click(a, R.id.imageButton3);
        back(a);
        assertBackAtMenu(a, R.id.rl_main_text);
    }

    @Test
    public void historyListsDrawsOpensSharesAndDeletes() {
        MainActivity a = start();
        DataManipulatorHistory history = new DataManipulatorHistory(a);
        // The second draw has an empty question, to check that such a row still shows and opens.
        history.insert("事業", "12", "2026/12/17 10:00:00");
        history.insert("", "96", "2026/12/17 11:00:00");
        click(a, R.id.imageButton4);
        assertEquals(AllConstants.my_history[1], text(a, R.id.tv_main_listview_title));
        ListView list = a.findViewById(R.id.lv_main_hist);
        assertTrue(list.getVisibility() == View.VISIBLE && shown(a, R.id.ib_del_all));
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the oldest draw: txtTitle shows 第12籤, and txtDetail shows the question and
        // time.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("第12籤", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("事業 2026/12/17 10:00:00", ((TextView) row.findViewById(R.id.txtDetail)).getText().toString());
        // Opening a history row sends the stored number minus one: 12 gives 11, and 96 gives 95.
        list.performItemClick(row, 0, 0);
        assertEquals(11, next(a).getIntExtra("NumberChosen", -1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(95, next(a).getIntExtra("NumberChosen", -1));

        // The share text starts with the history title, followed by the first selectAll entry on
        // its own line.
        click(a, R.id.ib_share_history);
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(AllConstants.my_history[1] + "\n事業 2026/12/17 10:00:00=第12籤\n"));

        // The delete button asks first. The negative button keeps both rows and the list, while
        // the positive button empties the table and the adapter.
        click(a, R.id.ib_del_all);
        assertEquals(AllConstants.tv_mm_del_all[1][0], dialogTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, history.selectAll().size());
        assertEquals(2, list.getAdapter().getCount());
        click(a, R.id.ib_del_all);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, history.selectAll().size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void mapPanelOpensAndCloses() {
        MainActivity a = start();
        click(a, R.id.imageButton5);
        assertTrue(shown(a, R.id.rl_map));
        click(a, R.id.ib_rl_map_close);
        assertBackAtMenu(a, R.id.rl_map);
        click(a, R.id.imageButton5);
        back(a);
        assertBackAtMenu(a, R.id.rl_map);
    }

    @Test
    public void upgradeOpensFullVersionPageOrNoInternetAlert() {
        MainActivity a = start();
        // Positive opens the full version's store page and negative starts nothing. Offline, the
        // positive button shows the no-internet alert instead.
        click(a, R.id.imageButton7);
        assertEquals(AllConstants.dialog_box_upgrade[1][0], dialogTitle());
        press(AlertDialog.BUTTON_POSITIVE);
        assertStore(next(a), "com.elvemex.ck2020_full");

        click(a, R.id.imageButton7);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(next(a));

        offline();
        click(a, R.id.imageButton7);
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(next(a));
        assertNoInternetAlert();
    }

    @Test
    public void rateAppOpensStorePageOnlineAndAlertsOffline() {
        MainActivity a = start();
        // Online, the rating dialog leads to the app's own store page. Offline, the alert appears
        // on the first click, before any rating dialog.
        click(a, R.id.imageButton9);
        assertEquals(AllConstants.tv_mm_rating_text[1][0], dialogTitle());
        press(AlertDialog.BUTTON_POSITIVE);
        assertStore(next(a), "com.elvemex.chekung");

        offline();
        click(a, R.id.imageButton9);
        assertNoInternetAlert();
        assertNull(next(a));
    }

    @Test
    public void moreAppsOpenTheirStorePagesOnlineAndAlertOffline() {
        MainActivity a = start();
        // Each of the four buttons opens one store package. Offline, the last button shows the
        // alert and starts nothing.
        click(a, R.id.ib_guanyin);
        assertStore(next(a), "com.elvemex.cj");
        click(a, R.id.ib_chekung);
        assertStore(next(a), "com.elvemex.wongtaisin2014");
        click(a, R.id.ib_ninepersonalty);
        assertStore(next(a), "com.elvemex.ninepersonalty");
        click(a, R.id.ib_zhuge);
        assertStore(next(a), "com.elvemex.zhuge");

        offline();
        click(a, R.id.ib_zhuge);
        assertNull(next(a));
        assertNoInternetAlert();
    }

    @Test
    public void disclaimerFollowsTheScript() {
        MainActivity a = start();
        // The disclaimer's title follows the chosen language: traditional first, then 免责声明 after
        // ib_sc.
        click(a, R.id.ib_disclaim);
        assertEquals("免責聲明", dialogTitle());
        assertEquals(a.getString(R.string.disclaim_details_tc), String.valueOf(shadowOf(dialog()).getMessage()));
        click(a, R.id.ib_sc);
        click(a, R.id.ib_disclaim);
        assertEquals("免责声明", dialogTitle());
    }

    @Test
    public void backOnMenuAsksBeforeQuitting() {
        MainActivity a = start();
        // Back on the menu opens the exit dialog. Negative leaves the activity running, and
        // positive finishes it.
        back(a);
        assertEquals(AllConstants.dialog_main_exit[1][0], dialogTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(!a.isFinishing());
        back(a);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void clickCountersAreSavedAndReadBackOnNextStart() {
        MainActivity a = start();
        // imageButton3 raises the third counter, so the stored string begins 0;0;1;0;.
        click(a, R.id.imageButton3);
        assertTrue(new DataManipulatorBTN(a).select_remark01("1").startsWith("0;0;1;0;"));
        // A second start reads the saved string. imageButton3 goes to 2 and imageButton5 sets the
        // ninth field to 1, in a string of 20 fields.
        MainActivity again = start();
        click(again, R.id.imageButton3);
        click(again, R.id.imageButton5);
        String saved = new DataManipulatorBTN(a).select_remark01("1");
        assertEquals(20, saved.split(";").length);
        assertTrue(saved.startsWith("0;0;2;0;0;0;0;0;1;"));
    }

    @Test
    public void storedCountersArePaddedOnlyWhenSevenAreMissing() {
        Context context = RuntimeEnvironment.getApplication();
        DataManipulatorBTN btn = new DataManipulatorBTN(context);
        // The row inserted before start holds 8 counters. Clicking imageButton1 raises the first
        // from 1 to 2 and appends seven zeros, giving 15 fields with no trailing semicolon.
        btn.insert("1", "1;2;3;4;5;6;7;8;", "000000");
        click(start(), R.id.imageButton1);
        assertEquals("2;2;3;4;5;6;7;8;0;0;0;0;0;0;0", btn.select_remark01("1"));

        // With only 3 counters stored, the old values are dropped: the row becomes 20 fields, all
        // zero except the first, which the click sets to 1.
        btn.update_remark01("1", "5;5;5;");
        click(start(), R.id.imageButton1);
        assertEquals("1;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0", btn.select_remark01("1"));
    }

    /**
     * The zh-rCN qualifier sets the device locale, which gives detected_lang 0 and row 0 of the
     * exit dialog texts.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChinaLocaleGivesTheSimplifiedDialogRow() {
        MainActivity a = start();
        assertEquals(0, AllConstants.detected_lang);
        back(a);
        assertEquals(AllConstants.dialog_main_exit[0][0], dialogTitle());
    }

    /**
     * zh-rTW gives detected_lang 1 and row 1.
     */
    @Test
    @Config(qualifiers = "zh-rTW")
    public void otherLocalesGiveTheTraditionalDialogRow() {
        MainActivity a = start();
        assertEquals(1, AllConstants.detected_lang);
        back(a);
        assertEquals(AllConstants.dialog_main_exit[1][0], dialogTitle());
    }

    @Test
    public void promoPageLoadsAndHandsLinksOut() {
        MainActivity a = start();
        WebView wv = a.findViewById(R.id.wv);
        // At start, the promo page is loaded into a WebView that stays invisible.
        assertEquals("https://www.promo.example/apps/html/promote_ck.html", shadowOf(wv).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, wv.getVisibility());
        // The WebView client returns true for a link and passes it to an ACTION_VIEW intent
        // instead of loading it in place.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://link.example/"));
        Intent out = next(a);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://link.example/", out.getDataString());
    }
}
