/*
 * Exception that carries only a message, passed unchanged to BaseException.
 */
package app.errors;

import exceptions.BaseException;

public class MessageException extends BaseException {
	public MessageException(String str) {
		super(str);
	}
}
