/*
 * Immutable holder of a response's code, message and payload: success pairs the OK code with data
 * and no message, and failed pairs a given code with a message and no data.
 */
package com.lk.response;

/**
 * 接口返回结果, 由 ResponseUtils 转成 JSON; 为 null 的 info / data 不输出
 * 
 */
public class CommonResult {

	private int code;

	private String info;

	private Object data;

	public CommonResult(int code, String info, Object data) {
		this.code = code;
		this.info = info;
		this.data = data;
	}

	public static CommonResult success(Object data) {
		return new CommonResult(JsonResponseCode.OK, null, data);
	}

	public static CommonResult failed(int code, String info) {
		return new CommonResult(code, info, null);
	}

	public int getCode() {
		return code;
	}

	public String getInfo() {
		return info;
	}

	public Object getData() {
		return data;
	}
}
