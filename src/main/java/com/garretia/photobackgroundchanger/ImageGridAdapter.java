/*
 * Backs a grid of square photo thumbnails, each cell a third of the screen width wide. Recycled
 * cells keep their layout and only get a new bitmap, which is decoded downsampled to roughly the
 * cell size.
 */
package com.garretia.photobackgroundchanger;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Square thumbnails of the pictures at the given paths; a null array is an empty grid.
 */
public class ImageGridAdapter extends BaseAdapter {

	Context context;
	String[] paths;
	int size;

	public ImageGridAdapter(Context context, String[] paths) {
		this.context = context;
		this.paths = paths;
		// Cell side in pixels, e.g. a 1080 px wide screen gives 360.
		size = context.getResources().getDisplayMetrics().widthPixels / 3;
	}

	@Override
	public int getCount() {
		return paths == null ? 0 : paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the image size without loading pixels, so the sample size can
		// be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(paths[position], options);
		// Shorter side over cell size, e.g. 4000x3000 with size 360 gives 3000 / 360 = 8; small
		// images and unreadable files (sizes of -1) are floored to 1.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
		options.inJustDecodeBounds = false;
		imageView.setImageBitmap(BitmapFactory.decodeFile(paths[position], options));
		return imageView;
	}
}
