/*
 * Displays one asset image in a crop view and lets the user set the cropped area as the wallpaper
 * or save it to external storage, while also running a banner ad and two interstitial ads.
 * onCreate decodes the image named by the intent, wires both buttons, starts the ads and schedules
 * showInfo one second later. The image field is shared: it first holds the decoded asset, then
 * each set or save replaces it with the latest crop. The full-screen interstitial is shown from
 * several triggers and reloads itself after each close.
 */
package com.albelio.torque.wallpapers;

import android.app.ActionBar;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.albelio.torque.wallpapers.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class ViewFotoActivity extends FragmentActivity
{
	private InterstitialAd interstitial;
	private AdView adView;
	private InterstitialAd interstitialAdFullScreen;
	private Bitmap image;
	private CropImageView ivImage;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		this.ivImage = (CropImageView) findViewById(R.id.iv_crop_image);
		Button setWallpaper = (Button) findViewById(R.id.btn_set_wallpapers);
		Button saveToDevice = (Button) findViewById(R.id.btn_save_to_device);
		// Asset name supplied by the starting intent and passed to FileUtils.getImageFromAsset.
		String fileName = getIntent().getStringExtra("fileName");
		// getActionBar exists only from API 11 (Honeycomb), so older devices skip the styling.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			ActionBar ab = getActionBar();
			ab.setBackgroundDrawable(new ColorDrawable(Color.RED));
			ab.setDisplayUseLogoEnabled(true);
			ab.setDisplayShowHomeEnabled(true);
		}
		image = FileUtils.getImageFromAsset(this,fileName );
		ivImage.setImageBitmap(image);
		setWallpaper.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// If the full-screen ad is ready it is shown, and the crop and setBitmap still run
				// in the same click.
				if (interstitialAdFullScreen.isLoaded()) {
					interstitialAdFullScreen.show();
				}
				image = ivImage.getCroppedImage();
				setWallpapers(image);
			}
		});
		saveToDevice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				saveCroppedImage();
			}
		});

		// Posts showInfo 1000 ms after creation; onDestroy removes it so it cannot fire on a
		// destroyed activity.
		handler = new Handler();
		initBanner();
		initFullScreen();
		handler.postDelayed(showInfo,1000);
	}

	/**
	 * Shows the full-screen ad once if it has loaded within that second; if not, this runnable
	 * does not retry.
	 */
	Runnable showInfo = new Runnable()
	{
		@Override
		public void run()
		{
			if (interstitialAdFullScreen.isLoaded()) {
				interstitialAdFullScreen.show();
			}
		}
	};

	private void setWallpapers(Bitmap image)
	{
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		try
		{
			// On IOException the failure is only logged and no toast appears.
			myWallpaperManager.setBitmap(image);
			Toast.makeText(getApplicationContext(), "Success to set the wallpaper ", Toast.LENGTH_LONG).show();
		} catch (IOException e)
		{
			Log.e("Tag", e.getMessage(), e);
		}
	}

	private void saveCroppedImage()
	{
		image = ivImage.getCroppedImage();
		// Crops are written to a "Wallpapers" folder at the external storage root, passed to
		// storeImage as a string path.
		final File path = new File(Environment.getExternalStorageDirectory() + "/Wallpapers");
		FileUtils.storeImage(image, "" + path);
		Toast.makeText(getApplicationContext(), "Saving image to folder Wallpapers ", Toast.LENGTH_LONG).show();
	}

	private void initBanner()
	{
		// Shown immediately through onAdLoaded; the same AdRequest also loads the banner.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.unit_id_banner));
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener()
		{

			public void onAdLoaded()
			{
				displayInterstitial();
			}
		});
	}

	public void displayInterstitial()
	{
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}

	@Override
	public void onPause()
	{
		// The banner is paused before the activity pauses and resumed only after super.onResume.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		adView.resume();
	}

	@Override
	public void onBackPressed()
	{
		// Shows the ready full-screen ad, then super.onBackPressed finishes the activity as usual.
		if (interstitialAdFullScreen.isLoaded())
		{
			interstitialAdFullScreen.show();
		}
		super.onBackPressed();
	}

	@Override
	public void onDestroy()
	{
		handler.removeCallbacks(showInfo);
		adView.destroy();
		super.onDestroy();
	}
	/**
	 * onAdClosed requests a fresh ad, so later triggers such as back or set wallpaper can find one
	 * loaded.
	 */
	private void initFullScreen ()
	{
		interstitialAdFullScreen = new InterstitialAd(this);
		interstitialAdFullScreen.setAdUnitId(getString(R.string.unit_id_full_screen));
		requestNewInterstitial();
		interstitialAdFullScreen.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				requestNewInterstitial();
			}
		});
	}

	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdFullScreen.loadAd(adRequest);
	}
}
