/*
 * Callback interface that delivers either a result of type T or a Throwable on failure.
 */
package com.app.service.response;

public interface ResponseListener<T> {
	public void onSuccess(T t);
	public void onFail(Throwable res);
}
