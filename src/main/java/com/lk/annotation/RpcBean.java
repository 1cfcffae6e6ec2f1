/*
 * Marks a class as remotely accessible, and through the Spring @Component meta-annotation also
 * makes every marked class a Spring bean.
 */
package com.lk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 远程可访问的对象标识
 * 
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
// 将当前类同时标识为 spring bean
@Component
public @interface RpcBean {
	/**
	 * Optional name given in the annotation, empty unless set.
	 */
	String value() default "";
}
