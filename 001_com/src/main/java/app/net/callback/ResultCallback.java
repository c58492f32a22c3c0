/*
 * Two-way result callback: success carries a typed value, while failed carries an integer code and
 * a message.
 */
package app.net.callback;

public interface ResultCallback<T> {

    void success(T t);

    void failed(int errorCode, String errorMsg);

}
