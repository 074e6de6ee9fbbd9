/*
 * Handler for the splash screen: any message, whatever its contents, opens ERLogin and finishes
 * EDSplash so that Back does not return to it.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

	final EDSplash splash;
	
	SplashHandler(final EDSplash esplash) {
		splash = esplash;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		final Intent intent = new Intent(splash, ERLogin.class);
		splash.startActivity(intent);
		splash.finish();
	}
}
