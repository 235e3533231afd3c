/*
 * Unchecked exception that adds nothing to RuntimeException and declares no constructors.
 */
package com.ixlanex.brainmusic.dao.exception;

public class RecordExistByStartTimeException extends RuntimeException {
	private static final long serialVersionUID = -9143042862722552699L;

}
