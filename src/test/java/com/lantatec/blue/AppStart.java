/*
 * Runs the real splash screen, idling the main looper in 100 ms steps for at most 300 rounds,
 * which is about 30 seconds. It stops early and prints the reason if a dialog appears or no
 * activity was started. Otherwise it builds MainActivity from the intent the splash started. Then
 * it selects each action-bar tab in turn and walks that page's view tree, printing the URLs of web
 * views, table rows and visible texts.
 */
package com.lantatec.blue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: plays the host and the user. Starts the launcher activity, waits for its
 * download, follows it into the main screen and prints what a person would see there.
 * Run as the README says (surefire does not pick this class up by itself).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// The sleep gives work running off the main thread time to finish. idle() then runs
		// whatever that work posted to the main looper.
		for (int i = 0; i < 300 && !splash.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
			return;
		}
		// getNextStartedActivity also removes the intent from the queue it reads.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null) {
			System.out.println("The splash screen is still showing.");
			return;
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ActionBar actionBar = main.getActionBar();
		for (int p = 0; p < actionBar.getTabCount(); p++) {
			actionBar.selectTab(actionBar.getTabAt(p));
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== Tab: " + actionBar.getTabAt(p).getText());
			// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
			// page fragments, so the lookup depends on that adapter.
			print(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + p).getView());
		}
	}

	private static void print(View view) {
		// A view that is INVISIBLE or GONE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The order of the checks matters. TableRow and TextView (a Button is a TextView too) must
		// be tested before the general ViewGroup case. Each cell of a row is cast to TextView, so
		// any other cell type throws.
		if (view instanceof WebView) {
			System.out.println("web page " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof TableRow) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < ((TableRow) view).getChildCount(); i++) {
				row.append(((TextView) ((TableRow) view).getChildAt(i)).getText()).append("  ");
			}
			System.out.println(row.toString().trim());
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
