/*
 * Unchecked exception for business errors that carries only a message; DesCrypto throws it when a
 * cipher operation fails.
 */
package com.alrinia.acap.core.core.exception;

/**
 * BusinessException<br>
 * <b>功能：</b>业务异常<br>
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessException(String msg) {
		super(msg);
	}
}
