/*
 * Starts the app the way its launcher would, by resolving the manifest's launcher activity. It
 * runs the main looper for three seconds so the splash hands over, then draws the screen that the
 * splash started into a bitmap and writes the bitmap as a PNG.
 */
package com.solvolia.engineroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, in its host Robolectric: the manifest's launcher activity, past the splash, then
 * the screen that the splash started. It says which screen that is and saves it as
 * target/screen.png. Run by: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppRun {
	@Test
	public void start() throws Exception {
		final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is looked up by name from the launch intent, so the test follows the manifest
		// rather than a fixed class.
		final Activity splash = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final Activity screen = next(splash);
		final View decor = screen.getWindow().getDecorView();
		// Native graphics mode gives the decor view a real size. createBitmap rejects a width or
		// height of zero.
		final Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Reached " + screen.getClass().getSimpleName() + "; its picture is target/screen.png");
	}
}
