/*
 * Collects the whole response body in memory instead of sending it to the wrapped response, so a
 * filter can read it afterwards with getData and write a transformed body itself. The output
 * stream and the writer both feed the same byte buffer. Content-Length is dropped whether it comes
 * through the length methods or the header methods, so the plain length never reaches the client.
 */
package com.alrinia.acap.core.openService.common.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * ByteArrayResponseWrapper<br>
 * <b>功能：</b>将响应内容保存在内存中，由CryptoFilter加密、压缩后再写出<br>
 * 明文的Content-Length不传给真实响应，缓冲区也不提交
 */
public class ByteArrayResponseWrapper extends HttpServletResponseWrapper {

	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	private PrintWriter writer;

	public ByteArrayResponseWrapper(HttpServletResponse response) {
		super(response);
	}

	@Override
	public ServletOutputStream getOutputStream() {
		// Each call returns a new stream, but all of them write into data; isReady is always true
		// and the listener is ignored, because writes to memory never block.
		return new ServletOutputStream() {
			@Override
			public void write(int b) {
				data.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				data.write(b, off, len);
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
			}
		};
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		if (writer == null) {
			// The writer is created once, with the response's character encoding, so its text
			// lands in data as the bytes the real response would have carried.
			writer = new PrintWriter(new OutputStreamWriter(data, getCharacterEncoding()));
		}
		return writer;
	}

	@Override
	public void flushBuffer() {
		if (writer != null) {
			writer.flush();
		}
	}

	@Override
	public void setContentLength(int len) {
	}

	@Override
	public void setContentLengthLong(long len) {
	}

	@Override
	public void setHeader(String name, String value) {
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.setHeader(name, value);
		}
	}

	@Override
	public void addHeader(String name, String value) {
		if (!"Content-Length".equalsIgnoreCase(name)) {
			super.addHeader(name, value);
		}
	}

	public byte[] getData() {
		// Flushes first so that characters still held in the PrintWriter are included in the
		// returned bytes.
		flushBuffer();
		return data.toByteArray();
	}
}
