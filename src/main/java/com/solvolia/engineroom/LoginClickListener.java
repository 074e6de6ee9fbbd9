/*
 * On a click, checks connectivity through NetworkChecker and either shows a short "No internet
 * connection" toast, or shows the sign-in dialog and starts a LoginTask with the username and
 * password fields.
 */
package com.solvolia.engineroom;

import android.view.View;
import android.widget.Toast;

import com.solvolia.engineroom.Helpers.NetworkChecker;

class LoginClickListener implements View.OnClickListener {
	
	final ERLogin login;
	
	LoginClickListener(final ERLogin o) {
		login = o;
	}

	@Override
	public void onClick(View view) {
		final NetworkChecker networkChecker = new NetworkChecker(login.getApplicationContext());
		if (!networkChecker.isConnected()) {
			Toast.makeText(login.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
		}
		else {
			login.signInDialog.show();
			final LoginTask task = new LoginTask(login);
			// Argument order matters: LoginTask reads creds[0] as the username and creds[1] as the
			// password.
			task.execute(login.usernameField.getText().toString(), login.passwordField.getText().toString());
		}
	}
}
