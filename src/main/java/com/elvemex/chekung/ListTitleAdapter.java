package com.elvemex.chekung;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each stick's title in the row's txtTitle.
 */
public class ListTitleAdapter extends ArrayAdapter<ListTitle> {

	public ListTitleAdapter(Context context, int layoutResourceId, ListTitle[] data, int tc) {
		super(context, layoutResourceId, R.id.txtTitle, data);
	}
}
