/*
 * Performs one HTTP request on a java.util.Timer thread, optionally repeated at a fixed period,
 * and reports the outcome to a NetWorkListener. start schedules this task; run then calls connect
 * to open the connection, send any POST body and obtain the status. It reads the body through
 * readResponse or follows a redirect through followRedirect. The body is checked for an
 * application-level code in XML or JSON, and the listener receives onError, onException or
 * onDataTransferComplete. Connection and streams live in fields shared by these methods and are
 * released by disconnect or closeStreams, while stop and cancelRequest let other code end the
 * work.
 */
package com.raldenex.net;

import com.raldenex.util.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ACommunicator extends TimerTask {
	private URL url;
	/**
	 * Checked after connecting, after each chunk read and before the final listener calls.
	 */
	boolean cancelRequest = false;
	private String requestUrl;
	private String postParameter;
	private HttpURLConnection connection;
	private InputStream inputStream;
	private OutputStream outputStream;
	private byte[] responseData = null;
	/**
	 * Defaults to XML_FORMAT.
	 */
	private int dataFormat = 1;
	/**
	 * Static, so it is shared by every instance: any instance's start or run sets it, and any
	 * instance's disconnect clears it.
	 */
	public static boolean isConnecting = false;
	public static final int XML_FORMAT = 1;
	public static final int JSON_FORMAT = 2;
	private NetWorkListener listener;
	private Timer timer;
	private boolean daemon;
	private String methodType;
	private boolean reportErrors = true;
	public static final short GPRS_NOT_AVAILABLE = 0;
	public static final short SERVER_NOT_AVAILABLE = 1;
	public static final short GPRS_SECURITY_EXCEPTION = 2;
	public static final short UNHANDLED_EXCEPTION = 3;
	public static final short SERVER_UNHANDLED_EXCEPTION = 4;
	public static final short MAP_DATA_IS_NOT_AVAILABLE = 5;
	public static final short DATA_IS_INVALID = 6;
	/**
	 * Stays -1 until connect or the response check assigns a code. It is never reset to -1, so a
	 * repeated task can report a code from an earlier run.
	 */
	private int errorCode = -1;
	private boolean responseInZipFormat = true;

	public ACommunicator() {
		
	}

	public ACommunicator(String requestUrl, String data, String methodType,
			NetWorkListener listener) {
		this.requestUrl = requestUrl;
		this.postParameter = data;
		this.methodType = methodType;
		this.listener = listener;
	}

	public ACommunicator(String url, String postParameter, String methodType,
			NetWorkListener listener, int dataFormat) {
		// Assumes the URL already has a query string, e.g. a URL ending in ?q=1 becomes
		// ...?q=1&format=application/x-json.
		if (dataFormat == JSON_FORMAT) {
			this.requestUrl = url + "&" + "format=application/x-json";
		} else {
			this.requestUrl = url;
		}
		setDataFormat(dataFormat);
		this.postParameter = postParameter;
		this.methodType = methodType;
		this.listener = listener;
	}

	public ACommunicator(String requestUrl, String data, String methodType,
			NetWorkListener listener, boolean reportErrors) {
		this.requestUrl = requestUrl;
		this.reportErrors = reportErrors;
		this.postParameter = data;
		this.methodType = methodType;
		this.listener = listener;
	}

	/**
	 * Sets whether a gzip-encoded response is requested.
	 * */

	public void setIsResponseInZipFormate(boolean isResponseInZipFormate) {
		this.responseInZipFormat = isResponseInZipFormate;
	}

	/**
	 * Schedules the request; it is repeated when repeatedExecutionTime is
	 * positive.
	 * */
	public void start(long repeatedExecutionTime) {
		isConnecting = true;
		// A new Timer, and with it a new thread, is created on each call. A TimerTask can be
		// scheduled only once, so a second start on the same instance throws
		// IllegalStateException.
		timer = new Timer();
		if (repeatedExecutionTime > 0) {
			// The first run is immediate, then it repeats every repeatedExecutionTime
			// milliseconds; zero or a negative value runs once.
			timer.schedule(this, 0, repeatedExecutionTime);
		} else {
			timer.schedule(this, 0);
		}

	}

	/**
	 * Keeps the listener's timer running after each response instead of
	 * stopping it.
	 * */

	public void runAsDaemon() {
		daemon = true;
	}

	/**
	 * Stops the execution
	 * */
	public void stop() {
		// Cancelling the timer prevents later runs but does not interrupt a run in progress; that
		// run sees cancelRequest instead.
		if (timer != null)
			timer.cancel();
		cancelRequest = true;
	}

	public void setCancelRequest(boolean cancel) {
		cancelRequest = cancel;
	}

	/* establish connection */
	private int connect() throws IllegalArgumentException, UnknownHostException,
			IOException, SecurityException {
		int responseCode;
		String msg = "";
		try {
			/* allocate connection */
			url = new URL(requestUrl);
			// openConnection does not contact the server yet. Failures at this step are rethrown
			// with fixed messages in place of the original ones.
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(methodType);
			if (responseInZipFormat) {
				connection.setRequestProperty("Accept-Encoding", "gzip");
			}
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Check the syntax of the URL");
		} catch (UnknownHostException e) {

			/*
			 * Extract the protocol of the URL and report it in the message
			 */

			String protocol = requestUrl.substring(0, requestUrl.indexOf(":"));
			throw new UnknownHostException(protocol
					+ " protocol not supported on your device");

		} catch (IOException e) {
			throw new IOException("Some IOException");
		} catch (SecurityException s) {
			String protocol = requestUrl.substring(0, requestUrl.indexOf(":"));
			errorCode = GPRS_SECURITY_EXCEPTION;
			throw new SecurityException(
					"GPRS Security Exception: This application requires packet "
							+ "data connection. You must say 'Yes' when it ask "
							+ "for your permission for creating a "
							+ "gprs connection. Now in order to again use "
							+ "this application you must restart the application.");

		}

		// The body must be written before connect and getResponseCode. The comparison is
		// case-sensitive, so only exactly POST sends postParameter, encoded in the platform
		// default charset.
		if (methodType.equals("POST")) {
			try {
				outputStream = connection.getOutputStream();
				outputStream.write(postParameter.getBytes());
			} catch (IOException e) {
				throw new IOException("Some IOException while writing post "
						+ "parameters");
			}
		}
		connection.connect();

		try {
			// getResponseCode performs the actual exchange, so network failures surface here.
			responseCode = connection.getResponseCode();
		} catch (IOException e) {
			msg = e.getMessage() == null ? "" : e.getMessage().trim();
			// Two fixed exception messages select GPRS_NOT_AVAILABLE or SERVER_NOT_AVAILABLE. Any
			// other message leaves errorCode unchanged and is replaced by a generic text.
			if (msg.equals("-4161")) {
				errorCode = GPRS_NOT_AVAILABLE;
				msg = "Packet data connection not available. This"
						+ " application requires GPRS service"
						+ " to be activated.";
			} else if (msg.equals("-34")) {
				errorCode = SERVER_NOT_AVAILABLE;
				msg = "Unable to connect to the server";
			} else {
				msg = "Sorry, data could not be retrieved at this time. "
						+ "Please try again later.";
			}

			throw new IOException(msg);
		}
		return responseCode;

	}

	/* Read the response data when available */
	/**
	 * @return Response Data
	 * @throws IOException
	 */
	private byte[] readResponse() throws IOException, Exception {
		int contentLength = connection.getContentLength();
		try {
			String encoding = connection.getHeaderField("Content-Encoding");
			// Only an exact, case-sensitive gzip header value switches to GZIPInputStream.
			if (encoding != null && encoding.compareTo("gzip") == 0) {
				inputStream = new GZIPInputStream(connection.getInputStream());
			} else {
				inputStream = connection.getInputStream();
			}

		} catch (IOException e) {
			throw new IOException("Unable to read data from the server");
		}
		ByteArrayOutputStream responseContent = new ByteArrayOutputStream();
		byte[] buffer = new byte[512];
		int bytesRead;
		try {
			// Copies in chunks of up to 512 bytes. A cancel seen after any chunk stops the timer,
			// closes everything and returns null instead of the partial data.
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				responseContent.write(buffer, 0, bytesRead);
				if (cancelRequest) {
					stop();
					disconnect();
					return null;
				}
			}
		} catch (Exception e) {
			throw new Exception("Unable to read data from the server");
		}
		return responseContent.toByteArray();
	}

	/**
	 * Close errors are swallowed. The fields are nulled so the next connect starts fresh, and the
	 * shared isConnecting flag is cleared.
	 */
	private void disconnect() {
		isConnecting = false;
		try {
			if (connection != null)
				connection.disconnect();
			if (inputStream != null)
				inputStream.close();
			if (outputStream != null)
				outputStream.close();
			outputStream = null;
			inputStream = null;
			connection = null;
			System.gc();
		} catch (Exception ioe) {

		}
	}

	/**
	 * Runs on the timer thread once per scheduled execution, from connect through the status
	 * branch and the format check to a single listener outcome.
	 */
	public void run() {
		int responseCode = 0;
		isConnecting = true;
		String errorMessage = null;
		try {
			responseCode = connect();
		} catch (Exception ioe) {
			// Resources are released before the listener is told, and the run ends without reading
			// a body.
			disconnect();
			listener.onException(ioe.getMessage(), errorCode);
			if (!daemon)
				listener.stopTimer();
			return;
		}

		// Trace: the flag is set false and then stop sets it true again, so the task stays
		// cancelled and later reads also stop.
		if (cancelRequest) {
			setCancelRequest(false);
			stop();
			disconnect();
			return;
		} else if (responseCode >= 200 && responseCode <= 300) {
			// OK
			isConnecting = false;
			try {
				responseData = readResponse();
				disconnect();

			} catch (Exception e) {
				disconnect();
				listener.onException(e.getMessage(), errorCode);
				if (!daemon) {
					listener.stopTimer();
				}
				return;
			}
		}
		// redirect
		else if (responseCode == 302) {

			try {
				responseData = followRedirect();
				disconnect();
			} catch (Exception e) {
				disconnect();
				listener.onException(e.getMessage(), errorCode);
				if (!daemon) {
					listener.stopTimer();
				}
				return;
			}
		}
		// page not found, or another status that has no branch here
		else if (responseCode != 500) {
			disconnect();
			listener.onException("Server answered HTTP " + responseCode + ".", SERVER_NOT_AVAILABLE);
			if (!daemon)
				listener.stopTimer();
			return;
		}
		// server error
		else if (responseCode == 500) {

			disconnect();
			listener
					.onException(
							"Server encountered an internal error. Retrying may solve this problem.",
							SERVER_UNHANDLED_EXCEPTION);
			if (!daemon)
				listener.stopTimer();
			return;
		}
		// Reached only after a successful read. responseData can be null after a cancelled read or
		// exhausted redirects, leaving an empty string.
		String responseStr = "";
		if (responseData != null) {
			responseStr = new String(responseData);
		}
		if (dataFormat == XML_FORMAT) {
			int statusCode = 200;
			XMLParser parsedData = new XMLParser(responseStr);
			try {
				// A numeric code other than 200 becomes errorCode, and the status tag becomes the
				// message, e.g. code 404 gives errorCode 404.
				int i = Integer.parseInt(parsedData.parseXML("code", 0));
				if (i != statusCode) {
					errorCode = i;
					errorMessage = parsedData.parseXML("status", 0);
				}
			} catch (Exception e) {
				// When code is missing or not numeric, the ERROR tag is read instead. A value of
				// notag (any case) sets errorCode to -1 and takes the status tag as the message,
				// while any other value stays the message.
				errorMessage = parsedData.parseXML("ERROR", 0);
				if (errorMessage.toLowerCase().equals("notag")) {
					statusCode = -1;

				}
				if (statusCode != 200) {
					errorCode = statusCode;
					errorMessage = parsedData.parseXML("status", 0);
				}
			}
		} else if (dataFormat == JSON_FORMAT) {
			int statusCode = 200;
			try {
				JSONObject json = new JSONObject(responseStr);
				// The code arrives as a string. For a non-200 code the message is taken from
				// status, else from message, else left empty, and an empty message still leads to
				// onError.
				statusCode = Integer.parseInt(json.getString("code"));
				if (statusCode != 200) {
					if (json.has("status"))
						errorMessage = json.getString("status");
					else if (json.has("message"))
						errorMessage = json.getString("message");
					else
						errorMessage = "";
					errorCode = statusCode;
				}
			} catch (JSONException e) {
				// Malformed JSON or a missing code ends the run with DATA_IS_INVALID and stops the
				// timer even for a daemon, unless the request was cancelled.
				if (cancelRequest)
					return;
				listener.onException(
						"Data received from server is invalid.", DATA_IS_INVALID);
				listener.stopTimer();
				return;
			}
		}
		// With reportErrors false, every response, even one carrying an error code, is delivered
		// as data. A notag message counts as no error.
		if (reportErrors && errorMessage != null
				&& !errorMessage.toLowerCase().equals("notag")) {
			if (!cancelRequest) {
				listener.onError(errorMessage, errorCode);
				if (!daemon)
					listener.stopTimer();
			}
		} else {
			try {
				if (!cancelRequest) {
					listener.onDataTransferComplete(responseData);
					// Cleared after delivery so the same bytes are not held into the next run.
					responseData = null;
					if (!daemon) {
						listener.stopTimer();
						// STATE_DONE is sent only for a non-daemon task without an error message.
						if (errorMessage == null || errorMessage.toLowerCase().equals("notag")) {
							listener.setSubState(NetWorkListener.STATE_DONE);
						}
					}
				}
			} catch (Exception e) {
				// Exceptions thrown by the listener itself end up here as UNHANDLED_EXCEPTION.
				e.printStackTrace();
				listener.onException("Unhandled Exception!!!!", UNHANDLED_EXCEPTION);
				listener.stopTimer();
				listener.setSubState(NetWorkListener.STATE_DONE);
			} finally {
				closeStreams();
			}
		}
	}

	/**
	 * Releases the same resources as disconnect but leaves isConnecting untouched. followRedirect
	 * calls it between hops while the request is still under way.
	 */
	private void closeStreams() {
		try {
			if (inputStream != null)
				inputStream.close();
			if (connection != null)
				connection.disconnect();
			if (outputStream != null)
				outputStream.close();
			outputStream = null;
			inputStream = null;
			connection = null;
			System.gc();
		} catch (Exception ioe) {

		}
	}

	/**
	 * Sets the response format, XML_FORMAT or JSON_FORMAT.
	 * */
	public void setDataFormat(int type) {
		dataFormat = type;
	}

	public int getDataFormat() {
		return dataFormat;
	}

	/* Take care of redirections */
	private byte[] followRedirect() throws Exception {
		// Follows up to five hops. Each hop takes the location header from the current connection
		// before closeStreams discards it. Statuses 301 to 303 and 307 count a hop and loop; any
		// other status, including an error status, is read as the body. Five redirect statuses in
		// a row end the loop with null.
		byte[] responseData = null;
		final int maxlimit = 5;
		int currentCount = 0;
		int responseCode;
		while (currentCount < maxlimit) {
			requestUrl = connection.getHeaderField("location");
			closeStreams();
			try {
				responseCode = connect();
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			}

			if ((responseCode >= 301 && responseCode <= 303)
					|| responseCode == 307) {
				currentCount++;
				continue;
			} else {
				try {
					responseData = readResponse();
					disconnect();

				} catch (Exception e) {
					throw new Exception(e.getMessage());
				}
				break;
			}

		}
		return responseData;
	}
}
