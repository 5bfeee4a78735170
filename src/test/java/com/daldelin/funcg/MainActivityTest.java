/*
 * Runs MainActivity under Robolectric after writing the RunLib SharedPreferences file, so the
 * activity reads the ad and exit settings each test wants. Helpers reach into the view tree:
 * overlay takes the first child of the content view, which holds the banner, and shownAd takes the
 * content of the newest Dialog, which is the interstitial's view. Dialog tests click a button and
 * then idle the main looper, so work the handler posted runs before the assertions. The settings
 * file and MainActivity.fullAds outlive a relaunch within one test, so later launches see what
 * earlier ones left.
 */
package com.daldelin.funcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.lang.reflect.Field;

import com.daldelin.funcg.qc.FullAdsClass;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import vn.adflex.ads.AdsView;
import vn.clevernet.android.sdk.ClevernetView;

/**
 * Launches MainActivity as Android does and calls it as the game does, with the RunLib settings
 * set first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Sets the RunLib settings from key, value pairs; ints and strings as the keys take them. */
	private static void settings(Object... pairs) {
		// Same file name and mode as RunLib.setup, so the values land where the activity's
		// settings reader looks.
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("RunLib", Context.MODE_PRIVATE).edit();
		// Pairs are read two at a time, so the array must hold an even count; an odd one throws
		// ArrayIndexOutOfBoundsException on the last key. Integer values go to putInt and all
		// others are cast to String, so ("adStatus", 10, "adFull", "2") stores one int and one
		// string.
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] instanceof Integer)
				editor.putInt((String) pairs[i], (Integer) pairs[i + 1]);
			else
				editor.putString((String) pairs[i], (String) pairs[i + 1]);
		}
		// commit writes synchronously, so the values are stored before buildActivity runs.
		editor.commit();
	}

	private static MainActivity launch(Object... pairs) {
		// With no pairs nothing is written, so values stored earlier in the same test still apply.
		settings(pairs);
		// setup drives create, start, resume and visible, so the banner and both interstitial
		// holders exist when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static RelativeLayout overlay(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is child 0 of this RelativeLayout, which these tests expect as the first
		// child of android.R.id.content.
		return (RelativeLayout) content.getChildAt(0);
	}

	private static View shownAd() {
		// The interstitial's show() opens a full-screen Dialog whose content view is the ad view,
		// so the newest dialog is the ad just shown.
		Dialog ad = ShadowDialog.getLatestDialog();
		return ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Calls checkQuangcao from another thread, as the game does. */
	private static boolean fromGameThread(final MainActivity activity) throws InterruptedException {
		// A one-element array carries the result out of the anonymous Runnable, since locals it
		// captures must be final.
		final boolean[] result = new boolean[1];
		Thread game = new Thread(new Runnable() {
			public void run() {
				result[0] = activity.checkQuangcao();
			}
		});
		game.start();
		// join waits for the thread, so result[0] is written before it is read.
		game.join();
		return result[0];
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs whatever the button handler posted to the main looper before the caller
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startBuildsTheBannerAndBothInterstitialHolders() {
		// The interstitials' loadAd marks them loaded at once, so checkLoaded is already true
		// right after launch.
		MainActivity activity = launch("adStatus", 10, "adFull", "2", "adExit", "10");

		assertTrue(overlay(activity).getChildAt(0) instanceof AdsView);
		assertTrue(activity.fullAdsNormal.checkLoaded());
		assertTrue(MainActivity.fullAds.checkLoaded());
	}

	@Test
	public void bannerTakesItsPositionAndProviderFromTheSettings() {
		// Cases traced here: adPos1 "3" gives top right, the unparsable "x" top center and "9"
		// bottom center; adStatus 1 gives Clevernet, 10 Adflex and 7 AdMob.
		RelativeLayout overlay = overlay(launch("adPos1", "3", "adStatus", 1));
		View banner = overlay.getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertTrue(banner instanceof ClevernetView);
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
		assertEquals(0.8f, overlay.getAlpha(), 0.001f);

		// Each relaunch overwrites both keys it depends on, since the settings file is shared
		// across launches.
		banner = overlay(launch("adPos1", "x", "adStatus", 10)).getChildAt(0);
		params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertTrue(banner instanceof AdsView);
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));

		banner = overlay(launch("adPos1", "9", "adStatus", 7)).getChildAt(0);
		params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertTrue(banner instanceof AdView);
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
	}

	@Test
	public void hiddeAndShowToggleTheBannerAndOnDestroyEmptiesIt() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		RelativeLayout overlay = overlay(controller.get());

		controller.get().Hidde();
		assertEquals(View.GONE, overlay.getVisibility());
		controller.get().Show();
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// destroy runs onDestroy on the same activity whose overlay was taken above, so the
		// emptied child list shows through that reference.
		controller.destroy();
		assertEquals(0, overlay.getChildCount());
	}

	@Test
	public void normalInterstitialShowsOncePerWindowAndReloadsAfterClosing() {
		MainActivity activity = launch("adFull", "2");

		activity.showFullAdsNormal();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertTrue(shownAd() instanceof AdView);
		// Dismissing runs the ad's dismiss listener, which clears its loaded flag and calls the
		// close callback; idling lets the activity load again.
		ad.dismiss();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.fullAdsNormal.checkLoaded());

		activity.showFullAdsNormal();
		// Still the dismissed dialog, so the second call, made at once, falls inside the window
		// and opens nothing.
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertFalse(ad.isShowing());
	}

	@Test
	public void exitInterstitialTakesTheExitSettingAndAnUnparsableSettingShowsNothing() throws Exception {
		MainActivity activity = launch("adExit", "10");
		activity.showFullAdsWhenExit();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shownAd() instanceof AdsView);
		// Asked again once the window has passed while the used ad is not ready: loading starts again.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper();
		Field lastCall = FullAdsClass.class.getDeclaredField("endCheckTime");
		lastCall.setAccessible(true);
		// Zeroing the private endCheckTime puts the next call past the window without waiting in
		// real time.
		lastCall.setLong(MainActivity.fullAds, 0);
		activity.showFullAdsWhenExit();
		assertTrue(MainActivity.fullAds.checkLoaded());

		// Clears the dialog left by the earlier launch, so a null afterwards means the "x" launch
		// showed none.
		ShadowDialog.reset();
		launch("adFull", "x").showFullAdsNormal();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void exitDialogFinishesOnlyOnYes() {
		// exitMsg becomes the dialog message while the title is fixed text.
		MainActivity activity = launch("exitMsg", "Leave now?");

		activity.showDialogGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit game", shadowOf(dialog).getTitle().toString());
		assertEquals("Leave now?", shadowOf(dialog).getMessage().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.showDialogGame();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadDialogComesOnlyWithExitStatusOneAndBothButtonsLeave() throws InterruptedException {
		MainActivity activity = launch();
		// exitStatus is absent and reads as 0, so no download dialog is offered.
		assertFalse(activity.checkQuangcao());
		activity.showQuangCao();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Written after launch yet still seen, since RunLib keeps the SharedPreferences object and
		// reads each key on every call.
		settings("exitStatus", 1, "exitLink", "https://example.com/game");
		// The same answer comes back when checkQuangcao runs on a worker thread.
		assertTrue(fromGameThread(activity));
		assertTrue(activity.checkQuangcao());
		activity.showQuangCao();
		assertEquals("Download game", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("https://example.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// This launch writes nothing, so exitStatus 1 and exitLink from above still hold and the
		// dialog appears.
		activity = launch();
		activity.showQuangCao();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareAndRateOpenTheGamesOwnGooglePlayPage() {
		MainActivity activity = launch();
		// The package name is the app id, so the expected page is built from it; sharing must
		// carry this page URI-encoded as the u parameter.
		String page = "https://play.google.com/store/apps/details?id=com.daldelin.funcg";

		activity.shareFaceBook();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, share.getAction());
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + android.net.Uri.encode(page), share.getDataString());

		activity.rateInGooglePlay();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(page, rate.getDataString());
	}

	@Test
	public void showToastShowsALongToast() {
		launch();
		MainActivity.showToast("Well done");
		// ShadowToast records the latest toast, so its text and duration are read without a
		// window.
		assertEquals("Well done", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
