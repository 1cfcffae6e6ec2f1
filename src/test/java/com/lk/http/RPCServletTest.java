/*
 * Runs end-to-end RPC calls on mock requests. A Spring context is built once from the webapp's
 * configuration. Each test then posts to a URL through RPCServlet and checks either the JSON text
 * or just its code. The cases cover form, parameter and JSON input, default and missing arguments,
 * lookup of beans and methods, and how exceptions of invoked methods are answered.
 */
package com.lk.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lk.annotation.RpcBean;
import com.lk.annotation.RpcMethod;
import com.lk.exceptions.FrontNotifiableRuntimeException;

import javax.servlet.ServletContextEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.stereotype.Component;
import org.springframework.web.context.ContextLoaderListener;

/**
 * Calls go through the servlet of web.xml, with the Spring context that ContextLoaderListener
 * builds from the real WEB-INF/applicationContext.xml.
 */
class RPCServletTest {

	/**
	 * Rooted at src/main/webapp on the file system, so the listener reads the webapp's
	 * configuration; being static, it lets all tests share the context it holds.
	 */
	static MockServletContext servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());

	/**
	 * The two echo overloads make the name ambiguous, fail throws a type the dispatcher doesn't
	 * catch, and notify throws a notifiable error with a chosen code.
	 */
	@RpcBean("test")
	public static class TestRpcBean {
		@RpcMethod
		public int echo(int a) {
			return a;
		}

		@RpcMethod
		public int echo(long a) {
			return (int) a;
		}

		@RpcMethod
		public void fail() {
			throw new IllegalStateException("plain failure");
		}

		@RpcMethod
		public void notify(int code) {
			throw new FrontNotifiableRuntimeException("shown", code);
		}
	}

	@Component("plain")
	public static class PlainBean {
	}

	@BeforeAll
	static void start() {
		// Stores the root context as a servlet context attribute, where the dispatcher looks it
		// up, so it has to run before any call.
		new ContextLoaderListener().contextInitialized(new ServletContextEvent(servletContext));
	}

	/**
	 * params are name/value pairs in turn, so their count must be even; every call uses a new
	 * servlet and request, and the content type is checked on error responses too.
	 */
	static String call(String uri, String contentType, String body, String... params) throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest(servletContext, "POST", uri);
		req.setContentType(contentType);
		if (body != null) {
			req.setContent(body.getBytes("UTF-8"));
		}
		for (int i = 0; i < params.length; i += 2) {
			req.addParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse resp = new MockHttpServletResponse();
		new RPCServlet().service(req, resp);
		assertEquals("application/json;charset=UTF-8", resp.getContentType());
		return resp.getContentAsString();
	}

	@Test
	void callsWithParametersOrJsonBody() throws Exception {
		assertEquals("{\"code\":0,\"data\":7}", call("/web/j/demo.add.rpc", null, null, "a", "2", "b", "5"));
		assertEquals("{\"code\":0,\"data\":3}", call("/web/j/demo.divide.rpc", "application/x-www-form-urlencoded", null, "a", "9", "b", "3"));
		assertEquals("{\"code\":0,\"data\":15}", call("/web/j/demo.add.rpc", "application/json;charset=UTF-8", "{\"a\":7,\"b\":8}"));
		// default value of b
		assertEquals("{\"code\":0,\"data\":3}", call("/web/j/demo.add.rpc", null, null, "a", "2"));
	}

	@Test
	void refusesBadParameters() throws Exception {
		// A missing required a is refused, a non-numeric a fails conversion, text/plain is not
		// accepted, and a truncated JSON body is expected to come back as code -1.
		assertEquals(-1008, code(call("/web/j/demo.add.rpc", null, null, "b", "4")));
		assertEquals(-1015, code(call("/web/j/demo.add.rpc", null, null, "a", "xyz")));
		assertEquals(1014, code(call("/web/j/demo.add.rpc", "text/plain", "a=1")));
		assertEquals(-1, code(call("/web/j/demo.add.rpc", "application/json", "{\"a\":")));
	}

	@Test
	void findsOnlyRpcBeansAndRpcMethods() throws Exception {
		assertEquals(-1003, code(call("/web/j/nosuch.add.rpc", null, null)));
		assertEquals(-1003, code(call("/web/j/plain.add.rpc", null, null)));
		assertEquals(-1012, code(call("/web/j/demo.nosuch.rpc", null, null)));
		// hashCode is public but lacks @RpcMethod, so it counts as not found.
		assertEquals(-1012, code(call("/web/j/demo.hashCode.rpc", null, null)));
		// Both echo overloads carry @RpcMethod, so the name is rejected as ambiguous.
		assertEquals(-1013, code(call("/web/j/test.echo.rpc", null, null, "a", "1")));
		assertEquals("{\"code\":-1,\"info\":\"URL 格式不正确\"}", call("/web/j/demo", null, null));
	}

	@Test
	void answersErrorsOfTheMethod() throws Exception {
		assertEquals("{\"code\":-2,\"info\":\"除数不能为 0\"}", call("/web/j/demo.divide.rpc", null, null, "a", "9", "b", "0"));
		assertEquals("{\"code\":5,\"info\":\"shown\"}", call("/web/j/test.notify.rpc", null, null, "code", "5"));
		// The dispatcher lets IllegalStateException propagate; the test expects it to be answered
		// with code -1 and its message.
		assertEquals("{\"code\":-1,\"info\":\"plain failure\"}", call("/web/j/test.fail.rpc", null, null));
	}

	static int code(String json) {
		return JSON.parseObject(json).getIntValue("code");
	}
}
