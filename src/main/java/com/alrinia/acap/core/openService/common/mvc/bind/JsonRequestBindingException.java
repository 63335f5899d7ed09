/*
 * Servlet exception that carries a message and, optionally, a cause, both passed unchanged to
 * NestedServletException.
 */
package com.alrinia.acap.core.openService.common.mvc.bind;

import org.springframework.web.util.NestedServletException;

public class JsonRequestBindingException extends NestedServletException {
    public JsonRequestBindingException(String msg) {
        super(msg);
    }

    public JsonRequestBindingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
