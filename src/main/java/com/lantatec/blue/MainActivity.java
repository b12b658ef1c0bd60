/*
 * Builds the app's main screen from the config object held in Cache. onCreate loads an
 * interstitial ad and a banner ad, fills the static mainPageHeaders array from the fixed headers
 * and the configured tabs, and sets up tracking. It then gives the pager and the action bar one
 * tab or page per header, and each selects the other. Each page is a LaunchpadSectionFragment
 * whose index picks news buttons, a fixture table, a web view for a configured tab, or the about
 * text. The fragments read the static tabList and mainPageHeaders that onCreate fills. Back opens
 * a share, exit and rate dialog, and exitApp finishes the activity and clears the cached data.
 */
package com.lantatec.blue;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lantatec.bean.TabInfo;
import com.lantatec.config.Cache;
import com.lantatec.config.Constant;
import com.lantatec.network.GHJBWebCall;
import com.lantatec.network.NetworkStatus;
import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.parser.FixtureTitle;
import com.lantatec.parser.MatchInfo;
import com.lantatec.parser.Parser;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.ParseAnalytics;

import java.util.ArrayList;

/**
 * Main screen: a {@link ViewPager} with action bar tabs for news, fixtures, the configured web tabs and "About Us".
 */
public class MainActivity extends FragmentActivity implements
ActionBar.TabListener
{
	/**
	 * Log tag passed to Constant.sop and put in front of the System.out lines.
	 */
	static final String TAG = MainActivity.class.getName();
	/**
	 * Fixed headers. The first two open the page list and the last one closes it, with configured
	 * tab titles placed between them, so header.length - 1 (2) is the index of the first web tab.
	 */
	private static final String[] header = { "News" ,"Fixture", "About Us"};

	/**
	 * Static so the static adapter and fragment classes can read it. Web page i uses the entry at
	 * i - 2.
	 */
	private static ArrayList<TabInfo> tabList;
	/**
	 * Titles of every page in order. Its length is the adapter's page count. With two configured
	 * tabs it holds News, Fixture, tab0, tab1, About Us, so its length is 5.
	 */
	private static String[] mainPageHeaders;

	private AdView adView;
	private AdRequest adRequest;

	/**
	 * Set only by the Exit button of the back-press dialog. exitApp cancels it.
	 */
	private static DialogInterface staticDialog;
	/**
	 * The activity used as context by showVersionDialogue and its button listeners.
	 */
	private static MainActivity instance;
	private  AppSectionsPagerAdapter mAppSectionsPagerAdapter;
	private ViewPager mViewPager;
	private GoogleAnalytics analytics;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Constant.sop(TAG, "MainActivity, -1" );
		super.onCreate(savedInstanceState);
		instance = this;
		Constant.sop(TAG, "MainActivity, -2" );
		InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
		Constant.sop(TAG, "MainActivity, -3"+Cache.getConfigObject().getAndroidAdMobInterstitial());
		interstitial.setAdUnitId(Cache.getConfigObject().getAndroidAdMobInterstitial());
		Constant.sop(TAG, "MainActivity, -4" );
		AdRequest adRequest = new AdRequest.Builder().build();
		Constant.sop(TAG, "MainActivity, -5" );
		interstitial.loadAd(adRequest);
		Constant.sop(TAG, "MainActivity, -6" );
		interstitial.setAdListener(new MyAdListener());
		Constant.sop(TAG, "MainActivity, -7" );
		// The interstitial is loaded now and kept in Cache; the Exit button shows it. Its listener
		// exits the app when the ad is closed.
		Cache.setInterstitialAd(interstitial);
		Constant.sop(TAG, "MainActivity, 0" );
		// Fixture table views and the exit dialog take their context from this Cache entry, and
		// exitApp finishes the activity through it.
		Cache.setMainActivity(MainActivity.this);
		Constant.sop(TAG, "MainActivity, 1" );
		setContentView(R.layout.mainactivity);
		Constant.sop(TAG, "MainActivity, 2" );

		// An empty list gives the three fixed pages only.
		tabList = Cache.getConfigObject().getTabList();
		Constant.sop(TAG, "MainActivity, 3" );
		int tablength = tabList.size();
		Constant.sop(TAG, "MainActivity, 4" );
		// One slot per fixed header plus one per configured tab.
		mainPageHeaders = new String[header.length + tabList.size()];
		Constant.sop(TAG, "MainActivity, 5" );
		mainPageHeaders[0] = header[0];
		mainPageHeaders[1] = header[1];
		// About Us goes at index 2 + n, which is always the last slot. With n = 0 it fills index 2
		// and the loop below runs zero times.
		mainPageHeaders[header.length - 1 + tablength] = header[2];

		Constant.sop(TAG, "MainActivity, 6" );
		// Configured web tabs sit between "Fixture" and "About Us"
		for (int i = 0; i < tablength; i++)
		{
			// Index trace: tab 0 lands at 0 + 3 - 1 = 2, and tab 1 lands at 3.
			mainPageHeaders[i + header.length - 1] = tabList.get(i).getTitle();
		}
		Constant.sop(TAG, "MainActivity, 7 "+Cache.getConfigObject() );
		Constant.sop(TAG, "MainActivity, 71" );

		// The banner goes into the footer of the layout set above, so setContentView must come
		// first or findViewById returns nothing.
		adView = new AdView(getApplicationContext());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Cache.getConfigObject().getAndroidAdMob());

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.footer);
		layout.addView(adView);
		Constant.sop(TAG, "MainActivity, 75" );
		adRequest = new AdRequest.Builder().build();
		Constant.sop(TAG, "MainActivity, 76" );
		adView.loadAd(adRequest);
		Constant.sop(TAG, "MainActivity, 77" );




		Constant.sop(TAG, "MainActivity, 8" );
		// One intent is built and shared. Each news button click writes its "position" extra into
		// this same object, overwriting the previous value before starting it.
		Intent intent = new Intent(MainActivity.this, NewsCollectionActivity.class);
		Constant.sop(TAG, "MainActivity, 3" );
		Cache.setCollectionDemoActivityIntent(intent);
		Constant.sop(TAG, "MainActivity, 4" );
		// getCount reads mainPageHeaders, so the adapter is created only after the array is
		// filled.
		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());

		ParseAnalytics.trackAppOpened(getIntent());



		Constant.sop(TAG, "MainActivity, 5" );
		analytics = GoogleAnalytics.getInstance(MainActivity.this);

		// The tracker id comes from the config object, like the ad unit ids.
		Tracker t = analytics.newTracker(Cache.getConfigObject().getAndroidAnalytic());

		// Set screen name.
		t.setScreenName(Constant.APP_GOGOLE_ANALYTIC_NAME);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());


		Constant.sop(TAG, "MainActivity, 6" );
		final ActionBar actionBar = getActionBar();
		Constant.sop(TAG, "MainActivity, 7actionBar="+actionBar);
		// With the title and home icon hidden, the bar shows only the tabs added below.
		actionBar.setDisplayShowTitleEnabled(false);
		Constant.sop(TAG, "MainActivity, 8" );
		actionBar.setDisplayShowHomeEnabled(false);
		Constant.sop(TAG, "MainActivity, 9" );





		Constant.sop(TAG, "MainActivity, 10" );
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
		// Page swipes select the matching tab, and onTabSelected moves the pager when a tab is
		// tapped, so the two stay in step.
		mViewPager
		.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});


		Constant.sop(TAG, "MainActivity, 8" );
		// Tabs are added in adapter order, so a tab's position equals its page index.
		// onTabSelected relies on this.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab()
					.setText(mAppSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
		Constant.sop(TAG, "MainActivity, 9" );
		//----------Update starts-------
		try
		{
			// The config version code is a string parsed as an int. For example, "12" against an
			// installed versionCode of 10 shows the dialog. A parse failure or a missing package
			// info is swallowed, so no dialog appears.
			if(Integer.parseInt(Cache.getConfigObject().getUpdatedVersionCode()) > this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionCode)
			{
				showVersionDialogue();
			}
		}
		catch (Exception e)
		{
			//Do Nothing
		}
		//----------Update ends-------


	}





	/**
	 * Update opens the store page for this package, built from Constant.MARKET_URI plus the
	 * package name. If no app can handle it, the ActivityNotFoundException is dropped silently.
	 * Skip only closes the dialog.
	 */
	private void showVersionDialogue()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle(Constant.APP_NAME)
		.setMessage(Cache.getConfigObject().getAppUpdateMessage())
		.setCancelable(true)
		.setIcon(R.drawable.icon)
		.setPositiveButton(Constant.UPDATE,
				new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Uri uri = Uri.parse(Constant.MARKET_URI
						+ instance.getApplicationContext().getPackageName());

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				// The dialog is closed before the store intent starts, whether or not that start
				// succeeds.
				dialog.cancel();
				try
				{
					instance.startActivity(goToMarket);
				}
				catch (ActivityNotFoundException e)
				{
				}
			}
		})
		.setNegativeButton(Constant.SKIP, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		builder.create().show();

	}









	/**
	 * The banner is paused before super.onPause, and onResume mirrors this by resuming it after
	 * super.onResume.
	 */
	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}

	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			// This runs on every destroy, rotation included. onCreate makes a new banner each
			// time.
			adView.destroy();
		}
		// The static cache is cleared here only when the activity finishes, not when it is
		// re-created after a rotation. exitApp clears it as well, so leaving through the Exit
		// button runs the clearing twice.
		if (isFinishing())
		{
			clearEverythigOfApplication();
		}
		super.onDestroy();
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/**
	 * The pager follows the tapped tab. Tab positions match page indexes because of the order tabs
	 * were added in onCreate.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
	 */
	public static class AppSectionsPagerAdapter extends FragmentPagerAdapter
	{

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// FragmentPagerAdapter calls getItem only for a position it has no fragment for, so
			// each page's fragment is kept and reused after this.
			return new LaunchpadSectionFragment(i);

		}

		@Override
		public int getCount() {
			// mainPageHeaders must be filled before the pager first asks for a count.
			return mainPageHeaders.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mainPageHeaders[position];
		}
	}

	/**
	 * A fragment showing one section of the app: news, fixtures, a configured web tab or "About Us".
	 */
	public static class LaunchpadSectionFragment extends Fragment {
		/**
		 * Page index into mainPageHeaders; it decides which of the four layouts onCreateView
		 * builds. It is kept in the arguments, which the fragment manager hands back to a
		 * fragment that it re-creates through the public empty constructor after a rotation.
		 */
		int i;
		/**
		 * The fragment manager uses this constructor when it re-creates the fragment. The field
		 * stays 0 until onCreateView reads the arguments.
		 */
		public LaunchpadSectionFragment()
		{
		}
		/**
		 * The index is also put in the arguments bundle, so it survives re-creation through the
		 * empty constructor.
		 */
		LaunchpadSectionFragment(int i)
		{
			this.i = i;
			Bundle arguments = new Bundle();
			arguments.putInt("i", i);
			setArguments(arguments);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {




			View rootView = null;
			// The field is reloaded from the arguments, so a re-created fragment builds its own
			// page and not page 0.
			i = getArguments().getInt("i");
			Constant.sop(TAG, "MainActivity-----UPPER---------------=, " +mainPageHeaders.length+",  i="+i);

			// Pages by index: 0 is news, 1 is the fixture table, 2 through length - 2 are web
			// tabs, and length - 1 is About Us. With length 5, indexes 2 and 3 are web tabs and 4
			// is About Us.
			if (i == 0)
			{
				Constant.sop(TAG, "MainActivity, 10" );



				rootView = inflater.inflate(R.layout.mainactivitynewstab,
						container, false);


				System.out.println(TAG+" Creating frames everytime.................................");
				/***** Dynamically creating the buttont as per the data ********/
				ArrayList<Message> messages = MessageList.getMessage();
				// The layout has fifteen fixed buttons. Messages beyond the fifteenth get no
				// button.
				final Button allbuttons[] = new Button[]{(Button) rootView.findViewById(R.id.btn0),
						(Button) rootView.findViewById(R.id.btn1),
						(Button) rootView.findViewById(R.id.btn2),
						(Button) rootView.findViewById(R.id.btn3),
						(Button) rootView.findViewById(R.id.btn4),
						(Button) rootView.findViewById(R.id.btn5),
						(Button) rootView.findViewById(R.id.btn6),
						(Button) rootView.findViewById(R.id.btn7),
						(Button) rootView.findViewById(R.id.btn8),
						(Button) rootView.findViewById(R.id.btn9),
						(Button) rootView.findViewById(R.id.btn10),
						(Button) rootView.findViewById(R.id.btn11),
						(Button) rootView.findViewById(R.id.btn12),
						(Button) rootView.findViewById(R.id.btn13),
						(Button) rootView.findViewById(R.id.btn14),
				};
				// This loop's i hides the fragment's field i inside the loop body.
				for(int i=0; i < allbuttons.length; i++)
				{
					// The first messages.size() buttons show titles and open the news activity.
					// INVISIBLE hides the rest but keeps their space in the layout.
					if(i<messages.size())
					{
						allbuttons[i].setText(messages.get(i).getTitle());
						allbuttons[i].setVisibility(View.VISIBLE);
						allbuttons[i].setOnClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View clickedView)
							{
								// The clicked button's position is found by matching view ids. If
								// nothing matches it stays 0. Clicking btn3 gives 3.
								int position = 0;
								for(int k=0; k<allbuttons.length; k++)
								{
									if(allbuttons[k].getId() == clickedView.getId())
									{
										position = k;
									}
								}
								// The position is sent as a string, for example "3", on the shared
								// intent kept in Cache.
								Cache.getCollectionDemoActivityIntent().putExtra("position", position+"");
								startActivity(Cache.getCollectionDemoActivityIntent());
							}
						});
					}
					//now to hide rest
					else
					{
						allbuttons[i].setText("");
						allbuttons[i].setVisibility(View.INVISIBLE);
					}
				}



				/***************************************/
				Constant.sop(TAG, "MainActivity, 11" );

			}
			else if (i == 1)
			{

				// The header and data rows share one dark blue, and every data cell is white. Each
				// row has 1-pixel padding, so the blue shows only around the cells, like grid
				// lines.
				final int headerBackgroundColor = Color.rgb(0, 30, 99);
				final int fixtureTextColor = Color.rgb(0, 30, 99);
				final int fixtureRowBackgroundColor = Color.rgb(0, 30, 99);
				final int headerTextColor = Color.rgb(255, 255, 255);
				final int fixtureTextBackgroundColor = Color.rgb(255, 255, 255);

				Constant.sop(TAG, "MainActivity, 12" );
				rootView = inflater.inflate(R.layout.dynamicfixture, container, false);

				ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollViewVirtical);
				HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(R.id.scrollViewHoirizontal);

				// The whole table is built inside this try. Any exception is printed, and the rows
				// already added stay on screen.
				try
				{
					TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.tablelayout);

					MatchInfo[] allMatchInfo = Parser.getMatchData();

					int count = allMatchInfo.length;
					// Five values per match, one for each of the five text views in a row.
					int componentToShow = 5;
					// The new rows and text views use the activity from Cache as their context.
					Activity mainactivity = Cache.getMainActivity();

					/**********Adding the first row as the header *******/

					TableRow tr = new TableRow(mainactivity);
					tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					tr.setHorizontalScrollBarEnabled(true);
					tr.setBackgroundColor(headerBackgroundColor);
					tr.setPadding(1,1,1,1);



					/********* TextView1 ***********/


					Constant.sop(TAG, "##########   1");
					TextView textViewMatchOpponentTeam = new TextView(mainactivity);
					Constant.sop(TAG, "##########   2");

					/********* TextView2 ***********/
					TextView textViewMatchDate = new TextView(mainactivity);
					Constant.sop(TAG, "##########   3");
					/********* TextView3 ***********/
					TextView textViewMatchTime = new TextView(mainactivity);
					Constant.sop(TAG, "##########   4");
					/********* TextView4 ***********/
					TextView textViewMatchLocation = new TextView(mainactivity);
					Constant.sop(TAG, "##########   5");
					/********* TextView5 ***********/
					TextView textViewMatchSeries = new TextView(mainactivity);

					textViewMatchOpponentTeam.setTextColor(headerTextColor);
					textViewMatchDate.setTextColor(headerTextColor);
					textViewMatchTime.setTextColor(headerTextColor);
					textViewMatchLocation.setTextColor(headerTextColor);
					textViewMatchSeries.setTextColor(headerTextColor);

					textViewMatchOpponentTeam.setTypeface(null,Typeface.BOLD);
					textViewMatchDate.setTypeface(null,Typeface.BOLD);
					textViewMatchTime.setTypeface(null,Typeface.BOLD);
					textViewMatchLocation.setTypeface(null,Typeface.BOLD);
					textViewMatchSeries.setTypeface(null,Typeface.BOLD);


					// Header labels come from MessageList. Every column after the first starts
					// with "|   " as a visual separator, and the data rows do the same.
					FixtureTitle fTitle = MessageList.getTitle();
					textViewMatchOpponentTeam.setText(fTitle.getOpponentTeamName());
					textViewMatchDate.setText("|   " + fTitle.getDate());
					textViewMatchTime.setText("|   " + fTitle.getTime());
					textViewMatchLocation.setText("|   " + fTitle.getWhere());
					textViewMatchSeries.setText("|   " + fTitle.getWhichTounament());

					textViewMatchOpponentTeam.setPadding(10,1,10,1);
					textViewMatchDate.setPadding(10,1,10,1);
					textViewMatchTime.setPadding(10,1,10,1);
					textViewMatchLocation.setPadding(10,1,10,1);
					textViewMatchSeries.setPadding(10,1,10,1);


					tr.addView(textViewMatchOpponentTeam);

					Constant.sop(TAG, "##########   12");
					tr.addView(textViewMatchDate);

					Constant.sop(TAG, "##########   13");
					tr.addView(textViewMatchTime);
					Constant.sop(TAG, "##########   14");
					tr.addView(textViewMatchLocation);
					Constant.sop(TAG, "##########   15");
					tr.addView(textViewMatchSeries);
					Constant.sop(TAG, "##########   16");


					// Add row to TableLayout.
					tableLayout.addView(tr);
					Constant.sop(TAG, "##########   17");
					/*****Header adding Completed *********/



					for(int i=0; i<count; i++)
					{
						Constant.sop(TAG, "##########   18");
						MatchInfo matchInfo = allMatchInfo[i];

						Constant.sop(TAG, "##########   19");
						String[] s = new String[componentToShow];
						Constant.sop(TAG, "##########   20");
						s[0] = matchInfo.getOpponentTeamName();
						Constant.sop(TAG, "##########   21"+s[0]);
						// The date parts are joined with "/" exactly as the getters return them.
						// Nothing here pads or reorders them.
						s[1] = matchInfo.getStartDate().getDay() + "/" + matchInfo.getStartDate().getMonth() + "/" + matchInfo.getStartDate().getYear();
						Constant.sop(TAG, "##########   22"+s[0]);
						// Time parts are joined with ":" and not padded. If the getters return 9,
						// 5 and 0, the cell shows 9:5:0.
						s[2] = matchInfo.getStartTime().getHour() + ":" + matchInfo.getStartTime().getMinute() + ":" + matchInfo.getStartTime().getSecond();
						Constant.sop(TAG, "##########   23"+s[0]);
						s[3] = matchInfo.getWhere();
						s[4] = matchInfo.getWhichTounament();
						Constant.sop(TAG, "##########   24"+s[0]);

						// tr is reused for each data row. The header row already added stays first
						// in the table.
						tr = new TableRow(mainactivity);
						tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						tr.setHorizontalScrollBarEnabled(true);
						tr.setBackgroundColor(fixtureRowBackgroundColor);
						tr.setPadding(1,1,1,1);



						/********* TextView1 ***********/


						Constant.sop(TAG, "##########   1");
						textViewMatchOpponentTeam = new TextView(mainactivity);
						Constant.sop(TAG, "##########   2");

						/********* TextView2 ***********/
						textViewMatchDate = new TextView(mainactivity);
						Constant.sop(TAG, "##########   3");
						/********* TextView3 ***********/
						textViewMatchTime = new TextView(mainactivity);
						Constant.sop(TAG, "##########   4");
						/********* TextView4 ***********/
						textViewMatchLocation = new TextView(mainactivity);
						Constant.sop(TAG, "##########   5");
						/********* TextView5 ***********/
						textViewMatchSeries = new TextView(mainactivity);


						textViewMatchOpponentTeam.setTextColor(fixtureTextColor);
						textViewMatchDate.setTextColor(fixtureTextColor);
						textViewMatchTime.setTextColor(fixtureTextColor);
						textViewMatchLocation.setTextColor(fixtureTextColor);
						textViewMatchSeries.setTextColor(fixtureTextColor);

						textViewMatchOpponentTeam.setBackgroundColor(fixtureTextBackgroundColor);
						textViewMatchDate.setBackgroundColor(fixtureTextBackgroundColor);
						textViewMatchTime.setBackgroundColor(fixtureTextBackgroundColor);
						textViewMatchLocation.setBackgroundColor(fixtureTextBackgroundColor);
						textViewMatchSeries.setBackgroundColor(fixtureTextBackgroundColor);

						textViewMatchOpponentTeam.setPadding(10,1,10,1);
						textViewMatchDate.setPadding(10,1,10,1);
						textViewMatchTime.setPadding(10,1,10,1);
						textViewMatchLocation.setPadding(10,1,10,1);
						textViewMatchSeries.setPadding(10,1,10,1);


						Constant.sop(TAG, "##########   6");
						textViewMatchOpponentTeam.setText(s[0]);
						Constant.sop(TAG, "##########   7");
						textViewMatchDate.setText("|   " + s[1]);
						Constant.sop(TAG, "##########   8");
						textViewMatchTime.setText("|   " + s[2]);
						Constant.sop(TAG, "##########   9");
						textViewMatchLocation.setText("|   " + s[3]);
						Constant.sop(TAG, "##########   10");
						textViewMatchSeries.setText("|   " + s[4]);
						Constant.sop(TAG, "##########   11");





						tr.addView(textViewMatchOpponentTeam);

						Constant.sop(TAG, "##########   12");
						tr.addView(textViewMatchDate);

						Constant.sop(TAG, "##########   13");
						tr.addView(textViewMatchTime);
						Constant.sop(TAG, "##########   14");
						tr.addView(textViewMatchLocation);
						Constant.sop(TAG, "##########   15");
						tr.addView(textViewMatchSeries);
						Constant.sop(TAG, "##########   16");


						// Add row to TableLayout.
						tableLayout.addView(tr);
						Constant.sop(TAG, "##########   17");
					}

				}
				catch(Exception e)
				{
					System.out.println(TAG+"##########  Exception e="+e);
				}

				Constant.sop(TAG, "MainActivity, 13" );
			}
			else if (i > header.length-2 && i < mainPageHeaders.length-1)
			{
				Constant.sop(TAG, "MainActivity-----iiii-----------------Coming ==== , 14, " +mainPageHeaders.length+",,,  i="+i);
				rootView = inflater.inflate(R.layout.livescore, container, false);



				final View rootViewLiveScore = rootView;
				final WebView wvLiveScore = (WebView) rootView.findViewById(R.id.ZCWebViewLiveScore);
				final ProgressBar progessBarLiveScore = (ProgressBar) rootView.findViewById(R.id.ZCProgressBarLiveScore);
				// Scripts and script-opened windows are allowed for the configured pages.
				wvLiveScore.getSettings().setJavaScriptEnabled(true);
				wvLiveScore.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
				Constant.sop(TAG, "----------------------------------->  1");
				GHJBWebCall zcWebCall = new GHJBWebCall();
				wvLiveScore.setWebChromeClient(zcWebCall);
				wvLiveScore.setHorizontalScrollBarEnabled(false);
				Constant.sop(TAG, "----------------------------------->  2");

				wvLiveScore.setWebViewClient(new WebViewClient()
				{

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon)
					{
						Constant.sop(TAG, "----------------------------------->  3");
						// The progress bar is shown while a page loads and hidden in
						// onPageFinished.
						progessBarLiveScore.setVisibility(View.VISIBLE);
					}


					@Override
					public void onPageFinished(WebView view, String url)
					{
						progessBarLiveScore.setVisibility(View.GONE);
						Constant.sop(TAG, "----------------------------------->  4");
						// The web view is made visible only if NetworkStatus reports a connection
						// at that moment. Otherwise its visibility stays as the layout set it.
						if (NetworkStatus.isInternetAvailable(Cache.getMainActivity()))
						{
							Constant.sop(TAG, "----------------------------------->  5");
							rootViewLiveScore.findViewById(R.id.ZCWebViewLiveScore).setVisibility(View.VISIBLE);
						}
					}

					// Keep navigation inside this WebView
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url)
					{
						// true is returned for every URL, so the WebView never hands a link to
						// another app. A null URL loads nothing.
						if (url != null)
						{
							Constant.sop(TAG, "----------------------------------->  6");
							view.loadUrl(url);
						}
						return true;
					}


					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						Constant.sop(TAG, "----------------------------------->  7");
						// Host lookup and connect errors are only logged here. Every error then
						// goes to the default handling in super.
						if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
								|| errorCode == WebViewClient.ERROR_CONNECT)
						{
							Constant.sop(TAG, "----------------------------------->  8");
						}
						Constant.sop(TAG, "----------------------------------->  9");
						super.onReceivedError(view, errorCode, description, failingUrl);
					}


				});
				Constant.sop(TAG, "----------------------------------->  101");
				Constant.sop(TAG, "----------------------------------->  10 tabList.get(i-(header.length-1)).getUrl()="+tabList.get(i-(header.length-1)).getUrl());
				// The page index maps to a tabList entry by subtracting 2, so page 2 loads the
				// first configured tab's URL.
				wvLiveScore.loadUrl(tabList.get(i-(header.length-1)).getUrl());
				Constant.sop(TAG, "----------------------------------->  11");





				Constant.sop(TAG, "MainActivity, 15" );
			}
			else if (i == mainPageHeaders.length-1)
			{
				Constant.sop(TAG, "MainActivity, 18" );
				rootView = inflater.inflate(R.layout.aboutuslayout, container, false);
				TextView aboutus = (TextView)rootView.findViewById(R.id.aboutustext);

				// The about text comes straight from the config object.
				aboutus.setText(Cache.getConfigObject().getAboutus());

				Constant.sop(TAG, "MainActivity, 19" );
			}







			// Any index from 0 to length - 1 matches one branch above, because the array always
			// holds at least the three fixed headers.
			return rootView;
		}
	}
	/**
	 * Static, so it uses the activity from Cache as its context. Share sends a plain-text message,
	 * Exit leaves the app, possibly after an interstitial, and Rate opens the store page.
	 */
	private static void callDialogueOnExit()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(
				Cache.getMainActivity());
		builder.setTitle(Constant.SHARE)
		.setMessage(Constant.SHARE_TEXT)
		.setCancelable(true)
		.setIcon(R.drawable.icon)
		.setPositiveButton(Constant.SHARE,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						"To get all Chelsea News and Updates, Real time Chat with fellow Chelsea Fans, Fixtures in Local Time, Live Score Updates and many more features, Please Download This Android app: https://goo.gl/sgEpy2");
				sendIntent.setType("text/plain");
				Cache.getMainActivity().startActivity(sendIntent);
			}
		})
		.setNegativeButton(Constant.EXIT_BUTTON,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// exitApp cancels staticDialog, so the dialog is stored before the interstitial
				// is shown, as its closing calls exitApp too.
				staticDialog = dialog;
				// When the interstitial is loaded it is shown, and MyAdListener.onAdClosed calls
				// exitApp once the user closes it. Otherwise the app exits straight away.
				if (Cache.isInterstitialAdLoaded()) {
					Cache.displayInterstitial();
				} else {
					exitApp();
				}
			}
		})
		.setNeutralButton(Constant.RATE_APP,
				new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id) {
				Context context = Cache.getMainActivity()
						.getApplicationContext();
				Uri uri = Uri.parse(Constant.MARKET_URI + context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					Cache.getMainActivity().startActivity(
							goToMarket);
				} catch (ActivityNotFoundException e) {
					// If no app can open the store URI, a long toast shows the URI followed by the
					// error text.
					Toast.makeText(
							context,
							uri
							+ Constant.MARKET_NETWORK_ERROR_TEXT,
							Toast.LENGTH_LONG).show();
				}

			}
		});
		builder.create().show();
	}

	/**
	 * super is never called, so Back alone does not finish the activity. Leaving goes through the
	 * Exit button.
	 */
	@Override
	public void onBackPressed() {
		callDialogueOnExit();

	}

	/**
	 * Clears the shared news intent, the stored application context and the message and fixture
	 * title data. A news click after this would find a null intent in Cache.
	 */
	private static void clearEverythigOfApplication()
	{
		Cache.setCollectionDemoActivityIntent(null);
		Cache.setContextOfApplication(null);
		MessageList.cleanMessageList();
		MessageList.cleanFixtureTitle();

	}

	/**
	 * The order is: close the dialog, finish the activity, then clear the cache. staticDialog must
	 * already be set by the Exit button, or the first line throws.
	 */
	public static void exitApp() {
		staticDialog.cancel();
		Cache.getMainActivity().finish();
		clearEverythigOfApplication();
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ closing app after showin  AD");
	}
	/**
	 * An inner class, so each listener belongs to the MainActivity that created it. onAdClosed is
	 * the only method that acts.
	 */
	class MyAdListener extends AdListener
	{
		public void onAdLoaded()
		{

		}

		public void onAdFailedToLoad(int errorCode)
		{

		}

		public void onAdOpened()
		{

		}

		public void onAdClosed()
		{
			// Closing the interstitial exits the app the same way the Exit button does; the Exit
			// button, the only place that shows it, has set staticDialog.
			exitApp();
			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ closing app after showin  AD");
		}

		/**
		 * Leaving the app through an ad click does not exit. Only closing the ad does.
		 */
		public void onAdLeftApplication()
		{
			//does nothing at all
		}

	}




}
