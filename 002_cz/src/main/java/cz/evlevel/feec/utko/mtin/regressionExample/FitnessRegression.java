package cz.evlevel.feec.utko.mtin.regressionExample;

import cz.evlevel.feec.utko.ef.evolution.Chromozome;
import cz.evlevel.feec.utko.ef.evolution.IFitnessEvaluator;
import cz.evlevel.feec.utko.ef.gp.tree.TreeChromozome;

/**
 * Fitness is 1 over the sum of absolute errors across all training rows, so a smaller error gives
 * a higher fitness.
 */
public class FitnessRegression implements IFitnessEvaluator {

	private int counter = 0;
	private double hodnoty[][];

	@Override
	public double computeFitnessValue(Chromozome ch) {

		return computeFitnessValue((TreeChromozome) ch);
	}

	/**
	 * Vyhodnoti chromozom a vrati prevracenou hodnotu souctu absolutnich odchylek vysledku od ocekavanych hodnot
	 * 
	 * @param ch chromozom, ktery chceme vyhodnotit
	 * @return fitness chromozomu
	 */
	public double computeFitnessValue(TreeChromozome ch) {
		// The counter is raised before the training set check, so calls that throw are counted
		// too.
		counter++;

		Double suma = 0.0;
		double hodnotaChromozomu;
		double hodnotaVypoctena;

		// Kontrola zda byla nastavena hodnota vektoru
		if (hodnoty == null) {
			throw new RuntimeException("Training set was not specified...");
		}

		// Vyhodnocuje postupne nad vsemi trenovacimi hodnotami
		for (int i = 0; i < hodnoty.length; i++) {

			// Parameters 0, 1 and 2 must be UZ, UD and ID, or the casts throw. Row columns 0 to 2
			// feed them and column 3 is the expected output.
			UZ uz = (UZ) ch.getProgramInputParameter(0);
			uz.setValue(hodnoty[i][0]);
			UD ud = (UD) ch.getProgramInputParameter(1);
			ud.setValue(hodnoty[i][1]);
			ID id = (ID) ch.getProgramInputParameter(2);
			id.setValue(hodnoty[i][2]);

			// A null result fails on unboxing. A division by zero makes the chromozome invalid:
			// its fitness is NaN, which ranks below every number.
			try {
				hodnotaChromozomu = (Double) ch.getResult();
			} catch (ArithmeticException e) {
				return Double.NaN;
			}
			hodnotaVypoctena = hodnoty[i][3];
			// spocita rozdil ocekavane hodnoty a vypoctene, absolutni hodnotu a secte
			Double rozdil = hodnotaChromozomu - hodnotaVypoctena;
			Double absHod = Math.abs(rozdil);
			suma += absHod;

		}
		// Errors of 2 and 3 give 1 / 5 = 0.2. A perfect fit or an empty training set gives
		// Infinity, and any NaN gives NaN.
		return 1 / suma;
	}

	public int getNumOfEvaluations() {
		return counter;
	}

	public void addValueVector(double h[][]) {
		// Stores the array itself, not a copy.
		this.hodnoty = h;

	}

}
