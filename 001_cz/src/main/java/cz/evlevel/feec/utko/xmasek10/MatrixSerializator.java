/*
 * Stores an int[][] as a serialized Jama Matrix in a .int file named after a given path, and loads
 * it back. Both methods cut the path at the first dot of its file name, so storing and loading the
 * same path reach the same file. Failures are only printed; loadMatrix then returns null and
 * storeMatrix returns false.
 */
package cz.evlevel.feec.utko.xmasek10;

import Jama.Matrix;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MatrixSerializator {

	public static Matrix loadMatrix(String path){
		Matrix integral = null;
		
		String newPath = "";
		char dot = '.';
		
		// The path is cut at the first dot of the file name, so "img/face.png" becomes "img/face.int"
		// and "./a.b/c.png" becomes "./a.b/c.int".
		for(int i=0; i<path.length(); i++){
			if(path.charAt(i) == dot && path.indexOf('/', i) < 0) break;
			newPath += path.charAt(i);
		}
		
		try {
			
			FileInputStream fis;
			fis = new FileInputStream(newPath+".int");
			try {
				ObjectInputStream ois = new ObjectInputStream(fis);  
				// The file must hold a serialized Jama Matrix; loading gives doubles, not the
				// stored int array.
				integral = (Matrix) ois.readObject();
				ois.close();
			} finally {
				fis.close();
			}
			
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}
	    
			
		return integral;
	}
	
	
	/**
	 * Returns false when writing fails; exceptions are only printed.
	 */
	public static boolean storeMatrix(String path, int[][] integral){
		
		FileOutputStream fos;
		
		try {
			String newPath= "";
			char dot='.';
			
			for(int i=0; i<path.length(); i++){
				if(path.charAt(i) == dot && path.indexOf('/', i) < 0) break;
				newPath += path.charAt(i);
			}
			fos = new FileOutputStream(newPath+".int");
			try {
				ObjectOutputStream oos = new ObjectOutputStream(fos);  
			    
				// The matrix has integral.length rows and integral[0].length columns.
				Matrix book = new Matrix(new double[integral.length][integral[0].length]);
				
				for(int i=0; i<book.getRowDimension(); i++){
					for(int j=0; j<book.getColumnDimension(); j++){
						// Each int widens to double without loss, so values read back as exact
						// whole numbers.
						book.set(i, j, integral[i][j]);
					}
				}
				
			    oos.writeObject(book);
			    oos.flush();
			    oos.close();
			} finally {
				// Runs even when writing throws, so the file stream is released.
				fos.close();
			}
			return true;
			
		} catch (IOException e) {
		
			e.printStackTrace();
		}
		return false;
	}
	
}
