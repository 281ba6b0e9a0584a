/*
 * Reads an image file name from each input example, loads the image, converts it to grayscale and
 * computes seven L1-normalized HOG descriptors for its process area. Each descriptor becomes one
 * row of a shared table, and the table becomes the output example set with columns named hog_000
 * upward. The metadata rule from the constructor announces six fixed numerical attributes to the
 * output port. doWork also writes back into each input example, raising its HOG_NBINSX and
 * HOG_NBINSY values while it loops.
 */
package com.solrevex.operator.preprocessing.transformation;

import java.util.ArrayList;
import java.util.List;

import ij.ImagePlus;

import com.solrevex.operator.preprocessing.transformation.HOG.NORM_TYPE;

import unnamed.Attribute;
import unnamed.AttributeMetaData;
import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.ExampleSetMetaData;
import unnamed.GenerateNewMDRule;
import unnamed.InputPort;
import unnamed.MetaData;
import unnamed.Ontology;
import unnamed.Operator;
import unnamed.OperatorDescription;
import unnamed.OperatorException;
import unnamed.OutputPort;
import unnamed.ParameterType;

public class HogOperator extends Operator
{

    /**
     * One name serves both the input and the output port.
     */
    private static final String EX_SET = "example_set";
    
    private InputPort exampleSetInput = getInputPorts().createPort(EX_SET, ExampleSet.class);
    
    private OutputPort exampleSetOutput = getOutputPorts().createPort(EX_SET);
    
    private ExampleSet exampleSetOut; 
    
    public HogOperator(OperatorDescription description)
    {
        super(description);
        
        // The output metadata is a fresh ExampleSetMetaData passed through addMetaDataAttributes,
        // not the incoming metadata.
        getTransformer().addRule(new GenerateNewMDRule(exampleSetOutput, new ExampleSetMetaData()) {
			
			@Override
			public MetaData modifyMetaData(MetaData metaData) {

				ExampleSetMetaData emd = (ExampleSetMetaData) metaData;
				
				// add attributes which will be generated during operation (number of HOG descriptors)
				return addMetaDataAttributes(emd);
			}
		});
    }
    
    /**
     * Adds six numerical regular attributes with fixed names and returns the same metadata object
     * it was given.
     */
    protected ExampleSetMetaData addMetaDataAttributes(ExampleSetMetaData emd)
    {
    	 AttributeMetaData amd;
    	 
    	 amd = new AttributeMetaData("1x1x1",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);
    	 
    	 amd = new AttributeMetaData("1x1x2",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);
    	 
    	 amd = new AttributeMetaData("2x2x9",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);
    	 
    	 amd = new AttributeMetaData("3x2x18",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);
    	 
    	 amd = new AttributeMetaData("4x4x36",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);
    	 
    	 amd = new AttributeMetaData("4x4x72",Ontology.NUMERICAL, Attributes.ATTRIBUTE_NAME);
    	 emd.addAttribute(amd);    	 
    	 
    	 return emd;
    }

    @Override
    public void doWork() throws OperatorException
    {
        ExampleSet exampleSet = exampleSetInput.getData(ExampleSet.class);
        
        // One row per descriptor, seven descriptors per example. Each row is as long as its
        // descriptor; the table is as wide as the widest one.
        Object[][] dataTable = new Object[exampleSet.size() * 7][];
        
        List<String> attributeNames = new ArrayList<String>();
        
        // Shared across all examples: after example k (counting from 0) it equals 7*(k+1), so rows
        // from different examples never overlap.
        int pointer_row = 0;
        
        Attributes attributes = exampleSet.getAttributes();
        // The image attribute holds a file name, and each example's image is loaded from that name
        // with new ImagePlus.
        Attribute imageAttribute = attributes.get(Attributes.IMAGE_NAME);
        
        for (Example example : exampleSet) 
        {
            //load an image from the example
            String imageName = example.getValueAsString(imageAttribute);
            // RGBimg only feeds the grayscale wrapper; the descriptors use that wrapper's process
            // area.
            ImagePlusClrIOObject RGBimg = new ImagePlusClrIOObject(
    				imageName, 
    				new ImagePlus(imageName));
            
            // workWithImage
            ImagePlusGSIOObject img = null;
            
            img = new ImagePlusGSIOObject(RGBimg);

            //calculate all hog descriptors
            HOG hog;
            Descriptors descriptor;
            
            //1x1x1
            hog = new HOG(1,1, NORM_TYPE.L1_NORM);
        	
            // A 1x1 grid puts the whole process area in one cell, with the default 20-degree step,
            // so nine unoriented bins.
            descriptor = hog.getDescriptors(img.getProcessArea());
            wrapDescriptorToObject(descriptor, dataTable, pointer_row);
            pointer_row++;
            
            //1x1x2
            //2x2x9
            //3x2x18
            //4x4x36
            
            for (int i = 0; i < 6; i++)
            {
            	// Grid dimensions come from the example's own HOG_NBINSX and HOG_NBINSY values,
            	// which the end of this loop grows by one for the next pass.
            	hog = new HOG((int) example.getValue(attributes.get(Attributes.HOG_NBINSX)),
    			(int) example.getValue(attributes.get(Attributes.HOG_NBINSY)),
    			NORM_TYPE.L1_NORM );
            	descriptor = hog.getDescriptors(img.getProcessArea());
            	wrapDescriptorToObject(descriptor, dataTable, pointer_row);
            	pointer_row++;
            	
            	// Stores the larger value in the input example for the next pass, so each count
            	// ends six higher. Starting from 2 and 2, the passes use grids from 2x2 up to 7x7.
            	example.setValue(Attributes.HOG_NBINSX, example.getValue(attributes.get(Attributes.HOG_NBINSX)) + 1);
            	example.setValue(Attributes.HOG_NBINSY, example.getValue(attributes.get(Attributes.HOG_NBINSY)) + 1);
            }
            
        }
        
        // one attribute per column
        int width = 0;
        // With an empty example set there are no rows, width stays 0 and no attribute names are
        // made.
        for (Object[] row : dataTable)
        {
        	width = Math.max(width, row.length);
        }
        for (int i = 0; i < width; i++)
        {
        	// Zero-padded to three digits, so column 7 becomes hog_007.
        	attributeNames.add("hog_" + String.format("%03d", i));
        }
        
        //create new ExampleSet
        exampleSetOut = CreateExampleSet.createExampleSet(dataTable, attributeNames.toArray());
        
        exampleSetOutput.deliver(exampleSetOut);
        
    }
    
    private ExampleSet ExampleSetHeader() {
        return exampleSetOut;
    	
    }
    
    private void addValues(String clazz, Descriptors descriptor) {
    	
    }
    
    //one descriptor one row
    private void wrapDescriptorToObject(Descriptors descriptor, Object[][] dataTable, int pointer_row) {
    	int counter = 0;
    	// Each call allocates a new row sized to this descriptor, so rows in one table can differ
    	// in length; values are copied for indexes 0 to getDim()-1.
    	dataTable[pointer_row] = new Object[descriptor.getDim()];
    	
    	while (counter < descriptor.getDim())
		{
    		dataTable[pointer_row][counter] = descriptor.get(counter);
    		
        	counter++;
		}
    }
    
    @Override
    public List<ParameterType> getParameterTypes() {
    	
        // Adds no parameters of its own; the grid sizes come from example attributes instead.
        return super.getParameterTypes();
    }

}
