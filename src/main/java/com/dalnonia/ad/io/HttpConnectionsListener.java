package com.dalnonia.ad.io;

/**
 * Receives the results of HttpConnections requests, on its worker thread.
 */
public interface HttpConnectionsListener {
	public void contentData(String id, byte[] data);

	public void errorEvent(String id, String description);
}
