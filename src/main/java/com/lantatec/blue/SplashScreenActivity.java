/*
 * Shows a full-screen splash with a spinning image while a background task loads the server
 * config, recent posts and the fixture list. The task caches the parsed ServerConfig and refills
 * MessageList. It takes fixtures from the server when the config timestamp differs from the one
 * stored in DB, and from DB otherwise. Stages report failure only through the shared static
 * isErrorInDaownload flag. onPostExecute reads that flag and either shows an error dialog that
 * finishes the activity, or hands the matches to Parser and opens the main activity. The dialog
 * helper is static and uses the static instance, so onCreate must set instance before any dialog
 * can be shown.
 */
package com.lantatec.blue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.lantatec.bean.ServerConfig;
import com.lantatec.bean.TabInfo;
import com.lantatec.config.Cache;
import com.lantatec.config.Constant;
import com.lantatec.db.DB;
import com.lantatec.network.JSONfunctions;
import com.lantatec.network.NetworkStatus;
import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.parser.Parser;
import com.lantatec.util.BoldTextPositionHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashScreenActivity extends Activity {
	private static final String TAG = SplashScreenActivity.class.getName();
	private JSONObject jsonobject;
	private JSONArray jsonarray;
	/**
	 * Shared between the UI thread and DownloadJSON. It is reset in both onCreate and
	 * doInBackground so that a failure from an earlier run cannot leak into this one.
	 */
	private static boolean isErrorInDaownload = false;
	private Animation rotateimage;
	private static ImageView imgageview = null;
	/**
	 * Fixture strings from the last run. They survive activity recreation because the field is
	 * static, and doInBackground replaces them on each run.
	 */
	private static ArrayList<String> matches;
	private static SplashScreenActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreenlayout);
		isErrorInDaownload = false;
		// Must be assigned before the network check below, because the error dialog builds on and
		// finishes this static reference.
		instance = this;

		// Set Application context to get context anywhere in this app.
		Cache.setContextOfApplication(getApplicationContext());

		// Finishes a main activity still cached from an earlier launch, so only the new one
		// started after loading remains.
		MainActivity mainActivity = Cache.getMainActivity();
		if (mainActivity != null) {
			mainActivity.finish();
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Without a connection no task runs and only the dialog appears. The spinning image below
		// is started in either case.
		if (!NetworkStatus
				.isInternetAvailable(getApplicationContext())) {
			callDialogueWhennetWorkUnavailable(
					Constant.NETWORK_ERROR_TITLE,
					Constant.NETWORK_ERROR_TEXT);
		} else {
			new DownloadJSON().execute();
		}

		try {
			rotateimage = AnimationUtils.loadAnimation(this, R.anim.custom_anim);
			imgageview = (ImageView) findViewById(R.id.footballimage);
			imgageview.startAnimation(rotateimage);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Exception:=" + e,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Both buttons do the same thing: close the dialog and finish the splash, so the app cannot
	 * continue without data.
	 */
	private static void callDialogueWhennetWorkUnavailable(String error_title,
			String error_text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle(error_title)
				.setMessage(error_text)
				.setCancelable(true)
				.setIcon(R.drawable.icon)
				.setPositiveButton(Constant.OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						instance.finish();
					}
				})

				.setNegativeButton(Constant.EXIT_BUTTON,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								instance.finish();
							}
						});
		builder.create().show();
	}

	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				ServerConfig configObject = new ServerConfig();
				isErrorInDaownload = false;
				////////////////////////////////////Getting config file /////////////////////////////////////////
				try {
					// JSONObject.get throws when a key is absent, so a config missing any of these
					// keys ends the stage with the error flag set and nothing cached.
					jsonobject = JSONfunctions
							.getJSONfromURL(Constant.SERVER_CONFIG_URL);
					Constant.sop(TAG, "1" );

					configObject.setAndroidAdMob(jsonobject.get("androidAdMob")
							.toString());
					Constant.sop(TAG, "1-1" );

					configObject.setAndroidAdMobInterstitial(jsonobject.get(
							"androidAdMobInterstitial").toString());
					Constant.sop(TAG, "2" );

					configObject.setAndroidAnalytic(jsonobject.get(
							"androidAnalytic").toString());
					Constant.sop(TAG, "5" );

					configObject.setTimestamp(jsonobject.get("timestamp")
							.toString());
					Constant.sop(TAG, "6" );

					Constant.sop(TAG, "6-1" );
					configObject.setAppUpdateMessage(jsonobject.get("appUpdateMessage").toString());
					Constant.sop(TAG, "6-2" );
					configObject.setUpdatedVersionCode(jsonobject.get("updatedVersionCode").toString());
					Constant.sop(TAG, "10" );

					configObject.setFixtureUrl(jsonobject.get("fixtureurl")
							.toString());
					Constant.sop(TAG, "12" );

					configObject.setRecentpostUrl(jsonobject.get("recentpost")
							.toString());
					Constant.sop(TAG, "14" );

					configObject.setAboutus(jsonobject.get("aboutus")
							.toString());
					Constant.sop(TAG, "15-1" );
					configObject.setFacebookId(jsonobject.get("facebookId")
							.toString());
					Constant.sop(TAG, "15-2" );
					configObject.setFacebookLiteId(jsonobject.get("facebookLiteId")
							.toString());
					Constant.sop(TAG, "15-5" );
					Constant.sop(TAG, jsonobject.get("androidAdMob")
							.toString());
					
					Constant.sop(TAG, jsonobject.get(
					"androidAdMobInterstitial").toString());
					
					Constant.sop(TAG, jsonobject.get(
							"androidAnalytic").toString());
					Constant.sop(TAG, jsonobject.get("timestamp")
							.toString());
					
					Constant.sop(TAG, jsonobject.get("fixtureurl")
							.toString());
					Constant.sop(TAG, jsonobject.get("recentpost")
							.toString());
					
					Constant.sop(TAG, jsonobject.get("aboutus")
							.toString());
					Constant.sop(TAG, jsonobject.get("appUpdateMessage")
							.toString());
					Constant.sop(TAG, jsonobject.get("updatedVersionCode")
							.toString());
					Constant.sop(TAG, "16" );
					Constant.sop(TAG, "17" );
					jsonarray = jsonobject.getJSONArray("tabInfo");
					Constant.sop(TAG, "18" );
					Constant.sop(TAG, "18="+jsonobject.getJSONArray("tabInfo"));
					for (int i = 0; i < jsonarray.length(); i++) {
						Constant.sop(TAG, "19" );
						Constant.sop(TAG, "19="+jsonarray.length());
						// Overwrites jsonobject with each tab entry, so after the loop it no
						// longer refers to the config root.
						jsonobject = jsonarray.getJSONObject(i);
						Constant.sop(TAG, "20" );

						TabInfo tabInfo = new TabInfo();

						tabInfo.setTitle(jsonobject.getString("title"));
						tabInfo.setUrl(jsonobject.getString("url"));
						
						Constant.sop(TAG, jsonobject.get("title")
								.toString());
						
						Constant.sop(TAG, jsonobject.get("url")
								.toString());
						
						Constant.sop(TAG, configObject+"");
						Constant.sop(TAG, "21" );

						configObject.add(tabInfo);
						Constant.sop(TAG, "22" );


					}
					// Runs only after every field and tab parsed, so a partly filled config never
					// reaches Cache.
					Cache.setConfigObject(configObject);
				} catch (Exception e) {
					Log.e("Exception", e.getMessage());
					isErrorInDaownload = true;
					return null;
				}
				////////////////////////////////////Getting RecentPost JSON /////////////////////////////////////////

				try {
					jsonobject = JSONfunctions
							.getJSONfromURL(configObject.getRecentpostUrl());

					// Empties the previous posts before refilling, so a reload does not append
					// duplicates.
					MessageList.cleanMessageList();

					jsonarray = jsonobject.getJSONArray("posts");
					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						Message message = new Message();
						String title = jsonobject.getString("title");
						title = Html.fromHtml(title).toString();
						message.setTitle(title);
						message.setID(jsonobject.getString("id"));
						String content = jsonobject.getString("content");
						try {
							int indexofhttps = content.indexOf("https:");
							int indexofNextDoubleQuote = content.indexOf('"',
									indexofhttps);
							String url = content.substring(indexofhttps,
									indexofNextDoubleQuote).trim();
							message.setFaceBookUrl(url);
						} catch (Exception ex) {

						}
						// Markup is stripped only after the link is taken, because the search
						// needs the quotes in the raw HTML.
						content = Html.fromHtml(content).toString();

						// Passes the post index i so the bold positions found are tied to this
						// post.
						content = BoldTextPositionHolder
								.parseAndSetboldLocation(i, content);
						message.setContent(content);

						MessageList.setMessage(message);
					}
				} catch (Exception e) {
					Log.e("Exception", e.getMessage());
					isErrorInDaownload = true;
					return null;
				}

				//////////////////////////////////// Getting Fixture /////////////////////////////////////////

				Constant.sop(TAG, "1" );
				if (matches != null) {
					matches.clear();
					matches = null;
				}
				matches = new ArrayList<String>();
				Constant.sop(TAG, "value in tabel="+Cache.getConfigObject().getTimestamp().equalsIgnoreCase(DB.getMatchDetailFromDatabase(Constant.FIXTURE_TIMESTAMP))+"");
				// A stored timestamp that differs from the config's, or is null
				// (equalsIgnoreCase(null) is false), leads to a fresh download. A match loads the
				// cached rows.
				if (!Cache.getConfigObject().getTimestamp()
						.equalsIgnoreCase(DB.getMatchDetailFromDatabase(Constant.FIXTURE_TIMESTAMP))) {

					System.out
							.println("!!!!!!!!!!!!!!!!!!!!! Downloading fixture from server");
					try {
						jsonobject = JSONfunctions
								.getJSONfromURL(configObject.getFixtureUrl());
						Constant.sop(TAG, "3");

						Constant.sop(TAG, "4" );


						jsonarray = jsonobject.getJSONArray("fixtures");

						Constant.sop(TAG, "-14" );

						for (int i = 0; i < jsonarray.length(); i++) {
							Constant.sop(TAG, "5" );
							jsonobject = jsonarray.getJSONObject(i);
							Constant.sop(TAG, "6" );
							String m = jsonobject.getString("match");
							Constant.sop(TAG, m );
							// Each match goes in its own row keyed by position. Three fixtures
							// give keys MATCH_ROW_NAME + 0, 1 and 2, and a count of "3".
							DB.setMatchDetailInDatabase(Constant.MATCH_ROW_NAME + i, m);
							matches.add(m);
						}

						DB.setMatchDetailInDatabase(Constant.TOTAL_NUMBER_OF_MATCHES_KEY, ""
								+ matches.size());
						// The timestamp is stored last, so a download that fails partway leaves
						// the old timestamp and the next launch downloads again.
						DB.setMatchDetailInDatabase(Constant.FIXTURE_TIMESTAMP, Cache
								.getConfigObject().getTimestamp());
						return null;
					} catch (Exception e) {
						// Unlike the earlier stages, this one does not return here, and the error
						// flag alone carries the failure to onPostExecute.
						Log.e("Exception", e.getMessage());
						isErrorInDaownload = true;
					}

				} else {

					System.out
							.println("!!!!!!!!!!!!!!!!!!!!! Loading fixture from database");
					// Rebuilds the list from the count row. A missing or non-numeric count makes
					// parseInt throw, which the outer Throwable catch turns into the error flag.
					int totalnumberofmatches = Integer.parseInt(DB
							.getMatchDetailFromDatabase(Constant.TOTAL_NUMBER_OF_MATCHES_KEY));
					for (int i = 0; i < totalnumberofmatches; i++) {
						String m = DB.getMatchDetailFromDatabase(Constant.MATCH_ROW_NAME + i);
						matches.add(m);
					}
				}



			} catch (Throwable t) {
				isErrorInDaownload = true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			if (rotateimage != null) {
				rotateimage.cancel();
			}

			if (isErrorInDaownload) {
				callDialogueWhennetWorkUnavailable(
						Constant.NETWORK_ERROR_TITLE,
						Constant.NETWORK_ERROR_TEXT);
			} else {
				Constant.sop(TAG, "onPostExecute, 8" );
				// Receives the matches from either the download or the database path.
				Parser.populateFixture(matches);
				Constant.sop(TAG, "onPostExecute, 9" );
				// Opens the main screen through the action string in Constant.MAIN_ACTIVITY, then
				// finishes the splash so it leaves the back stack.
				Intent i = new Intent(
						Constant.MAIN_ACTIVITY);
				startActivity(i);
				finish();
			}

		}
	}

}
