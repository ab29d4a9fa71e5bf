/*
 * Declares a single callback that delivers an untyped Object result, so a receiver must check and
 * cast it itself.
 */
package cn.com.lanveto.android.app.base;

public interface ICallbackResult {
    void OnBackResult(Object result);
}
