package com.elvemex.chekung;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each draw's stick (第N籤) in txtTitle and its question and time in txtDetail.
 */
public class AskWhatHistoryAdapter extends ArrayAdapter<AskWhatHistory> {

	public AskWhatHistoryAdapter(Context context, int layoutResourceId, AskWhatHistory[] data, int tc) {
		super(context, layoutResourceId, R.id.txtTitle, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.txtDetail)).setText(getItem(position).detail);
		return row;
	}
}
