// Stand-in for the Google Mobile Ads SDK's InterstitialAd (the ad service is not rebuilt here):
// it serves no ad, so isLoaded() answers false and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
	}

	public void loadAd(AdRequest adRequest)
	{
	}

	public boolean isLoaded()
	{
		// False even after loadAd, unlike SDK.
		return false;
	}

	public void show()
	{
	}
}
