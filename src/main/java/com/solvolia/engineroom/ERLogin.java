package com.solvolia.engineroom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvolia.engineroom.net.ContactFetcher;

/**
 * Entry login screen: shows the login form, and signs in straight away with stored credentials.
 */
public class ERLogin extends Activity {
	EditText passwordField;
	EditText usernameField;
	TextView signUpText;
	TextView forgotPasswordText;
	Button loginButton;
	Dialog signInDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The dialog is built before the branch, so it exists on both paths.
		signInDialog = new Dialog(this);
		signInDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		signInDialog.setContentView(R.layout.dialogsignin);
		
		// A stored password means the user signs in automatically
		if(!ContactFetcher.getSetting(this, "PASSWORD", "").equals("")){
			LoginTask login = new LoginTask(this);
			login.force = true;
			// Username and password go to the task as params[0] and params[1].
			login.execute(new String[]{ContactFetcher.getSetting(this,"USERNAME",""),ContactFetcher.getSetting(this,"PASSWORD","")});
		}
		// The login layout and fields are set on both paths, so the form stays when the stored
		// credentials fail.
		this.setContentView(R.layout.login);
		passwordField = (EditText) findViewById(R.id.editPassword);
		usernameField = (EditText) findViewById(R.id.editUsername);
		signUpText = (TextView) findViewById(R.id.signUp);
		forgotPasswordText = (TextView) findViewById(R.id.forgotPassword);
		loginButton = (Button) findViewById(R.id.login);
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		signUpText.setOnClickListener(new SignUpClickListener(this));
		forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));
		passwordField.setOnKeyListener(new LoginKeyListener(this));
		
	}
}
