/*
 * Callback contract for reporting a click on an indexed element.
 */
package com.calleto.yellowpages.listener;

import android.view.View;

public interface OnElemementListener {
	abstract void OnElementClick(View v, int elementIndex);
	
}
