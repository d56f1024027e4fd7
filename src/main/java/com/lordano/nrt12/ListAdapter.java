package com.lordano.nrt12;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One text row a downloaded file name.
 */
public class ListAdapter extends ArrayAdapter<String> {

	public ListAdapter(Context context, ArrayList<String> files) {
		super(context, android.R.layout.simple_list_item_1, files);
	}
}
