/*
 * Starts a login when Enter is pressed on the view it is attached to, using the same
 * dialog-then-LoginTask sequence as the click handler.
 */
package com.solvolia.engineroom;

import android.view.KeyEvent;
import android.view.View;

class LoginKeyListener implements View.OnKeyListener {
	
	final ERLogin login;
	
	LoginKeyListener(final ERLogin o) {
		login = o;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN triggers, so one Enter press starts one task, not one for the down
		// event and another for the up event.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				login.signInDialog.show();
				final LoginTask task = new LoginTask(login);
				task.execute(login.usernameField.getText().toString(), login.passwordField.getText().toString());
			}
		}
		// Returning false leaves the key event unconsumed, so the view still handles it normally.
		return false;
	}
}
