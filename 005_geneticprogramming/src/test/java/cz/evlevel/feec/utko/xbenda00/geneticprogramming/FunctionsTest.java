/*
 * Checks Functions.functionValue against the full truth table of six two-input gates, with
 * assertTable calling it once per input pair and naming the function and inputs in any failure
 * message.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

import static org.junit.Assert.assertEquals;

import cz.evlevel.feec.utko.xbenda00.geneticprogramming.Functions.Function;

import org.junit.Test;

public class FunctionsTest {

	/**
	 * Truth tables for the inputs (false,false), (false,true), (true,false), (true,true).
	 */
	@Test
	public void functionValueOfEachHandledFunction() {
		assertTable(Function.OR, false, true, true, true);
		// Each negated gate's row is the exact opposite of the row above it, so NOR's
		// true,false,false,false mirrors OR's false,true,true,true.
		assertTable(Function.NOR, true, false, false, false);
		assertTable(Function.AND, false, false, false, true);
		assertTable(Function.NAND, true, true, true, false);
		assertTable(Function.XOR, false, true, true, false);
		assertTable(Function.XNOR, true, false, false, true);
	}

	/**
	 * The four expected values follow the input order false/false, false/true, true/false,
	 * true/true.
	 */
	private static void assertTable(Function function, boolean ff, boolean ft, boolean tf, boolean tt) {
		assertEquals(function + " false false", ff, Functions.functionValue(function, false, false));
		assertEquals(function + " false true", ft, Functions.functionValue(function, false, true));
		assertEquals(function + " true false", tf, Functions.functionValue(function, true, false));
		assertEquals(function + " true true", tt, Functions.functionValue(function, true, true));
	}
}
