/*
 * Tests the group table, the group screen and the group-settings screen against the accounts that
 * AppRun serves. It checks shown texts, list rows, the pull-to-refresh reload, mail and text
 * intents, and the mark for each setting. The expected values come from the accounts file that
 * AppRun copies, so any change to that file needs matching changes here. Each started intent is
 * read back from the Robolectric shadow of the screen that started it.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.net.ContactFetcher;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

public class GroupTableTest extends AppRun {

	static String text(View screen, int id) {
		// Reads a TextView's text by id inside a row, a button or a dialog's decor view.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void tableShowsTheUsersEmailAndOneRowPerGroup() throws Exception {
		final EDGroupTable table = signIn("ann", "rowing");
		// The title shows the account's email attribute as stored, with its mixed case.
		assertEquals("Ann.Baker@Mail.example", table.titleView.getText().toString());
		// The list adds its rows only once the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, table.listView.getChildCount());
		assertEquals("rowers", text(table.listView.getChildAt(0), android.R.id.text1));
		assertEquals("2 members", text(table.listView.getChildAt(1), android.R.id.text2));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pullingDownReloadsTheGroupsFromTheServer() throws Exception {
		// The spinner's animation ends, and the refresh starts, only when the view tree is drawn.
		ShadowView.setUseRealDrawTraversals(true);
		ShadowView.setUseRealViewAnimations(true);
		try {
			final EDGroupTable table = signIn("bo", "secret");
			// Adds a group element just before the choir group in the served file, so a reload
			// that reaches the server shows one more row.
			Files.writeString(accounts.toPath(), Files.readString(accounts.toPath())
					.replace("<group groupEmailName=\"choir\"", "<group groupEmailName=\"band\"/><group groupEmailName=\"choir\""));
			final long time = SystemClock.uptimeMillis();
			// A drag of 390 pixels from near the top, in steps of 20, pulls the refresh layout far
			// enough to start refreshing.
			table.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
			for (int y = 20; y <= 400; y += 20) {
				table.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
			}
			table.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
			assertTrue(table.refreshLayout.isRefreshing());
			// One second of looper time lets the spinner animation end; waitFor then covers the
			// network fetch.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			waitFor(() -> !table.refreshLayout.isRefreshing());
			assertEquals(2, table.adapter.getCount());
		} finally {
			ShadowView.setUseRealDrawTraversals(false);
			ShadowView.setUseRealViewAnimations(false);
		}
	}

	@Test
	public void aGroupShowsItsNameMemberCountAndPhoneCount() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		assertEquals("rowers", group.titleView.getText().toString());
		// The group has 4 members, of whom 3 have a phone, as the 3/4 on the text button shows.
		assertEquals("4", group.memberCountView.getText().toString());
		assertEquals("3/4", text(group.smsButton, R.id.txtMemberNum));
	}

	@Test
	public void emailAndQuestionGoToTheGroupsAddress() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		group.emailButton.performClick();
		Intent mail = mail(group);
		// Group mail goes to the group's email name at the groups domain, with an empty subject.
		assertArrayEquals(new String[] { "rowers@groups.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		group.questionButton.performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnOk).performClick();
		// Confirming closes the dialog and composes a mail whose subject is Q.
		assertFalse(dialog.isShowing());
		mail = mail(group);
		assertArrayEquals(new String[] { "rowers@groups.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Q", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void textingAsksFirstWhenSomeMembersHaveNoPhone() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		group.smsButton.performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.smsnoticeallmembers), text(dialog.getWindow().getDecorView(), R.id.noticeName));
		// Nothing starts until the notice is confirmed.
		assertEquals(null, shadowOf(group).peekNextStartedActivity());
		dialog.findViewById(R.id.btnOk).performClick();
		// Only the three members with a phone are listed, joined by semicolons after the sms
		// scheme.
		assertEquals("sms:555-0100;555-0102;555-0103", shadowOf(group).getNextStartedActivity().getDataString());
	}

	@Test
	public void textingGoesStraightOnWhenEveryMemberHasAPhone() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 1);
		group.smsButton.performClick();
		// Every member has a phone, so the sms intent starts at once, with no dialog.
		assertEquals("sms:555-0200;555-0100", shadowOf(group).getNextStartedActivity().getDataString());
	}

	@Test
	public void groupSettingsShowTheGroupAndMailItsAdmin() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		group.settingsImage.performClick();
		final EDGroupInfo info = (EDGroupInfo) next(group);
		assertEquals("Ann Baker", info.adminNameView.getText().toString());
		assertEquals("555-0100", info.adminPhoneView.getText().toString());
		// Shows the group's member count out of its maxMembers setting.
		assertEquals("4 of 50", info.adminNumView.getText().toString());
		assertEquals("[Rowers]", info.prefixView.getText().toString());
		// The second group's test expects the other text for each of these two settings.
		assertEquals("None", info.domainView.getText().toString());
		assertEquals("Not Enabled", info.groupInGroupView.getText().toString());
		// For this group, exactly one mark of each pair is visible.
		assertEquals(View.VISIBLE, info.findViewById(R.id.imgSelectEveryone).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.imgSelectGroup).getVisibility());
		assertEquals(View.VISIBLE, info.findViewById(R.id.imgReplySelectGroup).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.imgSelectSender).getVisibility());
		info.adminEmailView.performClick();
		// The address is lower-case, unlike the title's email, because AdminEmailClickListener
		// mails the owner attribute rather than the user's email.
		assertArrayEquals(new String[] { "ann.baker@mail.example" }, mail(info).getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void groupSettingsMarkTheOtherAccessAndReplyChoices() throws Exception {
		final EDGroupActions chess = openGroup(signIn("ann", "rowing"), 1);
		chess.settingsImage.performClick();
		final EDGroupInfo info = (EDGroupInfo) next(chess);
		assertEquals("None", info.prefixView.getText().toString());
		assertEquals("chess.example", info.domainView.getText().toString());
		assertEquals("Enabled", info.groupInGroupView.getText().toString());
		assertEquals(View.VISIBLE, info.findViewById(R.id.imgSelectGroup).getVisibility());
		// The marks that the first group leaves hidden are visible here.
		assertEquals(View.VISIBLE, info.findViewById(R.id.imgSelectSender).getVisibility());
		// Signed out, as LogoutClickListener leaves it, so that another user can sign in.
		ContactFetcher.saveSetting(app, "PASSWORD", "");
		Settings.saveContactData(app, "");
		// With the cache empty, fetchContacts posts to the server instead of answering with the
		// previous user's data.
		final EDGroupActions choir = openGroup(signIn("bo", "secret"), 0);
		choir.settingsImage.performClick();
		// The second user's first group shows the admin-editor mark.
		assertEquals(View.VISIBLE, next(choir).findViewById(R.id.imgSelectAdminEditor).getVisibility());
	}
}
