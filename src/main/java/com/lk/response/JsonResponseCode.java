package com.lk.response;

/**
 * 接口返回代码
 * @define 通用 -1 
 * 
 */
public class JsonResponseCode {
	// 请不要把提示塞在这里, 这种写法极其反人类, 随手一查就到引用点, 日后调试维护费时费力

    public static Integer ERROR_CRSF_CHECK_FAIL = -1002;
	// 组件问题
	public static Integer ERROR_BEANNAME_OF_URL = -1003; // "RPC未取到BeanName"
	public static Integer ERROR_METHOD_OF_URL = -1004;// "RPC未取到Method"

	public static Integer ERROR_PARM_TYPE = -1005;// "参数类型错误, 服务器没有默认处理";
	public static Integer ERROR_PARM_NAME = -1007;// "参数名错误";
	public static Integer ERROR_PARM_NOT_NULL = -1008;// "参数不允许为空";
	public static Integer ERROR_URL_FORMAT = -1009;// "URL格式错误";

	public static Integer NOT_SUPPORT_METHOD = -1010;// "不支持的请求方式"

	public static Integer ERROR_SERVER = -1011;// "服务器内部错误";
	public static Integer ERROR_CONFIG_ANNOTATION = -1013;// "服务器配置错误";
	/**
	 * -1012 is listed after -1013; the values are not in order.
	 */
	public static Integer ERROR_METHOD_CANT_FIND = -1012;// "目标 Method 无法找到";
	public static Integer ERROR_METHOD_PARAMETER_NOT_MATCHER = -1015;// "目标 Method 参数不匹配";

	/**
	 * Positive, unlike the other component errors.
	 */
	public static Integer NOT_SUPPORT_ERROR = 1014;// 请求的 contentType 不受支持

	public static Integer NOT_AUTH = 1;
	public static Integer NOT_ACCESS = 2;


	// 基础
	public static Integer ERROR_NO_TOAST = -1; // 出错不toast
	/**
	 * -1 and -2 are each shared by two names: ERROR_NO_TOAST equals INVALID and ERROR_TOAST equals
	 * UNAUTHORIZED. The code alone cannot tell them apart.
	 */
	public static Integer ERROR_TOAST = -2; // 出错 toast
	public static Integer OK = 0;
	public static Integer INVALID = -1;
	public static Integer UNAUTHORIZED = -2;
	public static Integer PARAM_INVALID = -3;

	/**
	 * These are boxed and not final. Values such as -1002 lie outside the Integer cache (-128 to
	 * 127), so compare them with equals, not ==.
	 */
	public static Integer unLogon = -100;
	public static Integer TokenTimeout = -10000;
}
