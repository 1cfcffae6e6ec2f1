/*
 * Serves one RPC call: finds a Spring bean marked @RpcBean by name, picks its single @RpcMethod of
 * that name, builds arguments from request parameters or a JSON body, invokes the method and
 * writes its result as JSON. call runs the steps in order: findMethod, then readParams, then
 * resolveArgs, then reflection. Exceptions of the two types that call catches are turned into
 * error responses whether the lookup, the argument steps or the invoked method raise them. Any
 * other exception propagates to the caller.
 */
package com.lk.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.lk.annotation.RpcBean;
import com.lk.annotation.RpcMethod;
import com.lk.annotation.RpcParamRequired;
import com.lk.exceptions.AsyncRuntimeException;
import com.lk.exceptions.FrontNotifiableRuntimeException;
import com.lk.exceptions.MethodNotFindException;
import com.lk.exceptions.MoreThanOneMethodException;
import com.lk.exceptions.NotSupportRequestContentTypeException;
import com.lk.exceptions.ParameterNotMatcherException;
import com.lk.response.JsonResponseCode;
import com.lk.response.ResponseUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.util.StreamUtils;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 按 bean 名和方法名调用 @RpcBean 的 @RpcMethod 方法, 结果以 JSON 输出
 * 
 */
public class RPCEntranceDispatcher {

	/**
	 * Shared by all dispatchers; it reads parameter names from the compiled method, and those
	 * names are the keys resolveArgs looks up in the request data.
	 */
	static ParameterNameDiscoverer parameterNameDiscoverer = new DefaultParameterNameDiscoverer();

	/**
	 * Errors of the RPC itself are written here; any other exception of the method is thrown on.
	 */
	public void call(HttpServletResponse resp, HttpServletRequest req, String beanName, String methodName) throws Throwable {
		try {
			// Fails when no root Spring context is registered on the servlet context, so the
			// context loader must have run before any call.
			ApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(req.getServletContext());
			// 只有标了 @RpcBean 的 bean 可以远程访问
			if (!context.containsBean(beanName) || context.findAnnotationOnBean(beanName, RpcBean.class) == null) {
				throw new MethodNotFindException(JsonResponseCode.ERROR_BEANNAME_OF_URL, "找不到 RpcBean: " + beanName);
			}
			Object bean = context.getBean(beanName);
			Method method = findMethod(bean, methodName);
			Object[] args = resolveArgs(method, readParams(req));
			try {
				ResponseUtils.output(resp, method.invoke(bean, args));
			} catch (IllegalArgumentException e) {
				// Raised when the arguments still don't fit the method signature after conversion.
				throw new ParameterNotMatcherException("方法 " + methodName + " 参数不匹配: " + e.getMessage());
			} catch (InvocationTargetException e) {
				// Unwrapping lets the invoked method's own exceptions reach the catches below, so
				// divide's FrontNotifiableRuntimeException becomes an error response while other
				// types propagate.
				throw e.getCause();
			}
		} catch (AsyncRuntimeException e) {
			ResponseUtils.outputError(resp, e.getCode(), e.getMessage());
		} catch (FrontNotifiableRuntimeException e) {
			// A null code falls back to the toast code; the tests expect -2 for division by zero,
			// while notify called with code 5 is answered with code 5.
			Integer code = e.getCode() == null ? JsonResponseCode.ERROR_TOAST : e.getCode();
			ResponseUtils.outputError(resp, code, e.getMessage());
		}
	}

	Method findMethod(Object bean, String methodName) {
		Method found = null;
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().equals(methodName) && method.isAnnotationPresent(RpcMethod.class)) {
				if (found != null) {
					throw new MoreThanOneMethodException(JsonResponseCode.ERROR_CONFIG_ANNOTATION, "RpcMethod 重名: " + methodName);
				}
				found = method;
			}
		}
		if (found == null) {
			throw new MethodNotFindException(JsonResponseCode.ERROR_METHOD_CANT_FIND, "找不到 RpcMethod: " + methodName);
		}
		return found;
	}

	/**
	 * Query string and form posts give the request's parameters, a JSON body its fields.
	 */
	JSONObject readParams(HttpServletRequest req) throws Exception {
		// Parameters after ';' are dropped and the comparisons below ignore case, so
		// 'application/json;charset=UTF-8' is read as JSON; a missing content type is read like a
		// form post.
		String contentType = req.getContentType() == null ? "" : req.getContentType().split(";")[0].trim();
		JSONObject params = new JSONObject();
		if (contentType.isEmpty() || contentType.equalsIgnoreCase("application/x-www-form-urlencoded")) {
			for (String name : req.getParameterMap().keySet()) {
				// getParameter gives the first value of a repeated name, and values stay strings
				// until resolveArgs converts them.
				params.put(name, req.getParameter(name));
			}
		} else if (contentType.equalsIgnoreCase("application/json")) {
			// The body is decoded as UTF-8 whatever charset the header names; malformed JSON
			// throws from the parser and is not caught in this class.
			JSONObject body = JSON.parseObject(StreamUtils.copyToString(req.getInputStream(), StandardCharsets.UTF_8));
			// A null parse result, as for an empty body, leaves the parameters empty.
			if (body != null) {
				params = body;
			}
		} else {
			throw new NotSupportRequestContentTypeException("不支持的 contentType: " + contentType);
		}
		return params;
	}

	/**
	 * Pairs each parameter by position with its discovered name and converts the value found under
	 * that name to the declared generic type with fastjson.
	 */
	Object[] resolveArgs(Method method, JSONObject params) {
		String[] names = parameterNameDiscoverer.getParameterNames(method);
		Parameter[] parameters = method.getParameters();
		Object[] args = new Object[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			RpcParamRequired rule = parameters[i].getAnnotation(RpcParamRequired.class);
			Object value = params.get(names[i]);
			// The default is applied before the required check, so a parameter with a non-empty
			// default never fails as missing; an empty defaultValue means no default. Example: add
			// with only a=2 gets b='1', cast to 1, result 3.
			if (value == null && rule != null && !rule.defaultValue().isEmpty()) {
				value = rule.defaultValue();
			}
			// Parameters without the annotation skip both checks and are cast from whatever was
			// found, null included.
			if (value == null && rule != null && rule.required()) {
				throw new AsyncRuntimeException(JsonResponseCode.ERROR_PARM_NOT_NULL, "参数不允许为空: " + names[i]);
			}
			try {
				args[i] = TypeUtils.cast(value, parameters[i].getParameterizedType(), ParserConfig.getGlobalInstance());
			} catch (RuntimeException e) {
				throw new ParameterNotMatcherException("参数 " + names[i] + " 类型不匹配: " + e.getMessage());
			}
		}
		return args;
	}
}
