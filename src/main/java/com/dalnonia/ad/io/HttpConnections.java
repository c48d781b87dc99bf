/*
 * Runs HTTP GET and POST requests one at a time on a worker thread that the constructor starts,
 * and reports each response body or error to one listener under the request's id. Callers queue
 * requests with get, post or getsFirst, and each id may wait in the queue only once. The worker
 * sleeps on this object's monitor until a request arrives, and the queueing methods wake it with
 * notify while they hold that monitor. aborting makes the request in flight stop at its next abort
 * check, and destroy ends the worker loop.
 */
package com.dalnonia.ad.io;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

public class HttpConnections implements Runnable {
	/**
	 * Cleared by destroy. The worker leaves its loop once it sees false, and any requests still
	 * queued are not sent.
	 */
	private volatile boolean alive = true;
	/**
	 * Set only while a request is in flight and checked between the steps of doGet and doPost. The
	 * worker resets it after each request, so it never carries into the next one.
	 */
	private volatile boolean abort = false;
	private volatile boolean doSend = false;
	private Vector<RequestElement> queue = new Vector<RequestElement>();
	private Hashtable<String, RequestElement> queueName = new Hashtable<String, RequestElement>();
	
	/**
	 * Called on the worker thread. Results of requests that finish before a listener is set are
	 * dropped.
	 */
	private HttpConnectionsListener listener = null;
	
	private Thread crun = null;
	
	public HttpConnections() {
		crun = new Thread(this);
		crun.start();
	}
	
	public void setHttpConnectionsListener(HttpConnectionsListener listener) {
		this.listener = listener;
	}
	
	/**
	 * An id already waiting in the queue is ignored, keeping the earlier URL. Once the worker
	 * thread has ended, the call throws instead.
	 */
	public synchronized void get(String id, String url) throws Exception {
		if (crun.isAlive()) {
			synchronized (queue) {
				synchronized (queueName) {
					if (queueName.get(id) == null) {
						RequestElement reqElem = new RequestElement();
						reqElem.setElement(id, url, null);
						queueName.put(id, reqElem);
						queue.addElement(reqElem);
						notify();
					}
				}
			}
		} else {
			throw new Exception("Connection is destroyed.");
		}
	}
	
	/**
	 * Works like get, with data as the body; a non-null body is what makes the worker send a POST.
	 */
	public synchronized void post(String id, String url, byte[] data) throws Exception {
		if (crun.isAlive()) {
			synchronized (queue) {
				synchronized (queueName) {
					if (queueName.get(id) == null) {
						RequestElement reqElem = new RequestElement();
						reqElem.setElement(id, url, data);
						queueName.put(id, reqElem);
						queue.addElement(reqElem);
						notify();
					}
				}
			}
		} else {
			throw new Exception("Connection is destroyed.");
		}
	}
	
	/**
	 * Puts each {id, url} pair at the front, in the given order, ahead of the requests already
	 * waiting. An id that is already waiting gets the new URL and moves to its new position.
	 */
	public synchronized void getsFirst(Vector<String[]> gets) throws Exception {
		if (crun.isAlive()) {
			synchronized (queue) {
				synchronized (queueName) {
					for (int i=0, getCount=0; i<gets.size(); i++) {
						String[] get = gets.elementAt(i);
						if (queueName.get(get[0]) == null) {
							RequestElement reqElem = new RequestElement();
							reqElem.setElement(get[0], get[1], null);
							queueName.put(get[0], reqElem);
							queue.insertElementAt(reqElem, getCount++);
						} else {
							RequestElement reqElem = queueName.get(get[0]);
							RequestElement new_reqElem = new RequestElement();
							new_reqElem.setElement(get[0], get[1], null);
							queueName.put(get[0], new_reqElem);
							queue.insertElementAt(new_reqElem, getCount++);
							queue.removeElement(reqElem);
							// Removing the older entry can leave the queue shorter than getCount.
							// If gets holds the same id twice, the queue goes from [A1, A2] to
							// [A2] and getCount drops from 2 to 1.
							if (getCount > queue.size()) getCount = queue.size();
						}
					}
					if (gets.size() > 0) notify();
				}
			}
		} else {
			throw new Exception("Connection is destroyed.");
		}
	}
	
	public int numofQueue() {
		return queue.size();
	}
	
	/**
	 * Has effect only while doSend is true, so an abort asked for between requests doesn't cancel
	 * the next one.
	 */
	public synchronized void aborting() {
		if (doSend) abort = true;
	}
	
	/**
	 * Empties the waiting queue, so its ids can be queued again, and flags the in-flight request,
	 * if any, to stop.
	 */
	public void abortAllRequest() {
		aborting();
		synchronized (queue) {
			queue.removeAllElements();
			queueName.clear();
		}
	}
	
	public synchronized void destroy() {
		alive = false;
		notify();
		System.out.println("HttpConnections is destroying.");
	}

	@Override
	public void run() {
		System.out.println("HttpConnections is started.");
		while (alive) {
			synchronized (this) {
		  		while (queue.isEmpty()) {
		  			try {
		  				wait();
		  			} catch (InterruptedException e) {}
		  			if (!alive) break;
		  		}
			}
			// woken by destroy() with nothing queued
			if (queue.isEmpty()) continue;
	  		
			RequestElement reqElem;
			synchronized (queue) {
				synchronized (queueName) {
					// abortAllRequest empties the queue without holding this object's lock, so the
					// queue may have become empty since the wait loop.
					if (queue.isEmpty()) continue;
					reqElem = queue.elementAt(0);
					queue.removeElementAt(0);
					// The id is freed before sending, so the same id can be queued again while
					// this request runs.
					queueName.remove(reqElem.getElement()[0]);
				}
			}

	  		doSend = true;
	  		Object[] elem = reqElem.getElement();
	  		if (elem[2] == null) {
				doGet((String)(elem[0]), (String)(elem[1]));
	  		} else {
	  			doPost((String)(elem[0]), (String)(elem[1]), (byte[])(elem[2]));
		  	}
			// doSend and abort change under the same lock that aborting uses, so an abort can't
			// land after this reset and hit the next request.
			synchronized (this) {
				doSend = false;
				if (abort) abort = false;
			}
		}
		System.out.println("HttpConnections is destroyed.");
	}

	/**
	 * Sends a GET with 60 s connect and read timeouts. For status 200 it reads the body byte by
	 * byte and passes it to contentData. Other statuses and exceptions go to errorEvent, and for
	 * exceptions the message may be null.
	 */
	private void doGet(String id, String url) {
		HttpURLConnection conn = null;
		try {
			URL lurl = new URL(url);
			conn = (HttpURLConnection) lurl.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setAllowUserInteraction(false);
			conn.setInstanceFollowRedirects(true);
			conn.setUseCaches(false);
			
			// An abort here, or just before reading, returns with no callback; the finally block
			// still disconnects.
			if (abort) return;
			
			int resCode = conn.getResponseCode();
			
			if (resCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				
				if (abort) return;
	
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The loop also ends when abort is set, and then contentData isn't called.
				do {
					int read = is.read();
					if (read != -1) {
						bos.write(read);
					} else {
						byte[] result = bos.toByteArray();
						bos.close();
						
				        if (listener != null) listener.contentData(id, result);
				        break;
					}
				} while (!abort);
			} else {
				try {
					System.out.println("Receive - Other HTTP_RESPONSE_CODE " + resCode);
				} catch(Exception e) {}
		        if (listener != null)  {
		        	listener.errorEvent(id, "HTTP Status "+conn.getResponseCode()+"\ndescription : The requested resource ("+ url +") is not available.");
		        }
			}			
		} catch (Exception e) {
			try {
				System.out.println("Receive - Exception:" + e.getMessage());
			} catch(Exception e1) {}			
		    if (listener != null)  {
		    	if (listener != null) listener.errorEvent(id, e.getMessage());
		    }			
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {}
			}
		}
	}

	/**
	 * Follows the same flow as doGet but first writes data as an octet-stream body. Abort is
	 * checked only after the whole body is written.
	 */
	private void doPost(String id, String url, byte[] data) {
		HttpURLConnection conn = null;
		try {
			URL lurl = new URL(url);
			conn = (HttpURLConnection) lurl.openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setAllowUserInteraction(false);
			conn.setInstanceFollowRedirects(true);
			conn.setUseCaches(false);
			
			conn.setDoInput(true);
			conn.setDoOutput(true);
			
			conn.setRequestProperty ("Content-Type", "application/octet-stream");
			conn.setRequestProperty ("Content-Length", ""+data.length);
			
			conn.connect();
			OutputStream os = conn.getOutputStream();
			os.write(data);
			os.flush();
			os.close();
			
			if (abort) return;
			
			int resCode = conn.getResponseCode();
			
			if (resCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				
				if (abort) return;
	
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				do {
					int read = is.read();
					if (read != -1) {
						bos.write(read);
					} else {
						byte[] result = bos.toByteArray();
						bos.close();
						
				        if (listener != null) listener.contentData(id, result);
				        break;
					}
				} while (!abort);
			} else {
				try {
					System.out.println("Receive - Other HTTP_RESPONSE_CODE " + resCode);
				} catch(Exception e) {}
		        if (listener != null)  {
		        	listener.errorEvent(id, "HTTP Status "+conn.getResponseCode()+"\ndescription : The requested resource ("+ url +") is not available.");
		        }
			}
		} catch (Exception e) {
			try {
				System.out.println("Receive - Exception:" + e.getMessage());
			} catch(Exception e1) {}			
		    if (listener != null)  {
		    	if (listener != null) listener.errorEvent(id, e.getMessage());
		    }			
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {}
			}
		}
	}
}
