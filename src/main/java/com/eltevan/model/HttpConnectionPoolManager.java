package com.eltevan.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Singleton queue of HTTPCommunicator threads keyed by UID. At most maxConnectionsSupported run at
 * once, 1 by default.
 */
public class HttpConnectionPoolManager {
	private static HttpConnectionPoolManager instance;
	private Hashtable communicators;// to hold the pool of HTTPCommunicator instances.
	private int maxConnectionsSupported = 1;// total number of connections supported.
	private int lastUID = 0;// will hold the UID for the last added HTTPCommunicator obj in the queue.	
	private int activeConnections = 0;// holds the number of currently active connections.	
	private int lastStatus = -1;

	private HttpConnectionPoolManager() {
		super();
	}

	public static HttpConnectionPoolManager getInstance() {
		if (instance == null) {
			instance = new HttpConnectionPoolManager();
		}
		return instance;
	}	
	
	/**
	 * UIDs start at 1 and grow by one per push. A null communicator is not queued and gets -1.
	 */
	public synchronized int pushRequestInQueue(HTTPCommunicator comm) {

		if (comm != null) {
			String url = comm.getURL();
			// The URL must contain "rows"; otherwise substring(-1) throws before the request is
			// queued.
			String covertedString = url.substring(url.indexOf("rows"));
			if (communicators == null)
				communicators = new Hashtable();
			lastUID++;
			// Must be set before the thread starts, so that its callbacks reach the pool instead
			// of the listener.
			comm.connectionPoolListener = this;
			comm.PROCESS_UID = lastUID;
			communicators.put(new Integer(lastUID), comm);
			startPendingRequests();
		} else
			return -1;
		return lastUID;
	}

	/**************************************************************************
	 * Sets the maximum no. of connection that needs to be supported depending
	 * on the no. of u want to handle from your side.
	 * 
	 * @param MAX_NO_OF_CONNECTION_SUPPORTED.
	 *************************************************************************/
	public void setMAX_NO_OF_CONNECTION_SUPPORTED(
			int MAX_NO_OF_CONNECTION_SUPPORTED) {
		this.maxConnectionsSupported = MAX_NO_OF_CONNECTION_SUPPORTED;
	}

	/**************************************************************************
	 * Returns the maximum no. of connection that needs to be supported
	 * depending on the no. of u want to handle from your side.
	 * 
	 * @return MAX_NO_OF_CONNECTION_SUPPORTED.
	 *************************************************************************/
	public int getMAX_NO_OF_CONNECTION_SUPPORTED() {
		return maxConnectionsSupported;
	}
	
	/**
	 * Starts idle communicators in getSortedUIDs order, newest UID first, until every slot is in
	 * use.
	 */
	private synchronized void startPendingRequests() {
		if (communicators == null || communicators.size() <= 0)
			return;
		int totalJobsPending = getTotalJobsPending();
		// Does nothing when all slots are busy or every queued thread is already running.
		if (activeConnections >= maxConnectionsSupported
				|| totalJobsPending <= 0)
			return;
		int processesUIDs[] = getSortedUIDs();
		int totalCommunicators = communicators.size();
		for (int i = 0; i < totalCommunicators; i++) {
			Integer instanceUID = new Integer(processesUIDs[i]);
			HTTPCommunicator currentCommunicator = (HTTPCommunicator) communicators
					.get(instanceUID);
			if(!currentCommunicator.isAlive())
			{
				try {
					currentCommunicator.start();
				} catch (Exception ex) {
				}
				activeConnections++;
				if ( activeConnections == maxConnectionsSupported)
					break;
			}
		}
	}

	/**
	 * Counts queued communicators whose thread is not running, which includes ones not yet
	 * started.
	 */
	public int getTotalJobsPending() {
		int[] processUIDs = getSortedUIDs();
		if (communicators == null || communicators.size() <= 0)
			return 0;
		int totalJobs = 0;
		int totalIDsStored = processUIDs.length;
		for (int i = 0; i < totalIDsStored; i++) {
			Integer instanceUID = new Integer(processUIDs[i]);
			HTTPCommunicator communicator = (HTTPCommunicator) communicators
					.get(instanceUID);
			if (communicator != null && !communicator.isAlive())
				totalJobs++;
		}
		return totalJobs;
	}

	public int getTotalJobsProcessing() {
		int[] processUIDs = getSortedUIDs();
		if (communicators == null || communicators.size() <= 0)
			return 0;
		int totalJobs = 0;
		int totalIDsStored = processUIDs.length;
		for (int i = 0; i < totalIDsStored; i++) {
			Integer instanceUID = new Integer(processUIDs[i]);
			HTTPCommunicator communicator = (HTTPCommunicator) communicators
					.get(instanceUID);
			if (communicator != null && communicator.isAlive())
				totalJobs++;
		}
		return totalJobs;
	}

	/**
	 * Despite the name, the swap loop sorts descending, e.g. {1,3,2} becomes {3,2,1}. Returns null
	 * when no request was ever queued.
	 */
	private int[] getSortedUIDs() {
		if (communicators != null) {
			Enumeration enumer = communicators.keys();
			Vector values = new Vector();
			Integer curValue;
			while (enumer.hasMoreElements()) {
				curValue = (Integer) (enumer.nextElement());
				values.addElement(curValue);
			}

			int totalElements = values.size();
			int processUIDs[] = new int[totalElements];

			for (int i = 0; i < totalElements; i++) {
				processUIDs[i] = (Integer) values.elementAt(i);
			}
			values.removeAllElements();
			values = null;

			for (int k = 0; k < totalElements; k++) {
				for (int r = 0; r < totalElements; r++) {
					if (processUIDs[k] > processUIDs[r]) {
						int temp = processUIDs[k];
						processUIDs[k] = processUIDs[r];
						processUIDs[r] = temp;
					}
				}
			}
			return processUIDs;
		}
		return null;
	}

	/**************************************************************************
	 * Stops a request.
	 * 
	 *************************************************************************/
public synchronized void discardRequest(int UID) {
		// Frees a slot only if the thread is alive. cancelRequest only sets a flag; the entry is
		// removed either way, and an unknown UID is ignored.
		HTTPCommunicator comm;
		Integer instanceUID = new Integer(UID);
		if (communicators != null && communicators.containsKey(instanceUID)) {
			comm = (HTTPCommunicator) communicators.get(instanceUID);
			if (comm != null && comm.isAlive()) {
				comm.cancelRequest();
				activeConnections--;
			}
			communicators.remove(instanceUID);
		}
	}

	/**
	 * Same as discardRequest for every entry; any exception silently ends the loop.
	 */
	public synchronized void discardAllRequests() {
		try {			
			if (communicators == null)
				return;
			int totalCommunicators = communicators.size();
			if (totalCommunicators > 0) {
				int processesUIDs[] = getSortedUIDs();
				for (int i = 0; i < totalCommunicators; i++) {
					HTTPCommunicator comm = (HTTPCommunicator) communicators
							.get(new Integer(processesUIDs[i]));
					if (comm != null && comm.isAlive()) {
						comm.cancelRequest();
						activeConnections--;
					}
					communicators.remove(new Integer(processesUIDs[i]));
				}
			}
		} catch (Exception e) {
			// Do nothing
		}
	}

	/**************************************************************************
	 * Handles the reception of data for the first time.
	 * 
	 * @param data
	 *            byte array that will contain a part of the data returned
	 *            by the server.
	 * @param processID
	 *            process id from the pool of HTTPCommunicator instances.
	 *************************************************************************/
	public void onDataRecievedForFirstTime(byte[] data, int status,	int processID) {
		// Releases the request only once all of its expected tiles have been counted.
		HTTPCommunicator currentProcess = (HTTPCommunicator) communicators
				.get(new Integer(processID));
		if (currentProcess.totalTilesFetched == currentProcess.noOfTilesToBeFetched) 
		{
			discardRequest(processID);
			startPendingRequests();
		}
	}
	
	/**************************************************************************
	 * Replaces the communicator stored in the pool under the given id.
	 * @param processID
	 * @param comm
	 *************************************************************************/
	public void setUpdatedCommunicator(int processID,HTTPCommunicator comm)
	{
		// Replaces only an existing key; unknown ids are ignored. The new instance gets no UID or
		// pool listener here.
		if (communicators != null && communicators.size() > 0) 
		{
			Integer instanceUID = new Integer(processID);
			if(communicators.containsKey(instanceUID))
			{
				communicators.put(instanceUID,comm);
			}
		}
	}

	/**************************************************************************
	 * Handles the end of a data transfer; the request is released once all
	 * its tiles have been fetched.
	 * 
	 * @param data
	 *            the received data (may be null).
	 * @param processID
	 *            to terminate the process from the pool of
	 *            HTTPCommunicator instances.
	 *************************************************************************/
	public void onDataTransferComplete(byte[] data, int status, int processID) {
		// Called on the finishing communicator's own thread. Because that thread is still alive,
		// discardRequest frees its slot before the next request starts.
		HTTPCommunicator communicator = (HTTPCommunicator) communicators
				.get(new Integer(processID));
		
		HTTPCommunicator currentProcess=null;
		try {
			 currentProcess= (HTTPCommunicator) communicators.get(new Integer(
					processID));
		} catch (Exception ex) {
		}
		if (currentProcess.totalTilesFetched == currentProcess.noOfTilesToBeFetched) {
			discardRequest(processID);
			startPendingRequests();
		}
	}

	/**************************************************************************
	 * Handles the error that occurred before the first time call to the
	 * listener or after some interval calls
	 * 
	 * @param msg
	 *            a string error message which can be shown to the user.
	 * @param errorCode
	 *            a status integer for the error
	 * @param processID
	 *            to terminate the process from the pool of
	 *            HTTPCommunicator instances.
	 *************************************************************************/
	public void onError(String msg, int errorCode, int processID) {		
		// Forwards to the communicator's listener before removing it. Pending requests start even
		// when the id is unknown.
		HTTPCommunicator communicator = (HTTPCommunicator) communicators
				.get(new Integer(processID));
		if (communicator != null) {
			communicator.getListener().onError(msg, errorCode, processID);
			discardRequest(processID);
		}
			startPendingRequests();
	}

	/**************************************************************************
	 * Handles the exception that may have occurred while requesting data from
	 * server
	 * 
	 * @param msg
	 *            that holds the detailed error message for this exception
	 * @param errorCode
	 *            for particular exception notified by the the server.
	 * @param processID
	 *            to terminate the process from the pool of
	 *            HTTPCommunicator instances.
	 *************************************************************************/
	public void onException(String msg, int errorCode, int processID) {
		// Error code 2 drops every queued request instead of starting the next one.
		HTTPCommunicator communicator = (HTTPCommunicator) communicators
				.get(new Integer(processID));
		if (communicator != null) {
			communicator.getListener().onException(msg, errorCode, processID);
			discardRequest(processID);
			// 2: packet data connection was not permitted
			if(errorCode == 2)
				discardAllRequests();
			else
				startPendingRequests();
		}
	}	
	
	/**************************************************************************
	 * Returns the next UID from the HTTPCommunicatorInstance pool.
	 * 
	 * @return UID to be issued to the new process.
	 *************************************************************************/
	public int getNextUID()
	{
		// Only predicts the UID the next push will assign; it reserves nothing.
		return lastUID +1;
	}

	/**************************************************************************
	 * Returns the pool of all the HTTPCommunicatorInstances in an array.
	 * 
	 * @return array of all the HTTPCommunicatorInstances in the pool.
	 *************************************************************************/
	public HTTPCommunicator[] getAllCommunicators() {
		// Entries come in descending UID order. The result is null when the pool is empty.
		HTTPCommunicator[] communicatorsArray = null;
		if (communicators != null) {
			int totalCommunicators = communicators.size();
			if (totalCommunicators > 0) {
				communicatorsArray = new HTTPCommunicator[totalCommunicators];
				int UIDs[] = getSortedUIDs();
				for (int i = 0; i < totalCommunicators; i++) {
					Integer UID = new Integer(UIDs[i]);
					communicatorsArray[i] = (HTTPCommunicator) communicators
							.get(UID);
				}
				return communicatorsArray;
			}
		}
		return communicatorsArray;
	}

	/**************************************************************************
	 * Returns a particular HTTPCommunicatorInstances.
	 * @param processID ID of the HTTPCommunicatorInstance that we want to fetch.
	 * @return the required HTTPCommunicatorInstance.
	 *************************************************************************/

	public HTTPCommunicator getCommunicator(int processID) {
		if (communicators != null) {
			if (communicators.containsKey(new Integer(processID)))
				return (HTTPCommunicator) communicators
						.get(new Integer(processID));
		}
		return null;
	}

}
