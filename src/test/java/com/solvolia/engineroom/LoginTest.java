/*
 * Drives the login flow under Robolectric: the splash timer, signing in by button, by Enter and
 * with stored credentials, and the failure paths with no network or wrong credentials. Each test
 * starts from the AppRun helpers and acts on the login activity's views. It then checks the
 * activity started next, the latest toast or the stored settings.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.solvolia.engineroom.net.ContactFetcher;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppRun {

	@Test
	public void splashOpensTheLoginAfterThreeSeconds() throws Exception {
		final EDSplash splash = launch(EDSplash.class, null);
		// Idling 2900 ms and then 100 ms more pins the splash delay to the 3000 ms mark. Nothing
		// may start before that mark, and the login must have started by it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(next(splash) instanceof ERLogin);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void signInWithTheButtonOpensTheGroupTable() throws Exception {
		final EDGroupTable table = signIn("bo", "secret");
		assertEquals("bo@mail.example", table.email);
		// A successful sign-in keeps the password in the settings, which the wrong-credentials
		// test checks the other way round.
		assertEquals("secret", ContactFetcher.getSetting(app, "PASSWORD", ""));
	}

	@Test
	public void signInWithoutANetworkOnlyShowsAToast() {
		// With no active network the click must stop at the toast, without showing the sign-in
		// dialog or leaving the screen.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		final ERLogin login = typeCredentials("bo", "secret");
		login.loginButton.performClick();
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertTrue(!login.signInDialog.isShowing() && !login.isFinishing());
	}

	@Test
	public void wrongCredentialsShowTheLoginError() throws Exception {
		final ERLogin login = typeCredentials("bo", "wrong");
		login.loginButton.performClick();
		// The answer comes later than the click, so the test waits until a toast exists before
		// reading its text.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Login error please try again", ShadowToast.getTextOfLatestToast());
		// A failed sign-in leaves no password stored.
		assertTrue(!login.isFinishing() && ContactFetcher.getSetting(app, "PASSWORD", "").isEmpty());
	}

	@Test
	public void enterInThePasswordFieldSignsIn() throws Exception {
		final ERLogin login = typeCredentials("bo", "secret");
		// Only a key-down Enter is sent, and that alone must submit the form.
		login.passwordField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		waitFor(login::isFinishing);
		assertTrue(next(login) instanceof EDGroupTable);
	}

	@Test
	public void storedCredentialsSignInAtLaunch() throws Exception {
		ContactFetcher.saveSetting(app, "USERNAME", "ann");
		ContactFetcher.saveSetting(app, "PASSWORD", "rowing");
		// With both settings saved before launch, the login screen signs in by itself without any
		// click.
		final ERLogin login = launch(ERLogin.class, null);
		waitFor(login::isFinishing);
		// The table must list 2 entries for ann's account.
		assertEquals(2, ((EDGroupTable) next(login)).adapter.getCount());
	}

	@Test
	public void storedCredentialsThatFailLeaveTheLoginForm() throws Exception {
		ContactFetcher.saveSetting(app, "USERNAME", "ann");
		ContactFetcher.saveSetting(app, "PASSWORD", "changed");
		// A stored password that the server rejects must fall back to the form. A corrected
		// sign-in from that form must still go through.
		final ERLogin login = launch(ERLogin.class, null);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Login error please try again", ShadowToast.getTextOfLatestToast());
		assertTrue(login.loginButton.isShown() && !login.isFinishing());
		login.usernameField.setText("ann");
		login.passwordField.setText("rowing");
		login.loginButton.performClick();
		waitFor(login::isFinishing);
	}

	@Test
	public void signUpAndForgotPasswordOpenTheirPages() {
		final ERLogin login = launch(ERLogin.class, null);
		login.signUpText.performClick();
		assertEquals("http://www.help-pages.example/signup.php", shadowOf(login).getNextStartedActivity().getDataString());
		login.forgotPasswordText.performClick();
		final Intent page = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.help-pages.example/forgotpassword.php", page.getDataString());
	}
}
