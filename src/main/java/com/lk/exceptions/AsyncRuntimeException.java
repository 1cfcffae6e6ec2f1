/*
 * Unchecked exception that carries an int error code next to its message; each constructor passes
 * message and cause on to RuntimeException, then stores the code, which stays changeable through
 * setCode.
 */
package com.lk.exceptions;

public class AsyncRuntimeException extends RuntimeException {

	/**
	 * Primitive, so it always holds a number.
	 */
	int code ;
	
	public int getCode() {
		return code;
	}
	
	public void setCode(int code) {
		this.code = code;
	}

	public AsyncRuntimeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public AsyncRuntimeException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}
	
	public AsyncRuntimeException(int code, Throwable cause) {
		super(cause);
		this.code = code;
	}

	public AsyncRuntimeException(int code, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		this.code = code;
	}
	
}
