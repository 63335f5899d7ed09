/*
 * Resolves controller parameters annotated with @RequestBodyParam from a JSON request body. The
 * body is parsed into a Jackson tree once and kept as a request attribute, so several annotated
 * parameters of one handler share that single read. A value of body_all binds the whole tree.
 * Otherwise the value selects one top-level field, or the parameter name does when the value is
 * empty, and that node is converted to the parameter's type.
 */
package com.alrinia.acap.core.openService.common.mvc.bind;

import com.alrinia.acap.core.openService.common.mvc.bind.annotation.RequestBodyParam;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 描述: 解析@RequestBodyParam参数，从JSON请求体中取值；请求体每个请求只读取一次
 */
public class RequestBodyParamArgumentResolver implements HandlerMethodArgumentResolver {

	/**
	 * Prefixing the class name keeps this attribute from clashing with other request attributes.
	 */
	private static final String BODY_ATTRIBUTE = RequestBodyParamArgumentResolver.class.getName() + ".BODY";

	private final ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(RequestBodyParam.class);
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		RequestBodyParam param = parameter.getParameterAnnotation(RequestBodyParam.class);
		JsonNode body = readBody(webRequest);
		if (RequestBodyParam.Mode.body_all.name().equals(param.value())) {
			return convert(body, parameter);
		}
		String name = param.value().isEmpty() ? parameter.getParameterName() : param.value();
		JsonNode field = body.get(name);
		// A JSON null counts the same as an absent field. For example, {"account":null} gives null
		// for an optional account parameter and throws JsonRequestBindingException for a required
		// one.
		if (field == null || field.isNull()) {
			if (param.required()) {
				throw new JsonRequestBindingException("Required body field '" + name + "' is not present");
			}
			return null;
		}
		return convert(field, parameter);
	}

	private Object convert(JsonNode node, MethodParameter parameter) {
		// Converting to the generic type keeps the type arguments, so a Map<String, Object> or
		// List<Integer> parameter gets its element types.
		return objectMapper.convertValue(node, objectMapper.constructType(parameter.getGenericParameterType()));
	}

	private JsonNode readBody(NativeWebRequest webRequest) throws Exception {
		JsonNode body = (JsonNode) webRequest.getAttribute(BODY_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
		if (body == null) {
			try {
				// Only a parse failure is wrapped; I/O errors from the stream propagate unchanged.
				body = objectMapper.readTree(webRequest.getNativeRequest(HttpServletRequest.class).getInputStream());
			} catch (JsonProcessingException e) {
				throw new JsonRequestBindingException("Request body is not JSON", e);
			}
			webRequest.setAttribute(BODY_ATTRIBUTE, body, RequestAttributes.SCOPE_REQUEST);
		}
		return body;
	}
}

