/*
 * Robolectric tests start ViewFotoActivity with the "fileName" extra set to one asset and drive
 * its buttons and lifecycle. They check the crop view's image, the bitmap handed to
 * WallpaperManager, the PNG written to external storage, and the exact toast texts. They also
 * check the main-looper tasks left pending after the activity is closed.
 */
package com.albelio.torque.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewFotoActivityTest
{
	private static final String ASSET = "wallpapers/teal.png";

	private ActivityController<ViewFotoActivity> start()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFotoActivity.class).putExtra("fileName", ASSET);
		return Robolectric.buildActivity(ViewFotoActivity.class, intent).setup().visible();
	}

	private static CropImageView cropView(ViewFotoActivity activity)
	{
		return (CropImageView) activity.findViewById(R.id.iv_crop_image);
	}

	private static void assertSameSize(Bitmap expected, Bitmap actual)
	{
		// Only sizes are compared, joined as "WxH" so that a failure shows both dimensions in one
		// message.
		assertEquals(expected.getWidth() + "x" + expected.getHeight(), actual.getWidth() + "x" + actual.getHeight());
	}

	@Test
	public void showsTheAssetInTheCropView() throws Exception
	{
		ViewFotoActivity activity = start().get();
		Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open(ASSET));
		ImageView image = (ImageView) cropView(activity).findViewById(com.edmodo.cropper.R.id.ImageView_image);
		assertSameSize(asset, ((BitmapDrawable) image.getDrawable()).getBitmap());
		// A non-zero crop width shows that the crop view has laid out a crop area over the image.
		assertTrue(cropView(activity).getActualCropRect().width() > 0);
	}

	@Test
	public void setWallpaperHandsTheCropToWallpaperManager()
	{
		ViewFotoActivity activity = start().get();
		activity.findViewById(R.id.btn_set_wallpapers).performClick();

		// The shadow keeps the bitmap per wallpaper flag, so the system wallpaper is read back
		// here.
		assertSameSize(cropView(activity).getCroppedImage(), shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		// The expected text keeps its trailing space and must match exactly.
		assertEquals("Success to set the wallpaper ", ShadowToast.getTextOfLatestToast());
	}

	@Implements(WallpaperManager.class)
	public static class FailingWallpaperManager extends ShadowWallpaperManager
	{
		@Implementation
		protected void setBitmap(Bitmap image) throws IOException
		{
			throw new IOException("No space left");
		}
	}

	@Test
	@Config(shadows = FailingWallpaperManager.class)
	public void failedSetWallpaperClaimsNoSuccess()
	{
		start().get().findViewById(R.id.btn_set_wallpapers).performClick();
		// Null means no toast was shown at all, not even one saying the wallpaper was set.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveToDeviceWritesTheCropIntoWallpapersFolder()
	{
		ViewFotoActivity activity = start().get();
		activity.findViewById(R.id.btn_save_to_device).performClick();

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Wallpapers").listFiles();
		// Exactly one file is expected, so the folder must hold only this click's save.
		assertEquals(1, saved.length);
		assertSameSize(cropView(activity).getCroppedImage(), BitmapFactory.decodeFile(saved[0].getPath()));
		assertEquals("Saving image to folder Wallpapers ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void runsThroughAdsAndLifecycleAndBackFinishes()
	{
		ActivityController<ViewFotoActivity> controller = start();
		// Advancing the clock one second runs any main-thread work scheduled within that time
		// before the pause and resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		controller.pause().resume();
		controller.get().onBackPressed();

		assertTrue(controller.get().isFinishing());
		// Finishing the lifecycle exercises the pause, stop and destroy callbacks after the back
		// press.
		controller.pause().stop().destroy();
	}

	@Test
	public void leavingWithinASecondDropsThePendingAdCheck()
	{
		start().pause().stop().destroy();
		// The last pending task must be scheduled before the one-second mark, so destroying early
		// has to cancel the delayed check.
		assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < 1000);
	}
}
