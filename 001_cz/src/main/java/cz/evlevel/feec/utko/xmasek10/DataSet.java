/*
 * Stores (feature value, class) pairs for one feature over a list of images. Records keep
 * insertion order, so index i matches the source list until sort is called; getValue and getClazz
 * read by index.
 */
package cz.evlevel.feec.utko.xmasek10;

import java.util.Collections;
import java.util.Vector;

public class DataSet {

	/* interni objekt */
	class Record implements Comparable<Record> {
		private double value;
		private int clazz;

		public Record(double res, int clazz) {
			value = res;
			this.clazz = clazz;
		}

		@Override
		public String toString() {
			return "Feature: " + value + ",\t Class: " + clazz;
		}

		@Override
		public int compareTo(Record r) {
			return Double.compare(this.value, r.value);
		}

	}

	/* data v datasetu */
	private Vector<Record> rec = new Vector<Record>();

	/**
	 * Shifts later records down one index, just as removing from the mirrored image list does.
	 */
	public void remove(int index) {
		rec.remove(index);
	}

	public void addRecord(double res, int clazz) {
		rec.add(new Record(res, clazz));
	}

	public void sort() {
		// Puts the largest value first by reversing Record's compareTo.
		Collections.sort(rec, Collections.reverseOrder());
	}

	@Override
	public String toString() {
		String s = "";
		for (Record r : rec) {
			s += r.toString() + "\n";
		}

		return s;
	}

	public int size() {
		return rec.size();
	}

	public double getValue(int i) {
		return rec.get(i).value;
	}

	public int getClazz(int i) {
		return rec.get(i).clazz;
	}
}
