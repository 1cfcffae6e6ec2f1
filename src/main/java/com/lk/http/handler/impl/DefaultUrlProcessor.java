/*
 * Reads a bean name and a method name out of the request URI and hands both, with the request and
 * response, to one shared RPCEntranceDispatcher. A URI that does not match, or any Throwable
 * raised on the way, is turned into a JSON error reply through ResponseUtils instead of
 * propagating.
 */
package com.lk.http.handler.impl;

import com.lk.http.RPCEntranceDispatcher;
import com.lk.http.handler.UrlProcessor;
import com.lk.response.ResponseUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认url处理方案
 * 
 */
public class DefaultUrlProcessor implements UrlProcessor {

	public static Logger LOG = LoggerFactory.getLogger(DefaultUrlProcessor.class);

	/**
	 * Lazy groups: for /web/j/user.get.rpc group 1 is "user" and group 2 is "get"; find() also
	 * accepts the pattern inside a longer URI.
	 */
	static Pattern pattern = Pattern.compile("/web/j/(.*?)\\.(.*?)\\.rpc");

	/**
	 * Static, so every instance and every request uses this one dispatcher.
	 */
	static RPCEntranceDispatcher rpcEntranceDispatcher = new RPCEntranceDispatcher();

	@Override
	public void handle(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		try {
			Matcher matcher = pattern.matcher(req.getRequestURI());
			if (matcher.find()) {
				String beanName = matcher.group(1);
				String methodName = matcher.group(2);
				rpcEntranceDispatcher.call(resp, req, beanName, methodName);
			} else {
				ResponseUtils.outputError(resp, "URL 格式不正确");
			}
		} catch (Throwable e) {
			LOG.error(e.getMessage(), e);
			ResponseUtils.outputError(resp, e.getMessage());
		}
	}
}
