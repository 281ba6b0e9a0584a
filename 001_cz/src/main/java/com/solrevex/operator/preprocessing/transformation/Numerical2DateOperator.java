/*
 * Adds a date-typed copy of every numerical attribute in an incoming example set and passes the
 * enlarged set on. Both the design-time metadata rule and the run-time doWork use the same "date_"
 * + name scheme, so the predicted and the actual output agree. At run time the source attributes
 * are gathered first and then extended one at a time. For each one a date attribute is registered
 * and every example's value is copied into it. An input with no numerical attributes goes through
 * unchanged.
 */
package com.solrevex.operator.preprocessing.transformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.AttributeMetaData;
import unnamed.Attributes;
import unnamed.Example;
import unnamed.ExampleSet;
import unnamed.ExampleSetMetaData;
import unnamed.ExampleSetPassThroughRule;
import unnamed.ExampleSetPrecondition;
import unnamed.InputPort;
import unnamed.Ontology;
import unnamed.Operator;
import unnamed.OperatorDescription;
import unnamed.OperatorException;
import unnamed.OutputPort;
import unnamed.SetRelation;
import unnamed.UndefinedParameterError;

public class Numerical2DateOperator extends Operator {

    private InputPort exampleSetInput;

    private OutputPort exampleSetOutput;

    public Numerical2DateOperator(final OperatorDescription description) {
        super(description);
        this.exampleSetInput = this.getInputPorts().createPort("example set input");
        this.exampleSetOutput = this.getOutputPorts().createPort("example set output");
        // Declares numerical as the value type the input is checked against during design-time
        // metadata checks.
        this.exampleSetInput.addPrecondition(new ExampleSetPrecondition(this.exampleSetInput, Ontology.NUMERICAL));

        // SUPERSET says the output keeps every input attribute and may add more, which is exactly
        // what the added date columns do.
        this.getTransformer().addRule(
                new ExampleSetPassThroughRule(this.exampleSetInput,
                        this.exampleSetOutput, SetRelation.SUPERSET) {
                    @Override
                    public ExampleSetMetaData modifyExampleSet(
                            final ExampleSetMetaData emd)
                            throws UndefinedParameterError {
                        // copy first, new attributes are added while iterating
                        for (final AttributeMetaData amd : new ArrayList<AttributeMetaData>(emd.getAllAttributes())) {
                            if (amd.isNumerical()) {
                                // For example, a numerical attribute "age" is predicted to produce
                                // a date attribute "date_age".
                                emd.addAttribute(new AttributeMetaData("date_" + amd.getName(), Ontology.DATE));
                            }
                        }
                        return emd;
                    }
                });
    }

    /**
     * Adds a date attribute for every numerical attribute, holding the same
     * value.
     */
    @Override
    public void doWork() throws OperatorException {
        final ExampleSet exampleSet = this.exampleSetInput.getData(ExampleSet.class);
        final Attributes attributes = exampleSet.getAttributes();

        // collect first, the attribute set is modified below
        final List<Attribute> sources = new ArrayList<Attribute>();
        // Only attributes that exist now are gathered, so the date attributes added in the next
        // loop are never picked up as sources.
        final Iterator<Attribute> i = attributes.allAttributes();
        while (i.hasNext()) {
            final Attribute source = i.next();
            if (source.isNumerical()) {
                sources.add(source);
            }
        }

        for (final Attribute source : sources) {
            final Attribute target = AttributeFactory.createAttribute(
                    "date_" + source.getName(), Ontology.DATE);
            // Registering with the example table gives the attribute storage for values. Adding it
            // as regular makes it visible in this example set. Both are needed before setValue.
            exampleSet.getExampleTable().addAttribute(target);
            attributes.addRegular(target);

            // This is one full pass over all examples per source attribute, so three numerical
            // attributes mean three passes.
            final Iterator<Example> r = exampleSet.iterator();
            while (r.hasNext()) {
                final Example example = r.next();
                // The number is written without conversion, so 1000.0 in the source is stored as
                // 1000.0 in the date column.
                example.setValue(target, example.getValue(source));
            }
        }

        // The input set itself, modified in place, is what gets delivered.
        this.exampleSetOutput.deliver(exampleSet);
    }

}
