/*
 * Serves as the base class for the app's Robolectric tests. Before each test it copies the
 * accounts file, starts a local contact server on a free port and points the app's server setting
 * at it; after each test it pauses every launched screen and stops the server. Its helpers drive
 * the screens the way a user would: signing in, opening a group and opening its members. Each
 * started intent is then turned into a real screen through next. Sign-in fetches on a background
 * thread, so waitFor polls while it pumps the main looper.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Parcel;

import com.solvolia.engineroom.net.ContactFetcher;
import com.sun.net.httpserver.HttpServer;

import contactserver.ContactServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Runs the app's screens under Robolectric against the stand-in contact server, which serves a
 * copy of stubs/server/accounts.xml on 127.0.0.1; the app's server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
	final Context app = RuntimeEnvironment.getApplication();
	final List<ActivityController<?>> screens = new ArrayList<>();
	File accounts;
	HttpServer server;
	/** The intent of the screen that next() started last. */
	Intent started;

	@Before
	public void startServer() throws Exception {
		// A temporary copy lets a test rewrite the accounts without touching the file in the
		// source tree.
		accounts = File.createTempFile("accounts", ".xml");
		Files.copy(Paths.get("stubs/server/accounts.xml"), accounts.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		server = ContactServer.start(0, accounts);
		ContactFetcher.saveSetting(app, ContactFetcher.SERVER,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/contacts");
		// The host's part: Robolectric plays media only once it is told what the media holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		// Registers an accelerometer so that getDefaultSensor finds one for ShakeDetector and for
		// BirdTest's events.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void stopServer() {
		// Pausing stops each screen's timer.
		for (ActivityController<?> screen : screens) {
			screen.pause();
		}
		server.stop(0);
		accounts.delete();
	}

	<T extends Activity> T launch(Class<T> type, Intent intent) {
		final ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		// Every launched screen is kept so that stopServer can pause it afterwards.
		screens.add(screen);
		return screen.get();
	}

	/**
	 * Starts the screen that from asked for last, its intent passed through a Parcel as Android
	 * passes it.
	 */
	Activity next(Activity from) throws ClassNotFoundException {
		started = shadowOf(from).getNextStartedActivity();
		final Parcel parcel = Parcel.obtain();
		// Writing the intent out and reading it back forces Serializable extras such as a Group
		// through serialization, as a real start would.
		started.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		final Intent intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// The started intent names its target class, which is loaded by name and launched with
		// that intent.
		return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Hands the result of child, which parent started last, back to parent. */
	void returnResult(Activity parent, Activity child) {
		// This uses the intent from the last next call, so child must be the screen that call
		// launched.
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), null);
	}

	ERLogin typeCredentials(String username, String password) {
		final ERLogin login = launch(ERLogin.class, null);
		login.usernameField.setText(username);
		login.passwordField.setText(password);
		return login;
	}

	EDGroupTable signIn(String username, String password) throws Exception {
		final ERLogin login = typeCredentials(username, password);
		login.loginButton.performClick();
		// Waits until the login screen is finishing; next then launches the screen it asked for.
		waitFor(login::isFinishing);
		return (EDGroupTable) next(login);
	}

	/** Taps the group table's row at position and opens the group's screen. */
	EDGroupActions openGroup(EDGroupTable table, int position) throws Exception {
		// Idling lays out the list so that its rows exist as children to click.
		shadowOf(Looper.getMainLooper()).idle();
		table.listView.getChildAt(position).performClick();
		return (EDGroupActions) next(table);
	}

	/** Signs in as ann and opens the rowers' member list. */
	EDMembers openRowers() throws Exception {
		final EDGroupActions group = openGroup(signIn("ann", "rowing"), 0);
		group.membersButton.performClick();
		return (EDMembers) next(group);
	}

	/** The mail that activity composed last, taken out of its chooser. */
	static Intent mail(Activity activity) {
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real mail intent in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** Runs the main looper until done holds, while background work goes on. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The loop runs at most 200 rounds of 25 ms, about five seconds, before the final
		// assertion fails the test.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
