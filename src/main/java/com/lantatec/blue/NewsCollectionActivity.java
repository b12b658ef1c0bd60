/*
 * Shows the news messages held in the static MessageList as pages you can swipe, one fragment for
 * each message, and opens on the page named by the "position" string extra. The pager adapter
 * passes only the index in each fragment's arguments. Each fragment looks up its message and its
 * bold positions by that index when it builds its view. So MessageList and BoldTextPositionHolder
 * must be filled under the same indexes before this activity starts. The options menu comes from
 * AppUtils.sendToChooser.
 */
package com.lantatec.blue;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.util.AppUtils;
import com.lantatec.util.BoldTextPositionHolder;

import java.util.ArrayList;

/**
 * News reader: pages through MessageList, starting at the message of the "position" extra.
 */
public class NewsCollectionActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newscollection);
		ViewPager viewPager = (ViewPager) findViewById(R.id.newspager);
		viewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
		// The extra is read as a string and parsed. A missing or non-numeric extra makes parseInt
		// throw, and the activity fails to start. Example: "1" opens the second message.
		viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("position")));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		AppUtils.sendToChooser(menu, this);
		// Returning true lets the menu that sendToChooser filled be shown.
		return true;
	}

	public static class NewsPagerAdapter extends FragmentStatePagerAdapter {

		public NewsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// FragmentStatePagerAdapter may destroy a page and create it again later. Only the
			// index is kept in the arguments, so a page that is built again finds its message by
			// looking it up again.
			Fragment fragment = new NewsObjectFragment();
			Bundle args = new Bundle();
			args.putInt("index", i);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			// Read from MessageList on every call, so the page count follows the list's size at
			// that moment.
			return MessageList.getMessage().size();
		}
	}

	/**
	 * One message: its title, its content with the marked spans in bold, and a button to its
	 * facebook link where it has one.
	 */
	public static class NewsObjectFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.newspage, container, false);
			// The same index picks the message from MessageList and the bold positions from
			// BoldTextPositionHolder.
			int index = getArguments().getInt("index");
			final Message message = MessageList.getMessage().get(index);

			((TextView) rootView.findViewById(R.id.newstitle)).setText(message.getTitle());

			SpannableString content = new SpannableString(message.getContent());
			// Pairs of start and end positions in the content.
			ArrayList<Integer> bold = BoldTextPositionHolder.getLocation(index);
			// Positions come in start/end pairs. The k + 1 < size test skips an odd last value,
			// and a null list gives no bold. Example: [6, 15] bolds characters 6 to 14. With
			// EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not bold.
			for (int k = 0; bold != null && k + 1 < bold.size(); k += 2) {
				content.setSpan(new StyleSpan(Typeface.BOLD), bold.get(k), bold.get(k + 1),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			((TextView) rootView.findViewById(R.id.newscontent)).setText(content);

			Button facebook = (Button) rootView.findViewById(R.id.newsfacebook);
			// A message without a link hides the button with GONE, so the button also takes up no
			// space.
			if (message.getFaceBookUrl() == null) {
				facebook.setVisibility(View.GONE);
			} else {
				facebook.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The URL is read from the message when the button is clicked, not when
						// the view is built.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getFaceBookUrl())));
					}
				});
			}
			return rootView;
		}
	}
}
