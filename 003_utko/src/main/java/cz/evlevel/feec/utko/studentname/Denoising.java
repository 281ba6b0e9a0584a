package cz.evlevel.feec.utko.studentname;

import ij.ImagePlus;
import ij.process.ByteProcessor;

public class Denoising {
    // vystupni bude mit format ImagePlus, vratite zpracovane obrazky
    public ImagePlus process(ImagePlus input) {
        int x=100;
        int y=100;

        // Input must be 8-bit; other image types fail this cast.
        ByteProcessor bp = (ByteProcessor) input.getProcessor();
        
        // nakresli bilou diagonalu delky 100 pixelu
        for(int i = 0; i < 100; i++)
        {
            // Writes in place up to (199,199), so the image needs at least 200x200.
            bp.set(x+i, y+i, 255 );
        }
        
        // VRAT ZPRACOVANY OBRAZEK
        return input;
    }
}
