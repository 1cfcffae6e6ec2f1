/*
 * Unchecked exception with an optional Integer code; the constructors that take no code leave it
 * null, so anyone calling getCode must handle null.
 */
package com.lk.exceptions;

public class FrontNotifiableRuntimeException extends RuntimeException {

	/**
	 * Boxed so that "no code given" is null rather than a number.
	 */
	private Integer code;

	private static final long serialVersionUID = -7626121340075256299L;

	public FrontNotifiableRuntimeException() {
		super();
	}

	public FrontNotifiableRuntimeException(String msg) {
		super(msg);
	}

	public FrontNotifiableRuntimeException(String msg, Integer code) {
		super(msg);
		this.code = code;
	}

	public FrontNotifiableRuntimeException(String msg, Throwable e) {
		super(msg, e);
	}

	public FrontNotifiableRuntimeException(String msg, Throwable e, Integer code) {
		super(msg, e);
		this.code = code;
	}

	public FrontNotifiableRuntimeException(Throwable e) {
		super(e);
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

}
