package cz.evlevel.feec.utko.xmasek10;

	/**
 * Interface pro vyhodnocovaci trid pro urceni vykonosti klasifikace. Metoda
 * evaluate slouzi pro dane vzorky tabulky, threshold a pozitivni tridu dopocitat
 * pozadovanou mirku kvality klasifikace. 
 * 
 */
public interface IEvaluator {

	/**
	 * Ohodnoti zadanou tabulku vzorku na zaklade zadaneho prahu (threshold) a
	 * pozitivni tridy.
	 * 
	 * @param dataSet Tabulka vzorku 
	 * @param threshold Zadany prah
	 * @param positiveClass Pozitivni trida
	 * @return dane ohodnoceni kvality. 
	 */
	double evaluate(DataSet dataSet, double threshold, int positiveClass);

}
