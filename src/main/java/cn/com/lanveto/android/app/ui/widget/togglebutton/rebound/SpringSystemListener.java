package cn.com.lanveto.android.app.ui.widget.togglebutton.rebound;

import com.facebook.rebound.BaseSpringSystem;

/**
 * SpringSystemListener provides a listener method to be notified that the
 * state of the SpringSystem has changed.
 */
public interface SpringSystemListener {

  /**
   * onBeforeIntegrate is called before SpringSystem.loop is run with
   * the time step provided to method.
   */
  void onBeforeIntegrate(BaseSpringSystem springSystem);

  /**
   * onAfterIntegrate is called after SpringSystem.loop is run with
   * the time step provided to method.
   */
  void onAfterIntegrate(BaseSpringSystem springSystem);
}
