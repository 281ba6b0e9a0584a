/*
 * Builds an example set that lists image files by category, with one row per file. The row holds
 * the category as a nominal label and the file's absolute path. A list parameter names the
 * categories, and a directory parameter names the parent folder. Each category is read from the
 * sub-folder of that name. doWork first creates the empty set in a shared field and then fills it
 * once per category through addValues. The metadata rule predicts the same two attributes so
 * downstream checks see them at design time.
 */
package com.solrevex.operator.preprocessing.transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.AttributeMetaData;
import unnamed.Attributes;
import unnamed.DataRow;
import unnamed.DataRowFactory;
import unnamed.ExampleSet;
import unnamed.ExampleSetMetaData;
import unnamed.GenerateNewMDRule;
import unnamed.MemoryExampleTable;
import unnamed.MetaData;
import unnamed.Ontology;
import unnamed.Operator;
import unnamed.OperatorDescription;
import unnamed.OperatorException;
import unnamed.OutputPort;
import unnamed.ParameterType;
import unnamed.ParameterTypeDirectory;
import unnamed.ParameterTypeList;
import unnamed.ParameterTypeString;

public class ReadImageSetHogOperator extends Operator {

    private OutputPort outExSet;

    /**
     * Shared between doWork and addValues. It must be created by ExampleSetHeader before addValues
     * runs, because addValues reads its table.
     */
    private ExampleSet exampleSet;

    private static final String EX_SET = "example_set";

    private static final String PARAMETER_CATEGORIES = "categories";

    private static final String PARAMETER_TEXT_DIR = "folder";

    /**
     *
     * @param description
     */
    public ReadImageSetHogOperator(final OperatorDescription description) {
        super(description);
        this.outExSet = this.getOutputPorts().createPort("obj");
        // The metadata starts as an empty example set description and only gains the label and
        // path attributes.
        this.getTransformer().addRule(new GenerateNewMDRule(this.outExSet, new ExampleSetMetaData()) {
            @Override
            public MetaData modifyMetaData(final MetaData metaData) {
                // Metadata of any other kind is returned untouched.
                if (metaData instanceof ExampleSetMetaData) {
                    return ReadImageSetHogOperator.this.addMetaDataAttributes((ExampleSetMetaData) metaData);
                } else {
                    return metaData;
                }
            }
        });
    }

    /**
     * This method adds the label and file path attributes created by this
     * operator to the given {@link ExampleSetMetaData}.
     *
     * @param emd
     * @return
     */
    protected ExampleSetMetaData addMetaDataAttributes(final ExampleSetMetaData emd) {
        // The third argument gives the attribute the label role, matching ExampleSetHeader, which
        // creates the set with this attribute as label.
        emd.addAttribute(new AttributeMetaData(Attributes.LABEL_NAME, Ontology.NOMINAL, Attributes.LABEL_NAME));
        emd.addAttribute(new AttributeMetaData("path", Ontology.FILE_PATH));
        return emd;
    }

    @Override
    public void doWork() throws OperatorException {
        final List<String[]> listOfFolders = this.getParameterList(ReadImageSetHogOperator.PARAMETER_CATEGORIES);
        this.exampleSet = this.ExampleSetHeader();

        // Each list entry is a key/value pair, and index 1 is the value typed as the class name.
        // An empty list yields an empty set. A category listed twice adds its files twice.
        for (final String[] label : listOfFolders) {
            this.addValues(label[1], this.getParameterAsString(ReadImageSetHogOperator.PARAMETER_TEXT_DIR));
        }
        this.outExSet.deliver(this.exampleSet);
    }

    /**
     * Creates the headers of the final ExampleSet.
     *
     * @return
     */
    private ExampleSet ExampleSetHeader() {
        final List<Attribute> attributes = new ArrayList<Attribute>();
        final Attribute labelAttribute = AttributeFactory.createAttribute(Attributes.LABEL_NAME, Ontology.NOMINAL);
        attributes.add(labelAttribute);
        attributes.add(AttributeFactory.createAttribute("path", Ontology.FILE_PATH));

        final MemoryExampleTable memoryExampleTable = new MemoryExampleTable(attributes);

        // Passing labelAttribute here marks it as the label of the returned set.
        return memoryExampleTable.createExampleSet(labelAttribute);
    }

    /**
     * Adds one example for every file in the sub-directory of the given
     * category.
     */
    private void addValues(final String clazz, final String absolutePath) {
        // With folder "/data" and category "cat", files are read from "/data/cat".
        final File directory = new File(absolutePath, clazz);
        final File[] files = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read. That category
        // then adds no rows and raises no error.
        if (files == null) {
            return;
        }

        // The cast holds because ExampleSetHeader built this table as a MemoryExampleTable.
        final MemoryExampleTable table = (MemoryExampleTable) this.exampleSet.getExampleTable();
        // Rows are stored as float arrays. The factory maps the nominal label string to its index,
        // and '.' is its decimal separator.
        final DataRowFactory factory = new DataRowFactory(DataRowFactory.TYPE_FLOAT_ARRAY, '.');
        for (final File file : files) {
            // Sub-folders and other non-file entries are skipped. Rows follow the order listFiles
            // returns, which is not sorted.
            if (file.isFile()) {
                // Values must follow the table's attribute order: the label first, then the path.
                final DataRow dataRow = factory.create(new Object[] { clazz, file.getAbsolutePath() }, table.getAttributes());
                table.addDataRow(dataRow);
            }
        }
    }

    @Override
    public List<ParameterType> getParameterTypes() {
        final List<ParameterType> superList = super.getParameterTypes();
        // The class names entered here must match the sub-folder names exactly, since each one
        // becomes part of a directory path.
        ParameterType type = new ParameterTypeList(
                ReadImageSetHogOperator.PARAMETER_CATEGORIES,
                "List of category names.",
                new ParameterTypeString("class name",
                        "Label of the category."), false);
        superList.add(type);

        // Only this one folder is read, and every category is looked up beneath it.
        type = new ParameterTypeDirectory(
                ReadImageSetHogOperator.PARAMETER_TEXT_DIR,
                "Indicates the directory containing the sub-directories with the images to import. "
                        + "Each subdirectory must be named after the category to which it corresponds "
                        + "to, and contain only elements belonging to that category. "
                        + "All different categories must be placed under the same parent directory, "
                        + "i.e. there must be a one to one relationship between the sub-directories "
                        + "and the variety of the categories.");
        superList.add(type);

        return superList;
    }
}
