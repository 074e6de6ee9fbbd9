/*
 * Signs a user in by posting the credentials as a form over HTTP, parses the XML answer into
 * ContactData, and caches both the answer and the credentials in shared preferences. fetchContacts
 * chooses between the cached answer and a fresh post. post makes the blocking network call, and
 * parse turns the text into model objects, so code on the main thread must go through refresh,
 * which runs the fetch on a new thread. Every stored value goes through getSetting and
 * saveSetting, which Settings also uses.
 */
package com.solvolia.engineroom.net;

import android.content.Context;
import android.util.Xml;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.model.ContactData;
import com.solvolia.engineroom.model.Group;
import com.solvolia.engineroom.model.Member;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Signs in to the contact server and reads its answer, and keeps the app's stored settings.
 * The server takes a form post of username and password and answers with XML:
 * an account element with the user's attributes (email), holding group elements with the
 * group's attributes, each holding member elements with the member's attributes.
 */
public class ContactFetcher {
	public static final String PREFERENCES = "engineroom";
	public static final String CONTACT_DATA = "CONTACTDATA";
	/**
	 * The setting that holds the contact server's address.
	 */
	public static final String SERVER = "SERVER";
	static final String DEFAULT_SERVER = "http://www.help-pages.example/contacts.php";

	public static String getSetting(Context context, String key, String def) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, def);
	}

	public static void saveSetting(Context context, String key, String value) {
		// commit writes synchronously, so any later getSetting reads the new value at once.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * Fetches the contact data again with the stored credentials, on a thread of its own.
	 */
	public static void refresh(final Context context) {
		new Thread() {
			@Override
			public void run() {
				// The stored credentials are reused and the result is dropped; a failed fetch
				// leaves the stored answer as it was.
				new ContactFetcher().fetchContacts(context, getSetting(context, "USERNAME", ""),
						getSetting(context, "PASSWORD", ""), true);
			}
		}.start();
	}

	/**
	 * Answers from the stored data unless forced or nothing is stored; otherwise asks the server
	 * and, on success, stores the credentials and the answer. Returns null when the server refuses,
	 * cannot be reached or answers what cannot be read.
	 */
	public ContactData fetchContacts(Context context, String username, String password, boolean force) {
		String answer = getSetting(context, CONTACT_DATA, "");
		try {
			// The cached answer is parsed afresh on every call; an empty string means nothing is
			// cached.
			if (!force && !answer.equals("")) {
				return parse(answer);
			}
			answer = post(getSetting(context, SERVER, DEFAULT_SERVER), username, password);
			// Parsing comes before saving, so a refused or unreadable answer never replaces the
			// cache or the credentials.
			final ContactData data = parse(answer);
			saveSetting(context, "USERNAME", username);
			saveSetting(context, "PASSWORD", password);
			Settings.saveContactData(context, answer);
			return data;
		} catch (IOException e) {
			return null;
		} catch (XmlPullParserException e) {
			return null;
		}
	}

	static String post(String server, String username, String password) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
		try {
			connection.setDoOutput(true);
			// Connecting and reading get 10 seconds each; a timeout surfaces as an IOException,
			// which fetchContacts turns into null.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			final OutputStream out = connection.getOutputStream();
			// Example: the username a&b is sent as username=a%26b, so special characters cannot
			// split the form fields.
			out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password="
					+ URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
			out.close();
			// An error status from the server makes getInputStream throw an IOException.
			final InputStream in = connection.getInputStream();
			final ByteArrayOutputStream body = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream; the loop also stops on 0.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	static ContactData parse(String answer) throws XmlPullParserException, IOException {
		final XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(answer));
		ContactData data = null;
		Group group = null;
		// Only start tags count and end tags are skipped, so nesting is inferred from order: each
		// member joins the group opened last, and each group joins the last account.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("account")) {
				data = new ContactData();
				readAttributes(parser, data.userAttributes);
			} else if (parser.getName().equals("group")) {
				group = new Group();
				readAttributes(parser, group.attributes);
				data.groups.add(group);
			} else if (parser.getName().equals("member")) {
				final Member member = new Member();
				readAttributes(parser, member.attributes);
				group.members.add(member);
			}
		}
		// A well-formed answer with no account element is rejected in the same way as malformed
		// XML.
		if (data == null) {
			throw new XmlPullParserException("no account in the answer");
		}
		return data;
	}

	static void readAttributes(XmlPullParser parser, Map<String, String> attributes) {
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			// Attribute names become keys exactly as written, so lookups such as "groupEmailName"
			// are case-sensitive.
			attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
	}
}
