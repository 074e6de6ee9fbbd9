/*
 * Splash screen: it shows the main layout and posts one empty Message to SplashHandler with a 3000
 * ms delay; what follows is left to that handler.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;

public class EDSplash extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		SplashHandler handler = new SplashHandler(this);
		Message msg = new Message();
		handler.sendMessageDelayed(msg, 3000);
	}
}
