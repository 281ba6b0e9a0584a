/*
 * Stand-in for the host program's (RapidMiner's) MDTransformer: the rules an operator gives
 * for the meta data of its outputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MDTransformer {

	private final List<MDTransformationRule> rules = new ArrayList<MDTransformationRule>();

	public void addRule(MDTransformationRule rule) {
		rules.add(rule);
	}

	public List<MDTransformationRule> getRules() {
		return rules;
	}
}
