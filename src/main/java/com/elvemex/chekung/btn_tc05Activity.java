/*
 * Runs a fortune-stick draw screen. The user picks a question from a list and taps the shaker,
 * which wobbles; 1100 ms later a stick drops in, and at 2300 ms a random stick number appears on a
 * button and is saved to history with the question. Tapping that button opens btn_tc01Activity
 * with the zero-based number and the language flag. The flag tc, read from the launching intent,
 * picks which text variant and which question row are used. The fields number and ask_what carry
 * state between the click handlers and the delayed runnables.
 */
package com.elvemex.chekung;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class btn_tc05Activity extends Activity implements View.OnClickListener
{

	/**
	 * Last drawn stick, from 1 to 96; it stays 0 until the first draw finishes.
	 */
	int number = 0;
	ImageButton ib_startshake = null;
	ImageButton ib_stick = null;
	Button btn_clickdetail = null;
	Context context;

	/**
	 * Language flag; 1 selects one set of texts, and any other value selects the other. It is also
	 * the row index into AllConstants.ask_what.
	 */
	int tc;

	ListView lv_ask_what;
	TextView tv_softremind;
	/**
	 * Question picked from the list; it stays empty if none was picked and is cleared after each
	 * draw is saved.
	 */
	String ask_what = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btn_tc05);

		// init_objects must run before init_ask_what, because it sets context, tc and lv_ask_what,
		// which the list setup reads.
		init_objects();
		init_AdView();
		init_ask_what();
		CheckCurrentMemory();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_clickdetail:
				btn_clickdetail.setVisibility(View.INVISIBLE);
				btn_clickdetail.setClickable(false);
				ib_stick.setVisibility(View.INVISIBLE);
				ib_stick.setClickable(false);

				// The question list is shown again so a new question can be chosen after returning
				// from the detail screen.
				lv_ask_what.setVisibility(View.VISIBLE);

				NextActivity();
				break;
			case R.id.ib_startshake:
				// Go animate stick shake
				btn_clickdetail.setVisibility(View.INVISIBLE);
				btn_clickdetail.setClickable(false);
				ib_stick.setVisibility(View.INVISIBLE);
				ib_stick.setClickable(false);

				// The shake, the stick drop and the number reveal are all started at once and
				// sequenced only by their Handler delays, not by animation listeners.
				startAnimation(ib_startshake);
				ThrowStick();
				RandomizeTheNumber();
				break;
		}
	}

	public void init_ask_what()
	{
		// The list size comes from row 0 while the labels come from row tc, so row tc must be at
		// least as long as row 0 or indexing throws.
		AskWhat askwhat_arr[] = new AskWhat[AllConstants.ask_what[0].length];

		for (int i = 0; i < AllConstants.ask_what[0].length; i++)
		{
			askwhat_arr[i] = new AskWhat("問" + AllConstants.ask_what[tc][i], String.valueOf(i));
		}

		AskWhatAdapter adapter = new AskWhatAdapter(context, R.layout.ask_what_item_row, askwhat_arr, tc);
		lv_ask_what.setAdapter(adapter);

		lv_ask_what.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				// The position indexes row tc directly, because items were built in index order;
				// the list then hides once a choice is made.
				ask_what = AllConstants.ask_what[tc][position];
				lv_ask_what.setVisibility(View.GONE);
			}
		});
	}

	public void ThrowStick()
	{
		// The Handler is created on the UI thread, so the runnable also runs there and may touch
		// views.
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				ib_stick.setVisibility(View.VISIBLE);
				ib_stick.setClickable(false);
				startStickAnimation(ib_stick);
			}
		}, 1100);
	}

	public void RandomizeTheNumber()
	{
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				// nextInt(96) yields 0 to 95, so adding 1 gives 1 to 96; for example, a draw of 95
				// shows stick 96.
				number = new Random().nextInt(96) + 1;

				if (tc == 1)
					btn_clickdetail.setText("\n第" + String.valueOf(number) + "簽\n解簽");
				else
					btn_clickdetail.setText("\n第" + String.valueOf(number) + "签\n解签");

				DataManipulatorHistory dmh = new DataManipulatorHistory(getBaseContext());
				// Stores the question (possibly empty), the number as text and a local timestamp
				// in the history.
				dmh.insert(ask_what, String.valueOf(number), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
				ask_what = "";

				btn_clickdetail.setVisibility(View.VISIBLE);
				btn_clickdetail.setClickable(true);
			}
		}, 2300);
	}

	public void startAnimation(ImageButton ib)
	{
		// Pivot at 50% of the width and 80% of the height; 0 to 45 degrees over 100 ms with 5
		// reversing repeats makes 6 passes, about 600 ms of swinging.
		RotateAnimation raniObject = new RotateAnimation(0f, 45.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
		raniObject.setDuration(100);
		raniObject.setRepeatCount(5);

		raniObject.setInterpolator(new AccelerateInterpolator());
		raniObject.setRepeatMode(Animation.REVERSE);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(raniObject);
		ib.startAnimation(set);
	}

	public void startStickAnimation(ImageButton ib)
	{
		RotateAnimation ranistickObject = new RotateAnimation(0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ranistickObject.setDuration(500);

		// Slides in from 400 px above while spinning once, both over 500 ms.
		TranslateAnimation translateObject = new TranslateAnimation(0, 0, -400, 0);
		translateObject.setDuration(500);

		// set both animations to one
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(ranistickObject);
		set.addAnimation(translateObject);
		ib.startAnimation(set);
	}

	public void NextActivity()
	{
		Intent i = new Intent(btn_tc05Activity.this, btn_tc01Activity.class);
		// Converts the 1 to 96 stick number to a 0 to 95 index; for example, stick 1 sends 0.
		i.putExtra("NumberChosen", number - 1);
		i.putExtra("LangChosen", tc);
		startActivity(i);
	}

	public void init_objects()
	{
		context = this;

		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			// getInt returns 0 when the key is absent, so a missing extra selects the non-1 texts.
			tc = b.getInt("LangChosen");
		}

		tv_softremind = findViewById(R.id.tv_softremind);

		if (tc == 1)
			tv_softremind.setText(R.string.btn_tc05_softremind);
		else
			tv_softremind.setText(R.string.btn_sc05_softremind);

		ib_startshake = findViewById(R.id.ib_startshake);
		ib_startshake.setOnClickListener(btn_tc05Activity.this);

		btn_clickdetail = findViewById(R.id.btn_clickdetail);
		btn_clickdetail.setOnClickListener(btn_tc05Activity.this);
		btn_clickdetail.setVisibility(View.INVISIBLE);
		btn_clickdetail.setClickable(false);

		ib_stick = findViewById(R.id.ib_stick);
		ib_stick.setOnClickListener(btn_tc05Activity.this);
		ib_stick.setVisibility(View.INVISIBLE);
		ib_stick.setClickable(false);

		lv_ask_what = findViewById(R.id.lv_ask_what);
		lv_ask_what.setVisibility(View.VISIBLE);
	}

	public void init_AdView()
	{
		// The listener does nothing, and the ad request is built and loaded without waiting for
		// initialization to complete.
		MobileAds.initialize(this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{}
		});

		AdView ad = findViewById(R.id.adView);
		AdRequest req = new AdRequest.Builder().build();
		ad.loadAd(req);
	}

	public void CheckCurrentMemory()
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// availMem is in bytes; dividing by 1048576 (2^20) gives whole megabytes, rounding down,
		// so 1,572,864 bytes logs as 1MB.
		Log.d("===== Tester: ", String.valueOf(mi.availMem / 1048576L) + "MB");
	}
}
