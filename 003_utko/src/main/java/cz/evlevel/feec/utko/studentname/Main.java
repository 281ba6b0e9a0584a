/*
 * Loads a grayscale image from a working-directory-relative path, runs Denoising on it, then
 * displays it.
 */
package cz.evlevel.feec.utko.studentname;

import ij.ImagePlus;

// Testovaci aplikace
public class Main {
    public static void main(String[] args) {
	    ImagePlus img = new ImagePlus("images/lenna_gs.png");
        Denoising denoising= new Denoising();
        // The return value can be dropped: process edits and returns this same img object.
        denoising.process(img);
        img.show();
    }    
}
