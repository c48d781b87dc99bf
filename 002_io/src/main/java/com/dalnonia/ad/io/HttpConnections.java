/*
 * Runs HTTP GET and POST requests one at a time on its own background thread and hands each
 * response body or error to a listener under the caller's id. Callers add requests with get, post
 * or getsFirst, which put them in an ordered queue and index them by id so an id is queued at most
 * once. The worker loop in run waits on this object until it is notified, takes the head of the
 * queue, and calls doGet or doPost. The abort flag lets a caller stop the request in progress, and
 * destroy ends the loop.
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
	private volatile boolean alive = true;
	/**
	 * Set by aborting only while a request is being sent; doGet and doPost poll it, and run clears
	 * it after each request so it never carries over to the next one.
	 */
	private volatile boolean abort = false;
	private volatile boolean doSend = false;
	/**
	 * queue and queueName always change together under both locks, so every queued element has
	 * exactly one name entry keyed by its id.
	 */
	private Vector<RequestElement> queue = new Vector<RequestElement>(); // リクエストキュー
	private Hashtable<String, RequestElement> queueName = new Hashtable<String, RequestElement>(); // リクエストキューの名前を入れる型
	private HttpConnectionsListener listener = null; // コネクションリスナー
	private Thread crun = null; // スレッド

	/**
	 * The worker thread starts here, so get, post and getsFirst can refuse new work once it has
	 * ended.
	 */
	public HttpConnections() {
		// リクエスト処理スレッドの生成
		crun = new Thread(this);
		crun.start();
	}

	/**
	 * コネクションリスナーの設定
	 */
	public void setHttpConnectionsListener(HttpConnectionsListener listener) {
		this.listener = listener;
	}

	/**
	 * リクエストキューに接続先URLを登録
	 * 
	 * @param id
	 *            識別子文字列
	 * @param url
	 *            接続先URL（GET）
	 */
	public synchronized void get(String id, String url) throws Exception {

		// 未生存ならExceptionを生成
		if (!crun.isAlive())
			throw new Exception("Connection is destroyed.");

		// Every method takes queue before queueName, and this consistent order keeps two threads
		// from each holding one lock while waiting for the other.
		synchronized (queue) {
			synchronized (queueName) {

				// ダウンロードリクエストの重複をしないようにする
				// 既に同じ名前のリクエストが登録されているのなら無視
				if (queueName.get(id) == null) {

					// 新しい要素を作成
					RequestElement reqElem = new RequestElement();
					// A null data slot is what run uses to choose GET over POST.
					reqElem.setElement(id, url, null);

					// ダウンロードリクエストの重複をしないようにする
					queueName.put(id, reqElem);

					// リクエストキューに加える
					queue.addElement(reqElem);

					// リクエストキューの待機停止
					notify();
				}
			}
		}
	}

	/**
	 * リクエストキューに送信データ、接続先URL（POST）を登録
	 * 
	 * @param id
	 *            識別子文字列
	 * @param url
	 *            接続先URL（POST）
	 * @param data
	 *            byte配列データ
	 */
	public synchronized void post(String id, String url, byte[] data) throws Exception {

		// 未生存ならExceptionを生成
		if (!crun.isAlive())
			throw new Exception("Connection is destroyed.");

		synchronized (queue) {
			synchronized (queueName) {

				// ダウンロードリクエストの重複をしないようにする
				// 既に同じ名前のリクエストが登録されているのなら無視
				if (queueName.get(id) == null) {

					// 新しい要素を作成
					RequestElement reqElem = new RequestElement();
					reqElem.setElement(id, url, data);

					// ダウンロードリクエストの重複をしないようにする
					queueName.put(id, reqElem);

					// リクエストキューに加える
					queue.addElement(reqElem);

					// リクエストキューの待機停止
					notify();
				}
			}
		}
	}

	/**
	 * リクエストキューに接続先URLを優先して登録
	 * 
	 * @param gets
	 *            Vector クラスに追加可能のString型配列を指定します。String型配列の１つ目が識別子文字列を２つめが URL 文字列を表します。
	 */
	public synchronized void getsFirst(Vector<String[]> gets) throws Exception {

		// 未生存ならExceptionを生成
		if (!crun.isAlive())
			throw new Exception("Connection is destroyed.");

		// Example: queue [A,B] with gets [(C,u),(A,u2)]: C goes in at 0, giving [C,A,B] and count
		// 1; a new A goes in at 1, giving [C,A',A,B]; the old A is then removed, leaving [C,A',B].
		synchronized (queue) {
			synchronized (queueName) {

				// 優先グリットまでのキューの数
				int getCount = 0;

				// リクエストキューに加える
				for (int i = 0; i < gets.size(); i++) {

					String[] get = gets.elementAt(i);

					// 同じ名前のリクエストが登録されていないなら、「優先グリットまでのキューの数」リクエスト要素を１つ増やす
					if (queueName.get(get[0]) == null) {

						// 新しい要素を作成
						RequestElement reqElem = new RequestElement();
						reqElem.setElement(get[0], get[1], null);

						// リクエストキューの名前登録
						queueName.put(get[0], reqElem);

						// リクエストキューの優先グリットまでのキューの位置にリクエストをロード
						queue.insertElementAt(reqElem, getCount++);

					} else {

						// 同じ名前のリクエストが登録されているなら「優先グリットまでのキューの数」リクエスト要素を１つ増やし、新しいリクエストを作成
						RequestElement reqElem = queueName.get(get[0]);
						RequestElement new_reqElem = new RequestElement();
						new_reqElem.setElement(get[0], get[1], null);

						// リクエストキューの名前登録
						queueName.put(get[0], new_reqElem);

						// リクエストキューの優先グリットまでのキューの位置にリクエストをロード
						queue.insertElementAt(new_reqElem, getCount++);

						// リクエストキューから古いリクエストを破棄
						queue.removeElement(reqElem);

						// 優先位置がキューの長さを超えないようにする
						if (getCount > queue.size()) {
							getCount = queue.size();
						}
					}
				}

				// リクエストが１つでもあるのなら待機停止
				if (getCount > 0)
					notify();
			}
		}
	}

	/**
	 * リクエストキュー数を返す
	 */
	public int numofQueue() {
		// Reads the size without the queue locks, so the count can change as soon as it is
		// returned.
		return queue.size();
	}

	/**
	 * リクエスト処理を中止
	 */
	public synchronized void aborting() {
		// A call made between requests does nothing, so it cannot cancel a request that has not
		// started yet.
		if (doSend)
			abort = true;
	}

	/**
	 * リクエスト待機中を含むリクエストすべてを中止
	 */
	public void abortAllRequest() {

		// リクエスト処理を中止
		aborting();

		// すべてのリクエストを破棄
		synchronized (queue) {
			synchronized (queueName) {
				queue.removeAllElements();
				queueName.clear();
			}
		}
	}

	/**
	 * リクエストキューの破却
	 */
	public synchronized void destroy() {
		// The loop stops once the current request finishes; queued requests are not sent, and the
		// get methods then throw.
		alive = false;
		notify();

		System.out.println("HttpConnections is destroying.");
	}

	/**
	 * リクエスト処理スレッド
	 */
	@Override
	public void run() {
		System.out.println("HttpConnections is started.");

		while (alive) {

			// リクエストがない場合、待機状態にする
			synchronized (this) {
				// Waits in a loop until the queue has an element or destroy clears alive; get,
				// post, getsFirst and destroy all call notify on this same object.
				while (queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
					}

					if (!alive)
						break;
				}
			}

			// 破棄されてキューが空のまま待機を抜けた場合
			if (queue.isEmpty())
				continue;

			// リクエストキューから最初の要素を取得
			RequestElement reqElem = null;
			synchronized (queue) {
				synchronized (queueName) {
					// Checks again under the queue locks, because abortAllRequest may have emptied
					// the queue after the wait ended.
					if (queue.isEmpty())
						continue;
					// リクエストを取得 / 削除
					reqElem = (RequestElement) queue.elementAt(0);
					queue.removeElementAt(0);
					// Once its name entry is removed, the same id can be queued again while this
					// request is still running.
					queueName.remove(reqElem.getElement()[0]);
				}
			}

			// リクエスト送信
			doSend = true;
			Object[] elem = reqElem.getElement();
			// A POST added with null data is sent as a GET here.
			if (elem[2] == null) {
				doGet((String) elem[0], (String) elem[1]);
			} else {
				doPost((String) elem[0], (String) elem[1], (byte[]) elem[2]);
			}
			// Clears doSend and abort together under the lock that aborting uses, so an abort
			// cannot apply to the wrong request.
			synchronized (this) {
				doSend = false;

				// リクエスト中断
				if (abort) {
					abort = false;
				}
			}
		}

		System.out.println("HttpConnections is destroyed.");
	}

	/**
	 * GETリクエスト
	 */
	private void doGet(String id, String url) {
		HttpURLConnection conn = null;
		try {
			// コネクション
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			// The connect and read timeouts are each 60000 ms, which is 60 seconds.
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setAllowUserInteraction(false);
			conn.setInstanceFollowRedirects(true);
			conn.setUseCaches(false);
			// An abort return skips the listener callback, and the finally block still
			// disconnects.
			if (abort)
				return;
			int resCode = conn.getResponseCode();
			if (resCode == HttpURLConnection.HTTP_OK) {

				byte[] result = null;
				InputStream is = conn.getInputStream();
				if (abort)
					return;

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int read = 0;
				// Reads one byte at a time so the abort flag is checked after every byte.
				for (;;) {

					read = is.read();
					if (read == -1) {
						break;
					}

					bos.write(read);

					if (abort)
						return;
				}
				result = bos.toByteArray();
				bos.close();

				if (listener != null)
					listener.contentData(id, result);

			} else {
				try {
					System.out.println("Receive - Other HTTP_RESPONSE_CODE " + resCode);
				} catch (Exception e) {
				}

				if (listener != null)
					listener.errorEvent(id, "HTTP Status " + conn.getResponseCode() + "\n"
							+ "description : The requested resource (" + url + ") is not available.");
			}
			// The finally block disconnects again, which also covers the early abort returns.
			conn.disconnect();

		} catch (Exception e) {
			try {
				System.out.println("Receive - Exception:" + e.getMessage());
			} catch (Exception e2) {
			}

			if (listener != null)
				if (listener != null)
					listener.errorEvent(id, e.getMessage());

		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * POSTリクエスト
	 */
	private void doPost(String id, String url, byte[] data) {
		HttpURLConnection conn = null;
		try {
			// コネクション
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setAllowUserInteraction(false);
			conn.setInstanceFollowRedirects(true);
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			// The length comes from data, so data must not be null here.
			conn.setRequestProperty("Content-Length", data.length + "");

			// 接続
			conn.connect();

			// データ送信
			OutputStream os = conn.getOutputStream();
			// The whole body is written before the abort flag is first checked, so an abort cannot
			// stop the upload itself.
			os.write(data);
			os.flush();
			os.close();
			if (abort)
				return;

			// 結果の受け取り
			int resCode = conn.getResponseCode();
			if (resCode == HttpURLConnection.HTTP_OK) {

				byte[] result = null;
				InputStream is = conn.getInputStream();
				if (abort)
					return;

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int read = 0;
				for (;;) {

					read = is.read();
					if (read == -1) {
						break;
					}

					bos.write(read);

					if (abort)
						return;
				}
				result = bos.toByteArray();
				bos.close();

				if (listener != null)
					listener.contentData(id, result);

			} else {
				try {
					System.out.println("Receive - Other HTTP_RESPONSE_CODE " + resCode);
				} catch (Exception e) {
				}

				if (listener != null)
					listener.errorEvent(id, "HTTP Status " + conn.getResponseCode() + "\n"
							+ "description : The requested resource (" + url + ") is not available.");
			}
			conn.disconnect();

		} catch (Exception e) {
			try {
				System.out.println("Receive - Exception:" + e.getMessage());
			} catch (Exception e2) {
			}

			if (listener != null)
				if (listener != null)
					listener.errorEvent(id, e.getMessage());

		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
				}
			}
		}
	}
}
