/*
 * Before each test, a local ContentServer starts on a free port and serves the three documents in
 * the files map. Single quotes are turned into double quotes when served, so the JSON can be
 * written here without escaping. The http and https proxy system properties point every request at
 * that server, whatever host the URL names. The server finds a document by path only. A path
 * removed from the map makes the handler return null, which the tests expect to end in the
 * "Network Error" dialog.
 */
package com.lantatec.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lantatec.bean.ServerConfig;
import com.lantatec.config.Cache;
import com.lantatec.db.DB;
import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.parser.Parser;
import com.lantatec.util.BoldTextPositionHolder;
import contentserver.ContentServer;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash screen and its downloads, against a small server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
	/**
	 * The config is found by this path. The fixture and post URLs inside it are matched only by
	 * their paths, "/f.json" and "/p.json".
	 */
	private static final String CONFIG_PATH = "/mobileapps/mobileappconfig/ghjbconfig/gamehasjustbegunconfig.txt";
	private static final String CONFIG = "{'androidAdMob':'ban-1','androidAdMobInterstitial':'int-1',"
			+ "'androidAnalytic':'ana-1','timestamp':'T1','appUpdateMessage':'Update now','updatedVersionCode':'7',"
			+ "'fixtureurl':'https://appconfig.example/f.json','recentpost':'https://appconfig.example/p.json',"
			+ "'aboutus':'About text','facebookId':'fb-1','facebookLiteId':'fbl-1',"
			+ "'tabInfo':[{'title':'Scores','url':'http://appconfig.example/s.html'},{'title':'Table','url':'http://t.example/'}]}";
	/**
	 * The title has an HTML entity, and the content has &&& bold markers and a link. The link's
	 * quotes are escaped twice, once for Java and once for JSON.
	 */
	private static final String POSTS = "{'posts':[{'title':'Cup &amp; League','id':'11',"
			+ "'content':'<p>Plain &&&bold part&&& end <a href=\\\"https://social.example/p/11\\\">more</a></p>'},"
			+ "{'title':'Second','id':'12','content':'<b>No link</b>'}]}";
	private static final String FIXTURES = "{'fixtures':[{'match':'TEAM,OPPONENT,TYPE,DATE,TIME,VENUE,COMP'},"
			+ "{'match':'Blues,Reds,League,2026-01-10 15:00:00,2026-01-10 16:45:00,Home,League One'}]}";

	/**
	 * A new map for each test object, so removing a file only affects the current test.
	 */
	private final Map<String, String> files = new HashMap<String, String>();
	private ServerSocket server;

	@Before
	public void startServer() throws Exception {
		// Clears any MainActivity an earlier test left in Cache, which the splash would otherwise
		// finish.
		Cache.setMainActivity(null);
		files.put(CONFIG_PATH, CONFIG);
		files.put("/p.json", POSTS);
		files.put("/f.json", FIXTURES);
		// Port 0 lets the system pick a free port, read back with getLocalPort for the proxy
		// settings.
		server = ContentServer.start(0, path -> files.containsKey(path) ? files.get(path).replace('\'', '"').getBytes("UTF-8") : null);
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "" + server.getLocalPort());
		}
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/** Starts the splash and waits, bounded, until it has finished or shows a dialog. */
	private SplashScreenActivity runSplash() throws InterruptedException {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Bounded at 200 rounds of 50 ms, about 10 seconds, so a splash that hangs fails the test
		// instead of blocking it.
		for (int i = 0; i < 200 && !splash.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash;
	}

	private static void assertNetworkErrorDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals("Network Error", shadowOf(dialog).getTitle());
	}

	@Test
	public void splashShowsSpinningFootballFullScreenAndFinishesOldMainActivity() throws Exception {
		MainActivity oldMain = Robolectric.buildActivity(MainActivity.class).get();
		Cache.setMainActivity(oldMain);
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

		// Starting the splash finishes the MainActivity already held in Cache.
		assertTrue(oldMain.isFinishing());
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ImageView football = (ImageView) splash.findViewById(R.id.footballimage);
		assertTrue(football.getAnimation() instanceof RotateAnimation);
		// The football spins with a RotateAnimation that lasts 1000 ms.
		assertEquals(1000, football.getAnimation().getDuration());
		for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineStartShowsNetworkErrorWhoseButtonsCloseTheSplash() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the splash shows the error dialog at once, without waiting.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// Both buttons must close the splash, and neither may start another activity.
		for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
			assertNetworkErrorDialog();
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(splash.isFinishing());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}

	@Test
	public void configBecomesServerConfigInCache() throws Exception {
		runSplash();
		ServerConfig config = Cache.getConfigObject();
		assertEquals("ban-1", config.getAndroidAdMob());
		assertEquals("int-1", config.getAndroidAdMobInterstitial());
		assertEquals("ana-1", config.getAndroidAnalytic());
		assertEquals("T1", config.getTimestamp());
		assertEquals("Update now", config.getAppUpdateMessage());
		assertEquals("7", config.getUpdatedVersionCode());
		assertEquals("https://appconfig.example/f.json", config.getFixtureUrl());
		assertEquals("https://appconfig.example/p.json", config.getRecentpostUrl());
		assertEquals("About text", config.getAboutus());
		assertEquals("fb-1", config.getFacebookId());
		assertEquals("fbl-1", config.getFacebookLiteId());
		// The tab list keeps the order of the config, so index 1 is the second entry, "Table".
		assertEquals(2, config.getTabList().size());
		assertEquals("Table", config.getTabList().get(1).getTitle());
		assertEquals("http://t.example/", config.getTabList().get(1).getUrl());
	}

	@Test
	public void postsBecomeMessagesReadAsHtmlWithBoldMarkersAndFacebookLink() throws Exception {
		runSplash();
		assertEquals(2, MessageList.getMessage().size());
		Message first = MessageList.getMessage().get(0);
		assertEquals("Cup & League", first.getTitle());
		// The HTML is turned into plain text: the entity becomes "&", tags are dropped and the
		// link keeps only its text. The test trims the result, so surrounding whitespace is not
		// checked.
		assertEquals("Plain bold part end more", first.getContent().trim());
		assertEquals("https://social.example/p/11", first.getFaceBookUrl());
		// Trace: "Plain " is 6 characters and "bold part" is 9, so the markers give the span [6,
		// 15].
		assertEquals("[6, 15]", BoldTextPositionHolder.getLocation(0).toString());
		assertEquals("bold part", first.getContent().substring(6, 15));
		Message second = MessageList.getMessage().get(1);
		assertEquals("No link", second.getContent());
		// A post without an https link gets no link, so the reader hides its button.
		assertNull(second.getFaceBookUrl());
	}

	@Test
	public void fixturesAreDownloadedForNewTimestampAndReadFromStorageForSameOne() throws Exception {
		runSplash();
		assertEquals("T1", DB.getMatchDetailFromDatabase("timestamp"));
		// The count includes the header line, so one match gives 2.
		assertEquals("2", DB.getMatchDetailFromDatabase("totalnumberofmatches"));
		assertEquals("TEAM,OPPONENT,TYPE,DATE,TIME,VENUE,COMP", DB.getMatchDetailFromDatabase("match0"));
		assertTrue(DB.getMatchDetailFromDatabase("match1").startsWith("Blues,Reds,"));
		assertEquals("Reds", Parser.getMatchData()[0].getOpponentTeamName());
		assertEquals("OPPONENT", MessageList.getTitle().getOpponentTeamName());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// MainActivity is started by its action name, which must resolve to the MainActivity
		// class.
		assertEquals("com.lantatec.blue.MainActivity", started.getAction());
		assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(started, 0).activityInfo.name);

		// Same timestamp, and the server no longer has the fixtures: they come from storage.
		files.remove("/f.json");
		// The second run has the same timestamp and the server no longer has the fixtures.
		// Parser's data is first overwritten with a header-only list, so finding Reds again proves
		// the fixtures came from storage.
		Parser.populateFixture(new java.util.ArrayList<String>(java.util.Arrays.asList("A,B,C,D,E,F,G")));
		SplashScreenActivity second = runSplash();
		assertTrue(second.isFinishing());
		assertEquals(1, Parser.getMatchData().length);
		assertEquals("Reds", Parser.getMatchData()[0].getOpponentTeamName());
		assertEquals("com.lantatec.blue.MainActivity",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}

	@Test
	public void anyFailedDownloadShowsNetworkErrorAndFailedFixturesAreFetchedAgain() throws Exception {
		// The fixtures fail while the timestamp stays the same. The next start downloads them
		// again, so the failed run is not recorded as finished.
		assertFailedStartShowsNetworkError("/f.json");
		// The fixtures are served again under the same timestamp: the next start downloads them.
		files.put("/f.json", FIXTURES);
		assertTrue(runSplash().isFinishing());
		assertEquals("2", DB.getMatchDetailFromDatabase("totalnumberofmatches"));
		assertEquals("com.lantatec.blue.MainActivity",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		// The posts and then the config fail in turn, and each failure shows the error dialog.
		assertFailedStartShowsNetworkError("/p.json");
		assertFailedStartShowsNetworkError(CONFIG_PATH);
	}

	private void assertFailedStartShowsNetworkError(String path) throws Exception {
		files.remove(path);
		SplashScreenActivity splash = runSplash();
		assertNetworkErrorDialog();
		// A failed start must not launch MainActivity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// Reset so the next runSplash doesn't stop at once on this dialog. The splash is finished
		// by hand because nothing else closes it.
		ShadowAlertDialog.reset();
		splash.finish();
	}
}
