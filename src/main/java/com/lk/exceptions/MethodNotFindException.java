/*
 * AsyncRuntimeException subtype; the caller supplies both code and message.
 */
package com.lk.exceptions;

public class MethodNotFindException extends AsyncRuntimeException {

	public MethodNotFindException(int code, String message) {
		super(code, message);
	}
	
}
