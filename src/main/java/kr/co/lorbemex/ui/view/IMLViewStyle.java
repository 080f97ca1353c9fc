/*
 * Callback that applies visual settings to a view of type T.
 */
package kr.co.lorbemex.ui.view;

public interface IMLViewStyle<T> {
    public void style(T pView);
}
