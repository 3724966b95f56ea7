/*
 * Unchecked exception with no fields; NoLoginExceptionProcessor turns it into error 20004.
 */
package com.pelvador.business.impl.exception;

public class VHNOLoginException extends RuntimeException {
}
