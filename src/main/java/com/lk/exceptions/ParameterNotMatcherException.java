/*
 * AsyncRuntimeException whose code is always JsonResponseCode.ERROR_METHOD_PARAMETER_NOT_MATCHER;
 * callers give only the message.
 */
package com.lk.exceptions;

import com.lk.response.JsonResponseCode;

public class ParameterNotMatcherException extends AsyncRuntimeException {

	public ParameterNotMatcherException(String message){
		super(JsonResponseCode.ERROR_METHOD_PARAMETER_NOT_MATCHER, message);
	}
	
}
