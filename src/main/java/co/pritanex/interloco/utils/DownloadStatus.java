/*
 * Tracks one download's state and progress by acting as a download listener. Each callback first
 * updates the status and is then forwarded to an optional inner listener set with
 * setDownloadListener. Start moves the status to DOWNLOADING, cancel and error move it back to
 * NEEDS_DOWNLOAD, and success moves it to DOWNLOADED.
 */
package co.pritanex.interloco.utils;

public class DownloadStatus implements DownloadMediaTask.DownloadMediaListener {

	/**
	 * Tag for logging
	 */
	private static final String TAG = "DownloadStatus";

	public static enum Status {
		NEEDS_DOWNLOAD, DOWNLOADING, DOWNLOADED, NO_DOWNLOAD
	};

	/**
	 * The current status of the download
	 */
	private Status mStatus;

	/**
	 * The current progress of the download
	 */
	private int mProgress;

	/**
	 * The listener listening to our progress
	 */
	DownloadMediaTask.DownloadMediaListener mListener = null;

	/**
	 * Create a new download status object.
	 *
	 * @param status
	 *            The initial status
	 */
	public DownloadStatus(Status status) {
		mStatus   = status;
		mProgress = 0;
	}

	/**
	 * Create a new download status with no download.
	 */
	public DownloadStatus() {
		this(Status.NO_DOWNLOAD);
	}

	public Status get()      { return mStatus; }
	public int    progress() { return mProgress; }

	public void setStatus(Status status) {
		// Setting the same status again does nothing. Moving to NEEDS_DOWNLOAD resets progress to
		// 0 and reports that 0 to the listener.
		if (mStatus != status) {
			mStatus = status;
			if (mStatus == Status.NEEDS_DOWNLOAD) {
				mProgress = 0;
				if (mListener != null)
					mListener.progress(mProgress);
			}
		}
	}

	public boolean noDownloadAvailable() { return mStatus == Status.NO_DOWNLOAD; }

	public boolean needsOrIsDownloading() { return mStatus == Status.NEEDS_DOWNLOAD || mStatus == Status.DOWNLOADING; }

	public boolean downloaded() { return  mStatus == Status.DOWNLOADED; }

	public void setDownloadListener(DownloadMediaTask.DownloadMediaListener listener) {
		mListener = listener;
	}

	@Override
	public void onStart(String url) {
		mStatus = Status.DOWNLOADING;
		if (mListener != null)
			mListener.onStart(url);
	}

	@Override
	public void onCancel(String url) {
		// Unlike setStatus, this leaves mProgress at its last value.
		mStatus = Status.NEEDS_DOWNLOAD;
		if (mListener != null)
			mListener.onCancel(url);
	}

	@Override
	public void onError(String url) {
		mStatus = Status.NEEDS_DOWNLOAD;
		if (mListener != null)
			mListener.onError(url);
	}

	@Override
	public void onSuccess(String url) {
		mStatus = Status.DOWNLOADED;
		if (mListener != null)
			mListener.onSuccess(url);
		else
			new StringBuilder("No more listener! ").append(this);
	}

	@Override
	public void progress(int progress) {
		// Only increases are forwarded, but the stored value always updates: at 40, a report of 30
		// is not forwarded yet is stored, so a later 35 is forwarded.
		if (mListener != null && progress > mProgress) {
			mListener.progress(progress);
		}
		mProgress = progress;
	}
}
