package temp;

import java.util.ArrayList;
import java.util.List;

import cz.evlevel.feec.imageprocessing.imagej.imageplus.InterrestArea;
import cz.evlevel.feec.imageprocessing.imagej.imageplus.PointsIOObject;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.DataIOObject;
import unnamed.DataRowFactory;
import unnamed.ExampleSet;
import unnamed.IOObject;
import unnamed.IntegralSerializator;
import unnamed.MemoryExampleTable;
import unnamed.OperatorException;
import unnamed.Ontology;

/**
 * Finds the faces in a photo with the cascade detector, then labels an example set of window
 * images (y = face, n = not) with the model that runs the cascade at every window position.
 * Arguments: the photo, then the window images (defaults below).
 */
public class ViolaJonesExample {

	public static final String CASCADE = "haar/haarcascade_frontalface_alt.xml";

	public static void main(String[] args) throws OperatorException {
		if (args.length == 0)
			args = new String[] { "images/test_gs.jpg", "dataset/test/positive_24/face_1.png",
					"dataset/test/negative_24/nonface_1.png" };

		ViolaJonesDetector detector = new ViolaJonesDetector(1.0f, 1.1f, 0.1f, 2, false, false, 0, 0);
		detector.init(CASCADE);
		PointsIOObject faces = detector.getDetectedObjectPositions(IntegralSerializator.createIntegralImage(args[0],
				IOObject.IMAGE_GRAYSCALE));
		System.out.println("Faces in " + args[0] + ":");
		for (InterrestArea p : faces)
			System.out.println("X:" + p.x + ", Y:" + p.y + " Width:" + p.width + " Height:" + p.height);

		String[] windows = new String[args.length - 1];
		System.arraycopy(args, 1, windows, 0, windows.length);
		ExampleSet set = createExampleSet(windows);
		ImageObjectDetectorIOObject model = new ImageObjectDetectorIOObject(set, new ImageDetectSingleImageDetector(detector));
		System.out.println(model.apply(set));
	}

	/**
	 * One example per image file: its path, a nominal label (n, y) not yet known, and the
	 * integral image of the file in grayscale as the "img" data.
	 */
	public static ExampleSet createExampleSet(String... files) {
		Attribute path = AttributeFactory.createAttribute("path", Ontology.FILE_PATH);
		Attribute label = AttributeFactory.createAttribute("label", Ontology.NOMINAL);
		label.getMapping().mapString("n");
		label.getMapping().mapString("y");
		List<Attribute> attributes = new ArrayList<Attribute>();
		attributes.add(path);
		attributes.add(label);
		MemoryExampleTable table = new MemoryExampleTable(attributes);
		DataRowFactory factory = new DataRowFactory(DataRowFactory.TYPE_DOUBLE_ARRAY, '.');
		for (String file : files) {
			table.addDataRow(factory.create(new Object[] { file, null }, table.getAttributes()));
			table.getDataRow(table.size() - 1).setData("img",
					new DataIOObject(IntegralSerializator.createIntegralImage(file, IOObject.IMAGE_GRAYSCALE)));
		}
		return table.createExampleSet(label);
	}
}
