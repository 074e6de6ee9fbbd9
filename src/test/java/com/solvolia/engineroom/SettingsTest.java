/*
 * Follows the settings screen and the routes into it: the info and settings buttons on each
 * screen, the three switches, the sort rows that reorder the member list, refreshing data from the
 * server, and signing out. State passes between screens through the stored settings, so a later
 * launch reads what an earlier click saved.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.net.ContactFetcher;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppRun {

	/** Clicks the view with id on screen and says which screen it started. */
	static String opens(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// getShortClassName gives the name relative to the package, hence the leading dot in the
		// expected values.
		return shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName();
	}

	static boolean arrowShows(View row) {
		return row.findViewById(R.id.selectedArrow).getVisibility() == View.VISIBLE;
	}

	@Test
	public void informationScreenShowsTheHelpPageAndOpensSettings() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		group.infoImage.performClick();
		final EDInfo info = (EDInfo) next(group);
		assertEquals("Information", ((TextView) info.findViewById(R.id.topbarText)).getText().toString());
		assertEquals("http://www.help-pages.example/iphonehelp.php", shadowOf(info.webView).getLastLoadedUrl());
		assertEquals(".EDSettings", opens(info, R.id.btnSettings));
		group.membersButton.performClick();
		final EDMembers members = (EDMembers) next(group);
		assertEquals(".EDInfo", opens(members, R.id.infoImage));
		assertEquals(".EDSettings", opens(members, R.id.settings));
		members.membersTable.getChildAt(0).performClick();
		// The screen opened from a member row carries an info button as well.
		assertEquals(".EDInfo", opens(next(members), R.id.infoImage));
		assertEquals(".EDInfo", opens(launch(EDSettings.class, null), R.id.btnInfo));
	}

	@Test
	public void bothTableButtonsOpenSettings() throws Exception {
		final EDGroupTable table = signIn("ann", "rowing");
		assertEquals(".EDSettings", opens(table, R.id.settingss));
		assertEquals(".EDSettings", opens(table, R.id.settings));
	}

	@Test
	public void switchesAreOnUntilSwitchedOffAndStaySo() {
		EDSettings settings = launch(EDSettings.class, null);
		// All three switches start checked on a fresh install. Turning each one off must persist,
		// as the relaunch and the Settings getters then show.
		for (int id : new int[] { R.id.switch1, R.id.switch2, R.id.switch3 }) {
			assertTrue(((Switch) settings.findViewById(id)).isChecked());
			((Switch) settings.findViewById(id)).setChecked(false);
		}
		settings = launch(EDSettings.class, null);
		assertFalse(((Switch) settings.findViewById(R.id.switch1)).isChecked());
		assertFalse(((Switch) settings.findViewById(R.id.switch2)).isChecked());
		assertFalse(((Switch) settings.findViewById(R.id.switch3)).isChecked());
		assertFalse(Settings.areAnimationsEnabled(app) || Settings.areSoundsEnabled(app) || Settings.isWinkSoundEnabled(app));
	}

	@Test
	public void sortRowsMoveTheArrowAndTheMemberListFollows() throws Exception {
		final EDSettings settings = launch(EDSettings.class, null);
		// Name sorting is selected at first, and choosing another row moves the single arrow to
		// it.
		assertTrue(arrowShows(settings.adminNameRow));
		settings.adminEmailRow.performClick();
		assertTrue(arrowShows(settings.adminEmailRow));
		assertFalse(arrowShows(settings.adminNameRow));
		EDMembers members = openRowers();
		// Sorted by email, the member without an address comes first and Ann second.
		assertEquals("", MembersTest.cell(members, 0, R.id.txtEmail));
		assertEquals("ann.baker@mail.example", MembersTest.cell(members, 1, R.id.txtEmail));
		settings.adminMobileRow.performClick();
		assertFalse(arrowShows(settings.adminEmailRow));
		assertTrue(arrowShows(launch(EDSettings.class, null).adminMobileRow));
		// Relaunching with the same intent picks up the mobile sort. Carl, who has no number, then
		// comes first and the unnamed member third.
		members = launch(EDMembers.class, members.getIntent());
		assertEquals("Carl Diaz", MembersTest.cell(members, 0, R.id.txtName));
		assertEquals("(no name)", MembersTest.cell(members, 2, R.id.txtName));
	}

	@Test
	public void refreshDataDownloadsTheDataAgain() throws Exception {
		final EDGroupTable table = signIn("bo", "secret");
		// The group is renamed in the data file on disk, so the next server answer carries the new
		// name and the refresh must store it.
		Files.writeString(accounts.toPath(), Files.readString(accounts.toPath()).replace("\"choir\"", "\"singers\""));
		table.settingsButton.performClick();
		next(table).findViewById(R.id.btnRefresh).performClick();
		assertEquals("Data refreshed", ShadowToast.getTextOfLatestToast());
		// The toast appears before the new data is stored, so the test waits until the stored data
		// contains the new name.
		waitFor(() -> ContactFetcher.getSetting(app, ContactFetcher.CONTACT_DATA, "").contains("singers"));
	}

	@Test
	public void signOutClearsEverythingAndShowsTheLoginForm() throws Exception {
		final EDGroupTable table = signIn("ann", "rowing");
		table.settingsButton.performClick();
		final Activity settings = next(table);
		settings.findViewById(R.id.btnLogout).performClick();
		assertTrue(settings.isFinishing());
		for (String key : new String[] { "USERNAME", "PASSWORD", ContactFetcher.CONTACT_DATA }) {
			// Each key must read back as empty, not as the default x passed in.
			assertEquals("", ContactFetcher.getSetting(app, key, "x"));
		}
		// Handing the settings screen's result back to the table must make the table finish and
		// start the login form.
		returnResult(table, settings);
		assertTrue(table.isFinishing());
		// After a new launch the empty password is read back from storage as another String object.
		ContactFetcher.saveSetting(app, "PASSWORD", "-");
		// new String("") equals "" but is a different object, so only a check by reference would
		// tell the two apart.
		ContactFetcher.saveSetting(app, "PASSWORD", new String(""));
		assertNotNull(((ERLogin) next(table)).loginButton);
	}

	@Test
	public void webButtonOpensTheSite() {
		final EDSettings settings = launch(EDSettings.class, null);
		settings.webButton.performClick();
		final Intent site = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.help-pages.example/", site.getDataString());
	}
}
