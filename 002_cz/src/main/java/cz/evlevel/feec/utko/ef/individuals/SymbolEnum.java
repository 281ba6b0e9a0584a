package cz.evlevel.feec.utko.ef.individuals;

/** Kinds of grammar symbols to choose from. */
public enum SymbolEnum {  
	/**
	 * ALL_SYMBOLS covers both terminals and non-terminals.
	 */
	TERMINALS, NON_TERMINALS, ALL_SYMBOLS;  
}
