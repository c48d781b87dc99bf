package com.calleto.yellowpages.listener;

import android.view.View;

public interface ReturnDataListener {
	/**
	 * Per the shown callers, th is the element and v the clicked view.
	 */
	abstract void onReturnData(View th, View v, Object[] returnData);
}
