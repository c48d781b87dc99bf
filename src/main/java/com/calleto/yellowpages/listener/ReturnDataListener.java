package com.calleto.yellowpages.listener;

import android.view.View;

public interface ReturnDataListener {
	/**
	 * The source parameter is the element that reports the data, and v the clicked view.
	 */
	abstract void onReturnData(View source, View v, Object[] returnData);
}
