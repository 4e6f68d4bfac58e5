/*
 * Supplies a GridView with one cell per entry of names. Each cell is inflated from grid_item only
 * when no recycled view is given, and its picture and label are then filled from the same index.
 */
package com.fenverio.weapon.simulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One grid cell per category: the picture images[i] above the name names[i].
 */
public class GridViewCustomAdapter extends BaseAdapter {

	Context context;
	int[] images;
	String[] names;

	/**
	 * The arrays are kept by reference. getCount uses names.length, so images needs at least as
	 * many entries, or getView throws ArrayIndexOutOfBoundsException for the later positions.
	 */
	public GridViewCustomAdapter(Context context, int[] images, String[] names) {
		this.context = context;
		this.images = images;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		// A recycled convertView is reused as it is, and both of its children are rewritten below,
		// so nothing from its earlier position stays on screen.
		if (cell == null) {
			cell = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) cell.findViewById(R.id.grid_image)).setImageResource(images[position]);
		((TextView) cell.findViewById(R.id.grid_name)).setText(names[position]);
		return cell;
	}
}
