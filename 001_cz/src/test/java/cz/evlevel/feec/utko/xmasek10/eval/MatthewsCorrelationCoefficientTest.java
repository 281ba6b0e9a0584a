package cz.evlevel.feec.utko.xmasek10.eval;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cz.evlevel.feec.utko.xmasek10.DataSet;

public class MatthewsCorrelationCoefficientTest {

	private final MatthewsCorrelationCoefficient mcc = new MatthewsCorrelationCoefficient();

	@Test
	public void perfectSplitOfDataSetGivesOne() {
		DataSet ds = new DataSet();
		ds.addRecord(1, 0);
		ds.addRecord(2, 0);
		ds.addRecord(3, 1);
		ds.addRecord(4, 1);
		// values above 2 are classified positive: tp=2, tn=2, fp=0, fn=0
		assertEquals(1.0, mcc.evaluate(ds, 2, 1), 1e-12);
	}

	@Test
	public void handComputedTables() {
		// inverse classification
		assertEquals(-1.0, mcc.computePerformance(0, 0, 5, 5), 1e-12);
		// (6*3 - 1*2) / sqrt(7*8*4*5) = 16 / sqrt(1120)
		assertEquals(0.478091, mcc.computePerformance(6, 3, 1, 2), 1e-6);
		// no negatives at all: the denominator is 0
		assertEquals(0.0, mcc.computePerformance(4, 0, 0, 0), 0);
	}
}
