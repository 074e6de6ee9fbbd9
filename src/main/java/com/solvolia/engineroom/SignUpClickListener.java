/*
 * Opens the sign-up web page in a browser from the login screen; the app's own sign-in is left
 * untouched.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SignUpClickListener implements View.OnClickListener {

	final ERLogin login;

	SignUpClickListener(final ERLogin o) {
		login = o;
	}

	@Override
	public void onClick(View v) {
		login.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.help-pages.example/signup.php")));
	}
}
