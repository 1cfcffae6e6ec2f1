/*
 * Strategy interface: an implementation receives a servlet request and writes its reply straight
 * to the response.
 */
package com.lk.http.handler;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 策略模式
 * 
 */
public interface UrlProcessor {

	void handle(HttpServletRequest req, HttpServletResponse resp) throws IOException;
}
