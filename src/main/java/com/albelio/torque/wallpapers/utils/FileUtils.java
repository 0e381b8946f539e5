package com.albelio.torque.wallpapers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils
{
	/**
	 * Decodes the image at the given asset path; returns null when the asset cannot be read.
	 */
	public static Bitmap getImageFromAsset(Context context, String fileName)
	{
		try (InputStream stream = context.getAssets().open(fileName))
		{
			// Null comes back too when the asset is readable but not a decodable image.
			return BitmapFactory.decodeStream(stream);
		} catch (IOException e)
		{
			Log.e("Tag", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Writes the image as a new PNG file, named by the current time, into the folder, which is
	 * made when it is missing.
	 */
	public static void storeImage(Bitmap image, String folder)
	{
		File dir = new File(folder);
		// mkdirs() gives false both when the folder exists and when it cannot be made; the latter
		// only surfaces as a logged failure below.
		dir.mkdirs();
		// Two saves in the same millisecond get the same name, and the second overwrites the
		// first.
		File file = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream stream = new FileOutputStream(file))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);
		} catch (IOException e)
		{
			Log.e("Tag", e.getMessage(), e);
		}
	}
}
