/*
 * Checks one group's member list and the per-member actions screen: name-sorted rows with their
 * admin labels, select mode with its counter and All/None toggle, and the mail, question and text
 * intents built from the members. Rows are reached by position in membersTable through the cell
 * and box helpers, which SettingsTest also uses.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class MembersTest extends AppRun {

	static String cell(EDMembers members, int row, int id) {
		// Reads the text of the view with that id inside the row at that position, where row 0 is
		// the first member shown.
		return ((TextView) members.membersTable.getChildAt(row).findViewById(id)).getText().toString();
	}

	static CheckBox box(EDMembers members, int row) {
		return (CheckBox) members.membersTable.getChildAt(row).findViewById(R.id.checkBoxSelected);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void membersAreSortedByNameWithTheirStatus() throws Exception {
		final EDMembers members = openRowers();
		assertEquals("rowers", members.topbarText.getText().toString());
		// A member without a name sorts first and is shown as (no name).
		assertEquals("(no name)", cell(members, 0, R.id.txtName));
		assertEquals("Ann Baker", cell(members, 1, R.id.txtName));
		assertEquals("Bob Evans", cell(members, 2, R.id.txtName));
		assertEquals("Carl Diaz", cell(members, 3, R.id.txtName));
		assertEquals("Admin", cell(members, 1, R.id.admintxt));
		// Rows 1 and 2 carry the admin label, and row 3 does not.
		assertEquals(View.VISIBLE, members.membersTable.getChildAt(2).findViewById(R.id.admintxt).getVisibility());
		assertEquals(View.GONE, members.membersTable.getChildAt(3).findViewById(R.id.admintxt).getVisibility());
		// With real text measurement, after a layout pass every row lies within the scroll view that holds the table.
		shadowOf(Looper.getMainLooper()).idle();
		final int lastRowBottom = members.membersTable.getChildAt(3).getBottom();
		assertTrue(lastRowBottom > 0 && lastRowBottom <= ((View) members.membersTable.getParent()).getHeight());
	}

	@Test
	public void selectModeCountsTheSelectedMembers() throws Exception {
		final EDMembers members = openRowers();
		// rightButton toggles select mode: it reads Cancel inside the mode and Select outside it.
		// Entering the mode shows the checkboxes with every member checked.
		members.rightButton.performClick();
		assertEquals("Cancel", members.rightButton.getText().toString());
		assertEquals(View.VISIBLE, box(members, 0).getVisibility());
		assertEquals(View.VISIBLE, members.sendOptions.getVisibility());
		assertEquals("All selected", members.bottomText.getText().toString());
		box(members, 1).setChecked(false);
		// Unchecking one of 4 rows turns the counter to 3 / 4 and leftButton to All. Pressing All
		// checks every row again, after which the button offers None.
		assertEquals("3 / 4 Selected", members.bottomText.getText().toString());
		assertEquals("All", members.leftButton.getText().toString());
		members.leftButton.performClick();
		assertEquals("All selected", members.bottomText.getText().toString());
		assertEquals("None", members.leftButton.getText().toString());
		members.leftButton.performClick();
		// None clears all 4 rows, giving 0 / 4.
		assertEquals("0 / 4 Selected", members.bottomText.getText().toString());
		members.rightButton.performClick();
		assertEquals("Select", members.rightButton.getText().toString());
		assertEquals(View.GONE, box(members, 0).getVisibility());
		assertEquals(View.GONE, members.leftButton.getVisibility());
	}

	@Test
	public void selectedMembersAreMailedAndQuestionedAndAllAreTexted() throws Exception {
		final EDMembers members = openRowers();
		// Outside select mode the email button takes every member, but only three of the four have
		// an address, so three come out.
		members.emailButton.performClick();
		assertArrayEquals(new String[] { "eve@mail.example", "ann.baker@mail.example", "carl@mail.example" },
				mail(members).getStringArrayExtra(Intent.EXTRA_EMAIL));
		members.rightButton.performClick();
		box(members, 1).setChecked(false);
		// With Ann unchecked, the question mail goes only to the other members who have an
		// address, and its subject is Q.
		members.questionButton.performClick();
		final Intent question = mail(members);
		assertArrayEquals(new String[] { "eve@mail.example", "carl@mail.example" }, question.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Q", question.getStringExtra(Intent.EXTRA_SUBJECT));
		members.smsButton.performClick();
		// The text still includes a number after Ann is unchecked. Carl has no number, so the four
		// members give three numbers.
		assertEquals("sms:555-0102;555-0100;555-0103", shadowOf(members).getNextStartedActivity().getDataString());
	}

	@Test
	public void memberActionsMailTextAndCallAndGreyWhatIsBlank() throws Exception {
		final EDMembers members = openRowers();
		// Row 2 is Bob, who has no address. His email button is dimmed to 0.4 but stays enabled,
		// while SMS and call use his number.
		members.membersTable.getChildAt(2).performClick();
		final EDMemberActions bob = (EDMemberActions) next(members);
		final View email = bob.findViewById(R.id.btnEmail);
		assertEquals(0.4f, email.getAlpha(), 0f);
		assertTrue(email.isEnabled());
		bob.findViewById(R.id.btnSMS).performClick();
		assertEquals("sms:555-0103", shadowOf(bob).getNextStartedActivity().getDataString());
		bob.findViewById(R.id.btnCall).performClick();
		final Intent call = shadowOf(bob).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:555-0103", call.getDataString());

		// Carl has an address but no number, so SMS and call are disabled and dimmed while email
		// keeps full alpha. His address is the title.
		members.membersTable.getChildAt(3).performClick();
		final EDMemberActions carl = (EDMemberActions) next(members);
		assertEquals("carl@mail.example", ((TextView) carl.findViewById(R.id.topbarText)).getText().toString());
		assertFalse(carl.findViewById(R.id.btnSMS).isEnabled() || carl.findViewById(R.id.btnCall).isEnabled());
		assertEquals(0.4f, carl.findViewById(R.id.btnCall).getAlpha(), 0f);
		assertEquals(1f, carl.findViewById(R.id.btnEmail).getAlpha(), 0f);
		carl.findViewById(R.id.btnEmail).performClick();
		assertArrayEquals(new String[] { "carl@mail.example" }, mail(carl).getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
