/*
 * Builds the shared Universal Image Loader instance and the display options used for every cell.
 */
package com.albelio.torque.wallpapers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.albelio.torque.wallpapers.R;

import java.io.File;

public class ImageLoaderSettings
{
	public static ImageLoader getImageLoader(Context context)
	{
		// getInstance returns the library singleton, which is initialised here with a five-thread,
		// lowest-priority pool.
		ImageLoader imageLoader = ImageLoader.getInstance();
		File cacheDir = new File(Environment.getExternalStorageDirectory(), "UniversalImageLoader/Cache");
		// The memory cache holds up to 5000000 bytes, evicting less frequently used images; the
		// disk cache under external storage has no size limit.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(5)
				.threadPriority(Thread.MIN_PRIORITY)
				.memoryCache(new UsingFreqLimitedMemoryCache(5000000))
				.discCache(new UnlimitedDiscCache(cacheDir))
				.build();
		imageLoader.init(config);
		return imageLoader;
	}

	public static DisplayImageOptions getOptions()
	{
		// The launcher icon stands in while loading and for empty URIs; RGB_565 uses 2 bytes per
		// pixel instead of 4, and EXACTLY decodes to the target size.
		return new DisplayImageOptions.Builder()
				.showStubImage(R.mipmap.ic_launcher)
				.showImageForEmptyUri(R.mipmap.ic_launcher)
				.cacheOnDisc()
				.cacheInMemory()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}
}
