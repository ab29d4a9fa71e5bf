package cn.com.lanveto.android.app.ui.widget.togglebutton.rebound;

import com.facebook.rebound.SpringLooper;

/**
 * SteppingLooper provides a packaged manual time stepping mechanism. This looper
 * can be driven from any environment that is willing to provide a timestep
 * on a regular basis.
 */
public class SteppingLooper extends SpringLooper {

  private long mLastTime;
  private boolean mStarted;

  /**
   * Starts tracking time in this looper.
   */
  @Override
  public void start() {
    mStarted = true;
    mLastTime = 0L;
  }

  /**
   * Advances time forward by a novel timestep. This timestep should be
   * specified in milliseconds.
   */
  public boolean step(long timestep) {
    boolean isIdle = false;
    if (mSpringSystem != null && mStarted) {
      long time = mLastTime + timestep;
      mSpringSystem.loop(time);
      mLastTime = time;
      isIdle = mSpringSystem.getIsIdle();
    }
    return isIdle;
  }

  /**
   * Stops tracking time in this looper.
   */
  @Override
  public void stop() {
    mStarted = false;
  }
}
