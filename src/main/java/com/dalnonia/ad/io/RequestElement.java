package com.dalnonia.ad.io;

/**
 * One queued request of HttpConnections: {id, url, data}; a null data means a GET.
 */
public class RequestElement {
	private Object[] element;

	public void setElement(String id, String url, byte[] data) {
		element = new Object[] { id, url, data };
	}

	public Object[] getElement() {
		return element;
	}
}
