package com.raldenex.net;

import com.syritro.model.Address;

public interface ReverseGeoCodeListener {
	
	/**
	 * Takes com.syritro.model.Address, not the android.location.Address used by NetWorkListener.
	 */
	public void reverseGeoCodeAvaible(Address add);

}
