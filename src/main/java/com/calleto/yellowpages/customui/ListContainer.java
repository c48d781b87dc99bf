/*
 * Shows a caller-supplied vector of prebuilt Views in a ListView, one row per View, through an
 * inner adapter that reads that same vector. The insertData, setData and setAllData methods change
 * only the vector, so callers must then call notifyDataSetChanged or updateAdapter for the rows to
 * refresh. Row clicks are passed on to an optional listener.
 */
package com.calleto.yellowpages.customui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calleto.yellowpages.listener.OnElemementListener;

import java.util.Vector;

public class ListContainer extends ListView implements
		OnItemClickListener {

	/**
	 * Held by reference, so the caller's own edits to this vector also change the rows.
	 */
	private Vector<View> mView;
	private ListAdapter mList_adapter;
	private OnElemementListener listener = null;

	public ListContainer(Context context, Vector<View> vView) {
		super(context);

		mView = vView;
		mList_adapter = new ListAdapter();
		setItemsCanFocus(true);
		setOnItemClickListener(this);
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
		setAdapter(mList_adapter);
		setCacheColorHint(Color.WHITE);
	}

	public void setOnElementListener(OnElemementListener listener) {
		this.listener = listener;
	}

	public void insertData(View v) {
		mView.add(v);
	}
	
	public void setAllData(Vector<View> allView){
		// The adapter reads mView on every call, so after a refresh it shows the new vector.
		mView = allView;
	}
	
	public void setData(int index,View view) {
		// Shifts later rows down, and the index must be between 0 and size.
		mView.insertElementAt(view, index);
	}
	
	public void updateAdapter(){
		this.setAdapter(mList_adapter);
	}
	
	public void notifyDataSetChanged(){
		mList_adapter.notifyDataSetChanged();
	}

	public void onItemClick(AdapterView<?> adV, View v, int position, long id) {

		// With no listener set, clicks are ignored.
		if (listener != null) {
			listener.OnElementClick(v, position);
		}
	}

	public class ListAdapter extends BaseAdapter {

		public int getCount() {
			return mView.size();
		}

		public Object getItem(int position) {
			return mView.elementAt(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			// Ignores convertView and returns the stored View itself, so rows are never recycled.
			return mView.get(position);
		}
		
	}
}
