package unnamed;

/**
 * IOObject carrying one object (such as an integral image) from operator to operator.
 */
public class DataIOObject extends ResultObjectAdapter {

	private static final long serialVersionUID = 1L;
	private Object data;

	public DataIOObject(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
