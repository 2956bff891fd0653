/*
 * Shows one numbered entry, chosen by the launching Intent, as a title plus scrollable detail text
 * drawn from parallel `AllConstants` arrays, using traditional or simplified variants by a
 * language flag. Five detail buttons swap the text among the `items2`–`items5` arrays or open a
 * rating dialog; every click then applies the background drawable named in `dw`. A record count
 * from `DataManipulator` drives the status label: zero means the free label, any other count the
 * full one, and rating inserts a record. Interstitial ads flow through one field:
 * `loadInterstitial` fills it asynchronously, and `showInterstitial` consumes it and starts the
 * next load.
 */
package com.elvemex.chekung;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

public class btn_tc01Activity extends Activity implements View.OnClickListener {
	ImageButton ib_01,ib_02,ib_03,ib_04,ib_05,ib_share,ib_fb_share;
	/**
	 * `dw` holds the name of a drawable resource. It stays null until a branch sets it, and while
	 * it is null `onClick` leaves the background image untouched.
	 */
	String dw=null;
	TextView txtDetails,tv_thx,
            NumberChosenTopTitle,txtStatus,tv_appstatus,tv_01,tv_02,tv_03,tv_04,tv_05;
	/**
	 * `value` is the zero-based index into every `AllConstants` text array. `tc` equal to 1
	 * selects the traditional-script arrays and strings; any other value, including the default 0,
	 * selects the simplified ones.
	 */
	int value,tc;
	RelativeLayout rl_thx,rl_mm5_loading;
	Button btn_thx;
	DataManipulator dm;
	DataManipulatorBJ dmbj;
	Boolean upgraded;
	/**
	 * These starting values of 9 are replaced in `init_app` by the counts that `selectAll`
	 * reports.
	 */
	int RecCount=9,RecCountBJ=9,RecCountThx=9;
	Context cc;
	ImageView iv_wongtaisin_banner;
	File imagePath;
	/**
	 * Holds at most one loaded ad. It is set by the load callback and cleared both when the ad is
	 * shown and when a load fails.
	 */
	private InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btn_tc01);
		init_app();
	}
	/*----------------------------------------------------------------------------------------------------
	 * init_app()
	 *----------------------------------------------------------------------------------------------------*/
	public void init_app(){
		// All setup runs inside one try block. Any exception, such as `NumberFormatException` from
		// a non-numeric `selectAll` result, is logged and skips every step after the point of
		// failure.
		try{
			cc = this;
			dm = new DataManipulator(this);
			dmbj = new DataManipulatorBJ(cc);
			RecCount = Integer.valueOf(dm.selectAll());
			RecCountBJ = Integer.valueOf(dmbj.selectAll());
	        tv_appstatus = findViewById(R.id.tv_appstatus);
	        tv_appstatus.setVisibility(View.INVISIBLE);
	        // Must come after `tv_appstatus` is looked up, because `CheckUpgrade` writes the
	        // status text into that view.
	        upgraded=CheckUpgrade();
	        iv_wongtaisin_banner = findViewById(R.id.iv_wongtaisin_banner);
	        iv_wongtaisin_banner.setVisibility(View.INVISIBLE);

	        ib_01 = findViewById(R.id.ib_detail_01);
	        ib_01.setOnClickListener(this);
	        ib_02 = findViewById(R.id.ib_detail_02);
	        ib_02.setOnClickListener(this);
	        ib_03 = findViewById(R.id.ib_detail_03);
	        ib_03.setOnClickListener(this);
	        ib_04 = findViewById(R.id.ib_detail_04);
	        ib_04.setOnClickListener(this);
	        ib_05 = findViewById(R.id.ib_detail_05);
	        ib_05.setOnClickListener(this);
	        ib_share = findViewById(R.id.ib_share);
	        ib_share.setOnClickListener(this);

	        ib_fb_share = findViewById(R.id.ib_fb_share);

            tv_01 = findViewById(R.id.tv_detail_01);
            tv_02 = findViewById(R.id.tv_detail_02);
            tv_03 = findViewById(R.id.tv_detail_03);
            tv_04 = findViewById(R.id.tv_detail_04);
            tv_05 = findViewById(R.id.tv_detail_05);
	        tv_thx = findViewById(R.id.tv_thx);
	        rl_thx = findViewById(R.id.rl_thx);
	        btn_thx = findViewById(R.id.btn_thx_ok);
	        btn_thx.setOnClickListener(this);
	        // The thank-you panel stays hidden until the rating path in `RecommendFreeUpgrade`
	        // shows it.
	        rl_thx.setVisibility(View.INVISIBLE);

            rl_mm5_loading = findViewById(R.id.rl_mm5_loading);
            rl_mm5_loading.setVisibility(View.VISIBLE);
	        /* Get Data from bundle */
	        Bundle extras=getIntent().getExtras();
	        // Without extras, `value` and `tc` stay 0, and the title and detail text views are
	        // neither looked up nor filled here.
	        if(extras !=null){
	            value =extras.getInt("NumberChosen");
	            tc =extras.getInt("LangChosen");
	            NumberChosenTopTitle = findViewById(R.id.NumberChosenTopTitle);
	            txtStatus = findViewById(R.id.NumberChosenTitle);
	            txtDetails = findViewById(R.id.NumberChosen);
				if (tc == 1)
				{
					// The displayed number is one-based while the array is zero-based. For
					// example, `value` 0 gives "第1籤 " followed by `items6[0]`.
					txtStatus.setText("第" + String.valueOf(value+1) + "籤 " + AllConstants.items6[value]);
					NumberChosenTopTitle.setText(R.string.NumberChosenTopTitle_tc);
					tv_01.setText(R.string.btn1_tc01_title);
					tv_02.setText(R.string.btn1_tc02_title);
					tv_03.setText(R.string.btn1_tc03_title);
					tv_04.setText(R.string.btn1_tc04_title);
					tv_05.setText(R.string.btn1_tc05_title);
				}
				else
				{
					txtStatus.setText("第" + String.valueOf(value+1) + "签 " + AllConstants.items6SC[value]);
					NumberChosenTopTitle.setText(R.string.NumberChosenTopTitle_sc);
					tv_01.setText(R.string.btn1_sc01_title);
					tv_02.setText(R.string.btn1_sc02_title);
					tv_03.setText(R.string.btn1_sc03_title);
					tv_04.setText(R.string.btn1_sc04_title);
					tv_05.setText(R.string.btn1_sc05_title);
				}
				if (tc == 1)
				{
					txtDetails.setText(AllConstants.items2[value]);
				}
				else
				{
					txtDetails.setText(AllConstants.items2SC[value]);
				}
                txtDetails.setGravity(Gravity.CENTER);
                // Lets long detail text scroll inside the TextView. `onClick` scrolls back to the
                // top before each text change.
                txtDetails.setMovementMethod(new ScrollingMovementMethod());
	       }
			loadInterstitial();
			// Ad loading is asynchronous, so the overlay is hidden right away rather than after
			// the ad arrives.
			rl_mm5_loading.setVisibility(View.INVISIBLE);
			init_AdView();
	       	// After 5 seconds the overlay is hidden again and the banner is requested again. The
	       	// interstitial is shown only if a load has finished by then; otherwise
	       	// `showInterstitial` just starts another load.
	       	new Handler().postDelayed(new Runnable(){
	       		public void run(){
	                rl_mm5_loading.setVisibility(View.INVISIBLE);
					init_AdView();
					showInterstitial();
	       	    }
	       	}, 5000);
      }catch(IllegalStateException e){
    	  	Log.d("IllegalStateException:", String.valueOf(e));
      }catch(Throwable e){
			Log.d("throwable:", "false");
	  }
	}
	/**
	 * Shows the ad only if one has loaded, then drops it (an ad shows once) and loads the next.
	 * Otherwise it starts another load and returns without showing anything.
	 */
	private void showInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.show(btn_tc01Activity.this);
			mInterstitialAd = null;
			loadInterstitial();
		}else {
			loadInterstitial();
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}
	/**
	 * Each call starts a new asynchronous load. Whichever callback runs last decides the field, so
	 * a later failure clears an ad that an earlier load supplied.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this,getResources().getString(R.string.admob_app_interstitial_id),adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
				Log.i("Kestrel", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.i("Kestrel:", loadAdError.getMessage());
				mInterstitialAd = null;
			}
		});
	}

	/*----------------------------------------------------------------------------------------------------
	 init_AdView
	 *----------------------------------------------------------------------------------------------------*/
	public void init_AdView(){
			// The completion listener is empty, and the banner request below is made straight away
			// without waiting for initialization to finish.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			AdView mAdView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
	}

	/*----------------------------------------------------------------------------------------------------
	 * CheckUpgrade()
	 *----------------------------------------------------------------------------------------------------*/
	public boolean CheckUpgrade(){
		// Re-reads the record count on every call. For example, a count of 0 sets the free-version
		// label and returns false, while a count of 1 sets the full-version label and returns
		// true.
		RecCount = Integer.valueOf(dm.selectAll());
		if(RecCount==0){
			tv_appstatus.setText("系統狀態:[免費版]");
			return false;
		}else{
			tv_appstatus.setText("系統狀態:[完全版]");
			return true;
		}
	}
	/**
	 * Applies the same zero/non-zero rule to the `DataManipulatorBJ` count but updates no view.
	 */
	public boolean CheckDownloadBj(){
		RecCountBJ = Integer.valueOf(dmbj.selectAll());
		return RecCountBJ != 0;
	}
	/*----------------------------------------------------------------------------------------------------
	 * RecommendFreeUpgrade()
	 *----------------------------------------------------------------------------------------------------*/
	public void RecommendFreeUpgrade(){
		// Picks the dialog's message and button string resources by `tc`, in the same way the rest
		// of the activity does.
		int Message,RateNow_msg,Rate_Later_msg;
		if(tc ==1){
			Message = R.string.freeupgrademessage_tc;
			RateNow_msg = R.string.rate_now_tc;
			Rate_Later_msg = R.string.rate_later_tc;
		}else{
			Message = R.string.freeupgrademessage_sc;
			RateNow_msg = R.string.rate_now_sc;
			Rate_Later_msg = R.string.rate_later_sc;
		}
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle(R.string.freeupgradetitle)
		.setMessage(Message)
		.setPositiveButton(RateNow_msg, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int whichButton) {
				try {
					// Tries the store app's `market:` URI first. If no app handles it,
					// `ActivityNotFoundException` leads to the same page by web URL.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvemex.chekung")));
				} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elvemex.chekung")));
				}
				// A record is inserted only while the count is still 0, so rating again adds no
				// more rows, and every later `CheckUpgrade` call reports the full version.
				upgraded=CheckUpgrade();
				if(!upgraded){
					long new_id = dm.insert("1", "rated");
		            tv_appstatus.setText("[" + String.valueOf(new_id) + "]");
		            tv_appstatus.setText("系統狀態:[完全版]");
	        	}
				// After 3 seconds the thank-you panel appears and the detail text switches to
				// `items5`. The new `dw` value is only applied as an image on the next `onClick`.
				new Handler().postDelayed(new Runnable(){
		       		public void run(){
		            if(tc ==1){
		            	tv_thx.setText(R.string.thx2_tc);
		            }else{
		            	tv_thx.setText(R.string.thx2_sc);
		            }
	    			rl_thx.setVisibility(View.VISIBLE);
		    		txtDetails.setGravity(Gravity.CENTER);
					dw="bg_2018oldpapers";
		    		if(tc ==1){
		    		txtDetails.setText(AllConstants.items5[value]);
		    		}else{
		    		txtDetails.setText(AllConstants.items5SC[value]);
		    		}
		       	    }
		       	}, 3000);
			}
		})
		.setNegativeButton(Rate_Later_msg, null)
		.show();
	}
	/*----------------------------------------------------------------------------------------------------
	share
	 *----------------------------------------------------------------------------------------------------*/
	private void share() {
	}
	/*----------------------------------------------------------------------------------------------------
	 onKeyDown - back button closes the activity
	 *----------------------------------------------------------------------------------------------------*/
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly and consumes the key, so the default back handling
        // never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
	/*----------------------------------------------------------------------------------------------------
	 * onClick
	 *----------------------------------------------------------------------------------------------------*/
	@Override
	public void onClick(View v) {
		// Resets the scroll position so the new text starts at its top and not at the old offset.
		txtDetails.scrollTo(0, 0);
		switch (v.getId()) {
		case R.id.ib_detail_01:
    		if(tc ==1){
        		txtDetails.setText(AllConstants.items2[value]);
    		}else{
        		txtDetails.setText(AllConstants.items2SC[value]);
    		}
    		txtDetails.setGravity(Gravity.CENTER);
    		dw="bg_pinkpaper";
			break;

		case R.id.ib_detail_02:
    		txtDetails.setGravity(Gravity.CENTER);
    		if(tc ==1){
        		txtDetails.setText(AllConstants.items3[value]);
    		}else{
        		txtDetails.setText(AllConstants.items3SC[value]);
    		}
    		dw="bg_pinkpaper";
    		break; 
        case R.id.ib_detail_03:
			// Detail buttons 3 and 4 each try to show a loaded interstitial before changing the
			// text.
			showInterstitial();
    		if(tc ==1){
        		txtDetails.setText(AllConstants.items4[value]);
    		}else{
        		txtDetails.setText(AllConstants.items4SC[value]);
    		}
    			txtDetails.setGravity(Gravity.CENTER);
    			dw="bg_2018oldpapers";
    		break;
    	case R.id.ib_detail_04:
			showInterstitial();
    		// Refreshes the status label; `items5` text is shown whatever the result is.
    		upgraded=CheckUpgrade();
    		txtDetails.setGravity(Gravity.LEFT);
    			dw="bg_2018oldpapers";
        		if(tc ==1){
            		txtDetails.setText(AllConstants.items5[value]);
        		}else{
            		txtDetails.setText(AllConstants.items5SC[value]);
        		}
    		break;
        case R.id.ib_share:
    		// Shares the current title and whatever detail text is on screen as one plain-text
    		// message, each part on its own line.
    		String status = txtStatus.getText().toString();
    		String details = txtDetails.getText().toString();
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,"車公靈簽\n"+ status+ "\n"+details);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
    		break;  
    	// Opens the rating dialog without changing the text or `dw`, so the previous background is
    	// simply applied again below.
    	case R.id.ib_detail_05:
    		RecommendFreeUpgrade();
    		break;
    	case R.id.btn_thx_ok:
    		rl_thx.setVisibility(View.INVISIBLE);
    		break;
		}
		// Once any branch has set `dw`, every later click, even Share or the thank-you OK,
		// reapplies that background. If no drawable has that name, `getIdentifier` returns 0.
		if(dw!=null){
   		ImageView iv = findViewById(R.id.iv_PinkPaper);
   		int id = getResources().getIdentifier(dw, "drawable", getPackageName());
   		iv.setImageResource(id);
		}
	}
}
