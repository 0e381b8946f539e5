package com.albelio.torque.wallpapers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albelio.torque.wallpapers.R;
import com.albelio.torque.wallpapers.utils.ImageLoaderSettings;

import java.util.List;

public class ImageAdapter extends BaseAdapter
{
	private Context context;
	private final List<String> images;
	private final ImageLoader imageLoader;
	/**
	 * Cells are sized from this width: for 1080 each image is 540 by 360 pixels.
	 */
	private final int width;

	public ImageAdapter(Context context, List<String> images, ImageLoader imageLoader,int width)
	{
		this.context = context;
		this.images = images;
		this.imageLoader = imageLoader;
		this.width = width;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ImageHolder holder;

		// A null convertView means no recycled cell is available, so one is inflated and its
		// holder attached; otherwise the existing holder is reused.
		if (view == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.cell_image, null);

			holder = new ImageHolder();
			holder.ivImage = (ImageView) view.findViewById(R.id.iv_image);
			view.setTag(holder);
		} else
		{
			holder = (ImageHolder) view.getTag();
		}
		String imageName = getItem(position);
		// Kept in the holder so code reading the view's tag can learn which asset the cell shows.
		holder.fileName = imageName;
		String imageUri = "assets://" + imageName;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/2, width/3);
		holder.ivImage.setLayoutParams(layoutParams);
		imageLoader.displayImage(imageUri, holder.ivImage, ImageLoaderSettings.getOptions());
		return view;
	}

	@Override
	public int getCount()
	{
		return images.size();
	}

	@Override
	public String getItem(int position)
	{
		return images.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids follow list order.
		return position;
	}

	public static class ImageHolder
	{
		ImageView ivImage;
		public String fileName;
	}
}
