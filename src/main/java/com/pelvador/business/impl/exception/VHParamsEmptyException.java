/*
 * Unchecked exception with no fields; ParamsEmptyExceptionProcessor turns it into error 20003.
 */
package com.pelvador.business.impl.exception;

public class VHParamsEmptyException extends RuntimeException {
}
