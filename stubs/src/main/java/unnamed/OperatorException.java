/*
 * Stand-in for the host program's (RapidMiner's) OperatorException: an operator failed.
 */
package unnamed;

public class OperatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public OperatorException(String message) {
		super(message);
	}
}
