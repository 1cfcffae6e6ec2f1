/*
 * Entry servlet that marks the response as UTF-8 JSON and then hands every request, whatever its
 * HTTP method, to a URL processor.
 */
package com.lk.http;

import com.lk.http.handler.UrlProcessor;
import com.lk.http.handler.impl.DefaultUrlProcessor;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * RPC 入口 servlet: 所有请求都交给 UrlProcessor, 以 JSON 应答
 * 
 */
public class RPCServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * One processor per servlet instance, shared by all of its requests.
	 */
	UrlProcessor urlProcessor = new DefaultUrlProcessor();

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// ResponseUtils 不设 content type, 在这里统一设置
		resp.setContentType("application/json;charset=UTF-8");
		urlProcessor.handle(req, resp);
	}
}
