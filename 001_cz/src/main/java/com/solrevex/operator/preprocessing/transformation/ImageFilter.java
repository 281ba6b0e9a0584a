/*
 * Accepts a file only when its lowercased name ends with jpg, so A.JPG passes; no dot is required,
 * and every other ending is rejected.
 */
package com.solrevex.operator.preprocessing.transformation;

import java.io.File;
import java.io.FileFilter;

public class ImageFilter implements FileFilter {


    private final String[] okFileExtensions =
    	new String[] {"jpg"};

    @Override
    public boolean accept(File file) {
        for (String extension : okFileExtensions) {
            if (file.getName().toLowerCase().endsWith(extension)) {
            	return true;
            }
        }
        return false;
    }
    
}
