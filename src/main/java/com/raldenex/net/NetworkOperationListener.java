/*
 * Callbacks for one network operation: errors or exceptions, each with or without a code, and
 * success.
 */
package com.raldenex.net;

public interface NetworkOperationListener {

	void onError(String message);
	
	void onError(String message, int responseCode);
	
	void onException(Exception ex);
	
	void onException(String msg, int exceptionId);
	
	void onSuccess();
}
