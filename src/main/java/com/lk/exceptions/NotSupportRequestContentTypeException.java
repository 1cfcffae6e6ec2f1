/*
 * AsyncRuntimeException whose code is always JsonResponseCode.NOT_SUPPORT_ERROR, so callers give
 * only the message.
 */
package com.lk.exceptions;

import com.lk.response.JsonResponseCode;

public class NotSupportRequestContentTypeException extends AsyncRuntimeException {

	public NotSupportRequestContentTypeException(String message) {
		super(JsonResponseCode.NOT_SUPPORT_ERROR, message);
	}
	
}
