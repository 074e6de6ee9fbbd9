/*
 * Opens the password-reset web page in whatever app handles web links when the login screen's link
 * is tapped.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

	final ERLogin login;

	ForgotPasswordClickListener(final ERLogin o) {
		login = o;
	}

	@Override
	public void onClick(View v) {
		login.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.help-pages.example/forgotpassword.php")));
	}
}
