/*
 * Fills an activity's options menu from the share menu resource and attaches a plain-text intent
 * to the share item's provider. The intent holds an invitation line plus the app's store page
 * address.
 */
package com.lantatec.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ShareCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

import com.lantatec.blue.R;

public class AppUtils {

	public static void sendToChooser(Menu menu, Activity activity) {
		{	
			// Must run before findItem, which only finds the share item once this resource is
			// loaded.
			activity.getMenuInflater().inflate(R.menu.menufile, menu);
			MenuItem item = menu.findItem(R.id.menu_item_share);
			ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();
			String appLink = "https://play.google.com/store/apps/details?id=com.lantatec.blue";
			String yourShareText = "";
			try {
				yourShareText = "Please share our app\n"+appLink;

			} catch(Exception e) {

			}
			Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
					.setType("text/plain")
					.setText(yourShareText)
					.getIntent();
			mShareActionProvider.setShareIntent(shareIntent);
		} 	
	}
}
