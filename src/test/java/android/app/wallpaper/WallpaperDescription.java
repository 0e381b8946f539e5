// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class,
// which android-all for SDK 35 lacks; without it any use of WallpaperManager fails to load.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription
{
	public SparseArray<Rect> getCropHints()
	{
		// Crop hints are never read here; null suffices.
		return null;
	}
}
