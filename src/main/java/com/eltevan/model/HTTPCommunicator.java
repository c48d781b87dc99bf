/*
 * Runs one HTTP GET or POST on its own thread and reads a stream of map tiles from the response,
 * each sent as an 8-byte decimal size header followed by that many image bytes. Each tile is
 * decoded into a Bitmap, placed in the Tile at the same position in tilesHolder and saved through
 * MapTileDatabase.storeTile. HttpConnectionPoolManager.pushRequestInQueue sets
 * connectionPoolListener and PROCESS_UID before starting the thread, and noOfTilesToBeFetched must
 * be set beforehand for the last-tile callback to fire. Failures end the run with an onException
 * or onError call carrying a numeric code, sent to the pool when one is set and otherwise, except
 * in the final catch, to listener.
 */
package com.eltevan.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eltevan.component.MapComponentTilesListener;
import com.eltevan.component.Tile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Vector;

public class HTTPCommunicator extends Thread {
	private static final int READ_BLOCK_SIZE = 4096;
	private URL url;
	static int requestCount = 0;
	/**
	 * Volatile because cancelRequest is called from other threads, such as the pool's
	 * discardRequest, while run checks it before each read; it stops the loop between reads, not
	 * during a blocked read.
	 */
	volatile boolean cancelled = false;
	private String requestUrl;
	private String postParameter;
	private String methodType;
	private HttpURLConnection connection = null;
	private OutputStream requestStream = null;
	private InputStream responseStream = null;
	private ByteArrayOutputStream buffer = null;
	private MapComponentTilesListener listener;
	private byte[] tileBytes = null;
	public Vector<Tile> tilesHolder;// to hold sequentioally the tiles requested by the server.
	public boolean tileRecieved = false;// to hold the sequentioal status of recieved tiles.
	public static boolean gprsConnectionInitialized = false;//variable to hold the status of the GPRS connection.
	/**
	 * Compared with totalTilesFetched only after a tile has been counted, so with 0 the completion
	 * callback never fires.
	 */
	public int noOfTilesToBeFetched = 0;//variable to hold the number of total tiles from the server for the current request.
	public int TOTAL_NUMBER_OF_ROW_REQUIRED = 0;
	public int TOTAL_NUMBER_OF_COLUMN_REQUIRED = 0;
	public int PROCESS_UID = -1;//UID for the current HTTPCommunicator
	public int totalTilesFetched = 0; //variable to hold the total number of tiles actually(successfully) fetched from the  server.
	/**
	 * Set by the pool when the request is queued; while it is null, errors go to listener and the
	 * final catch reports nothing.
	 */
	public HttpConnectionPoolManager connectionPoolListener;
	public static Bitmap testBitmap;

	public HTTPCommunicator(String requestUrl, String postParameter,
			MapComponentTilesListener listener, String methodType,Vector<Tile> tilesNeeded) {

		this.requestUrl = requestUrl;
		this.postParameter = postParameter;
		this.listener = listener;
		this.methodType = methodType;
		tilesHolder = tilesNeeded;
		tileRecieved = false;
	}

	public void cancelRequest() {
		cancelled = true;
	}

	public void setListener(MapComponentTilesListener listener) {
		this.listener = listener;
	}

	public void setMethodType(String methodType) {
		this.methodType = methodType;
	}

	public String getMethodType() {
		return methodType;
	}

	public MapComponentTilesListener getListener() {
		return listener;
	}

	public void setURL(String url) {
		requestUrl = url;
	}

	public String getURL() {
		return requestUrl;
	}

	public void setPostParameter(String postParameter) {
		this.postParameter = postParameter;
	}

	public String getPostParameter() {
		return postParameter;
	}

	@Override
	public void run() {
		try {
			// creating the connection
			try {
				// methodType is compared case-sensitively; any value other than "POST" or "GET"
				// leaves connection null, so the run fails at the response-code step and ends in
				// the final catch.
				if (methodType.equals("POST")) {
					url = new URL(requestUrl);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					// setDoOutput must come before getOutputStream, which opens the connection
					// itself, so the explicit connect that follows is ignored; the body bytes use
					// the platform default charset.
					requestStream = connection.getOutputStream();
					requestStream.write(postParameter.getBytes());
					connection.connect();

				}
				else if (methodType.equals("GET")) {
					url = new URL(requestUrl);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					connection.connect();
				}
			} catch (IllegalArgumentException ex) {
				throw new IllegalArgumentException("Check the syntax of the URL");
			} catch (UnknownHostException e) {
				String protocol = requestUrl.substring(0, requestUrl.indexOf(":"));
				throw new UnknownHostException(protocol + " protocol not supported on your device");
			} catch (IOException ex) {
				throw new IOException("Some IOException");
			} catch (SecurityException e) {
				String protocol = requestUrl.substring(0, requestUrl.indexOf(":"));
				if (connectionPoolListener != null)
					connectionPoolListener
							.onException(
									"GPRS Security Exception: This application requires packet data connection. You must say 'Yes' when it ask for your permission for creating a gprs connection. Now in order to again use this application you must restart the application.",
									2, PROCESS_UID);
				else
					listener
							.onException(
									"GPRS Security Exception: This application requires packet data connection. You must say 'Yes' when it ask for your permission for creating a gprs connection. Now in order to again use this application you must restart the application.",
									2, PROCESS_UID);
				return;
			}
			// Stays 0 when getResponseCode throws with any message other than the two handled
			// ones, so control falls to the last else below and is reported as "Server not found"
			// with code 3.
			int respCode = 0;
			try {
				respCode = connection.getResponseCode();
			} catch (Exception ex) {
				String errorMessage = ex.getMessage().trim();
				if (errorMessage.equals("-4161")) {
					if (connectionPoolListener != null)
						connectionPoolListener
								.onException(
										"Packet data connection not available. This application requires GPRS service to be activated.",
										0, PROCESS_UID);
					else
						listener
								.onException(
										"Packet data connection not available. This application requires GPRS service to be activated.",
										0, PROCESS_UID);
					return;
				} else if (errorMessage.equals("-34")) {
					if (connectionPoolListener != null)
						connectionPoolListener
								.onException("Unable to connect to the server. Please try after few seconds.",
										1, PROCESS_UID);
					else
						listener
								.onException("Unable to connect to the server. Please try after few seconds.",
										1, PROCESS_UID);
					return;
				}
			}
			// Accepts 200 through 300 inclusive, so a 300 response is read as tile data while 302
			// reaches the redirect branch.
			if ((respCode >= 200) && (respCode <= 300)) // no problem till here
			{
				// getContentLength returns -1 when the length is unknown, so only an explicit zero
				// length stops here; the pool gets onError while a bare listener gets onException.
				if (connection.getContentLength() == 0) // When the data is not
														// present from the
														// server then
														// (server is not fine
														// for some reasons)
				{
					if (connectionPoolListener != null)
						connectionPoolListener
								.onError("Data Not found", 5, PROCESS_UID);
					else
						listener.onException("Data Not found", 5, PROCESS_UID);
					return;
				}

				responseStream = connection.getInputStream();
				buffer = new ByteArrayOutputStream();
				byte[] buf = new byte[8];
				int bytesRead;
				boolean headerRead = false;
				// chunkSize counts the bytes still missing from the current part, header or tile;
				// a part is complete when one read returns exactly that many bytes, and buf is
				// never longer than READ_BLOCK_SIZE.
				int chunkSize = 8;
				// each tile is sent as an 8-byte size header followed by the tile bytes
				while (!cancelled && (bytesRead = responseStream.read(buf)) != -1) {
					buffer.write(buf, 0, bytesRead);
					// For a 10000-byte tile buf starts at 4096: reads of 4096 leave 5904 and then
					// 1808, buf shrinks to 1808, and the third read matches and completes the
					// tile. A short read of the 8-byte header is finished the same way.
					if (bytesRead == chunkSize)
					{
						if (headerRead) {
							/*
							 * This code will run everytime a new tile is
							 * recieved from the server.
							 */
							totalTilesFetched++;
							tileBytes = buffer.toByteArray();
							buffer.flush();
							buffer.reset();
							tileRecieved = true;// setting the status for next header recieving.
							/*
							 * Saving the fetched tile in its corressponding tile
							 * object stored in tilesHolder.
							 */
							if (tilesHolder != null && tilesHolder.size() > 0) {
								// The n-th tile in the response goes into the n-th element of
								// tilesHolder, so tiles must arrive in the order of that Vector;
								// with a null or empty holder the bytes are dropped.
								Tile currentTile = tilesHolder.elementAt(totalTilesFetched - 1);
								try {
									// decodeByteArray returns null for bytes it cannot decode, and
									// storeTile skips tiles without an image; any exception here
									// is swallowed so one bad tile does not end the stream.
									currentTile.tileImage = BitmapFactory.decodeByteArray(tileBytes, 0,
											tileBytes.length);
									MapTileDatabase.getInstance().storeTile(currentTile);
								} catch (Exception ex) {
									
								}
							}
							// Checked right after the increment, so it fires once, on the tile
							// whose count equals noOfTilesToBeFetched; exceptions from the
							// callback, including a null pool, are ignored and reading goes on.
							if (totalTilesFetched == noOfTilesToBeFetched) {
								/**
								 * callback to the pool after fetching the last tile.
								 */
								try {
									connectionPoolListener.onDataTransferComplete(null, totalTilesFetched,
											PROCESS_UID);
								} catch (Exception ex) {
								}
							}
							tileBytes = null;
							// A fresh 8-byte buf is needed because the previous one was sized for
							// the tile body.
							buf = new byte[8];
							chunkSize = 8;
							headerRead = false;// the next read is the size
												// header of the next tile
						} else {
							/*
							 * This code will run for the size header of each tile
							 */
							byte[] headerData = buffer.toByteArray();
							String headerStr = new String(headerData);
							// The header is decimal text, e.g. "00001234" gives 1234; non-digit
							// content throws NumberFormatException and a negative size an
							// IOException, both ending the run in the final catch with code 3.
							chunkSize = Integer.parseInt(headerStr);
							if (chunkSize < 0) {
								throw new IOException("Invalid tile size");
							}
							buffer.flush();
							buffer.reset();
							// A size of 0 gives an empty buf; read then returns 0, which equals
							// chunkSize, so a zero-byte tile is counted.
							buf = new byte[Math.min(chunkSize, READ_BLOCK_SIZE)];
							/*
							 * This condition is used to start reading bytes
							 * from server for the actual data.
							 */
							headerRead = true;
						}
					} else {
						chunkSize = chunkSize - bytesRead;
						buf = new byte[Math.min(chunkSize, READ_BLOCK_SIZE)];
					}
				}
				return;
			}
			else if (respCode == 302) {
				// The connection follows redirects within a protocol itself; one to another
				// protocol is run again from its Location, so its tiles are read as above.
				String newURL = connection.getHeaderField("location");
				closeConnection();
				requestUrl = newURL;
				run();
				return;
			} else if (respCode == 503) {
				if (connectionPoolListener != null)
					connectionPoolListener
							.onException("Unable to connect to the server. Please try after few seconds.",
									1, PROCESS_UID);
				else
					listener
							.onException("Unable to connect to the server. Please try after few seconds.",
									1, PROCESS_UID);
			} else {
				closeConnection();
				throw new Exception("Server not found");
			}
		} catch (Exception er) {
			// The rethrown IllegalArgumentException is reported with code 5; every other
			// exception, including the rethrown UnknownHostException and IOException, gets code 3.
			if (er instanceof IllegalArgumentException) {
				if (connectionPoolListener != null)
					connectionPoolListener.onException(er.getMessage(), 5,
							PROCESS_UID);
				return;
			}
			if (connectionPoolListener != null)
				connectionPoolListener.onException(er.getMessage(), 3,
						PROCESS_UID);
		} finally {
			// Runs after every exit, including the early returns and each nested call made for a
			// redirect; afterwards cancelled is true and connection is null.
			tileBytes = null;
			cancelRequest();
			closeConnection();
		}
	}

	/**
	 * Yields a value only while run holds an open connection; before run starts and after it ends,
	 * connection is null and so is the result.
	 */
	public String getHeader(String headerName) {
		String headerValue = null;
		try {
			if (connection != null)
				headerValue = connection.getHeaderField(headerName);
		} catch (Exception ex) {
		}
		return headerValue;
	}

	/**
	 * The fields are nulled so a second call, as from run's finally after a redirect, does
	 * nothing; an exception skips the remaining steps and is swallowed.
	 */
	private void closeConnection() {
		try {
			if (connection != null) {
				connection.disconnect();
			}
			if (responseStream != null) {
				responseStream.close();
			}
			if (requestStream != null) {
				requestStream.close();
			}
			responseStream = null;
			requestStream = null;
			connection = null;
			System.gc();
		} catch (Exception e) {
		}
	}

	/**
	 * Form-encodes s: ASCII letters, digits, '-', '_', '.' and '*' pass through, a space becomes
	 * '+', and any other char is written in the platform default charset with each byte emitted as
	 * upper-case %XX. With a UTF-8 default, "a/b é" gives "a%2Fb+%C3%A9".
	 */
	public static String URLEncode(String s) {
		StringBuffer sbuf = new StringBuffer(s.length());
		ByteArrayOutputStream baos = new ByteArrayOutputStream(10);
		OutputStreamWriter writer = new OutputStreamWriter(baos);
		int ch = 0;
		for (int i = 0; i < s.length(); i++) {
			ch = s.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == ' '
					|| ch == '-' || ch == '_' || ch == '.' || ch == '*') {
				if (ch == ' ') {
					ch = '+';
				}
				sbuf.append((char) ch);
				continue;
			}

			// A char the writer fails to encode is dropped and the buffer cleared so its bytes are
			// not emitted with the next char.
			try {
				writer.write(ch);
				writer.flush();
			} catch (IOException e) {
				baos.reset();
				continue;
			}
			byte[] bytes = baos.toByteArray();
			for (int j = 0; j < bytes.length; j++) {
				sbuf.append('%');
				// Shifting a negative byte sign-extends, so the mask keeps only the high nibble:
				// 0xC3 (-61) >> 4 is -4, & 0xf gives 12, printed as "c", and subtracting 0x20
				// turns it into "C".
				char cHigh = Integer.toString((bytes[j] >> 4) & 0xf, 16).charAt(0);
				if (cHigh >= 'a' && cHigh <= 'z')
					cHigh -= 0x20;
				sbuf.append(cHigh);
				char cLow = Integer.toString(bytes[j] & 0xf, 16).charAt(0);
				if (cLow >= 'a' && cLow <= 'z')
					cLow -= 0x20;
				sbuf.append(cLow);
			}
			baos.reset();
		}
		return sbuf.toString();
	}
}
