package cz.evlevel.feec.utko.ef.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the evolution, read from a file of <code>key=value</code> lines
 * (see config_default.ini). A key missing from the file keeps its default.
 */
public class Config {

	private int populationSize = 100;
	private int generations = 50;
	private int maxTreeHeight = 6;
	private int tournamentSize = 3;
	private double crossoverRate = 0.8;
	private double mutationRate = 0.1;

	/** Default settings. */
	public Config() {
	}

	public Config(String path) {
		Properties p = new Properties();
		try {
			InputStream in = new FileInputStream(path);
			p.load(in);
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read the configuration " + path, e);
		}
		populationSize = Integer.parseInt(p.getProperty("populationSize", "" + populationSize).trim());
		generations = Integer.parseInt(p.getProperty("generations", "" + generations).trim());
		maxTreeHeight = Integer.parseInt(p.getProperty("maxTreeHeight", "" + maxTreeHeight).trim());
		tournamentSize = Integer.parseInt(p.getProperty("tournamentSize", "" + tournamentSize).trim());
		crossoverRate = Double.parseDouble(p.getProperty("crossoverRate", "" + crossoverRate).trim());
		mutationRate = Double.parseDouble(p.getProperty("mutationRate", "" + mutationRate).trim());
	}

	/** Number of individuals in each generation. */
	public int getPopulationSize() {
		return populationSize;
	}

	/** Number of generations the evolution runs. */
	public int getGenerations() {
		return generations;
	}

	/** Maximal height of a tree individual. */
	public int getMaxTreeHeight() {
		return maxTreeHeight;
	}

	/** Number of individuals competing for each parent. */
	public int getTournamentSize() {
		return tournamentSize;
	}

	/** Probability that a pair of parents is crossed over. */
	public double getCrossoverRate() {
		return crossoverRate;
	}

	/** Probability that a child is mutated. */
	public double getMutationRate() {
		return mutationRate;
	}
}
