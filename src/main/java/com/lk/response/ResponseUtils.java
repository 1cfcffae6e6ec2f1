/*
 * Serializes a CommonResult to JSON and writes it as UTF-8 bytes to the servlet output stream,
 * either a failure with code and message or a success wrapping a result.
 */
package com.lk.response;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 请求响应处理
 * 
 * 
 */
public class ResponseUtils {

	public static void outputError(HttpServletResponse resp, String info) throws IOException {
		// Uses ERROR_NO_TOAST (-1) as the code.
		outputError(resp, JsonResponseCode.ERROR_NO_TOAST, info);
	}

	public static void outputError(HttpServletResponse resp, int code, String info) throws IOException {
		// Only the body is written; no status or content type is set here.
		resp.getOutputStream().write(JSONObject.toJSONString(CommonResult.failed(code, info)).getBytes("UTF-8"));
	}

	public static void output(HttpServletResponse resp, Object result) throws IOException {
		resp.getOutputStream().write(JSONObject.toJSONString(CommonResult.success(result)).getBytes("UTF-8"));
	}
}
