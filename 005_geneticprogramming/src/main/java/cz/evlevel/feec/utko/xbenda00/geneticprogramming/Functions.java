/*
 * Supplies the six two-input boolean gates used as the inner nodes of GP trees. Evaulator and GP
 * pass each node's gate and its two child results to functionValue, which returns the node's
 * boolean value.
 */
package cz.evlevel.feec.utko.xbenda00.geneticprogramming;

public class Functions {

	/**
	 * GP draws a gate uniformly by index into values(), so a new constant is drawn at once and
	 * needs its own case; without one the default leaves the result false.
	 */
	enum Function{OR,NOR,AND,NAND,XOR,XNOR}
	
	public Functions(){
	};
	
    /**
     * Maps a function node and its two child results to a single boolean.
     */
    public static boolean functionValue(Function function, boolean left, boolean right){
    	boolean result = false;
    	switch(function){
    	case OR:
    		result = or( left,  right );
    		break;
    	case NOR:
    		result = nor( left,  right );
    		break;
    	case AND:
    		result = and( left,  right );
    		break;
    	case NAND:
    		result = nand( left,  right );
    		break;
    	case XOR:
    		result = xor( left,  right );
    		break;
    	case XNOR:
    		// XNOR is the negated XOR, true when both inputs match.
    		result = !xor( left,  right );
    		break;
		default:
			break;
    	}
    	return result;   	
    }
	//jednotlivé funkce
	private static boolean or(boolean leftArgument, boolean rightArgument){
		// True unless both inputs are false.
		if(!leftArgument && !rightArgument)
			return false;
		else
			return true;
	}
	private static boolean and(boolean leftArgument, boolean rightArgument){
		if(leftArgument && rightArgument)
			return true;
		else
			return false;
	}
	private static boolean nor(boolean leftArgument, boolean rightArgument){
		// True only when both inputs are false.
		return !leftArgument && !rightArgument;
	}
	private static boolean nand(boolean leftArgument, boolean rightArgument){
		// False only when both inputs are true.
		return !leftArgument || !rightArgument;
	}
	private static boolean xor(boolean leftArgument, boolean rightArgument){
		if(leftArgument != rightArgument)
			return true;
		else
			return false;
	}
}
