package cz.evlevel.feec.utko.xkrali06;

import java.util.ArrayList;

/**
 * The class shows the simplest use case of the HaarFeaturesGenerator.
 *
 * @see ListOfFeaturesExample#main(String[])
 * @see HaarFeaturesGenerator
 */
public class ListOfFeaturesExample {

    /**
     * The method generates all possible features and prints the number of the result.
     */
    public static void main(String[] args) {

        // A 24 by 24 window matches the generator's scale caps, whose largest upright rectangles
        // span 24 pixels.
        HaarFeaturesGenerator g = new HaarFeaturesGenerator(24, 24);
        // This includes the 45-degree kinds, the same as generateAll(true).
        ArrayList<Feature> features = g.generateAll();

        System.out.println("Celkem:" + features.size());
    }

}
