package co.pritanex.interloco.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;

/**
 * Streams one url into the MediaCache off the main thread. Percentages go to its own listener and
 * to every listener the cache holds for that url.
 */
public class DownloadMediaTask extends AsyncTask<Void, Integer, Void> {

	private static final String TAG = DownloadMediaTask.class.getSimpleName();

	/**
	 * The url we are downloading
	 */
	String mUrl;

	/**
	 * The cache object we use to store the resource
	 */
	private MediaCache mCache;

	/**
	 * The HTTP client to download the resource with
	 */
	private OkHttpClient mClient;

	/**
	 * Handler used to post the start notification on the main thread
	 */
	Handler mMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The listener listening to our progress
	 */
	DownloadMediaListener mListener;

	/**
	 * All listeners registered with the cache for this url that also
	 * receive the progress.
	 */
	private final Set<DownloadMediaListener> mAllListeners;

	/**
	 * Exception type to denote that we don't really have any IO
	 * problems but we want to get out of there.
	 */
	class CancelIOException extends IOException {
		private static final long serialVersionUID = 1L;
	};

	/**
	 * True if the download was finished successfully.
	 */
	private boolean mOk;

	public DownloadMediaTask(String url, MediaCache cache, DownloadMediaListener listener) {
		mUrl      = url;
		mCache    = cache;
		mClient   = mCache.httpClient();
		mListener = listener;
		// The listener set is fetched once here and iterated later on the main thread.
		mAllListeners = mCache.listenersForUrl(url);
	}

	public String getUrl() { return mUrl; }

	@Override
	protected Void doInBackground(Void... params) {
		// Check if we have been cancelled first.
		if (isCancelled()) return null;

		if (mListener != null) {
			// Posted to the main looper because the listener interface promises main-thread calls.
			mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						mListener.onStart(mUrl);
					}
				});
		}
		long startTime = SystemClock.uptimeMillis();
		URL url = null;
		try {
			url = new URL(mUrl);
		} catch (MalformedURLException e) {
			return bail(-1, e.getMessage());
		}
		HttpURLConnection conn = new OkUrlFactory(mClient).open(url);
		InputStream inStream = null;
		long size = 0;
		try {
			inStream = conn.getInputStream();
			// Content length is -1 when the server sends none; it is handed on unchanged.
			size = conn.getContentLength();
			ProgressInputStream progInStream = new ProgressInputStream
				(inStream,
				 size,
				 mCache.maxProgressValue(),
				 new ProgressInputStream.ProgressInputStreamListener() {
						@Override
						public void progress(int percent) throws IOException {
							// Progress callbacks double as the cancel check: throwing here aborts
							// the read inside mCache.put.
							if (isCancelled()) {
								throw new CancelIOException();
							} else {
								publishProgress(percent);
							}
						}
					});
			mCache.put(mUrl, progInStream);
		} catch(CancelIOException ce) {
			mOk = false;
			return null;
		} catch (IOException e) {
			return bail(-1, e.getMessage());
		} finally {
			if (inStream!=null)
				try {
					inStream.close();
				} catch (IOException e) {
					// A close failure marks the download failed even after the cache write
					// completed.
					return bail(-1, e.getMessage());
				}
		}
		new StringBuilder("read ").append(size).append(" bytes in ")
			.append(SystemClock.uptimeMillis() - startTime).append("ms");
		mOk = true;
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		publishProgressToListeners(progress[0]);
	}

	/**
	 * Publish the progress value to all the listener on this
	 * download. Normally this will just be mListener but when there
	 * are multiple objects who care about the progress we support
	 * multiple listeners.
	 */
	void publishProgressToListeners(int progress) {
		if (mListener != null)
			mListener.progress(progress);
		if (mAllListeners != null)
			for(DownloadMediaListener l : mAllListeners)
				l.progress(progress);
	}

	@Override
	protected void onPostExecute(Void result) {
		if (mListener != null) {
			if (mOk)
				mListener.onSuccess(mUrl);
			else
				mListener.onError(mUrl);
		}
		mCache.cleanupDownload(mUrl);
	}

	@Override
	protected void onCancelled() {
		if (mListener != null)
			mListener.onCancel(mUrl);
		mCache.cleanupDownload(mUrl);
	}

	/**
	 * Always returns null with mOk false, so callers can return it directly. Code and message go
	 * no further.
	 */
	Void bail(int code, String message) {
		new StringBuilder("Error code ").append(code).append(": ").append(message);
		mOk = false;
		return null;
	}

	/**
	 * Listener for the state of the download. Note, this is called on
	 * the main thread.
	 */
	public interface DownloadMediaListener {
		public void onStart(String url);
		public void onCancel(String url);
		public void onError(String url);
		public void onSuccess(String url);
		public void progress(int progress);
	};

}
