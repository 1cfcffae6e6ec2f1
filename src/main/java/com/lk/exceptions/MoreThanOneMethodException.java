/*
 * AsyncRuntimeException subtype; the caller supplies both code and message.
 */
package com.lk.exceptions;

public class MoreThanOneMethodException extends AsyncRuntimeException {

	public MoreThanOneMethodException(int code, String message) {
		super(code, message);
	}
	
}
