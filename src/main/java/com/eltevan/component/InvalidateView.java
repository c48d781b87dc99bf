package com.eltevan.component;

import android.view.View;

/**
 * Callback to invalidate a View once it has been created.
 */
public interface InvalidateView
{
	/**
	 * To perform invalidate after View is created.
	 * @param mView
	 */
	public void invalidateView(View mView);
}
