/*
 * Holds the application's fixed settings as static fields: ad unit IDs, package names, the
 * database name, the server path, default player values and two-row tables of interface strings.
 * Final fields declared without a value receive their only value in the static initializer at the
 * bottom, which runs once when the class is first used. That initializer also builds fourteen
 * parallel arrays of 96 entries each, one for each stick and each of its sections. The non-final
 * fields can be changed at run time by other code.
 */
package com.elvemex.chekung;

/*
 * Static configuration of the application: ad unit IDs, server and database settings,
 * screen and default player values, language strings and the menu item lists.
 * Fields declared here without a value are assigned in the static initializer.
 */
public class AllConstants {

    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String interstitial_ad_unit_id_demo = "ca-app-pub-3940256099942544/1033173712";
    public static final String interstitial_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
    public static final String interstitial_ad_unit_id_2019 = "ca-app-pub-0000000000000000/1111111111";
    public static final String TAG_FRAGMENT ="TAG_FRAGMENT";
    public static final String appName_bj21 = "com.elvemex.mobilab2";
    public static final String appName_guanyin2014_100 = "com.elvemex.wongtaisin2014";
    public static final String appName_zhuge = "com.elvemex.zhuge";
    public static final String appName_ninepersonalty = "com.elvemex.ninepersonalty";
    public static final String appName_chekung = "com.elvemex.chekung";
    public static final String appName_wongtaisin = "com.elvemex.cj";
    /**
     * Five package names, the first four identical, so any index from 0 to 4 is in range.
     */
    public static final String[] appName = {"com.elvemex.chekung", "com.elvemex.chekung", "com.elvemex.chekung",
            "com.elvemex.chekung", "com.elvemex.ck2020_full"};
    /**
     * Declared without a value and not final, so it stays null unless other code assigns it.
     */
    public static String[] app_name;
    /**
     * Mutable default of 3, where the language arrays below hold two or three rows.
     */
    public static int detected_lang= 3;
    /**
     * Three entries, unlike the two-row tables below, so index 2 exists here only.
     */
    public static final  String lang_loading_name[] = { "载入中" , "載入中" , "loading"};
    public static final  String lang_tv_loading_name[] = { "更新中\n请稍等" , "更新中\n請稍等" , "Updating\nPlease wait"};

    public static final String DB_name = "chekung.db";
    public static final String default_user_id_server = "000000";
    public static final String default_user_drawable = "face01";

    public static final String Internet_path = "http://www.apps-server.example/apps/chekung/";

    /**
     * Fifteen resource IDs in a fixed order, so code that reads this array by position depends on
     * that order.
     */
    public static final int ib_mm_btn_id[] = { R.id.imageButton1  ,  R.id.imageButton2 ,  R.id.imageButton3 ,  R.id.imageButton4 ,  R.id.imageButton6 ,  R.id.imageButton7 ,  R.id.imageButton8 , R.id.imageButton9  , R.id.imageButton5,R.id.ib_sc,R.id.ib_tc,R.id.ib_guanyin,R.id.ib_ninepersonalty,R.id.ib_chekung,R.id.ib_zhuge};
    /**
     * Blank finals like this one must be assigned exactly once in the static block, or the class
     * will not compile.
     */
    public static final String[][] ib_mm_btn_txt;
    public static final String[][] tv_mm_rating_text;
    public static final String[][] dialog_box_content;

    public static final String[][] dialog_box_upgrade;

    public static final String[][] dialog_main_exit;
    public static final String[][] tv_mm_del_all;
    public static final String[] my_history;


    public static final int Card_animation_time = 1000;
    public static final int CardAnimTime = 1000;

    public static final String[][] ask_what;
    public static final String[] logo_loading;

    /**
     * Fixed reference size, kept apart from ScreenWidth and ScreenHeight, which are mutable and
     * start at 0 until assigned.
     */
    public static final int default_width=1600, default_height=2560;
    public static int ScreenWidth,ScreenHeight;
    public static final int default_current_player_level = 0;
    public static final int default_current_player_coh = 500;
    public static final double default_current_player_level_progress = 0;

    public static  final  int max_card = 64;
    public static final  int initial_next_rate_level = 5;
    public static final  int initial_user_rate = 0;

    /**
     * Stored as the string "2", not a number, so callers compare or parse it as text.
     */
    public static String default_game_option = "2" ;
    public static boolean is_win = true ;
    public static String phone_id ="";
    /**
     * Holds one ListTitle per stick, built in the static block from the stick number and its
     * items6 level text.
     */
    public static final ListTitle items [];

    public static final ListTitle itemsSC [];

    public static final String items1[];
    public static final String items1SC[];

    public static final String items2[];
    public static final String items2SC[];
    public static final String items4[];
    public static final String items4SC[];
    public static final String items5[];
    public static final String items5SC[];
    public static final String items3[];
    public static final String items3SC[];
    public static final String items6[];
    public static final String items6SC[];

    static {
        // Row 0 simplified, row 1 traditional (detected_lang and tc).
        ib_mm_btn_txt = new String[][] { {}, {} };
        tv_mm_rating_text = new String[][] {
                { "为本程序评分", "喜欢这个程序吗？请到商店为它评分。", "现在评分", "以后再说" },
                { "為本程式評分", "喜歡這個程式嗎？請到商店為它評分。", "現在評分", "以後再說" } };
        dialog_box_content = new String[][] {
                { "网络提示", "请稍候", "确定", "取消", "重试", "没有网络连接，请连接网络后再试。" },
                { "網絡提示", "請稍候", "確定", "取消", "重試", "沒有網絡連接，請連接網絡後再試。" } };
        dialog_box_upgrade = new String[][] {
                { "升级完全版", "完全版", "前往商店", "以后再说", "要到商店下载完全版吗？" },
                { "升級完全版", "完全版", "前往商店", "以後再說", "要到商店下載完全版嗎？" } };
        dialog_main_exit = new String[][] {
                { "离开", "确定要离开吗？", "离开", "留下" },
                { "離開", "確定要離開嗎？", "離開", "留下" } };
        tv_mm_del_all = new String[][] {
                { "删除记录", "确定删除全部求签记录吗？", "删除", "保留" },
                { "刪除記錄", "確定刪除全部求籤記錄嗎？", "刪除", "保留" } };
        my_history = new String[] { "求签记录", "求籤記錄" };
        ask_what = new String[][] {
                { "事业", "财运", "婚姻", "健康", "家宅", "出行", "学业", "诉讼" },
                { "事業", "財運", "婚姻", "健康", "家宅", "出行", "學業", "訴訟" } };
        logo_loading = new String[] { "载入中", "載入中" };

        // The sticks' real texts are not part of this code: each entry is a placeholder that names
        // its stick and its section.
        int n = 96;
        items = new ListTitle[n];
        itemsSC = new ListTitle[n];
        items1 = new String[n];
        items1SC = new String[n];
        items2 = new String[n];
        items2SC = new String[n];
        items3 = new String[n];
        items3SC = new String[n];
        items4 = new String[n];
        items4SC = new String[n];
        items5 = new String[n];
        items5SC = new String[n];
        items6 = new String[n];
        items6SC = new String[n];
        for (int i = 0; i < n; i++) {
            // Builds the traditional and simplified labels. For i = 0, tc is 第1籤 and sc is 第1签, so
            // numbering starts at 1 while the array index starts at 0.
            String tc = "第" + (i + 1) + "籤", sc = "第" + (i + 1) + "签";
            // Filled before items[i] on the next lines, because each title reuses this level text.
            items6[i] = "（" + tc + "等級）";
            items6SC[i] = "（" + sc + "等级）";
            // Each title joins the label and the level text with one space. For i = 0 the result
            // is 第1籤 followed by a space and then items6[0].
            items[i] = new ListTitle(tc + " " + items6[i]);
            itemsSC[i] = new ListTitle(sc + " " + items6SC[i]);
            items1[i] = tc;
            items1SC[i] = sc;
            // Each section string starts with the stick label, so every entry stays unique across
            // the 96 sticks.
            items2[i] = tc + "：籤詩（示例文字）";
            items2SC[i] = sc + "：签诗（示例文字）";
            items3[i] = tc + "：解曰（示例文字）";
            items3SC[i] = sc + "：解曰（示例文字）";
            items4[i] = tc + "：仙機（示例文字）";
            items4SC[i] = sc + "：仙机（示例文字）";
            items5[i] = tc + "：故事（示例文字）";
            items5SC[i] = sc + "：故事（示例文字）";
        }
    }

}
