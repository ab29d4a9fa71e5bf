package cn.com.lanveto.android.app.ui.widget.togglebutton.rebound;

import com.facebook.rebound.Spring;

/**
 * SpringListener provides a mechanism for listening to physics updates from a
 * Spring in the system. The four available listener callback methods are:
 *
 * 1. onSpringActivate: onSpringActivate is called any time the Spring
 *    leaves a resting state and becomes active.
 *
 * 2. onSpringUpdate: onSpringUpdate is called any time the Spring is updated
 *    by the SpringSystem.
 *
 * 3. onSpringAtRest: onSpringAtRest is called any time the Spring transitions
 *    to an end point and has no velocity.
 *
 * 4. onSpringEndStateChange: onSpringEndStateChange is called any time the Spring's
 *    end point is changed in a way that leaves it in active motion.
 *
 */
public interface SpringListener {

  /**
   * onSpringActivate is called when the spring first starts moving.
   * Spring movement can be started automatically by the SpringSystem while
   * integrating or directly by calling setEndValue or setCurrentValue on a
   * Spring.
   */
  void onSpringActivate(Spring spring);

  /**
   * onSpringUpdate is called every time the spring is moved by the spring
   * system.  The method is called after onSpringActivate and before
   * onSpringAtRest.
   */
  void onSpringUpdate(Spring spring);

  /**
   * onSpringAtRest is called when the spring enters a resting state. A resting
   * state is determined by the spring's end point and velocity.  Springs that
   * move beyond the end point and spring back will come to rest at the end
   * point. The specifics around what it means to be at rest is controlled by
   * the resting threshold of a spring configuration.
   */
  void onSpringAtRest(Spring spring);

  /**
   * onSpringEndStateChange is called when the end point of the Spring is
   * changed while it is already in motion.
   */
  void onSpringEndStateChange(Spring spring);
}
