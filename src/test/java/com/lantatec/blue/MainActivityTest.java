/*
 * Before each test, setUp rebuilds the static state MainActivity reads. It puts a ServerConfig
 * with two web tabs in Cache, fills MessageList with two messages, and parses a three-line fixture
 * list while the default zone is New York. TimeZone.setDefault changes the whole JVM, so
 * restoreZone puts the device zone back after each test. Each test then starts MainActivity
 * through Robolectric and checks the tabs, the five pages, the update and back-key dialogs, the
 * ads and the exit.
 */
package com.lantatec.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lantatec.bean.ServerConfig;
import com.lantatec.bean.TabInfo;
import com.lantatec.config.Cache;
import com.lantatec.network.GHJBWebCall;
import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.parser.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the splash leaves it, with two web tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Captured when the test object is built, before setUp changes the default zone.
	 */
	private final TimeZone deviceZone = TimeZone.getDefault();
	private ServerConfig config;

	@Before
	public void setUp() {
		config = new ServerConfig();
		config.setAndroidAdMob("ban-1");
		config.setAndroidAdMobInterstitial("int-1");
		config.setAndroidAnalytic("ana-1");
		config.setAboutus("About the club");
		config.setAppUpdateMessage("New version out");
		config.setUpdatedVersionCode("1");
		for (String name : new String[] { "Scores", "Table" }) {
			TabInfo tab = new TabInfo();
			tab.setTitle(name);
			tab.setUrl("http://" + name.toLowerCase() + ".example/");
			config.add(tab);
		}
		Cache.setConfigObject(config);
		fillMessages();
		// Source times are London time; the device here is in New York.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		// The first line is the header row. One match falls in summer and one in winter, so both
		// offsets between London and New York are tested.
		Parser.populateFixture(new ArrayList<String>(Arrays.asList("TEAM,OPPONENT,TYPE,DATE,TIME,VENUE,COMP",
				"Blues,Reds,League,2026-08-15 15:00:00,2026-08-15 16:45:00,Home,League One",
				"Blues,Greens,Cup,2027-01-09 02:00:00,2027-01-09 03:45:00,Away,County Cup")));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(deviceZone);
	}

	private static void fillMessages() {
		MessageList.cleanMessageList();
		for (int i = 0; i < 2; i++) {
			Message message = new Message();
			message.setTitle("News " + i);
			message.setContent("Story " + i);
			MessageList.setMessage(message);
		}
	}

	/**
	 * setup() takes the activity through create, start and resume, so the tabs and pager exist
	 * when it returns.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Selects page p through its tab and returns the page's view. */
	private static View page(MainActivity main, int p) {
		// Selecting the tab moves the pager. Idling lets the pager create the page fragment before
		// it is looked up by its switcher tag.
		main.getActionBar().selectTab(main.getActionBar().getTabAt(p));
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + p).getView();
	}

	/** Dialog buttons post their click to the main looper. */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the cell texts with ';' so a whole row can be compared as one string. Every child must
	 * be a TextView.
	 */
	private static String texts(ViewGroup row) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			s.append(((TextView) row.getChildAt(i)).getText()).append(';');
		}
		return s.toString();
	}

	@Test
	public void mainScreenHasTabsInStepWithPagerAdsAndAnalytics() {
		MainActivity main = start();
		ActionBar actionBar = main.getActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
		String[] titles = new String[actionBar.getTabCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = actionBar.getTabAt(i).getText().toString();
		}
		// The fixed tabs frame the config tabs: News and Fixture come first, then one tab per
		// config tab in config order, then About Us.
		assertEquals(Arrays.asList("News", "Fixture", "Scores", "Table", "About Us"), Arrays.asList(titles));

		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Tabs and pager are checked in both directions: selecting tab 3 moves the pager, and
		// moving the pager to 1 selects tab 1.
		actionBar.selectTab(actionBar.getTabAt(3));
		assertEquals(3, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(1, actionBar.getSelectedNavigationIndex());

		assertTrue(((ViewGroup) main.findViewById(R.id.footer)).getChildAt(0) instanceof AdView);
		assertTrue(Cache.isInterstitialAdLoaded());
		// Expects exactly two log entries under this tag for one start.
		assertEquals(2, ShadowLog.getLogsForTag("AnalyticsStandIn").size());
	}

	@Test
	public void newsTabShowsOneButtonPerMessageAndOpensReaderAtItsPosition() {
		MainActivity main = start();
		View news = page(main, 0);
		Button second = (Button) news.findViewById(R.id.btn1);
		assertEquals("News 0", ((Button) news.findViewById(R.id.btn0)).getText().toString());
		assertEquals("News 1", second.getText().toString());
		// There are only two messages, so the buttons from btn2 up stay INVISIBLE. The first
		// unused button and the last one, btn14, are checked.
		assertEquals(View.INVISIBLE, news.findViewById(R.id.btn2).getVisibility());
		assertEquals(View.INVISIBLE, news.findViewById(R.id.btn14).getVisibility());

		second.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewsCollectionActivity.class.getName(), started.getComponent().getClassName());
		// The position goes across as a string, which NewsCollectionActivity parses back.
		assertEquals("1", started.getStringExtra("position"));
	}

	@Test
	public void fixtureTabShowsHeaderAndMatchesInDeviceTime() {
		TableLayout table = (TableLayout) page(start(), 1).findViewById(R.id.tablelayout);
		// Three rows: the header and the two matches. The TEAM column is not shown.
		assertEquals(3, table.getChildCount());
		assertEquals("OPPONENT;|   DATE;|   TIME;|   VENUE;|   COMP;", texts((TableRow) table.getChildAt(0)));
		// Summer: London is UTC+1, New York UTC-4.
		assertEquals("Reds;|   15/08/2026;|   10:00:00;|   Home;|   League One;", texts((TableRow) table.getChildAt(1)));
		// Winter: UTC+0 and UTC-5, back over midnight.
		assertEquals("Greens;|   08/01/2027;|   21:00:00;|   Away;|   County Cup;", texts((TableRow) table.getChildAt(2)));
	}

	@Test
	public void webTabsLoadTheirUrlsKeepLinksAndShowProgress() {
		MainActivity main = start();
		// Page 3 is opened before page 2, so each page must load its own tab's URL whatever the
		// order of selection.
		assertEquals("http://table.example/", shadowOf((WebView) page(main, 3).findViewById(R.id.ZCWebViewLiveScore)).getLastLoadedUrl());
		View scores = page(main, 2);
		WebView webView = (WebView) scores.findViewById(R.id.ZCWebViewLiveScore);
		ProgressBar progress = (ProgressBar) scores.findViewById(R.id.ZCProgressBarLiveScore);
		assertEquals("http://scores.example/", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(webView).getWebChromeClient() instanceof GHJBWebCall);

		// The client is called directly. Page start shows the progress bar and page finish hides
		// it with GONE.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://scores.example/", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://scores.example/");
		assertEquals(View.GONE, progress.getVisibility());
		// Returning true means the WebView client handles the link itself, and the link is loaded
		// in the same WebView.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://scores.example/live"));
		assertEquals("http://scores.example/live", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void rotationRestoresPagesWithTheirNewsAndFixtures() {
		// recreate() destroys the activity and builds it again, as a rotation does. The pages must
		// then be rebuilt from the static lists.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		assertEquals("News 1", ((Button) page(main, 0).findViewById(R.id.btn1)).getText().toString());
		assertEquals(3, ((TableLayout) page(main, 1).findViewById(R.id.tablelayout)).getChildCount());
	}

	@Test
	public void aboutUsShowsTheConfigText() {
		assertEquals("About the club", ((TextView) page(start(), 4).findViewById(R.id.aboutustext)).getText().toString());
	}

	@Test
	public void higherVersionCodeOffersUpdateOthersDoNot() {
		// With the config code at "2" the update dialog appears. The loop below shows that "1",
		// "0" and the non-number "two" give no dialog.
		config.setUpdatedVersionCode("2");
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New version out", shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The positive button opens the market page for this package through ACTION_VIEW and
		// closes the dialog.
		assertEquals("market://details?id=com.lantatec.blue", market.getDataString());
		assertFalse(dialog.isShowing());

		start();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// The negative button only closes the dialog; no activity is started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		for (String code : new String[] { "1", "0", "two" }) {
			// Reset so the dialog from the previous round can't satisfy the null check.
			ShadowAlertDialog.reset();
			config.setUpdatedVersionCode(code);
			start();
			assertNull(code, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void backKeyDialogSharesAndRates() {
		MainActivity main = start();
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Share App", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The positive button of the back-key dialog shares a text/plain message.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Please Download This Android app"));

		main.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		// The neutral button opens the same market page as the update dialog.
		assertEquals("market://details?id=com.lantatec.blue",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		// Nothing can open the market: the error is toasted.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		// The toast holds the market URL followed by the error text.
		assertEquals("market://details?id=com.lantatec.blue, Network error, couldn't launch the android market.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitShowsLoadedInterstitialWhoseClosingExitsElseExitsAtOnce() {
		// setUp is called again at the start of each round to rebuild the config and messages,
		// because the exit clears them. In the second round the interstitial is removed from
		// Cache.
		for (boolean loaded : new boolean[] { true, false }) {
			setUp();
			MainActivity main = start();
			if (!loaded) {
				Cache.setInterstitialAd(null);
			}
			main.onBackPressed();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			click(dialog, AlertDialog.BUTTON_NEGATIVE);
			// ShadowLog keeps entries for the whole test, so the round without an interstitial
			// still sees the first round's entry. A count of 1 means that round showed none.
			assertEquals(1, ShadowLog.getLogsForTag("AdStandIn").stream()
					.filter(log -> log.msg.startsWith("interstitial shown: int-1")).count());
			assertFalse(dialog.isShowing());
			assertTrue(main.isFinishing());
			// After the exit, MessageList and the cached intent are both null.
			assertNull(MessageList.getMessage());
			assertNull(Cache.getCollectionDemoActivityIntent());
		}
	}
}
