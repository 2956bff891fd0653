/*
 * Runs the app's main screen. Every menu button is wired to one click handler, which shows or
 * hides the menu, a text panel, a list panel and a map panel, and records in WhichScreen which one
 * is up so the back key can return to the menu. onCreate must run init_objects first, because
 * init_app and init_webview use the views and stores it sets up. Menu clicks are counted in
 * btn_freq and saved through dmbtn as one semicolon-joined string. Ads load through their own
 * callbacks, and a background task hides the menu while it runs and restores it when done.
 */
package com.elvemex.chekung;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for every button wired in init_objects, so all taps arrive in
 * onClick and are told apart by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Permissions checked by checkPermissions; only the ones not yet granted are requested, all
	 * together in one request.
	 */
	String[] permissions = {
			Manifest.permission.INTERNET,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_NETWORK_STATE
	};

	DataManipulator dm,dmbj;
	DataManipulatorBTN dmbtn;
	Context cc;
	ImageButton ib_01,ib_02,ib_03,ib_04,ib_05,ib_06,ib_07,ib_08,ib_09,ib_zhuge,ib_9personalty,ib_chekung,ib_guanyin,ib_disclaim;
	ImageButton ib_wongtaisin,ib_sc,ib_tc,ib_main_text_close,ib_main_listview_close,ib_rl_map_close,ib_share_history,ib_del_all;
	RelativeLayout rl_btn6,rl_btn8,rl_main_bg,rl_menu_btns,rl_disclaim_lang_btns,rl_loading,rl_main_text,rl_main_listview,rl_more_apps,rl_logo,rl_map;
	ScrollView sv_main_text;
	ListView lv_main,lv_main_hist;
	ImageView iv_main_text_bg,iv_main_logo;
	TextView tv_logo_version,tv_logo_loading,tv_support,tv_disclaim,ma_1,ma_2,ma_3,ma_4,tv_1,tv_2,tv_3,tv_4,tv_5;
    TextView tv_6,tv_7,tv_8,tv_9,tv_appstatus,tv_loading,tv_main_text_title,tv_main_text_detail,tv_main_listview_title;
    LinearLayout ll_row3;
    /**
     * Boxed flag filled from CheckUpgrade by init_app and RecommendFreeUpgrade; it stays null
     * until init_app reaches that call.
     */
    Boolean upgraded;
    ProgressDialog dialog;
    private AppDataSource datasource;

	/**
	 * WhichScreen decides what the back key does in onKeyDown; WhichStick holds the zero-based
	 * index sent to the detail screens as NumberChosen.
	 */
	int WhichScreen = 0, WhichStick; // 0 for mainscreen, , 1 for text screen
	private WebView wv;

	/**
	 * Being static, one history store opened in init_objects is shared by every instance of this
	 * activity and is replaced on each onCreate.
	 */
	private static DataManipulatorHistory dmh;
	ListTitleAdapter adapter;

	/**
	 * In-memory player record: init_objects fills its device id, its remark01 count string and its
	 * server id, and onClick and init_app keep remark01 in step with btn_freq.
	 */
	private Player oldplayer = new Player();
	/**
	 * Per-button click counts as strings, parallel to AllConstants.ib_mm_btn_id, so index i counts
	 * taps on the button whose id sits at index i. Java's split drops the trailing empty piece, so
	 * this default holds one "0" for each "0;" pair. init_app replaces it with the stored counts.
	 */
	private String[] btn_freq = "0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;".split(";");

	/**
	 * RecCount and RecCountBTN are overwritten from the stores in init_objects before they are
	 * read. tc starts at 1 and selects the string set in SwitchLang, the lists and the disclaimer.
	 */
	int RecCount = 9, RecCountBJ =9, RecCountBTN=9, BtnClicked = 0, tc = 1;

	private PowerManager pm;

	JSONParser jParser = new JSONParser();

	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";
	private static final String TAG_WHAT_SQL = "what_sql";
	private static final String TAG_WHAT_RANK = "user_rank_coh";
	private static final String TAG_USER_ID_SERVER = "user_id_server";
	private static final String TAG_USER_LAST_LOGIN = "user_last_login";
	private static final String TAG_REMARK09 = "remark09";
	private static String AddUpdatePlayerErrorMsg="",user_rank_coh_msg="",what_sql_msg="";


	private ProgressDialog pDialog;
	/**
	 * initRemoteAccess sets WhatTask to 1 when the stored server id still equals the default and
	 * to 2 otherwise; being static, it is shared across instances.
	 */
	private static int WhatTask,AddUpdatePlayerSuccess;

	private String sDefSystemLanguage;
	private Locale current;

	protected PowerManager.WakeLock mWakeLock;

	/**
	 * The interstitial ad.
	 */
	private InterstitialAd mInterstitialAd;

	private String current_interstitialad_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setContentView has to come before init_objects, since every findViewById there needs the
		// inflated layout, and init_objects in turn must precede init_app, which reads the stores
		// and views it assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		init_objects();
		init_app();
		init_webview();
	}

	public void init_app(){
		try {

			// Starts the first interstitial load at once, so a loaded ad may already be waiting
			// when the first counted menu button calls showInterstitial.
			loadInterstitial();

			// After 7000 ms on the main thread the banner is requested and the logo overlay made
			// visible in init_objects is hidden, so the logo covers the screen for the first seven
			// seconds.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					init_AdView();
					rl_logo.setVisibility(View.INVISIBLE);
				}
			}, 7000);

			upgraded = CheckUpgrade();

			CheckCurrentMemory();
			ShowHideMainMenuItems(true);

			// DetectLocale must run before the dialogs, which index their text tables by
			// AllConstants.detected_lang; SwitchLang itself reads tc, not the value passed here.
			DetectLocale();
			SwitchLang(AllConstants.detected_lang);

			/* Keep btn_freq in the same size as ib_mm_btn_id. */
			if ((oldplayer.get_remark01().split(";").length)>=AllConstants.ib_mm_btn_id.length)
				btn_freq = oldplayer.get_remark01().split(";");
			else{
				// When the stored string is exactly seven counts short, seven zeros are appended
				// and the old counts are kept; for example, 13 stored counts against 20 button ids
				// become 20 counts, with the last seven at 0.
				if((AllConstants.ib_mm_btn_id.length - oldplayer.get_remark01().split(";").length)==7){
					oldplayer.set_remark01(oldplayer.get_remark01()+"0;0;0;0;0;0;0;");
					btn_freq = oldplayer.get_remark01().split(";");
				}
				else{
					//need to update freq to become correct length
					String line = ("" + Arrays.asList(btn_freq)).replaceAll("(^.|.$)", "").replace(", ", ";");
					oldplayer.set_remark01(line);
				}
			}
			Log.d("Dev check:", "id at server:"+oldplayer.get_user_id_server());

		} catch (IllegalStateException e) {
			// A failure anywhere in startup is only logged, so the activity still shows with
			// whatever steps finished before the throw.
			Log.d("IllegalStateException:", String.valueOf(e));
		} catch (Throwable e) {
            Log.d("throwable:", "false");
        }
	}

	public void init_webview(){
		// Everything below runs only when a network is up; offline the web view is left
		// unconfigured, and both menu helpers keep it hidden in any case.
		if (isNetworkAvailable()) {
			// Clear cookies for webview
			CookieSyncManager.createInstance(this);
			// Cookies, history and cache are cleared before the load, so each start fetches the
			// page with no stored session data.
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();

			// Clear history and cache
			wv.clearHistory();
			wv.clearCache(true);

			// Javascript enabled on webview

			WebSettings settings = wv.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			wv.setWebChromeClient(new WebChromeClient());

			// Load the url into the webview
			wv.loadUrl("https://www.promo.example/apps/html/promote_ck.html");

			wv.setWebViewClient(new WebViewClient() {

				// Returning true stops the WebView from navigating, so every link tapped on the
				// page is handed to another app through ACTION_VIEW instead.
				public boolean shouldOverrideUrlLoading(WebView wv, String url) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

					// Cancelling aborts the load on any certificate error rather than going on
					// with the page.
					handler.cancel();
				}

				@Override
				public void onPageFinished(WebView view, String url) {
				}

			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Matches the request code 100 used by checkPermissions; grantResults is in the same order
		// as the permissions array passed back, so index 0 is the first permission that was
		// requested.
		if (requestCode == 100 && grantResults.length > 0) {
			int readPhoneStatePermission = grantResults[0];

		}
	}

	/**
	 * Returns true only if every permission in the permissions field is already granted. Otherwise
	 * it requests the missing ones with code 100 and returns false at once; the answer arrives
	 * later in onRequestPermissionsResult.
	 */
	private boolean checkPermissions() {
		int result;
		List<String> listPermissionsNeeded = new ArrayList<>();

		for (String p : permissions) {
			result = ContextCompat.checkSelfPermission(this, p);

			if (result != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(p);
			}
		}

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
			return false;
		}

		return true;
	}

	/**
	 * Called from the delayed runnable in init_app. The SDK is initialized and the banner load
	 * starts in the same call, without waiting for the completion callback, which is empty.
	 */
	public void init_AdView(){

		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Create an ad request.
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);
	}

	/**
	 * Opens the detail screen only when BtnClicked is 5, which onClick sets just before calling
	 * this for imageButton1; WhichStick and tc travel as extras.
	 */
	public void Start_btn_tc05Activity() {
		if (BtnClicked == 5) {
			Intent i = new Intent(MainActivity.this, btn_tc05Activity.class);
	  	    i.putExtra("NumberChosen", WhichStick);
	  	    i.putExtra("LangChosen", tc);
	  	    startActivity(i);
		}
	}

	/** Shows an interstitial if one is loaded, otherwise loads an ad. */
	private void showInterstitial() {
		// Shows the interstitial if one has loaded, then drops it (an ad shows once) and loads the
		// next. Otherwise it starts a load, so a later call can show it.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(MainActivity.this);
			mInterstitialAd = null;
			loadInterstitial();
		} else {

			loadInterstitial();
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}

	/** Loads an interstitial. */
	private void loadInterstitial() {

		// The load is asynchronous and mInterstitialAd is set only inside the callbacks, so a
		// showInterstitial call before onAdLoaded finds null and starts another load.
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(
				this,
				getResources().getString(R.string.admob_app_interstitial_id),
				adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
						Log.i("Dev", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i("Dev:", loadAdError.getMessage());
						// A failed load leaves the field null, so the next showInterstitial call
						// starts a new load instead of showing anything.
						mInterstitialAd = null;
					}
				});
	}

	/*
	Check if this is upgraded version. tc = 0 for simplified; tc = 1 for traditional
	*/
	public boolean CheckUpgrade(){

		// The upgrade state comes from the record count of dm: zero gives the free status and
		// false, and any other count gives the full status and true.
		RecCount = Integer.valueOf(dm.selectAll());
		if (RecCount==0) {
			tv_appstatus.setText("系統狀態:[免費版]");
			return false;
		} else {
			tv_appstatus.setText("系統狀態:[完全版]");
			return true;
		}
	}

	/*
	Asks the user to rate the linked app; a rating record unlocks the full version.
	*/
	public void RecommendFreeUpgrade() {

		int alertmessage, alertmessage_1, alertmessage_2;

		// Picks the string ids by tc: 1 selects the traditional set, and any other value selects
		// the simplified set.
		if (tc ==1 ) {
			alertmessage = R.string.freeupgrademessage_tc;
			alertmessage_1 = R.string.rate_now_tc;
			alertmessage_2 = R.string.rate_later_tc;
		} else {
			alertmessage = R.string.freeupgrademessage_sc;
			alertmessage_1 = R.string.rate_now_sc;
			alertmessage_2 = R.string.rate_later_sc;
		}

		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle(R.string.freeupgradetitle)
		.setMessage(alertmessage)
		.setPositiveButton(alertmessage_1, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which){

				try{
					  // Tries the store app's market URI first and falls back to the web store
					  // page when no activity can handle it.
					  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvemex.cj")));

					} catch (ActivityNotFoundException anfe)      {
						  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.cj")));
					}

				//Check the upgrade, then record the rating
				upgraded = CheckUpgrade();
				// Nothing checks that a rating was actually given: the record is inserted as soon
				// as the store is launched, so the next CheckUpgrade sees a nonzero count. The
				// first setText shows the insert result, but the status text replaces it at once.
				if (upgraded == false) {
					long result = dm.insert("1", "rated");
					tv_appstatus.setText("[" + String.valueOf(result) + "]");
					tv_appstatus.setText("系統狀態:[完全版]");

				}
			}

		}).setNegativeButton(alertmessage_2, null).show();
	}

	/**
	 * Always consumes the back key. On the menu it asks whether to quit; from any other screen it
	 * returns to the menu, hides the text, list and map panels and restores the paper background.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {

	    	if (WhichScreen ==0){  //WhichScreen==1, listviews is shown, WhichScreen == 0: full screen
	    		quit_alert1();
	    	}
	    	else if (WhichScreen ==1){
	    	    // Both hide helpers run because the back key does not know whether the text panel,
	    	    // a list or the map is up; the list helper with true also hides the list panel and
	    	    // the history list.
	    	    WhichScreen = 0;
	    	    ShowHideMainMenuItems(true);
	    	  	ShowHideMainMenuItems_ListView(true,lv_main);
	    	  	int id_1 = getResources().getIdentifier("bg_fi_paper", "drawable",  getPackageName());
				rl_main_bg.setBackgroundResource(id_1);

				ib_rl_map_close.setEnabled(false);
				rl_map.setVisibility(View.INVISIBLE);

	    	}
	    	return true;

	    }
	    return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each click first bumps the matching counter and then dispatches on the view id. Buttons
	 * missing from ib_mm_btn_id skip the counting loop, and ids with no case only reach the memory
	 * log at the end.
	 */
	public void onClick(View vv) {
		Boolean ShowMenuItems = false;
		int id;
		for (int cnt=0;cnt<AllConstants.ib_mm_btn_id.length;cnt ++){
			if (vv.getId()==AllConstants.ib_mm_btn_id[cnt]){
				// Count clicks per menu button in btn_freq and save them
				btn_freq[cnt]=String.valueOf((Integer.parseInt(btn_freq[cnt])+1));
				// btn_freq must hold at least as many entries as ib_mm_btn_id or the index above
				// throws, and each entry must parse as an int. The full list is rejoined (for
				// example, [2, 0, 5] becomes "2;0;5") and saved to row "1" on every counted click,
				// so counts survive restarts.
				String line = ("" + Arrays.asList(btn_freq)).replaceAll("(^.|.$)", "").replace(", ", ";");
				oldplayer.set_remark01(line);
				dmbtn.update_remark01("1", oldplayer.get_remark01());
				Log.d("Dev check:", "remark01:"+oldplayer.get_remark01());
    	    	}
			}

	    	switch (vv.getId()) {

	    	case R.id.imageButton1:

	    		// BtnClicked must be 5 before Start_btn_tc05Activity, which checks it. The
	    		// interstitial call comes first; if no ad is loaded, it only starts a load.
	    		BtnClicked = 5;
				showInterstitial();
	    		Start_btn_tc05Activity();
	    		break;

	    	case R.id.imageButton2:
	    		showInterstitial();
	    		// WhichScreen 1 makes the back key return to the menu. The adapter is rebuilt from
	    		// the item table matching tc on each tap, so a language switch since the last
	    		// visit shows in the list.
	    		WhichScreen = 1;


	    		ShowMenuItems = false;
	    		ShowHideMainMenuItems_ListView(ShowMenuItems,lv_main);
				id = getResources().getIdentifier("sq_btn", "drawable",  getPackageName());
				rl_main_listview.setVisibility(View.VISIBLE);
				if (tc == 1){
					tv_main_listview_title.setText(R.string.btn_tc02_title);
					adapter = new ListTitleAdapter(this,R.layout.list_title_item_row, AllConstants.items,tc);
				} else {
					tv_main_listview_title.setText(R.string.btn_sc02_title);
					adapter = new ListTitleAdapter(this,R.layout.list_title_item_row, AllConstants.itemsSC,tc);
				}
				lv_main = findViewById(R.id.lv_main);
				lv_main.setAdapter(adapter);
				lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener()
                { @Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long rowId)
                { WhichStick = position ;
					Intent i = new Intent(MainActivity.this, btn_tc01Activity.class);
	      	  	    i.putExtra("NumberChosen", WhichStick);
	      	  	    i.putExtra("LangChosen", tc);
	      	  	    startActivity(i);
				}
                });

	    		break;

	    	case R.id.imageButton3:

	    		//set to false to hide main menu items
	    		WhichScreen = 1;
    			ShowHideMainMenuItems(false);
    			// Fills the text panel with the prayer detail title and text, using the
    			// traditional strings when tc is 1 and the simplified ones otherwise.
    			if (tc == 1)
    				LoadText_rl_main(R.string.btn_tc04_PrayDetails_title,R.string.btn_tc04_PrayDetails,"bg_bottle");
    			else
    				LoadText_rl_main(R.string.btn_sc04_PrayDetails_title,R.string.btn_sc04_PrayDetails,"bg_bottle");
    			break;

	    	case R.id.imageButton4:
	    		WhichScreen = 1;
	    		ib_share_history.setVisibility(View.VISIBLE);
	    		ib_del_all.setVisibility(View.VISIBLE);
	    		// ShowMenuItems is still false from the top of onClick, so this shows the history
	    		// list with its delete and share buttons and hides the menu.
	    		ShowHideMainMenuItems_ListView(ShowMenuItems,lv_main_hist);
	    		int id1 = getResources().getIdentifier("bg_fi_paper", "drawable",  getPackageName());
				rl_main_bg.setBackgroundResource(id1);
				rl_main_listview.setVisibility(View.VISIBLE);
				tv_main_listview_title.setText(AllConstants.my_history[tc]);
	    		// Each history entry needs an '=': the part after the first '=' plus the stick
	    		// character for tc becomes the row message, and the part before it becomes the row
	    		// title. For example, "A=B" with tc 1 gives the message "B籤" and the title "A".
	    		int size = dmh.selectAll().size();
	    		AskWhatHistory[] items_hist = new AskWhatHistory[size];
	    		for(int i=0;i<size;i++){
	    			String sub2;
	    			if (tc == 0) sub2 = "签";
	    			else sub2 = "籤";
	    			String msg = dmh.selectAll().get(i);
	    			msg = msg.substring(msg.indexOf("=")+1);
	    			msg = msg + sub2;
	    			String strTitle = dmh.selectAll().get(i);
	    			strTitle = strTitle.substring(0,strTitle.indexOf("="));
	    			items_hist[i] = new AskWhatHistory(msg,strTitle);
	    			Log.d("Dev check:", dmh.selectAll().get(i));
	    		}

				AskWhatHistoryAdapter myAdapter = new AskWhatHistoryAdapter(this,R.layout.ask_what_item_history,items_hist,tc);

				lv_main_hist.setAdapter(myAdapter);
				lv_main_hist.setOnItemClickListener(new AdapterView.OnItemClickListener()
                { @Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long rowId)
                {

                	// The stick number is read back from the row's txtTitle text: everything after
                	// the first '第' up to, but not including, the last character, minus one.
                	// "第12籤" yields "12" and WhichStick 11; text that does not parse as an int
                	// throws NumberFormatException.
                	TextView strTitle = view.findViewById(R.id.txtTitle);
					String s_strTitle = strTitle.getText().toString();

					Log.d("Dev check1:", s_strTitle);
					s_strTitle = s_strTitle.substring(s_strTitle.indexOf("第")+1,s_strTitle.length()-1);
					Log.d("Dev check1:", s_strTitle);
					WhichStick = Integer.parseInt(s_strTitle) - 1;

	      	  	    Intent i = new Intent(MainActivity.this, btn_tc01Activity.class);
	      	  	    i.putExtra("NumberChosen", WhichStick);
	      	  	    i.putExtra("LangChosen", tc);
	      	  	    startActivity(i);

				}
                });
	    		break;

	    	case R.id.imageButton5:
	    		// The map close button is enabled only while the map is visible; the
	    		// ib_rl_map_close case and onKeyDown disable it again when they hide the map.
	    		ib_rl_map_close.setEnabled(true);
	    		rl_map.setVisibility(View.VISIBLE);
	    		WhichScreen = 1;
	    		ShowHideMainMenuItems(false);
	    		break;

	    	case R.id.imageButton6:
	    		break;

	    	case R.id.imageButton7:
	    		upgrade_alert(vv);
	    		break;

	    	case R.id.imageButton8:
	    		break;

	    	case R.id.imageButton9:
	    		// The rating dialog opens only when a network is up; otherwise the no-internet
	    		// alert shows instead.
	    		if (isNetworkAvailable()){
	    			show_rating_alert1(vv);
	    		} else {
	    			AlertNoInternet();
	    		}
	    		break;

	    	case R.id.ib_guanyin:
	    		GoToGooglePlay("com.elvemex.cj");
	    		break;

	    	case R.id.ib_disclaim:
	    		int disclaim_message, disclaim_title, disclaim_btn;
	    		if (tc == 1)  //tc = 0 for simplified; tc = 1 for traditional
	    		{

	    			disclaim_title = R.string.Disclaimer_tc;
	    			disclaim_message = R.string.disclaim_details_tc;
	    			disclaim_btn = R.string.agree_tc;
	    		} else{
	    			disclaim_title = R.string.Disclaimer_sc;
	    			disclaim_message = R.string.disclaim_details_sc;
	    			disclaim_btn = R.string.agree_sc;
	    		}

				// The positive button only dismisses, and no agreement is stored, so the
				// disclaimer appears in full on every tap of ib_disclaim.
				new AlertDialog.Builder(this)
					   .setIcon(android.R.drawable.ic_dialog_alert)
					   .setTitle(disclaim_title)
					   .setMessage(disclaim_message)
					   .setPositiveButton(disclaim_btn, new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int whichButton) { // Do Nothing
					       } }).show();
	    		break;

	    	case R.id.ib_sc:
	    		// tc must be set before SwitchLang, which reads tc rather than its argument. The
	    		// new value also governs the lists, the disclaimer and the extras sent to the
	    		// detail screens afterwards.
	    		tc = 0;
	    		SwitchLang(tc);
	    		break;

	    	case R.id.ib_tc:
	    		tc = 1;
	    		SwitchLang(tc);
	    		break;

	    	case R.id.ib_chekung:
	    		GoToGooglePlay("com.elvemex.wongtaisin2014");
	    		break;

	    	case R.id.ib_ninepersonalty:
	    		GoToGooglePlay("com.elvemex.ninepersonalty");
	    		break;

	    	case R.id.ib_zhuge:
	    		GoToGooglePlay("com.elvemex.zhuge");
	    		break;

	    	case R.id.ib_main_text_close:
	    		// Leaving the text panel restores the menu and the paper background; WhichScreen 0
	    		// makes the next back press ask to quit.
	    		WhichScreen = 0;
	    		ShowHideMainMenuItems(true);
	    		int id_1 = getResources().getIdentifier("bg_fi_paper", "drawable",  getPackageName());
				rl_main_bg.setBackgroundResource(id_1);

	    		break;

	    	case R.id.ib_main_listview_close:
	    		WhichScreen = 0;
	    	  	ShowHideMainMenuItems_ListView(true,lv_main);
	    	  	id_1 = getResources().getIdentifier("bg_fi_paper", "drawable",  getPackageName());
				rl_main_bg.setBackgroundResource(id_1);
	    		break;

	    	case R.id.ib_rl_map_close:
	    		ib_rl_map_close.setEnabled(false);
	    		rl_map.setVisibility(View.INVISIBLE);
	    		WhichScreen = 0;
	    		ShowHideMainMenuItems(true);
	    		break;

	    	case R.id.ib_del_all:
	    		show_del_all_alert1(vv);
	    		break;

	    	case R.id.ib_share_history:
	    		// Builds plain text: the history heading for tc, then each stored entry as-is with
	    		// the stick character appended, one per line. For example, the single entry "A=B"
	    		// with tc 1 gives the heading, a newline, "A=B籤" and a newline.
	    		String msg = AllConstants.my_history[tc] + "\n";
	    		for (int i=0;i<dmh.selectAll().size();i++){
	    			String sub = "签";
	    			if (tc == 0) sub = "签";
	    			else sub = "籤";
	    			String strTitle = dmh.selectAll().get(i) + sub;
	    			msg=msg + strTitle +"\n";
	    		}
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
				sharingIntent.setType("text/plain");
				startActivity(sharingIntent);

	    		break;

	    	}

	    	// Logs free memory after every click, whichever case ran.
	    	CheckCurrentMemory();
	   		CheckCurrentMemory();

	    }

	/**
	 * Sets the title and body, then scrolls the panel back to the top, so a long text read earlier
	 * does not reopen partway down.
	 */
	public void LoadText_rl_main(int strTitle, int strMsg, String bgpic){
		int id = getResources().getIdentifier(bgpic, "drawable",  getPackageName());
		tv_main_text_detail.setText(strMsg);
		tv_main_text_title.setText(strTitle);
		sv_main_text.smoothScrollTo(0, 0);
	}

	/**
	 * Switches between the menu and the text panel; rl_btn6, rl_btn8 and the web view are hidden
	 * in both directions. Menu buttons are clickable only while the menu shows, and the text close
	 * button only while it does not.
	 */
	public void ShowHideMainMenuItems (Boolean ShowMenuItems){


		rl_btn6.setVisibility(View.INVISIBLE);
		rl_btn8.setVisibility(View.INVISIBLE);

		if (ShowMenuItems == true) {
				rl_disclaim_lang_btns.setVisibility(View.VISIBLE);
				wv.setVisibility(View.INVISIBLE);
				rl_menu_btns.setVisibility(View.VISIBLE);
				rl_main_text.setVisibility(View.INVISIBLE);
		} else {
				rl_disclaim_lang_btns.setVisibility(View.INVISIBLE);
				wv.setVisibility(View.INVISIBLE);
				rl_menu_btns.setVisibility(View.INVISIBLE);
				rl_main_text.setVisibility(View.VISIBLE);
		}

		ib_main_text_close.setClickable(!ShowMenuItems);

		ib_01.setClickable(ShowMenuItems);
		ib_02.setClickable(ShowMenuItems);
		ib_03.setClickable(ShowMenuItems);
		ib_04.setClickable(ShowMenuItems);
		ib_05.setClickable(ShowMenuItems);
		ib_06.setClickable(ShowMenuItems);
		ib_07.setClickable(ShowMenuItems);
		ib_08.setClickable(ShowMenuItems);
		ib_09.setClickable(ShowMenuItems);
		ib_9personalty.setClickable(ShowMenuItems);
		ib_chekung.setClickable(ShowMenuItems);
		ib_guanyin.setClickable(ShowMenuItems);
		ib_disclaim.setClickable(ShowMenuItems);
		ib_wongtaisin.setClickable(ShowMenuItems);
		ib_sc.setClickable(ShowMenuItems);
		ib_tc.setClickable(ShowMenuItems);

	}

	/**
	 * Same switch for the list panel. lvmain is compared by reference with lv_main to decide which
	 * list, and whether the history delete and share buttons, are visible; with ShowMenuItems
	 * true, lvmain is not read.
	 */
	public void ShowHideMainMenuItems_ListView (Boolean ShowMenuItems, ListView lvmain){

		if (ShowMenuItems){
			rl_disclaim_lang_btns.setVisibility(View.VISIBLE);
			wv.setVisibility(View.INVISIBLE);
			rl_menu_btns.setVisibility(View.VISIBLE);
			rl_main_listview.setVisibility(View.INVISIBLE);
			lv_main_hist.setVisibility(View.INVISIBLE);
		} else {
				rl_disclaim_lang_btns.setVisibility(View.INVISIBLE);
				wv.setVisibility(View.INVISIBLE);
				rl_menu_btns.setVisibility(View.INVISIBLE);
				rl_main_listview.setVisibility(View.VISIBLE);
				if (lvmain == lv_main){
					lv_main.setVisibility(View.VISIBLE);
					lv_main_hist.setVisibility(View.INVISIBLE);
					ib_del_all.setVisibility(View.INVISIBLE);
					ib_share_history.setVisibility(View.INVISIBLE);
				}
				else{
					lv_main.setVisibility(View.INVISIBLE);
					lv_main_hist.setVisibility(View.VISIBLE);
					ib_del_all.setVisibility(View.VISIBLE);
					ib_share_history.setVisibility(View.VISIBLE);
				}
		}

		ib_main_listview_close.setClickable(!ShowMenuItems);

		ib_01.setClickable(ShowMenuItems);
		ib_02.setClickable(ShowMenuItems);
		ib_03.setClickable(ShowMenuItems);
		ib_04.setClickable(ShowMenuItems);
		ib_05.setClickable(ShowMenuItems);
		ib_06.setClickable(ShowMenuItems);
		ib_07.setClickable(ShowMenuItems);
		ib_08.setClickable(ShowMenuItems);
		ib_09.setClickable(ShowMenuItems);
		ib_9personalty.setClickable(ShowMenuItems);
		ib_chekung.setClickable(ShowMenuItems);
		ib_guanyin.setClickable(ShowMenuItems);
		ib_disclaim.setClickable(ShowMenuItems);
		ib_wongtaisin.setClickable(ShowMenuItems);
		ib_sc.setClickable(ShowMenuItems);
		ib_tc.setClickable(ShowMenuItems);

	}

	/**
	 * With no network it only shows the no-internet alert. Otherwise it opens the given package id
	 * in the store app and falls back to the web store page if no app handles the market URI.
	 */
	public void GoToGooglePlay(String packname) {

		if (isNetworkAvailable()){
			try{
			  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packname)));

			} catch (android.content.ActivityNotFoundException anfe)      {
				  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ packname)));
			}

		} else {
			  AlertNoInternet();
		}
	}

	/**
	 * The label set depends only on the field tc, not on lang: tc 0 gives every label its
	 * simplified string, and any other value gives the traditional one.
	 */
	public void SwitchLang(int lang) {
		if (tc == 0) { //SC
			tv_1.setText(R.string.btn_sc01_title);
			tv_2.setText(R.string.btn_sc02_title);
			tv_3.setText(R.string.btn_sc03_title);
			tv_4.setText(R.string.btn_sc04_title);
			tv_5.setText(R.string.btn_sc05_title);
			tv_6.setText(R.string.btn_sc06_title);
			tv_7.setText(R.string.btn_sc07_title);
			tv_8.setText(R.string.btn_sc08_title);
			tv_9.setText(R.string.btn_sc09_title);
			ma_1.setText(R.string.ma_chekung_sc);
			ma_2.setText(R.string.ma_ninepersonalty_sc);
			ma_3.setText(R.string.ma_guanyin_sc);
			ma_4.setText(R.string.ma_zhuge_sc);
			tv_support.setText(R.string.moreappstitle_sc);
			tv_disclaim.setText(R.string.Disclaimer_sc);
		} else { //TC
			tv_1.setText(R.string.btn_tc01_title);
			tv_2.setText(R.string.btn_tc02_title);
			tv_3.setText(R.string.btn_tc03_title);
			tv_4.setText(R.string.btn_tc04_title);
			tv_5.setText(R.string.btn_tc05_title);
			tv_6.setText(R.string.btn_tc06_title);
			tv_7.setText(R.string.btn_tc07_title);
			tv_8.setText(R.string.btn_tc08_title);
			tv_9.setText(R.string.btn_tc09_title);
			ma_1.setText(R.string.ma_chekung_tc);
			ma_2.setText(R.string.ma_ninepersonalty_tc);
			ma_3.setText(R.string.ma_guanyin_tc);
			ma_4.setText(R.string.ma_zhuge_tc);
			tv_support.setText(R.string.moreappstitle_tc);
			tv_disclaim.setText(R.string.Disclaimer_tc);
		}
	}

	/**
	 * Order matters here: the stores must exist before their counts are read, and oldplayer must
	 * be filled from row "1" before init_app sizes btn_freq from its remark01.
	 */
	public void init_objects(){

		rl_map = findViewById(R.id.rl_map);
		rl_map.setVisibility(View.INVISIBLE);
		ib_rl_map_close =findViewById(R.id.ib_rl_map_close);
		ib_rl_map_close.setOnClickListener(this);
		ib_rl_map_close.setEnabled(false);

		rl_btn6 = findViewById(R.id.rl_btn6);
		rl_btn6.setVisibility(View.INVISIBLE);

		rl_btn8 = findViewById(R.id.rl_btn8);
		rl_btn8.setVisibility(View.INVISIBLE);

		rl_logo = findViewById(R.id.rl_logo);
		rl_logo.setVisibility(View.VISIBLE);
		tv_logo_version = findViewById(R.id.tv_logo_version);
		tv_logo_version.setText("Powered by Example [" +getApplicationContext().getString(R.string.version)+"]");

		wv = findViewById(R.id.wv);

		ib_share_history =findViewById(R.id.ib_share_history);
		ib_share_history.setOnClickListener(this);

    	ib_del_all =findViewById(R.id.ib_del_all);
		ib_del_all.setOnClickListener(this);

		dmh = new DataManipulatorHistory(this);
		cc = this;
		dm = new DataManipulator(this);

		dmbtn = new DataManipulatorBTN(this);

		RecCount = Integer.valueOf(dm.selectAll());
		RecCountBTN = Integer.valueOf(dmbtn.selectAll());

		oldplayer.set_device_id(get_phone_android_id());

		// On first run no button row exists, so row "1" is created with all-zero counts and
		// oldplayer's current server id; later runs load both the counts and the server id from
		// that row.
		if(RecCountBTN == 0){
			oldplayer.set_remark01("0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;");
			dmbtn.insert("1",oldplayer.get_remark01(), oldplayer.get_user_id_server());
		}else{
			oldplayer.set_remark01(dmbtn.select_remark01("1"));
			oldplayer.set_user_id_server(dmbtn.select_server_id("1"));
			Log.d("Dev check:", "remark01:"+oldplayer.get_remark01()+", server_id:"+oldplayer.get_user_id_server());
		}

		tv_appstatus = findViewById(R.id.tv_appstatus);

		tv_appstatus.setVisibility(View.INVISIBLE);

		ib_01 = findViewById(R.id.imageButton1);
		ib_01.setOnClickListener(this);

		ib_02 = findViewById(R.id.imageButton2);
		ib_02.setOnClickListener(this);

		ib_03 = findViewById(R.id.imageButton3);
		ib_03.setOnClickListener(this);

		ib_04 = findViewById(R.id.imageButton4);
		ib_04.setOnClickListener(this);

		ib_05 = findViewById(R.id.imageButton5);
		ib_05.setOnClickListener(this);

		ib_06 = findViewById(R.id.imageButton6);
	    ib_06.setOnClickListener(this);
	    ib_06.setVisibility(View.INVISIBLE);

	    ib_07 = findViewById(R.id.imageButton7);
	    ib_07.setOnClickListener(this);

	    ib_08 = findViewById(R.id.imageButton8);
	    ib_08.setOnClickListener(this);
	    ib_08.setVisibility(View.VISIBLE);

	    ib_09 = findViewById(R.id.imageButton9);
	    ib_09.setOnClickListener(this);

		ib_sc = findViewById(R.id.ib_sc);
		ib_sc.setOnClickListener(this);

		ib_tc = findViewById(R.id.ib_tc);
		ib_tc.setOnClickListener(this);


		// ib_wongtaisin and ib_guanyin are both looked up by R.id.ib_guanyin, so the two fields
		// refer to one view.
		ib_wongtaisin = findViewById(R.id.ib_guanyin);
		ib_wongtaisin.setOnClickListener(this);

		ib_zhuge = findViewById(R.id.ib_zhuge);
		ib_zhuge.setOnClickListener(this);

		ib_chekung = findViewById(R.id.ib_chekung);
		ib_chekung.setOnClickListener(this);

		ib_9personalty = findViewById(R.id.ib_ninepersonalty);
		ib_9personalty.setOnClickListener(this);

		ib_guanyin = findViewById(R.id.ib_guanyin);
		ib_guanyin.setOnClickListener(this);

		ib_disclaim = findViewById(R.id.ib_disclaim);
		ib_disclaim.setOnClickListener(this);

		tv_1 = findViewById(R.id.tv_1);
		tv_2 = findViewById(R.id.tv_2);
		tv_3 = findViewById(R.id.tv_3);
		tv_4 = findViewById(R.id.tv_4);
		tv_5 = findViewById(R.id.tv_5);
		tv_6 = findViewById(R.id.tv_6);
		tv_7 = findViewById(R.id.tv_7);
		tv_8 = findViewById(R.id.tv_8);
		tv_9 = findViewById(R.id.tv_9);

		ma_2 = findViewById(R.id.tv_ma_nine);
		ma_3 = findViewById(R.id.tv_ma_gy);
		ma_1 = findViewById(R.id.tv_ma_ck);
		ma_4 = findViewById(R.id.tv_ma_zhuge);

		tv_support = findViewById(R.id.tv_support);
		tv_disclaim = findViewById(R.id.tv_disclaim);

		ll_row3 = findViewById(R.id.ll_row3);

		rl_loading = findViewById(R.id.rl_loading);
		rl_loading.setVisibility(View.INVISIBLE);

		rl_main_bg = findViewById(R.id.rl_main_bg);
		rl_main_bg.setVisibility(View.VISIBLE);
		// The background drawable is found by name at runtime; getIdentifier returns 0 when no
		// drawable has that name.
		int id = getResources().getIdentifier("bg_fi_paper", "drawable",  getPackageName());
		rl_main_bg.setBackgroundResource(id);

		rl_menu_btns = findViewById(R.id.rl_menu_btns);
		rl_menu_btns.setVisibility(View.VISIBLE);

		rl_disclaim_lang_btns = findViewById(R.id.rl_disclaim_lang_btns);
		rl_disclaim_lang_btns.setVisibility(View.VISIBLE);

		rl_more_apps = findViewById(R.id.rl_more_apps);
		rl_more_apps.setVisibility(View.INVISIBLE);

		rl_main_text = findViewById(R.id.rl_main_text);
		rl_main_text.setVisibility(View.INVISIBLE);

		rl_main_listview = findViewById(R.id.rl_main_listview);
		rl_main_listview.setVisibility(View.INVISIBLE);

		iv_main_text_bg = findViewById(R.id.iv_main_text_bg);
		ib_main_text_close = findViewById(R.id.ib_main_text_close);
		ib_main_text_close.setClickable(false);
		ib_main_text_close.setOnClickListener(this);

		ib_main_listview_close = findViewById(R.id.ib_main_listview_close);
		ib_main_listview_close.setClickable(false);
		ib_main_listview_close.setOnClickListener(this);


		tv_main_text_title = findViewById(R.id.tv_main_text_title);
		tv_main_listview_title = findViewById(R.id.tv_main_listview_title);

		tv_main_text_detail = findViewById(R.id.tv_main_text_detail);

		sv_main_text = findViewById(R.id.sv_main_text);

		lv_main = findViewById(R.id.lv_main);
	    lv_main_hist = findViewById(R.id.lv_main_hist);

	    dialog = new ProgressDialog(cc,R.style.MyTheme);
		dialog.setCancelable(false);
		dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);

		pm = (PowerManager) cc.getSystemService(Context.POWER_SERVICE);

	}

	/**
	 * availMem is in bytes; dividing by 1048576 (1024 × 1024) gives whole megabytes, so 3221225472
	 * bytes logs 3072MB.
	 */
	public void CheckCurrentMemory(){
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager)this.getSystemService(Activity.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		Log.d("===== Dev: ",String.valueOf(mi.availMem /1048576L) + "MB");
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, which counts as offline; a
	 * network that is still connecting already counts as available.
	 */
	private Boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	/**
	 * The texts come from row detected_lang of dialog_box_content, using columns 0, 5 and 2 for
	 * title, body and button; both callbacks are empty, so the dialog only informs.
	 */
	public void AlertNoInternet(){
		new MaterialDialog.Builder(this)
			.title(AllConstants.dialog_box_content[AllConstants.detected_lang][0])
			.content(AllConstants.dialog_box_content[AllConstants.detected_lang][5])
			.positiveText(AllConstants.dialog_box_content[AllConstants.detected_lang][2])
			.iconRes(android.R.drawable.ic_dialog_alert)
			.titleColorRes(R.color.red)
			.contentColor(Color.WHITE)
	        .dividerColorRes(R.color.purple)
	        .backgroundColorRes(R.color.colorPrimary )
	        .positiveColorRes(R.color.yellow)
	        .neutralColorRes(R.color.red)
	        .negativeColorRes(R.color.yellow)
	        .widgetColorRes(R.color.red)
	        .buttonRippleColorRes(R.color.red)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				}
			})
			.onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
	        })
	        .show();

	}

	/**
	 * Chooses add or update by comparing the stored server id with the default, ignoring case,
	 * then starts the task. With no network nothing happens and WhatTask keeps its previous value.
	 */
	public void initRemoteAccess() {

		if (isNetworkAvailable()) {
			if (oldplayer.get_user_id_server().equalsIgnoreCase(AllConstants.default_user_id_server)) {
				WhatTask = 1; // Add new player
			} else {
				WhatTask = 2; // Update playerinfo
			}

			PerformRemoteAccess();
		}
	}

	public void PerformRemoteAccess(){

	    try {
			// AsyncTask.execute has to be called on the main thread; any exception from starting
			// the task is swallowed, so the menu stays as it was.
			new AddUpdatePlayer().execute();
		}
		catch (Throwable e){
		}

	}


	public void DetectLocale(){

		// Compares two sources, the default locale's language and the system configuration's
		// locale string. Only language "zh" together with locale "zh_CN" (in any case) selects 0;
		// zh_TW, zh_HK or any non-Chinese locale selects 1.
		sDefSystemLanguage = Locale.getDefault().getLanguage();
		current = Resources.getSystem().getConfiguration().locale;

		if (sDefSystemLanguage.equalsIgnoreCase("zh") && String.valueOf(current).equalsIgnoreCase("zh_cn")) AllConstants.detected_lang=0; //0:cn, others>0:tw
		else AllConstants.detected_lang=1;
	}


	public boolean CheckDownloadBj(){
		// Returns true for any nonzero record count reported by dmbj and false only for zero.
		RecCountBJ = Integer.valueOf(dmbj.selectAll());
		if (RecCountBJ==0){
			return false;
		}else{
			return true;
		}
	}

	@Override
    public void onResume() {

         super.onResume();
         // Refreshes the status label each time the activity comes back, for example after the
         // store page opened by RecommendFreeUpgrade; the returned flag is discarded, so upgraded
         // is not updated here.
         CheckUpgrade();

    }

    public String get_phone_android_id(){

	  	// Also stores the ANDROID_ID in AllConstants.phone_id as a side effect and returns that
	  	// same value.
	  	return AllConstants.phone_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

  	}

    public void show_del_all_alert1(View v){

		new MaterialDialog.Builder(this)
			.title(AllConstants.tv_mm_del_all[AllConstants.detected_lang][0])
			.content(AllConstants.tv_mm_del_all[AllConstants.detected_lang][1])
			.positiveText(AllConstants.tv_mm_del_all[AllConstants.detected_lang][2])
			.iconRes(R.drawable.btn_trash)
			.negativeText(AllConstants.tv_mm_del_all[AllConstants.detected_lang][3])
			.titleColorRes(R.color.red)
			.contentColor(Color.WHITE)
	        .dividerColorRes(R.color.purple)
	        .backgroundColorRes(R.color.material_blue_grey_800)
	        .positiveColorRes(R.color.yellow)
	        .neutralColorRes(R.color.red)
	        .negativeColorRes(R.color.yellow)
	        .widgetColorRes(R.color.red)
	        .buttonRippleColorRes(R.color.red)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
	            @Override
	            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							 try{
								 	// After deleting, the list gets a new adapter over an array
								 	// sized from a fresh count, so lv_main_hist stops showing the
								 	// removed rows. Only ActivityNotFoundException is caught here,
								 	// so other errors from the store propagate.
								 	dmh.delete_all();
									Log.d("Dev check:", "dmh.delete_all();");
									AskWhatHistory[] items_hist = new AskWhatHistory[dmh.selectAll().size()];
									Log.d("Dev check:", "AskWhatHistory[dmh.selectAll().size()]");
									AskWhatHistoryAdapter myAdapter = new AskWhatHistoryAdapter(MainActivity.this,R.layout.ask_what_item_history,items_hist,tc);

									 lv_main_hist.setAdapter(myAdapter);


							  } catch (ActivityNotFoundException anfe)      {

								  Log.d("Dev check:", "Error at dmh.DeleteAll()");
							  }

					}

	            })
	        .onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
	      })
	      .show();

	}

	public void show_rating_alert1(View v){


		new MaterialDialog.Builder(this)
			.title(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][0])
			.content(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][1])
			.positiveText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][2])
			.iconRes(R.drawable.gold_5_star_75x120)
			.negativeText(AllConstants.tv_mm_rating_text[AllConstants.detected_lang][3])
			.titleColorRes(R.color.yellow)
			.contentColor(Color.WHITE)
	        .dividerColorRes(R.color.purple)
	        .backgroundColorRes(R.color.dark_green_3)
	        .positiveColorRes(R.color.yellow)
	        .neutralColorRes(R.color.red)
	        .negativeColorRes(R.color.yellow)
	        .widgetColorRes(R.color.red)
	        .buttonRippleColorRes(R.color.red)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
	            @Override
	            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// Connectivity is checked again on the button press, because the network may have
				// dropped while the dialog was open; appName[0] is the package id that gets
				// opened.
				if (isNetworkAvailable())
				{
						 try{
							  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+AllConstants.appName[0])));

						  } catch (ActivityNotFoundException anfe)      {
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+AllConstants.appName[0])));
					      }
				}
				else
				{
					AlertNoInternet();
				}

					}

	            })
	        .onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
	         })
	        .show();

	}

	public void quit_alert1(){


		new MaterialDialog.Builder(this)
			.title(AllConstants.dialog_main_exit[AllConstants.detected_lang][0])
			.content(AllConstants.dialog_main_exit[AllConstants.detected_lang][1])
			.positiveText(AllConstants.dialog_main_exit[AllConstants.detected_lang][2])
			.iconRes(android.R.drawable.ic_dialog_alert)
			.negativeText(AllConstants.dialog_main_exit[AllConstants.detected_lang][3])
			.titleColorRes(R.color.yellow)
			.contentColor(Color.WHITE)
	        .dividerColorRes(R.color.purple)
	        .backgroundColorRes(R.color.dark_green_3)
	        .positiveColorRes(R.color.yellow)
	        .neutralColorRes(R.color.red)
	        .negativeColorRes(R.color.yellow)
	        .widgetColorRes(R.color.red)
	        .buttonRippleColorRes(R.color.red)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
	            @Override
	            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// Only the positive button ends the activity; the negative one leaves the user on
				// the menu.
				finish();
			}
            })
	        .onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
	         })
	         .show();

	}

	public void upgrade_alert(View v){

		new MaterialDialog.Builder(this)
			.title(AllConstants.dialog_box_upgrade[AllConstants.detected_lang][0])
			.content(AllConstants.dialog_box_upgrade[AllConstants.detected_lang][4])
			.positiveText(AllConstants.dialog_box_upgrade[AllConstants.detected_lang][2])
			.negativeText(AllConstants.dialog_box_upgrade[AllConstants.detected_lang][3])
			.iconRes(R.drawable.chekung_icon150x150_2020)
			.titleColorRes(R.color.yellow)
			.contentColor(Color.WHITE)
	        .dividerColorRes(R.color.purple)
	        .backgroundColorRes(R.color.dark_green_3)
	        .positiveColorRes(R.color.yellow)
	        .neutralColorRes(R.color.red)
	        .negativeColorRes(R.color.yellow)
	        .widgetColorRes(R.color.red)
	        .buttonRippleColorRes(R.color.red)
			.onPositive(new MaterialDialog.SingleButtonCallback() {
	            @Override
	            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// Same flow as the rating dialog, but it opens the package id in appName[4] and
				// takes its texts from row detected_lang of dialog_box_upgrade.
				if (isNetworkAvailable())
				{
						 try{
							  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+AllConstants.appName[4])));

						  } catch (ActivityNotFoundException anfe)      {
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+AllConstants.appName[4])));
					      }
				}
				else
					AlertNoInternet();

					}

	            })
	        .onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

				}
	         })
	        .show();

	}


	// Class with extends AsyncTask class 

	 class AddUpdatePlayer extends AsyncTask<String, String, String> {

		protected Context applicationContext;
		MCrypt mc = new MCrypt();
		int TIMEOUT_MILLISEC = 10000; 
		ProgressDialog pDialog;
		int WhichURL;
		String responseBody =null,url =null,json=null;

		/**
		 * Runs on the main thread before the background step: it hides the menu and shows a
		 * non-cancelable progress dialog with a transparent background. The dialog on screen is
		 * the one returned by ProgressDialog.show, which replaces the instance configured just
		 * above it, so the loading message set there is not on the dialog shown.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d("Dev check:", "Enter onPreExecute");

			ShowHideMainMenuItems(false);

			pDialog = new ProgressDialog(MainActivity.this);
			pDialog.setMessage(AllConstants.lang_tv_loading_name[AllConstants.detected_lang]);
			pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			pDialog = ProgressDialog.show(MainActivity.this, null,null);
			pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				pDialog.setIndeterminate(false);
			    pDialog.setCancelable(false);

		}	
		/**
		 * Runs off the main thread and returns null, so onPostExecute always receives null as its
		 * message.
		 */
		@Override
		protected String doInBackground(String... args) {	
			 Log.d("Dev check:", "Enter doInBackground");	 			
			 return null;
		 }
		// handling result   

		@Override
		protected void onPostExecute(String message) {		
			// Back on the main thread, this dismisses the dialog shown in onPreExecute, hides the
			// loading overlay and makes the menu visible and clickable again, undoing
			// onPreExecute.
			pDialog.dismiss();			
			Log.d("Dev check:", "Enter onPostExecute");
			rl_loading.setVisibility(View.INVISIBLE);
			ShowHideMainMenuItems(true);




		}
	}
}//OuterMost
