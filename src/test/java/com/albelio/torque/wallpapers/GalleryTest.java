/*
 * Robolectric tests launch whichever activity the package manager resolves as the app's launcher
 * and check its wallpaper grid. One test checks that the grid has one cell per asset and that the
 * first cell gets the decoded asset at half the screen width. The other checks that tapping the
 * second cell starts ViewFotoActivity with that item's path.
 */
package com.albelio.torque.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
	@After
	public void tearDown()
	{
		// ImageLoader is a process-wide singleton, so it is destroyed after each test to keep one
		// test's loader state from reaching the next.
		ImageLoader.getInstance().destroy();
	}

	private Activity startLauncher() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.albelio.torque.wallpapers");
		// The class comes from the manifest's launch intent, so the test also checks which
		// activity the app opens first.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window so the grid lays out its children, which the child counts
		// and cell lookups below depend on.
		return Robolectric.buildActivity(type, launch).setup().visible().get();
	}

	@Test
	public void showsEveryWallpaperAssetLoadedIntoItsCell() throws Exception
	{
		Activity activity = startLauncher();
		GridView grid = (GridView) activity.findViewById(R.id.gv_wallpapers);
		String[] assets = activity.getAssets().list("wallpapers");
		// This only holds while every asset fits on screen, because a GridView creates children
		// only for the rows it shows.
		assertEquals(assets.length, grid.getChildCount());

		// The stub is the 48 px launcher icon; the loaded asset is scaled to the cell, width/2 by width/3.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		ImageView cell = (ImageView) grid.getChildAt(0).findViewById(R.id.iv_image);
		// Images are decoded off the main thread, and the result is posted to the main looper. The
		// loop waits up to 100 × 50 ms (five seconds), running posted tasks until the bitmap
		// reaches width/2, e.g. 540 px on a 1080 px screen.
		for (int i = 0; i < 100 && loadedWidth(cell) != width / 2; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(width / 2, loadedWidth(cell));
		assertEquals(width / 3, cell.getLayoutParams().height);
	}

	private static int loadedWidth(ImageView view)
	{
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void tapOnCellOpensItsWallpaper() throws Exception
	{
		Activity activity = startLauncher();
		GridView grid = (GridView) activity.findViewById(R.id.gv_wallpapers);
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewFotoActivity.class.getName(), started.getComponent().getClassName());
		// The adapter's item at position 1 must equal the path carried by that cell's tag.
		assertEquals(grid.getItemAtPosition(1), started.getStringExtra("fileName"));
	}
}
