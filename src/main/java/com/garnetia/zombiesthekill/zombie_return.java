/*
 * Runs a Cocos2d-x game in an Android activity and layers a bottom-centered banner ad and a
 * full-screen interstitial ad over its GL view. onCreate stores the instance in a static reference
 * and builds a Handler, and the static entry points use these to reach instance code: showAd and
 * showMoreApps post runnables to the UI thread, while back-key handling sends a message that opens
 * an exit confirmation dialog. The static methods dereference selfRef and _handler, so they work
 * only after onCreate has run.
 */
package com.garnetia.zombiesthekill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class zombie_return extends Cocos2dxActivity {
	private static final String kADMOB_UNITID = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static final String kADMOB_INTERSTITIAL_UNITID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	private RelativeLayout _topAdLayout = null;
	private InterstitialAd interstitial;

	private static final int HANDLER_KEY_BACK = 1;
	/**
	 * Assigned in onCreate; any static method called before that throws a NullPointerException
	 * here.
	 */
	private static zombie_return selfRef= null;
	private static Handler _handler = null;
	private static final String TAG = zombie_return.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		zombie_return.selfRef=this;

		// The no-argument Handler binds to the looper of the thread creating it, which is the main
		// thread in onCreate, so handleMessage can safely show dialogs.
		_handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case HANDLER_KEY_BACK:
					showExitGameConfirmDialog();
					break;

				default:
					break;
				}
			}
		};

		// Must be assigned before showAd, whose posted runnable reads it; if loading has not
		// finished by then, that call only issues another load request.
		interstitial = createAndLoadInterstitial();
		showAd();//show the interstitial ad, or load it if not ready


		_showAdBanner();//show the banner ad
	}

	private AdListener _topAdListener = new AdListener() {
		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdLoaded() {
			// Re-lays out the overlay so the banner takes its size once ad content has arrived.
			_topAdLayout.requestLayout();    }

	};

	// ad listener
	private AdListener interstitialAdListener = new AdListener() {
		// Replaces the closed interstitial with a new object that starts loading at once, so a
		// later showAd has something to show.
		public void onAdClosed() {
			interstitial = createAndLoadInterstitial();
		};
	};

	private InterstitialAd createAndLoadInterstitial() {
		InterstitialAd localInterstitial = new InterstitialAd(this);
		localInterstitial.setAdUnitId(kADMOB_INTERSTITIAL_UNITID);
		localInterstitial.setAdListener(interstitialAdListener);

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		localInterstitial.loadAd(adRequest);
		return localInterstitial;
	}



	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for 5-6-5 bits of red, green and blue, no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public static void onKeyBackClicked() {
		Message msg = new Message();
		msg.what = HANDLER_KEY_BACK;
		// Goes through the handler rather than calling the dialog directly, so the dialog is built
		// on the UI thread whatever thread calls this.
		zombie_return._handler.sendMessage(msg);
	}

	// alert after clicking the back key
	private void showExitGameConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_launcher)
				.setTitle("Exit the Game")
				.setMessage("Are you sure?")
				.setNegativeButton("No",
						new AlertDialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int whichButton) {
							}
						})
				.setPositiveButton("Yes",
						new AlertDialog.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int whichButton) {

								// Choosing Yes ends the whole process; the No button only closes
								// the dialog.
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(1);

							}
						});
		builder.create().show();
	}

	// The back key asks for confirmation before exiting the game
	@Override
	public void onBackPressed() {
		// Replaces the default finish with the same message path as onKeyBackClicked, so the
		// system back key also asks before exiting.
		Message msg = new Message();
		msg.what = HANDLER_KEY_BACK;
		zombie_return._handler.sendMessage(msg);
	}

	// display interstitial ad
	public static void showAd() {
		Log.e("===", "showAd" );
		zombie_return.selfRef.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				zombie_return.selfRef.showAdmobInterstitial();
			}
		});

	}

	// display more games page
	public static void showMoreApps() {

		zombie_return.selfRef.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				zombie_return.selfRef.showMore();
			}
		});

	}

	// showing banner
	private void _showAdBanner() {
		// The first call builds and loads the banner; later calls only make the existing layout
		// visible again.
		if (_topAdLayout == null) {
			final RelativeLayout adlayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Adds a full-screen layout above the GL view; its bottom and horizontal-center
			// gravity puts the banner at the bottom center.
			addContentView(adlayout, params);
			_topAdLayout = adlayout;

			adlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			adlayout.bringToFront();

			AdView topAdBanner = new AdView(this);
			topAdBanner.setAdUnitId(kADMOB_UNITID);
			topAdBanner.setAdSize(AdSize.SMART_BANNER);
			RelativeLayout.LayoutParams innerAdParameter = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAdBanner.setLayoutParams(innerAdParameter);
			// add Admob to the layer
			_topAdLayout.addView(topAdBanner);
			topAdBanner.setAdListener(_topAdListener);

			topAdBanner.loadAd(new AdRequest.Builder()
					.build());
		} else {
			_topAdLayout.setVisibility(View.VISIBLE);
		}
	}

	// show Admob interstitial ads
	public void showAdmobInterstitial(){

		// When not loaded, this call shows nothing and only requests a new load; the ad appears on
		// a later call once ready.
		if (interstitial.isLoaded()) {
			Log.e(TAG,"interstitial Loaded");
			interstitial.show(); //display the interstitial
		}
		else{
			Log.e(TAG,"interstitial UnLoaded");
			AdRequest interstitialAdRequest = new AdRequest.Builder()
					.build();
			interstitial.loadAd(interstitialAdRequest);
		}
	}
	// open more games page
	public void showMore(){

		String strDeveloper = "ExampleDeveloper";

		// An ACTION_VIEW intent with an https store address lets the system pick the store app or
		// a browser to open the page.
		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(String
						.format("https://play.google.com/store/apps/developer?id=%s",
								strDeveloper)));
		startActivity(browserIntent);
	}

	static {
		// Runs when the class is loaded, before any instance exists, so the native game library is
		// ready before onCreate reaches Cocos2dxActivity.
		System.loadLibrary("cocos2dcpp");
	}
}
