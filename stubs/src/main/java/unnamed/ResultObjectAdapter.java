/*
 * Stand-in for the host program's (RapidMiner's) ResultObjectAdapter: the base of the
 * IOObjects that are shown as results. Only the members the project calls.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultObjectAdapter implements IOObject, Serializable {

	private static final long serialVersionUID = 1L;

	public ResultObjectAdapter() {
	}

	/** Result objects are handed on as they are unless a subclass copies them. */
	public IOObject copy() {
		return this;
	}

	/** The text the host shows for the result. */
	public String toResultString() {
		return toString();
	}
}
