/*
 * Builds an integral histogram of gradient directions over an image and answers per-box direction
 * histograms from it. build blurs the image, takes central-difference gradients, splits each
 * pixel's weighted magnitude between two neighbouring direction bins, and then sums the bins
 * cumulatively over rows and columns. get_hist reads a box's histogram with four lookups per bin.
 * build has to run before get_hist, getIntHist, width or height give meaningful data.
 */
package cz.evlevel.feec.utko.hog2;

import ij.ImagePlus;
import ij.plugin.filter.GaussianBlur;
import ij.process.FloatProcessor;
import ij.process.ImageProcessor;

public class IntegralHistogram {
	
	public static enum hist_type {
		undirected, 
		directed
	};

	/**
	 * Laid out as (y * width + x) * dirnum + direction; after build each entry holds the sum over
	 * all pixels up to and including (x, y).
	 */
	private float[] _inthist;
	private int     _height, _width;
	/**
	 * Keeps the undirected angle and the normalization from dividing by zero, and is the tolerance
	 * for comparing exp with 1 and 2.
	 */
	static private final float eps = 1e-10F;

	private class Param {
		Param() { this(hist_type.directed, 8, 1.0F, 0.0F); }
		Param(hist_type h, int d, float e, float s) {
			htype=h; dirnum=d; exp=e; sigma=s;
		}
	    hist_type htype;
	    int dirnum; 
	    float exp=1.0F; 
	    float sigma;
	}
	
	/**
	 * construct and set parameters
	 */
	IntegralHistogram(hist_type htype, int dirnum, float exp, float sigma) {
		// _param already holds a default Param here, because the field initializer runs before
		// this constructor body.
		_param.htype = htype;
		_param.dirnum= dirnum;
		_param.exp   = exp;
		_param.sigma = sigma;
		_inthist     = null;
	}
	
	IntegralHistogram(Param param) {
		_param   = param;
		_inthist = null;
	}
	
	void build(ImagePlus img) {
	    float PI = (float)Math.atan2(0.0,-1.0);	  
	    _width  = img.getWidth();
	    _height = img.getHeight();
	    // init histogram members
	    _inthist = new float [_width * _height * _param.dirnum];
	    // Apply Gaussian 
	    GaussianBlur gb = new GaussianBlur();
	    // Blurs the processor of the image passed in, so the caller's image is changed, and the
	    // gradients below are taken from the blurred pixels.
	    gb.blur(img.getProcessor(), (double)_param.sigma);

	  // calculate map of directions and magnitudes
	    float[] kernel = { -1, 0, 1 };
	    ImageProcessor vip = img.getProcessor().duplicate().convertToFloat();
	    vip.convolve(kernel, 1, 3);
	 
	    ImageProcessor hip = img.getProcessor().duplicate().convertToFloat();
	    hip.convolve(kernel, 3, 1);
	    	    
	    ImagePlus vmasked = new ImagePlus("", vip);
	    ImagePlus hmasked = new ImagePlus("", hip);

	    // calculate angle image
	    FloatProcessor angle = new FloatProcessor(_width, _height);
	    if (_param.htype == hist_type.directed) {
		for(int i = 0; i < _width * _height; i++) {
			// atan2 plus pi/2 gives -pi/2..3pi/2; the modulo moves the negative part up by 2pi, so
			// the angle stays in 0..2pi.
			angle.setf(i, (float)((Math.atan2(vip.getf(i), hip.getf(i)) + PI/2.0 + 2.0*PI) % (2.0*PI)));
		}
	    } else {
		  for(int i = 0; i < _width * _height; i++) {
			  // Undirected angles lie in 0..pi: atan gives -pi/2..pi/2 and the shift adds pi/2,
			  // while eps keeps a zero horizontal gradient from dividing by zero.
			  angle.setf(i, (float)(Math.atan(vip.getf(i) / (hip.getf(i) + eps)) + PI/2.0));
		}
	 }

	 // calculate mag image in hmasked
	 sqrAndSum(hmasked, vmasked);
	 ImagePlus mod = hmasked; 		 	   		
     ImageProcessor modip = mod.getProcessor(); 
     // After sqrAndSum the values are squared magnitudes. Exp 1 takes the root, exp 2 keeps the
     // squares, and any other exp raises them to exp/2, which gives magnitude^exp.
     if (Math.abs(_param.exp - 1.0F) < eps) {
            modip.sqrt();
     } else if (!(Math.abs(_param.exp - 2.0F) < eps)) {
       	pow (mod, _param.exp/2.0F);
     }
    
	  // The bin width is pi/dirnum and is doubled for directed histograms so that dirnum bins
	  // cover 2pi; with 8 directed bins it is pi/4.
	  float theta = PI/_param.dirnum;
	  if (_param.htype == hist_type.directed) {
                 theta *= 2.0F;
	  }
	  //build histogram
	  for (int i = 0; i < _width * _height; i++) {
		  int index = i * _param.dirnum;
		  
		  for (int idir = 0; idir < _param.dirnum; idir++) {
			  _inthist[index + idir] = 0.0F;
		  }
		  
		  // Splits the magnitude between the bins below and above the angle, each weighted by the
		  // squared distance to the other edge. For theta pi/4 and angle 0.3, a = 0.3 and b ≈
		  // 0.485, so about 72% goes to bin 0 and 28% to bin 1. The modulo wraps the upper bin
		  // past the last one round to bin 0.
		  int ileft = (int)(angle.getf(i) / theta);
		  int iright = ileft + 1;
		  float a = angle.getf(i) - ileft * theta;
		  float b = iright * theta - angle.getf(i);
		  _inthist[index + ileft % _param.dirnum] = b*b*modip.getf(i)/(a*a+b*b);
		  _inthist[index + iright % _param.dirnum] = a*a*modip.getf(i)/(a*a+b*b);
	  }

  // integrate along x/y axis
  // dir 1
	  for (int j = 1; j < _width; j++) {
		  int index = j * _param.dirnum ;
		  for (int idir = 0; idir < _param.dirnum; idir++) {
			  _inthist[idir + index] += _inthist[index - _param.dirnum + idir];
		  }
	  }
	  float[] current_row_inthist = new float[_param.dirnum];
	  // Row 0 was already summed along x above. For each later row, current_row_inthist is the
	  // running sum of that row so far, and adding the entry above gives the sum over the whole
	  // rectangle from (0, 0).
	  for (int i = 1; i < _height; i++) {
		  for (int idir = 0; idir < _param.dirnum; idir++ ) {
			  current_row_inthist[idir] = 0.0F ;
		  }
		  
		  for (int j = 0; j < _width; j++) {
			  int index = (i * _width + j) * _param.dirnum;
			  for (int idir=0; idir < _param.dirnum; idir++) {
				  current_row_inthist[idir] += _inthist[index + idir];
				  _inthist[index + idir] = _inthist[((i-1) * _width + j) * _param.dirnum + idir] 
				    		  						+ current_row_inthist[idir];
			  }
		  }
	  }
  }

	private void pow(ImagePlus mod, float f) {
		ImageProcessor ip1 = mod.getProcessor();	   
		for(int i = 0; i < mod.getWidth() * mod.getHeight(); i++) {
			float tmp1 = ip1.getf(i);
			ip1.setf(i, (float)Math.pow(tmp1, f));
		}
	}

	private ImagePlus sqrAndSum(ImagePlus hmasked, ImagePlus vmasked) {
		ImageProcessor ip1 = hmasked.getProcessor();
		ImageProcessor ip2 = vmasked.getProcessor();
		for(int i = 0; i < hmasked.getWidth() * hmasked.getHeight(); i++) {
			float tmp1 = ip1.getf(i);
			float tmp2 = ip2.getf(i);
			ip1.setf(i, tmp1*tmp1 + tmp2*tmp2);
		}
		return hmasked;
	}

	/**
	 * histogram accessor
	 * - sum up cummulative histogram within [x0 y0 x1 y1] and normalize 
	 * @param hist_begin: OutIterator ...
	 * @param bbox_begin: iterator of bounding box [x0 y0 x1 y1]
	 * @param bbox_end: end point of bbox iterator
	 * @return none
	 * - result is stored in hist_begin
	 */
	void get_hist(OutputIterator hist_begin, InputIterator bbox_begin, InputIterator bbox_end) {
		get_hist(hist_begin, bbox_begin, bbox_end, true);
	}
	
	/**
	 * Reads four ints per box, x0 y0 x1 y1 inclusive, until bbox_begin is the same object as
	 * bbox_end. Bounds outside the image or in reversed order throw a RuntimeException.
	 */
	void get_hist(OutputIterator hist_begin, InputIterator bbox_begin, InputIterator bbox_end, boolean normalize)	{
		while (bbox_begin != bbox_end) {
			int x0 = bbox_begin.next();
			int y0 = bbox_begin.next();
			int x1 = bbox_begin.next();
			int y1 = bbox_begin.next();
			if (x0 < 0 || y0 < 0 || x0 > x1 || y0 > y1 || x1 >= _width || y1 >= _height) {
				throw new RuntimeException("Invalid index [" + x0 + " " + y0 + " " + x1 + " " + y1 + "]"); 
			}
			float sum = 0.0F;
			OutputIterator hist = hist_begin;
			for (int i = 0; i < _param.dirnum; i++) {
				  // Uses inclusion-exclusion over the inclusive box: for [2 3 5 7] the value is
				  // I(5,7) - I(1,7) - I(5,2) + I(1,2). The guards drop the terms when the box
				  // touches the left or top edge.
				  float tmp = _inthist[(y1 * _width + x1) * _param.dirnum + i];
				  if (x0 > 0) tmp -= _inthist[(y1 * _width + x0 - 1) * _param.dirnum + i];
				  if (y0 > 0) tmp -= _inthist[((y0-1) * _width + x1) * _param.dirnum + i];
				  if (x0 > 0 && y0 > 0) tmp += _inthist[((y0-1)*_width+x0-1) * _param.dirnum + i];
				  if (normalize) {
					  sum += tmp;
				  }
				  // Every box writes indices 0..dirnum-1 of the same hist_begin, so a later box
				  // replaces the values of an earlier one.
				  hist_begin.set(i, tmp);				  
			}
		    	if (normalize) {
		    		for (int i = 0; i < _param.dirnum; i++) {
		    			float tmp = hist.get(i);
		    			// Divides by the bin total plus eps, so the bins add up to about 1 and an
		    			// empty box yields zeros rather than NaN.
		    			tmp /= sum + eps;
		    			hist.set(i, tmp);
		    		}
		    	}
		 }
	 }
	
	public float getIntHist(int x, int y) {
		// Returns only direction 0 of the cumulative histogram at (x, y).
		return _inthist[(y * _width + x) * _param.dirnum];
	}
	
	public int dirnum() {
		return _param.dirnum;
	}
	
	public int width() {
		return _width;
	}
	
	int height() {
		return _height;
	}
	
	IntegralHistogram load(String fn) {
	    		return null;
	}
	
	IntegralHistogram save(String fn) {
			return null;
	}

	private Param _param = new Param();

}
