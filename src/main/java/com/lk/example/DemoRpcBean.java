/*
 * Exposes two integer operations as RPC methods under the bean name demo: add, where b falls back
 * to 1 when absent, and divide, which refuses a zero divisor with an error message for the caller.
 */
package com.lk.example;

import com.lk.annotation.RpcBean;
import com.lk.annotation.RpcMethod;
import com.lk.annotation.RpcParamRequired;
import com.lk.exceptions.FrontNotifiableRuntimeException;

/**
 * 示例: /web/j/demo.add.rpc?a=2&b=5
 * 
 */
@RpcBean("demo")
public class DemoRpcBean {

	@RpcMethod
	public int add(@RpcParamRequired int a, @RpcParamRequired(required = false, defaultValue = "1") int b) {
		return a + b;
	}

	@RpcMethod
	public int divide(@RpcParamRequired int a, @RpcParamRequired int b) {
		if (b == 0) {
			throw new FrontNotifiableRuntimeException("除数不能为 0");
		}
		return a / b;
	}
}
