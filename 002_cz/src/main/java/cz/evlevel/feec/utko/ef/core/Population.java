package cz.evlevel.feec.utko.ef.core;

import cz.evlevel.feec.utko.ef.evolution.Chromozome;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One generation of evaluated individuals.
 */
public class Population extends ArrayList<Chromozome> {

	private static final long serialVersionUID = 2916524040368271905L;

	/** Returns the individual with the highest cached fitness (NaN counts lowest). */
	public Chromozome getBestIndividual() {
		return Collections.max(this);
	}
}
