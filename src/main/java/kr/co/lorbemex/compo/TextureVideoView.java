package kr.co.lorbemex.compo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.cyrelix.lib.core.JMLog;

/**
 * Plays one video into a TextureView. setDataSource prepares asynchronously and reports
 * onVideoPrepared; play() then starts it (again from the start once it has ended, which
 * onVideoEnd reports). The picture goes to the view's surface whenever the view has one, so the
 * view can move between parents while the player keeps its state. After release() the next
 * setDataSource or initView() makes a new player.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

	static void log(String pLog) {
		JMLog.e("TextureVideoView] " + pLog);
	}

	/** How the video fills the view: cropped to cover it, anchored at the centre, top or bottom. */
	public enum ScaleType { CENTER_CROP, TOP, BOTTOM }

	public interface MediaPlayerListener {
		void onVideoPrepared();
		void onVideoEnd();
	}

	private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, ENDED, STOPPED }

	private MediaPlayer mMediaPlayer;
	private Surface mSurface;
	private State mState = State.IDLE;
	private ScaleType mScaleType = ScaleType.CENTER_CROP;
	private MediaPlayerListener mListener;
	private float mVolume = 1f;
	private int mVideoWidth, mVideoHeight;
	/** The main-feed cell this view plays for; shown in toString() for the feed's logs. */
	private boolean mIsMainFeed;
	private int mCol = -1, mRow = -1;

	public TextureVideoView(Context pContext) {
		super(pContext);
		initView();
	}

	public TextureVideoView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		initView();
	}

	/** Makes a new, idle player (after release()) and binds it to the view's surface. */
	public void initView() {
		mMediaPlayer = new MediaPlayer();
		mState = State.IDLE;
		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer pPlayer) {
				mState = State.PREPARED;
				mVideoWidth = pPlayer.getVideoWidth();
				mVideoHeight = pPlayer.getVideoHeight();
				applyScale();
				if (mListener != null) mListener.onVideoPrepared();
			}
		});
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer pPlayer) {
				mState = State.ENDED;
				if (mListener != null) mListener.onVideoEnd();
			}
		});
		mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer pPlayer, int pWidth, int pHeight) {
				mVideoWidth = pWidth;
				mVideoHeight = pHeight;
				applyScale();
			}
		});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer pPlayer, int pWhat, int pExtra) {
				log(TextureVideoView.this + " error what=" + pWhat + " extra=" + pExtra);
				mState = State.IDLE;
				return true;
			}
		});
		if (mSurface != null) mMediaPlayer.setSurface(mSurface);
		setSurfaceTextureListener(this);
	}

	public MediaPlayer getmMediaPlayer() { return mMediaPlayer; }

	public void setListener(MediaPlayerListener pListener) { mListener = pListener; }

	public void setmIsMainFeed(boolean pIsMainFeed, int pCol, int pRow) {
		mIsMainFeed = pIsMainFeed;
		mCol = pCol;
		mRow = pRow;
	}

	public void setScaleType(ScaleType pScaleType) {
		mScaleType = pScaleType;
		applyScale();
	}

	public void setDataSource(String pPath) {
		setDataSource(pPath, null, null);
	}

	public void setDataSource(Context pContext, Uri pUri) {
		setDataSource(null, pContext, pUri);
	}

	private void setDataSource(String pPath, Context pContext, Uri pUri) {
		if (mMediaPlayer == null) initView();
		try {
			mMediaPlayer.reset();
			mState = State.IDLE;
			if (pPath != null) {
				mMediaPlayer.setDataSource(pPath);
			} else {
				mMediaPlayer.setDataSource(pContext, pUri);
			}
			mMediaPlayer.setVolume(mVolume, mVolume);
			if (mSurface != null) mMediaPlayer.setSurface(mSurface);
			mState = State.PREPARING;
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			log(this + " setDataSource " + (pPath != null ? pPath : pUri) + " failed: " + e);
			mState = State.IDLE;
		}
	}

	private boolean isLoaded() {
		return mMediaPlayer != null && (mState == State.PREPARED || mState == State.PLAYING || mState == State.PAUSED || mState == State.ENDED);
	}

	public void play() {
		if (!isLoaded() || mState == State.PLAYING) return;
		if (mState == State.ENDED) mMediaPlayer.seekTo(0);
		mMediaPlayer.start();
		mState = State.PLAYING;
	}

	public void pause() {
		if (mState != State.PLAYING || mMediaPlayer == null) return;
		mMediaPlayer.pause();
		mState = State.PAUSED;
	}

	/** Stops playback; a pending prepare is dropped. Playing again needs setDataSource. */
	public void stop() {
		if (isLoaded()) {
			mMediaPlayer.stop();
			mState = State.STOPPED;
		} else if (mState == State.PREPARING) {
			mMediaPlayer.reset();
			mState = State.IDLE;
		}
	}

	public void release() {
		if (mMediaPlayer == null) return;
		mMediaPlayer.release();
		mMediaPlayer = null;
		mState = State.IDLE;
	}

	public void seekTo(int pMillis) {
		if (isLoaded()) mMediaPlayer.seekTo(pMillis);
	}

	/** In ms; 0 until prepared. */
	public int getDuration() {
		return isLoaded() ? mMediaPlayer.getDuration() : 0;
	}

	public int getCurrentPosition() {
		return isLoaded() ? mMediaPlayer.getCurrentPosition() : 0;
	}

	/** 0..1 on both channels; kept for the next source too. */
	public void setVolume(float pVolume) {
		mVolume = pVolume;
		if (mMediaPlayer != null) mMediaPlayer.setVolume(pVolume, pVolume);
	}

	/** TextureView stretches the picture to the view; this scales it back and crops instead. */
	private void applyScale() {
		float lWidth = getWidth(), lHeight = getHeight();
		if (mVideoWidth <= 0 || mVideoHeight <= 0 || lWidth <= 0 || lHeight <= 0) return;
		float lScale = Math.max(lWidth / mVideoWidth, lHeight / mVideoHeight);
		float lPivotY = mScaleType == ScaleType.TOP ? 0 : mScaleType == ScaleType.BOTTOM ? lHeight : lHeight / 2;
		Matrix lMatrix = new Matrix();
		lMatrix.setScale(mVideoWidth * lScale / lWidth, mVideoHeight * lScale / lHeight, lWidth / 2, lPivotY);
		setTransform(lMatrix);
	}

	@Override
	protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		applyScale();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture pTexture, int pWidth, int pHeight) {
		mSurface = new Surface(pTexture);
		if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture pTexture, int pWidth, int pHeight) {
		applyScale();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture pTexture) {
		if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
		if (mSurface != null) mSurface.release();
		mSurface = null;
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture pTexture) {
	}

	@Override
	public String toString() {
		return "TextureVideoView@" + Integer.toHexString(hashCode()) + (mIsMainFeed ? " feed cell " + mCol + "," + mRow : "") + " " + mState;
	}
}
