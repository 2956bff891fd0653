/*
 * Opens the draw screen and the stick screen from the very intents MainActivity starts: it takes
 * next() from a started main screen and builds the target activity with it. Extras such as
 * NumberChosen and LangChosen therefore come from the app itself. The draw tests step through the
 * shake by idling the looper in slices and read the drawn number from the button text. They then
 * check the history store and the intent for that stick. The stick tests compare the shown texts
 * with the AllConstants arrays for the chosen number and language.
 */
package com.elvemex.chekung;

import static com.elvemex.chekung.MainActivityTest.back;
import static com.elvemex.chekung.MainActivityTest.click;
import static com.elvemex.chekung.MainActivityTest.dialogTitle;
import static com.elvemex.chekung.MainActivityTest.idle;
import static com.elvemex.chekung.MainActivityTest.next;
import static com.elvemex.chekung.MainActivityTest.press;
import static com.elvemex.chekung.MainActivityTest.shown;
import static com.elvemex.chekung.MainActivityTest.start;
import static com.elvemex.chekung.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The draw screen and the stick screen, opened with the intents that the app builds. */
@RunWith(RobolectricTestRunner.class)
public class StickScreensTest {

    /**
     * lang 0 means simplified and is reached by pressing ib_sc first. number is the zero-based
     * list position, so 4 means stick 5.
     */
    static btn_tc01Activity openStick(int number, int lang) {
        MainActivity main = start();
        if (lang == 0) click(main, R.id.ib_sc);
        click(main, R.id.imageButton2);
        ((ListView) main.findViewById(R.id.lv_main)).performItemClick(null, number, number);
        // Building from the captured intent passes the app's own extras to the stick screen.
        return Robolectric.buildActivity(btn_tc01Activity.class, next(main)).setup().get();
    }

    /**
     * Gives the drawable resource id the paper image was made from, which tells which background
     * is shown.
     */
    static int shownPaper(btn_tc01Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_PinkPaper)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawRocksDropsAndRecordsTheStick() {
        MainActivity main = start();
        click(main, R.id.imageButton1);
        btn_tc05Activity a = Robolectric.buildActivity(btn_tc05Activity.class, next(main)).setup().get();
        ListView questions = a.findViewById(R.id.lv_ask_what);
        assertEquals("問事業", questions.getAdapter().getItem(0).toString());
        // Tapping the first question, 問事業, hides the question list.
        questions.performItemClick(null, 0, 0);
        assertEquals(View.GONE, questions.getVisibility());

        // The shake button starts an animation on itself.
        a.findViewById(R.id.ib_startshake).performClick();
        assertTrue(a.findViewById(R.id.ib_startshake).getAnimation() != null);
        // Timeline after the tap: at 1000 ms neither the stick nor the result button shows, at
        // 1200 ms the stick shows, and by 2500 ms the result button shows too.
        idle(1000);
        assertTrue(!shown(a, R.id.ib_stick) && !shown(a, R.id.btn_clickdetail));
        idle(200);
        assertTrue(shown(a, R.id.ib_stick) && !shown(a, R.id.btn_clickdetail));
        idle(1300);
        assertTrue(shown(a, R.id.btn_clickdetail));
        // The button text is a newline, 第N簽, a newline and 解簽, where N is the drawn stick, from 1
        // to 96.
        Matcher m = Pattern.compile("\n第(\\d+)簽\n解簽").matcher(text(a, R.id.btn_clickdetail));
        assertTrue(m.matches());
        int n = Integer.parseInt(m.group(1));
        assertTrue(n >= 1 && n <= 96);
        // The draw is recorded once: the question is stored without its leading 問, together with
        // the number as drawn.
        List<String> history = new DataManipulatorHistory(a).selectAll();
        assertEquals(1, history.size());
        assertTrue(history.get(0).startsWith("事業 ") && history.get(0).endsWith("=第" + n));

        // Opening the result sends NumberChosen n - 1 and brings the question list back.
        click(a, R.id.btn_clickdetail);
        Intent stick = next(a);
        assertEquals(btn_tc01Activity.class.getName(), stick.getComponent().getClassName());
        assertEquals(n - 1, stick.getIntExtra("NumberChosen", -1));
        assertTrue(shown(a, R.id.lv_ask_what));
    }

    @Test
    public void drawInSimplifiedUsesSimplifiedTexts() {
        MainActivity main = start();
        click(main, R.id.ib_sc);
        click(main, R.id.imageButton1);
        btn_tc05Activity a = Robolectric.buildActivity(btn_tc05Activity.class, next(main)).setup().get();
        assertEquals("問事业", ((ListView) a.findViewById(R.id.lv_ask_what)).getAdapter().getItem(0).toString());
        click(a, R.id.ib_startshake);
        // 2300 ms covers the whole shake.
        idle(2300);
        assertTrue(text(a, R.id.btn_clickdetail).matches("\n第\\d+签\n解签"));
        // No question was tapped here and the history row starts with a space, so the stored
        // question is empty.
        assertTrue(new DataManipulatorHistory(a).selectAll().get(0).startsWith(" "));
    }

    @Test
    public void stickScreenShowsTitlePoemAndTheFourTexts() {
        // For stick 5, the title joins 第5籤 and items6[4]. Detail buttons 01 to 04 show items2 to
        // items5; 02 and 01 use the pink paper and 03 the old paper.
        btn_tc01Activity a = openStick(4, 1);
        assertEquals("第5籤 " + AllConstants.items6[4], text(a, R.id.NumberChosenTitle));
        assertEquals(AllConstants.items2[4], text(a, R.id.NumberChosen));
        click(a, R.id.ib_detail_02);
        assertEquals(AllConstants.items3[4], text(a, R.id.NumberChosen));
        assertEquals(R.drawable.bg_pinkpaper, shownPaper(a));
        click(a, R.id.ib_detail_03);
        assertEquals(AllConstants.items4[4], text(a, R.id.NumberChosen));
        assertEquals(R.drawable.bg_2018oldpapers, shownPaper(a));
        click(a, R.id.ib_detail_04);
        assertEquals(AllConstants.items5[4], text(a, R.id.NumberChosen));
        click(a, R.id.ib_detail_01);
        assertEquals(AllConstants.items2[4], text(a, R.id.NumberChosen));
        assertEquals(R.drawable.bg_pinkpaper, shownPaper(a));
    }

    @Test
    public void simplifiedStickScreenReadsTheSimplifiedArrays() {
        // Position 95 in simplified is stick 96, read from the SC arrays, with the simplified
        // detail label.
        btn_tc01Activity a = openStick(95, 0);
        assertEquals("第96签 " + AllConstants.items6SC[95], text(a, R.id.NumberChosenTitle));
        assertEquals(AllConstants.items2SC[95], text(a, R.id.NumberChosen));
        assertEquals(a.getString(R.string.btn1_sc01_title), text(a, R.id.tv_detail_01));
        click(a, R.id.ib_detail_03);
        assertEquals(AllConstants.items4SC[95], text(a, R.id.NumberChosen));
    }

    @Test
    public void shareSendsTitleAndShownText() {
        btn_tc01Activity a = openStick(0, 1);
        click(a, R.id.ib_detail_02);
        // The share text is the app title, the stick title and the text shown now, one per line.
        // After ib_detail_02, the shown text is items3.
        click(a, R.id.ib_share);
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("車公靈簽\n第1籤 " + AllConstants.items6[0] + "\n" + AllConstants.items3[0],
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingUnlocksOnceAndThanks() {
        btn_tc01Activity a = openStick(2, 1);
        DataManipulator dm = new DataManipulator(a);
        // ib_detail_05 asks first. Negative starts nothing and adds no rating row.
        click(a, R.id.ib_detail_05);
        assertEquals(a.getString(R.string.freeupgradetitle), dialogTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(next(a));
        assertEquals("0", dm.selectAll());

        // Positive opens the store page, adds the rating row and shows the full-version status at
        // once.
        click(a, R.id.ib_detail_05);
        press(AlertDialog.BUTTON_POSITIVE);
        Intent store = next(a);
        assertEquals("market://details?id=com.elvemex.chekung", store.getDataString());
        assertEquals("1", dm.selectAll());
        assertEquals("系統狀態:[完全版]", text(a, R.id.tv_appstatus));
        // The thanks panel appears 3000 ms after the tap, not at 2950, and its OK button hides it
        // again.
        idle(2950);
        assertTrue(!shown(a, R.id.rl_thx));
        idle(50);
        assertTrue(shown(a, R.id.rl_thx));
        assertEquals(a.getString(R.string.thx2_tc), text(a, R.id.tv_thx));
        click(a, R.id.btn_thx_ok);
        assertTrue(!shown(a, R.id.rl_thx));

        // A second rating adds no row, and a new main screen then reports the upgrade.
        click(a, R.id.ib_detail_05);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", dm.selectAll());
        assertTrue(start().CheckUpgrade());
    }

    @Test
    public void backClosesBothScreens() {
        // Back finishes both screens without asking, unlike back on the menu.
        btn_tc01Activity stick = openStick(0, 1);
        back(stick);
        assertTrue(stick.isFinishing());
        MainActivity main = start();
        click(main, R.id.imageButton1);
        btn_tc05Activity draw = Robolectric.buildActivity(btn_tc05Activity.class, next(main)).setup().get();
        back(draw);
        assertTrue(draw.isFinishing());
    }
}
