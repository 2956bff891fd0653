package com.elvemex.chekung;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each question in the row's txtTitle.
 */
public class AskWhatAdapter extends ArrayAdapter<AskWhat> {

	public AskWhatAdapter(Context context, int layoutResourceId, AskWhat[] data, int tc) {
		super(context, layoutResourceId, R.id.txtTitle, data);
	}
}
