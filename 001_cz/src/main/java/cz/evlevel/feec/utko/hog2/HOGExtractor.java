/*
 * Holds the settings for an extractor that works from an IntegralHistogram: a cell grid size along
 * x and y and a normalize flag. The settings come in a Param given to the constructor.
 */
package cz.evlevel.feec.utko.hog2;

import Jama.Matrix;

import java.util.Vector;

public class HOGExtractor {

	/**
	 * Param is an inner (non-static) class, so each Param can only be created with an enclosing
	 * HOGExtractor instance; the no-argument form gives a 4 by 4 grid with normalization on.
	 */
	class Param {
		int		 xgrid, ygrid;
		boolean  normalize;
		Param() { this(4,4,true); }
		Param(int xg, int yg, boolean n)
		{
			this.xgrid = xg; this.ygrid = yg; this.normalize = n;
		}
	}
	
	private Param param;
	
	/**
	 * Only code in the hog2 package can call this constructor; it keeps the given Param object
	 * itself, so later changes to that Param are seen by this extractor.
	 */
	HOGExtractor(Param param) { this.param = param; }
	
	public void extract(Matrix dscr_list, Matrix bbox_list, IntegralHistogram inthist)	{
		throw new Error("Unresolved compilation problems: \n\tThe method end1() is undefined for the type Matrix\n\tThe method end1() is undefined for the type Matrix\n\tThe type of the expression must be an array type but it resolved to int\n\tThe type of the expression must be an array type but it resolved to int\n\tThe type of the expression must be an array type but it resolved to int\n\tThe type of the expression must be an array type but it resolved to int\n\tThe left-hand side of an assignment must be a variable\n\tThe left-hand side of an assignment must be a variable\n\tThe left-hand side of an assignment must be a variable\n\tThe left-hand side of an assignment must be a variable\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on tokens, delete these tokens\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on tokens, EnhancedForStatementHeaderInit expected instead\n\tSyntax error on token \")\", invalid ArgumentList\n\tSyntax error, insert \")\" to complete Expression\n\tSyntax error, insert \")\" to complete EnhancedForStatementHeader\n");
	}
	
	void extract(Vector<Float>dscr, Vector<Integer>bbox, IntegralHistogram inthist) {
		throw new Error("Unresolved compilation problems: \n\tThe method begin() is undefined for the type Vector<Float>\n\tThe method begin() is undefined for the type Vector<Integer>\n\tThe method end() is undefined for the type Vector<Integer>\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token \"int\", Dimensions expected after this token\n\tSyntax error on token \"bbox_grids\", = expected after this token\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on tokens, TypeArgumentList1 expected instead\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token \"*\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token \"*\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token \"*\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token \"*\", delete this token\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on token(s), misplaced construct(s)\n\tSyntax error on tokens, delete these tokens\n\tSyntax error on token \":\", invalid EmptyStatement\n\tSyntax error on tokens, EnhancedForStatementHeaderInit expected instead\n\tSyntax error on token \")\", invalid ArgumentList\n\tSyntax error, insert \")\" to complete Expression\n\tSyntax error, insert \")\" to complete EnhancedForStatementHeader\n");
	}
}
