/*
 * Fills MessageList with two messages whose contents go through
 * BoldTextPositionHolder.parseAndSetboldLocation. The text it returns has the &&& markers removed,
 * and it records the bold positions under the message index. The reader is then opened with the
 * "position" extra "1". The pager holds neighbouring pages as children in no set order, so the
 * test finds the page by its title. It then checks the bold span, the link button and the share
 * menu.
 */
package com.lantatec.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.lantatec.newsmessages.Message;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.util.BoldTextPositionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news reader that a news button opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectionActivityTest {

	@Test
	public void readerShowsClickedMessageWithBoldSpansFacebookLinkAndShareMenu() {
		MessageList.cleanMessageList();
		String[] contents = { "First story", "Kick-off &&&at three&&& today" };
		for (int i = 0; i < 2; i++) {
			Message message = new Message();
			message.setTitle("Title " + i);
			// Example: "Kick-off &&&at three&&& today" becomes "Kick-off at three today", with "at
			// three" bold at characters 9 to 16.
			message.setContent(BoldTextPositionHolder.parseAndSetboldLocation(i, contents[i]));
			message.setFaceBookUrl("https://social.example/p/" + i);
			MessageList.setMessage(message);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCollectionActivity.class);
		// The position must be a string, because the reader parses it with Integer.parseInt.
		intent.putExtra("position", "1");
		NewsCollectionActivity reader = Robolectric.buildActivity(NewsCollectionActivity.class, intent).setup().get();

		ViewPager pager = (ViewPager) reader.findViewById(R.id.newspager);
		assertEquals(1, pager.getCurrentItem());
		View page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (((TextView) pager.getChildAt(i).findViewById(R.id.newstitle)).getText().toString().equals("Title 1")) {
				page = pager.getChildAt(i);
			}
		}
		Spanned content = (Spanned) ((TextView) page.findViewById(R.id.newscontent)).getText();
		assertEquals("Kick-off at three today", content.toString());
		StyleSpan[] bold = content.getSpans(0, content.length(), StyleSpan.class);
		// Exactly one StyleSpan is expected, so each marker pair gives one span.
		assertEquals(1, bold.length);
		assertEquals(Typeface.BOLD, bold[0].getStyle());
		assertEquals("at three", content.subSequence(content.getSpanStart(bold[0]), content.getSpanEnd(bold[0])).toString());

		// Clicking the button starts ACTION_VIEW with this page's own link, not the link of the
		// first message.
		page.findViewById(R.id.newsfacebook).performClick();
		Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://social.example/p/1", facebook.getDataString());

		// MenuBuilder stands in for the framework's menu. ShadowPackageMonitor lets the
		// ShareActionProvider build under Robolectric.
		Menu menu = new MenuBuilder(reader);
		assertTrue(reader.onCreateOptionsMenu(menu));
		assertTrue(menu.findItem(R.id.menu_item_share).getActionProvider() instanceof ShareActionProvider);
	}
}
