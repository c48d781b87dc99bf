/*
 * Implements every NetWorkListener callback as an empty method. A caller such as ACommunicator can
 * then be given a listener that overrides only the callbacks it needs, and every callback not
 * overridden is silently dropped.
 */
package com.raldenex.net;

import android.location.Address;
import android.telephony.gsm.GsmCellLocation;

public class NetworkAdapter implements NetWorkListener{

	@Override
	public void onDataTransferComplete(byte[] data) {
		
	}

	@Override
	public void onDataTransferComplete(byte[] data, int start, int length) {
		
	}

	@Override
	public void onException(Exception ex) {
		
	}

	@Override
	public void stopTimer() {
		
	}

	@Override
	public void stopAnimation() {
		
	}

	@Override
	public void setSubState(int s) {
		
	}

	@Override
	public void locationUpdate(Address add) {
		
	}

	@Override
	public void onCellIdUpdate(GsmCellLocation loc) {
		
	}

	@Override
	public void onLocationException(String msg, int state) {
		
	}

	/**
	 * ACommunicator reports connection, HTTP and parse failures here; without an override they are
	 * discarded.
	 */
	@Override
	public void onException(String msg, int exceptionId) {
		
	}

	@Override
	public void onError(String message) {
		
	}

	@Override
	public void onError(String message, int responseCode) {
		
	}
}
