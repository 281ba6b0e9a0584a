/*
 * Stand-in for the host program's (RapidMiner's) example set over all columns of an example
 * table. toString() shows it as a small table.
 */
package unnamed;

import java.util.Iterator;

public class SimpleExampleSet extends ResultObjectAdapter implements ExampleSet {

	private static final long serialVersionUID = 1L;

	private static final int SHOWN_COLUMNS = 8;

	private static final int SHOWN_ROWS = 20;

	private final ExampleTable table;

	private final Attributes attributes = new Attributes();

	public SimpleExampleSet(ExampleTable table, Attribute label) {
		this.table = table;
		for (Attribute attribute : table.getAttributes()) {
			if (attribute == label) {
				attributes.setLabel(attribute);
			} else {
				attributes.addRegular(attribute);
			}
		}
	}

	public int size() {
		return table.size();
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public ExampleTable getExampleTable() {
		return table;
	}

	public Example getExample(int index) {
		return new Example(table.getDataRow(index), attributes);
	}

	public Iterator<Example> iterator() {
		return new Iterator<Example>() {

			private int next = 0;

			public boolean hasNext() {
				return next < size();
			}

			public Example next() {
				return getExample(next++);
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ExampleSet: " + size() + " examples, " + attributes.size() + " attributes\n");
		int shown = 0;
		Iterator<Attribute> i = attributes.allAttributes();
		while (i.hasNext() && shown < SHOWN_COLUMNS) {
			Attribute attribute = i.next();
			sb.append(shown++ == 0 ? "" : "\t").append(attribute.getName()).append(attribute == attributes.getLabel() ? " (label)" : "");
		}
		sb.append(attributes.size() > shown ? "\t... " + (attributes.size() - shown) + " more\n" : "\n");
		for (int row = 0; row < size() && row < SHOWN_ROWS; row++) {
			Example example = getExample(row);
			i = attributes.allAttributes();
			for (int column = 0; column < shown; column++) {
				sb.append(column == 0 ? "" : "\t").append(example.getValueAsString(i.next()));
			}
			sb.append("\n");
		}
		sb.append(size() > SHOWN_ROWS ? "... " + (size() - SHOWN_ROWS) + " more rows\n" : "");
		return sb.toString();
	}
}
