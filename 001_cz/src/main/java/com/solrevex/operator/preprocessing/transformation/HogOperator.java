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

/**
 * Computes descriptors for the image file named in each example's image attribute and delivers
 * them as a new example set.
 */
public class HogOperator extends Operator
{

    private static final String EX_SET = "example_set";
    
    private InputPort exampleSetInput = getInputPorts().createPort(EX_SET, ExampleSet.class);
    
    private OutputPort exampleSetOutput = getOutputPorts().createPort(EX_SET);
    
    private ExampleSet exampleSetOut; 
    
    public HogOperator(OperatorDescription description)
    {
        super(description);
        
        getTransformer().addRule(new GenerateNewMDRule(exampleSetOutput, ExampleSetMetaData.class) {
			
			@Override
			public MetaData modifyMetaData(MetaData metaData) {

				ExampleSetMetaData emd = (ExampleSetMetaData) metaData;
				
				// add attributes which will be generated during operation (number of HOG descriptors)
				return addMetaDataAttributes(emd);
			}
		});
    }
    
    /**
     * Declares the generated attributes at metadata time so downstream operators can see them
     * before execution.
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
        int Hog_1x1x1 = 0;
        int Hog_1x1x2 = 0;
        int  Hog_2x2x9 = 0;
        int  Hog_3x2x18 = 0;
        int  Hog_4x4x36 = 0;
        int Hog_4x4x72 = 0;
        
        Hog_1x1x1 = 0;
        Hog_1x1x2 = 0;
        // Offsets grow with the example count. With 10 examples they are 10, 50, 110 and 270.
        Hog_2x2x9 = (Hog_1x1x2 + exampleSet.size());
        Hog_3x2x18 = (Hog_2x2x9 + exampleSet.size() * 4);
        Hog_4x4x36 = (Hog_3x2x18 + exampleSet.size()*6);
        
        Hog_4x4x72 = (Hog_4x4x36 + exampleSet.size()*16);
        
        // Table width is the last offset plus the example count, e.g. 280 columns for 10 examples.
        Object[][] dataTable = new Object[exampleSet.size()][Hog_4x4x72 + exampleSet.size()];
        
        List<String> attributeNames = new ArrayList<String>();
        
         	
        int pointer_row = 0;
        
        // Each loop adds offset plus example count names. With 10 examples that is 10, 10, 20, 50,
        // 110 and 270 names.
        for (int i = 0; i < Hog_1x1x1+exampleSet.size(); i++)
        {
        	attributeNames.add("1x1x1_" + String.format("%03d", i));
        }
        
        for (int i = 0; i < Hog_1x1x2+exampleSet.size(); i++)
        {
        	attributeNames.add("1x1x2_" + String.format("%03d", i));
        }
        
        for (int i = 0; i < Hog_2x2x9+exampleSet.size(); i++)
        {
        	attributeNames.add("2x2x9_" + String.format("%03d", i));
        }

        for (int i = 0; i < Hog_3x2x18+exampleSet.size(); i++)
        {
        	attributeNames.add("3x2x18_" + String.format("%03d", i));
        }
        
        for (int i = 0; i < Hog_4x4x36+exampleSet.size(); i++)
        {
        	attributeNames.add("4x4x36_" + String.format("%03d", i));
        }
        
        for (int i = 0; i < Hog_4x4x72+exampleSet.size(); i++)
        {
        	attributeNames.add("4x4x72_" + String.format("%03d", i));
        }
        
        Attributes attributes = exampleSet.getAttributes();
        Attribute imageAttribute = attributes.get(Attributes.IMAGE_NAME);
        
        for (Example example : exampleSet) 
        {
            //load an image from the example
            String imageName = example.getValueAsString(imageAttribute);
            // The image attribute value is used both as a file path to open and as the wrapper's
            // file name.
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
        	
            // Every descriptor is written to its own row, and pointer_row advances after each one.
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
            	// which the end of this loop rewrites.
            	hog = new HOG((int) example.getValue(attributes.get(Attributes.HOG_NBINSX)),
    			(int) example.getValue(attributes.get(Attributes.HOG_NBINSY)),
    			NORM_TYPE.L1_NORM );
            	descriptor = hog.getDescriptors(img.getProcessArea());
            	wrapDescriptorToObject(descriptor, dataTable, pointer_row);
            	pointer_row++;
            	
            	example.setValue(Attributes.HOG_NBINSX, example.getValue(attributes.get(Attributes.HOG_NBINSX))*i);
            	example.setValue(Attributes.HOG_NBINSY, example.getValue(attributes.get(Attributes.HOG_NBINSY))*i);
            }
            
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
    
    //one image one row
    private void wrapDescriptorToObject(Descriptors descriptor, Object[][] dataTable, int pointer_row) {
    	// Only columns 0 to getDim()-1 of the row are filled. The rest stay null.
    	int counter = 0;
    	
    	while (counter < descriptor.getDim())
		{
    		dataTable[pointer_row][counter] = descriptor.get(counter);
    		
        	counter++;
		}
    }
    
    @Override
    public List<ParameterType> getParameterTypes() {
    	
        // This operator adds no parameters of its own.
        List<ParameterType> types = super.getParameterTypes();

        return types;
    }

}
