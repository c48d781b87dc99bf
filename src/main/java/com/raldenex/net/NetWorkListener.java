package com.raldenex.net;

import android.location.Address;
import android.telephony.gsm.GsmCellLocation;

/**
 * This class serves as a link between A communicator and the server its making
 * a request to. This class is for responding all kinds of callbacks form a server.
 */
public interface NetWorkListener {

	/**
	 * The request has been completed.
	 */
	public final static int STATE_DONE = -1;
	
	/**
	 * {@link #STATE_ERROR} An error has occurred or the data is invalid. requires error
	 * message or code.
	 */
	public final static int STATE_ERROR = 0;
	
	/**
	 * {@link #STATE_NETWORK} A network related data is required.
	 */
	public final static int STATE_NETWORK = 1;
	
	/**
	 * {@link #STATE_NETWORK_WITHIN_STATE} This state is used for getting some more data
	 * related to some specific page.
	 */
	public final static int STATE_NETWORK_WITHIN_STATE = 2;

	/**
	 * An error has occurred together with an error code.
	 */
	public final static int STATE_ERROR_WITH_ERROR_CODE = 3;
	
	/**
	 * Unhandled Exception - an unexpected exception has occurred.
	 */
	public final static int STATE_EXCEPTION = 3;
	
	/**
	 * A security exception has occurred.
	 */
	public final static int STATE_SECURITY_EXCEPTION = 4;
	
	/**
	 * Indicator that there is something wrong in location path.
	 */
	public final static int STATE_LOCATION_OUT_OF_SERVICE = 5;
	
	/**
	 * Implicit message that we might consider to relate with 
	 * temporary unavailability of location service.
	 */
	public final static int STATE_LOCATION_TEMPORARY_UNAVAILABLE = 6;
	
	/**
	 * An Exception has occurred while trying to obtain location.
	 */
	public final static int STATE_LOCATION_EXCEPTION = 7;

	/**
	 * After completion of data transfer, the data is sent through this method.
	 *
	 */
	public void onDataTransferComplete(byte[] data);

	/**
	 * Received data is transmitted by this method in case of chunked data
	 * transfer. integers are sent to know number of bytes to be read from the
	 * data array.
	 *
	 */
	public void onDataTransferComplete(byte[] data, int start, int length);

	/**
	 * When changes related to some error or some other important information
	 * have to be provided to the user.
	 *
	 */
	public void onError(String message);

	/**
	 * Used by ACommunicator only when reportErrors is true and the body carries a code other than
	 * 200. responseCode is that code parsed from the body, or -1 when an XML body has no ERROR
	 * tag; it is not the HTTP status.
	 */
	public void onError(String message, int responseCode);

	/**
	 * When something unexpected (exception) has happened while
	 * communicating with the server.
	 *
	 */
	public void onException(Exception ex);

	/**
	 * By the time the data is required, UI may need to be paused.
	 */
	public void stopTimer();

	/**
	 * At Animation this method is to be invoked. In general this can to
	 * anything that happens timely to reflect on the screen.<br>
	 * If there is nothing to do with it, leave it as a blank method, at least
	 * to meet its requirement .
	 */
	public void stopAnimation();

	/**
	 * 
	 * @param s State of mobile application. All the states are defined in this
	 *            interface, case by case.
	 */
	public void setSubState(int s);

	/**
	 * After getting your location resolved this method will be called
	 * 
	 * @param add
	 */
	public void locationUpdate(Address add);

	/**
	 * After getting cell Id this method will be called
	 * 
	 * @param loc
	 */
	public void onCellIdUpdate(GsmCellLocation loc);

	/**
	 * If there is some problem with location detection, you will be notified.
	 * */
	public void onLocationException(String msg, int state);

	/**
	 * errorId is one of ACommunicator's codes, from GPRS_NOT_AVAILABLE to DATA_IS_INVALID, or -1
	 * when none was set. HTTP 500 arrives here as SERVER_UNHANDLED_EXCEPTION, another status
	 * that ACommunicator does not handle (404, 503, ...) as SERVER_NOT_AVAILABLE. errorMessage is
	 * taken from the exception and may be null.
	 */
	public void onException(String errorMessage, int errorId);
}
