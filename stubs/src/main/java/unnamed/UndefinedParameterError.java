/*
 * Stand-in for the host program's (RapidMiner's) UndefinedParameterError: a parameter the
 * operator reads was not set.
 */
package unnamed;

public class UndefinedParameterError extends OperatorException {

	private static final long serialVersionUID = 1L;

	public UndefinedParameterError(String key) {
		super("Parameter '" + key + "' is not set.");
	}
}
