package cz.evlevel.feec.utko.evaluator;

import java.io.File;
import java.util.Vector;

/**
 * Class pro zaznam zpracovani vice obrazku najednou.
 */
public class ScorerPixelErrorMulti implements Scorer{
    
        // Slozky se soubory
        private File submissionFolder;
        private File patternsFolder;
        
        /**
         * Results are only appended, never cleared, so calling calculate twice counts every folder
         * twice.
         */
        private Vector<Double> results = new Vector<Double>();
	
	/***
	 * Konstruktor, ktery ulozi vstupni slozky.
	 * @param patternsFolder Soubory referencnich zdrojovych obrazku(vstupni folder).
	 * @param submissionFolder Vypocitane zpracovane obrazky(vystupni folder). 
	 */
	public ScorerPixelErrorMulti(File patternsFolder,File submissionFolder){
		this.submissionFolder = submissionFolder;
		this.patternsFolder = patternsFolder;
	}
        
        /**
         * Leaves both folders null, so calculate needs the other constructor; here results come
         * only from addResult.
         */
        public ScorerPixelErrorMulti(){
	}
	
        public void calculate(){
            
		// Vypis submissionFolder souboru do pole souboru.
		File listFile[] = submissionFolder.listFiles();
		
                // Both folders must be existing directories, since listFiles returns null for
                // anything else.
                for (int i=0;i<listFile.length;i++)
		{
			// .svn entries are skipped so they are not scored as missing folders with 0.0.
			if( listFile[i].getName().compareToIgnoreCase(".svn")==0){continue;}

                        // Pro kazdy soubor v listFile[]
                     
                        File patterns = new File(patternsFolder.getAbsolutePath()+File.separator+listFile[i].getName());
                        
                        // The pattern is matched by identical name; an absent one still adds 0.0
                        // and lowers the mean.
                        if( patterns.exists() ){
                            
                            ImagesSerie pattern = new ImagesSerie(patterns);
                            ImagesSerie label = new ImagesSerie(listFile[i]);

                            // Pro kazdy nalezeny referencni obrazek spocitej chybu.

                            ScorerPixelError eval = new ScorerPixelError(pattern,label);

                            eval.calculate();
                            results.add(eval.getAccuracy());                           
                        }
                        else {
                            // Chybejici slozka se hodnoti nulovou presnosti.
                            System.err.println("There is no pattern folder named \""+patterns.getName()+"\"");
                            results.add(0.0);
                        }
                }  

                // Referencni slozka bez odevzdane slozky se hodnoti take nulovou presnosti.
                for (File pattern : patternsFolder.listFiles())
                {
                        if( pattern.isDirectory() && pattern.getName().compareToIgnoreCase(".svn")!=0
                                        && !new File(submissionFolder, pattern.getName()).exists() ){
                            System.err.println("In the submitted results there is no folder named \""+pattern.getName()+"\"");
                            results.add(0.0);
                        }
                }
        } 
        
        /**
         * Vypocet stredni hodnoty a odchylky.
         */
        
        // Prumerna presnost pres vsechny vysledky.
        public double getAccuracyMean(){
            double mean  =0;
            for(Double d:results){
                mean+=d;
            }
            // With no results this is 0/0, giving NaN.
            return mean/results.size();
        }

        // Vypocet standardni odchylky
	public double getAccuracyStdDev(){
            double mean = getAccuracyMean();
            double variance = 0;
            for(double d:results){
                variance += (d-mean)*(d-mean);
            }
            // Population standard deviation (divide by n, then root): results 0.5 and 1.0 give
            // mean 0.75 and 0.25.
            variance=Math.sqrt(variance/results.size());
            return variance;
	}
        
        public void addResult(Double nr){
            results.add(nr);
        }
        
        public String getName(){
            return "Pixel Error (Multiple)";
        }
        
        public String getTextResult(){
            return "Accuracy: "+getAccuracyMean()+" +/- "+	getAccuracyStdDev();
        }                
}
