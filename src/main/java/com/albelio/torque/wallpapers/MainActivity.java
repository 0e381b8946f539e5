/*
 * Lists the files in the "wallpapers" asset folder as asset paths and shows them in a grid through
 * ImageAdapter, which also gets the shared ImageLoader and the screen width in pixels. A tap on a
 * cell starts ViewFotoActivity with that cell's path in the "fileName" extra.
 */
package com.albelio.torque.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albelio.torque.wallpapers.adapters.ImageAdapter;
import com.albelio.torque.wallpapers.utils.ImageLoaderSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// If listing the folder throws, the error is only logged and the grid is built from an
		// empty list, so the screen still opens.
		List<String> images = new ArrayList<String>();
		try
		{
			for (String name : getAssets().list("wallpapers"))
			{
				// The listing gives bare names, but opening an asset needs a path from the asset
				// root, so "teal.png" becomes "wallpapers/teal.png".
				images.add("wallpapers/" + name);
			}
		} catch (IOException e)
		{
			Log.e("Tag", e.getMessage(), e);
		}
		ImageLoader imageLoader = ImageLoaderSettings.getImageLoader(this);
		GridView grid = (GridView) findViewById(R.id.gv_wallpapers);
		grid.setAdapter(new ImageAdapter(this, images, imageLoader, getResources().getDisplayMetrics().widthPixels));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(MainActivity.this, ViewFotoActivity.class);
				// The path is read from the clicked view's tag rather than from the position, so
				// every cell view must carry an ImageHolder tag.
				intent.putExtra("fileName", ((ImageAdapter.ImageHolder) view.getTag()).fileName);
				startActivity(intent);
			}
		});
	}
}
