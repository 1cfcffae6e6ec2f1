/*
 * Runtime-visible marker for method parameters, holding whether the parameter is required and a
 * fallback value.
 */
package com.lk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识参数是否必须的注解
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface RpcParamRequired {
	boolean required() default true;

	// The fallback is always text, whatever the parameter's type.
	String defaultValue() default "";
}
