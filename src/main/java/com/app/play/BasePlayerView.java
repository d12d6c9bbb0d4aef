/*
 * Extends the Ijk player view so that playback events and progress are broadcast on the default
 * EventBus. play, onPrepared, onError and onCompletion each post an EventMessage with a fixed code
 * and then defer to the parent. start begins an interval timer that publishes (position, duration)
 * pairs while the player is playing. stop, pause and release dispose of that timer and save the
 * current position in lastPosition. Subclasses must provide setStateListener for a ChannelShow.
 */
package com.app.play;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.app.sdk.player.IjkPlayerView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ChannelShow;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import unnamed.EventMessage;
import unnamed.IntPair;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
/**
 * 播放器视图基类
 */
public abstract class BasePlayerView extends IjkPlayerView {
	/**
	 * Static accessors for the state constants and the tag; the single instance is created in the
	 * static block below.
	 */
	public static final class Companion {
		/**
		 *  获取播放器的标志.
		 *
		 *  @return 当前类的标签.
		 */
		private final String getTag() {
			return BasePlayerView.tag;
		}

		/**
		 * 获取播放器的空闲状态.
		 *
		 * @return 播放器的空闲状态.
		 */
		public final int getStateIdle() {
			return BasePlayerView.stateIdle;
		}

		/**
		 * 获取播放器的准备状态.
		 *
		 * @return 播放器的准备状态.
		 */
		public final int getStatePreparing() {
			return BasePlayerView.statePreparing;
		}

		/**
		 * 获取播放器的播放状态.
		 *
		 * @return 播放器的播放状态.
		 */
		public final int getStatePlaying() {
			return BasePlayerView.statePlaying;
		}

		/**
		 * 获取播放器的暂停状态.
		 *
		 * @return 播放器的暂停状态.
		 */
		public final int getStatePaused() {
			return BasePlayerView.statePaused;
		}

		/**
		 * 获取播放器的完成状态.
		 *
		 * @return 播放器的完成状态.
		 */
		public final int getStateCompleted() {
			return BasePlayerView.stateCompleted;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	// region 静态变量
	// 空闲状态.
	public final static int stateIdle = 0;
	// 准备状态.
	public static int statePreparing = 1;
	// 播放状态.
	public static int statePlaying = 2;
	// 暂停状态.
	public static int statePaused = 3;
	// 完成状态.
	public static int stateCompleted = 4;
	// 当前类的标签.
	private static String tag = "BasePlayerView";
	// endregion
	// region 重写的方法.
	// 开始播放.
	@Override
	public void start() {
		super.start();
		// The timer starts after the parent has begun playback, so its first ticks can already see
		// isPlaying as true.
		startTimer();
	}

	// 停止播放.
	@Override
	public void stop() {
		stopTimer();
		super.stop();

	}

	// 暂停播放.
	@Override
	public void pause() {
		// The timer is disposed before pausing, so the position saved by stopTimer is the point
		// where playback paused.
		stopTimer();
		super.pause();
	}

	// 释放播放器.
	@Override
	public void release() {
		super.release();
		stopTimer();
	}

	// 播放 URL.
	@Override
	public void play(String url) {
		// Listeners learn about a new play request before the URL is handed to the parent.
		EventBus.getDefault().post(new EventMessage<Object>(393265));

		// A null URL becomes an empty string, so the parent never receives null.
		String contentVideoCode = url != null ? url : "";

		super.play(contentVideoCode);
	}

	// 播放器准备完成.
	@Override
	public void onPrepared() {
		EventBus.getDefault().post(new EventMessage<Object>(393266));
		super.onPrepared();
	}

	// 播放器发生错误.
	@Override
	public boolean onError(int i, int i1) {
		// The what and extra codes are logged, the error event is posted, and the parent's handled
		// flag is returned unchanged.
		Log.i(BasePlayerView.companion.getTag(), "onError what " + i + " extra" + i1);
		EventBus.getDefault().post(new EventMessage<Object>(393267));
		return super.onError(i, i1);
	}

	// 播放器播放完成.
	@Override
	public void onCompletion() {
		EventBus.getDefault().post(new EventMessage<Object>(393268));
		super.onCompletion();
	}

	// endregion
	// 当前的播放进度
	private int lastPosition;
	// 定时器任务.
	private Disposable positionTimer;

	// region 私有方法

	/**
	 * 停止播放定时器
	 */
	private final void stopTimer() {
		Disposable timer = this.positionTimer;
		if(timer != null) {
			timer.dispose();
		}

		// The position is recorded even when there was no timer to dispose, so each stop, pause or
		// release refreshes lastPosition.
		this.lastPosition = this.getCurrentPosition();
	}

	/**
	 * 启动播放定时器，每 500 毫秒发布一次播放进度
	 */
	private final void startTimer() {
		Disposable timer = this.positionTimer;
		// A new subscription is only made when none exists or the old one was disposed, so
		// repeated start calls never stack timers.
		if(timer == null || timer.isDisposed()) {
			// Ticks are produced on the io scheduler but handled on the main thread, where the
			// player is queried; errors go to ErrorIgnorer instead of failing.
			this.positionTimer = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<Long>() {
				@Override
				public final void accept(Long interval) {
					// Ticks that arrive while paused or buffering are skipped, so no progress is
					// published for them.
					if(BasePlayerView.this.isPlaying()) {
						BasePlayerView.this.setMLastPosition(BasePlayerView.this.getCurrentPosition());
						EventBus.getDefault().post(new IntPair(BasePlayerView.this.getCurrentPosition(), BasePlayerView.this.getDuration()));
					}
				}
			}), (Consumer)ErrorIgnorer.INSTANCE);
		}
	}
	// endregion
	// region 抽象方法

	// 设置播放器的状态监听器
	public abstract void setStateListener(ChannelShow channel);

	// endregion

	// region 构造器
	public BasePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BasePlayerView(Context context) {
		super(context);
	}
	// endregion
	// region Getter 和 Setter

	// 获取播放器的当前位置.
	protected final int getMLastPosition() {
		return this.lastPosition;
	}

	// 设置播放器的当前位置.
	protected final void setMLastPosition(int lastPosition) {
		this.lastPosition = lastPosition;
	}
	// endregion

	static {
		// The companion is assigned here because the final static field has no initializer of its
		// own.
		BasePlayerView.Companion instance = new BasePlayerView.Companion((DefaultConstructorMarker)null);
		companion = instance;
		statePreparing = 1;
		statePlaying = 2;
		statePaused = 3;
		stateCompleted = 4;
		tag = "BasePlayerView";
	}
	// 伴随对象.
	public static final BasePlayerView.Companion companion;

}
