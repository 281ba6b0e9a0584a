package cz.evlevel.feec.utko.xkrali06;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;
import cz.evlevel.feec.utko.xkrali06.integral.IntegralImage;

import com.solrevex.operator.preprocessing.transformation.Detector;

import ij.ImagePlus;

public class FaceDetectionExample {
	
	public static void main( String[] args ) {
		
		// 1. Nacte vstupni obrazek
		ImagePlus image = new ImagePlus("images/test_gs.jpg");
		
		// 2. Vytvori detektor a nastavi jeho parametry
		Detector d = new Detector(1.0f, 1.1f, 0.1f, 2, false, false);
		// The cascade must be loaded before detectObjects. Like the image path, it is resolved
		// against the working directory.
		d.init("haar/haarcascade_frontalface_alt.xml");
		
		// 3. Provede detekci obliceje (objektu) na vstupnim obrazku
		PointsIOObject oblasti = d.detectObjects(image, new IntegralImage(image));
		
		// 4. Vypise vysledky na konzoli
		System.out.println("Nalezene obliceje:");
		// If nothing is found, only the header line is printed.
		for(InterrestArea p: oblasti) {
			System.out.println("X:" + p.x + ", Y:" + p.y + " Width:" + p.width + " Height:" + p.height);
		}
	}
	
}
