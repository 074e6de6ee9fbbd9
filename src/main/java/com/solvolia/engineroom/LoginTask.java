/*
 * Checks the credentials off the UI thread. doInBackground fetches ContactData through
 * ContactFetcher. onPostExecute runs back on the UI thread: it closes the sign-in dialog and
 * either shows an error toast or opens EDGroupTable with the result and the user's trimmed email,
 * then finishes the login screen.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solvolia.engineroom.model.ContactData;
import com.solvolia.engineroom.net.ContactFetcher;

class LoginTask extends AsyncTask<String, Void, ContactData> {

	final ERLogin login;
	
	/**
	 * Passed to fetchContacts as its last argument; nothing here sets it, so it stays false.
	 */
	Boolean force = false;
	
	LoginTask(final ERLogin o) {
		login = o;
	}
	
	@Override
	protected ContactData doInBackground(final String... creds) {
		final ContactFetcher fetcher = new ContactFetcher();
		return fetcher.fetchContacts(login, creds[0], creds[1], force);
	}
	
	@Override
	protected void onPostExecute(final ContactData result) {
		login.signInDialog.dismiss();
		// A null result, or one without userAttributes, is treated as a failed login.
		if (result == null || result.userAttributes == null) {
			Toast.makeText(login, "Login error please try again", Toast.LENGTH_LONG).show();
		} else {
			final Intent intent = new Intent(login, EDGroupTable.class);
			final String eMail = result.userAttributes.get("email").toString().trim();
			intent.putExtra("user", result);
			intent.putExtra("mail", eMail);
			login.startActivity(intent);
			login.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			// Finishing the login activity removes it from the back stack, so Back from the group
			// table does not return here.
			login.finish();
		}
	}
}
