/*
 * Robolectric tests that start the game through its launcher intent and check what the player
 * sees: the engine's GL view as first content child, a banner pinned to the bottom of a full-size
 * overlay, the interstitial cycle, the developer-page intent and the exit dialog. The ad stubs
 * report their results through posts to the main looper, so each test idles that looper before it
 * checks anything the callbacks change.
 */
package com.garnetia.zombiesthekill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class zombie_returnTest {
	// Starts the game as Android does: through the manifest's launcher entry.
	private zombie_return launch() {
		// Resolving through the package manager also proves the manifest marks zombie_return as
		// the launcher activity.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garnetia.zombiesthekill");
		assertEquals(zombie_return.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start and resume, so the returned activity already shows its
		// content.
		return Robolectric.buildActivity(zombie_return.class, launcher).setup().get();
	}

	@Test
	public void startsTheGame() {
		ViewGroup content = launch().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void showsTheBannerAtTheBottomCentre() {
		ViewGroup content = launch().findViewById(android.R.id.content);
		// Idling runs the banner's posted onAdLoaded and the pending layout pass, so the sizes
		// read below are set.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup overlay = (ViewGroup) content.getChildAt(1);
		AdView banner = (AdView) overlay.getChildAt(0);
		assertEquals(content.getWidth(), overlay.getWidth());
		assertEquals(content.getHeight(), overlay.getHeight());
		assertEquals(content.getWidth(), banner.getWidth());
		// With the default density of 1.0 this is 50 px; at density 1.5 it is round(75.0) = 75 px.
		assertEquals(Math.round(50 * banner.getResources().getDisplayMetrics().density), banner.getHeight());
		// A bottom edge equal to the overlay's height means the banner touches the screen's lower
		// edge.
		assertEquals(overlay.getHeight(), banner.getBottom());
	}

	@Test
	public void showsTheInterstitialOnceLoadedAndReplacesItOnClose() {
		zombie_return game = launch();
		// Before idling, the stub's load has not finished, so the first line logged under this tag
		// must report the unloaded state.
		assertEquals("interstitial UnLoaded", ShadowLog.getLogsForTag("zombie_return").get(0).msg);
		shadowOf(Looper.getMainLooper()).idle();
		InterstitialAd first = ReflectionHelpers.getField(game, "interstitial");
		assertTrue(first.isLoaded());
		zombie_return.showAd();
		// show() clears the flag at once but only posts onAdClosed, so the replacement appears
		// after the next idle.
		assertFalse(first.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		InterstitialAd next = ReflectionHelpers.getField(game, "interstitial");
		// A new instance proves onAdClosed swapped the field; the same idle also completes its
		// load.
		assertNotSame(first, next);
		assertTrue(next.isLoaded());
	}

	@Test
	public void opensTheDeveloperPage() {
		zombie_return game = launch();
		zombie_return.showMoreApps();
		// Robolectric only records started intents, so the Play Store page is checked without
		// being opened.
		Intent page = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", page.getDataString());
	}

	@Test
	public void backKeyAsksBeforeExitingAndNoGoesOn() {
		zombie_return game = launch();
		game.onBackPressed();
		checkExitDialogAndPressNo(game);
		// Both the activity's back handler and the static entry point must raise the same dialog.
		zombie_return.onKeyBackClicked();
		checkExitDialogAndPressNo(game);
	}

	private void checkExitDialogAndPressNo(zombie_return game) {
		// The dialog is shown through the main looper, so idle before looking for it.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Exit the Game", shadowOf(dialog).getTitle());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage());
		ImageView icon = dialog.findViewById(android.R.id.icon);
		assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Pressing No must only dismiss the dialog and leave the activity running.
		assertFalse(game.isFinishing());
		// Clearing the latest dialog keeps the second check from passing on the first dialog.
		ShadowAlertDialog.reset();
	}
}
