package cz.evlevel.feec.utko.ef.core;

/**
 * Random numbers of the framework. Every instance draws from one shared stream, which is seeded
 * from {@link #SEED} and seeded again whenever SEED changes, so a fixed SEED repeats a whole run
 * although each caller makes a new instance.
 */
public class Random extends java.util.Random {

	private static final long serialVersionUID = -4178935420262207453L;

	/** Seed of the shared stream. */
	public static long SEED = System.currentTimeMillis();

	private static java.util.Random stream;
	private static long streamSeed;

	@Override
	protected int next(int bits) {
		synchronized (Random.class) {
			if (stream == null || streamSeed != SEED) {
				streamSeed = SEED;
				stream = new java.util.Random(SEED);
			}
			return stream.nextInt() >>> (32 - bits);
		}
	}
}
