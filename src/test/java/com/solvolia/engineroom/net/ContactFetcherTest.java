/*
 * Tests ContactFetcher against stored data and a server address that cannot be reached. A fetch
 * that is not forced answers from the stored account. A forced fetch returns null and leaves
 * storage unchanged. An answer with no account element fails to parse.
 */
package com.solvolia.engineroom.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.model.ContactData;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ContactFetcherTest {
	final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void storedDataAnswersUnlessForcedAndAFailedFetchKeepsIt() throws Exception {
		final String stored = "<account email=\"a@mail.example\"><group groupEmailName=\"g\"><member email=\"m@mail.example\"/></group></account>";
		Settings.saveContactData(app, stored);
		// Binding port 0 and then closing the socket yields a local port that nothing listens on,
		// so every request to it fails to connect.
		final ServerSocket closed = new ServerSocket(0);
		closed.close();
		ContactFetcher.saveSetting(app, ContactFetcher.SERVER, "http://127.0.0.1:" + closed.getLocalPort() + "/contacts");
		// Not forced, the fetch answers from the stored XML even though the server cannot be
		// reached.
		final ContactData data = new ContactFetcher().fetchContacts(app, "a", "b", false);
		assertEquals("a@mail.example", data.userAttributes.get("email"));
		assertEquals("m@mail.example", data.groups.get(0).members.get(0).attributes.get("email"));
		assertNull(new ContactFetcher().fetchContacts(app, "a", "b", true));
		assertEquals(stored, ContactFetcher.getSetting(app, ContactFetcher.CONTACT_DATA, ""));
		// The failed forced fetch stores no password.
		assertEquals("", ContactFetcher.getSetting(app, "PASSWORD", ""));
	}

	@Test(expected = XmlPullParserException.class)
	public void anAnswerWithoutAnAccountCannotBeRead() throws Exception {
		// An HTML page must raise a parse error rather than yield empty contact data.
		ContactFetcher.parse("<html><body>Service</body></html>");
	}
}
