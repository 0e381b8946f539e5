// Stand-in for the Google Mobile Ads SDK's AdRequest (the ad service is not rebuilt here): an
// empty request, built as ViewFotoActivity builds it.
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
