/*
 * Enumerates every Haar-like feature of a fixed set of kinds for one window size: each Feature
 * gets a whole rectangle at weight 1 and a sub-rectangle whose negative weight makes the
 * area-weighted sum zero. The two window fields set by the constructor are the only state and are
 * read by every private adder. Each generateAll call builds a fresh list and calls the adders in a
 * fixed order, and each adder appends one Feature per scale pair and per shift that fits. Upright
 * kinds use Rect with inclusive shift bounds, while the 45-degree kinds use Rect45 with an anchor
 * inside a bounding frame and exclusive bounds.
 */
package cz.evlevel.feec.utko.xkrali06;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * The Haar Features Generator allows to create all possible Feature for the given image window size. The generator
 * does not allow to set particular types of the features.
 *
 * @see Feature
 * @see Rect
 * @see HaarFeaturesGenerator#generateAll(boolean)
 */
public class HaarFeaturesGenerator {

    /**
     * Window size in pixels, set once and never checked; if it is smaller than a feature kind,
     * that kind's shift loops run zero times and it adds nothing.
     */
    private int winWidth;
    private int winHeight;


    /**
     * Creates the feature generator for the given size of the image window.
     * @param winWidth The width of the image window.
     * @param winHeight The height of the image window.
     */
    public HaarFeaturesGenerator(int winWidth, int winHeight) {
        // No list is built here; every generateAll call recomputes all features from these two
        // values.
        this.winWidth = winWidth;
        this.winHeight = winHeight;
    }

    /**
     * Generates all possible features. WARNING: The list can be very big.
     * @return The list of the features.
     */
    public ArrayList<Feature> generateAll() {
    	
        // Only the initial capacity of the list; if more features are produced the ArrayList
        // grows, and if fewer, the spare slots stay unused.
        final int EXPECTED_CAPACITY = 180000;
        ArrayList<Feature> res = new ArrayList<>(EXPECTED_CAPACITY);

        // Upright kinds come first and rotated kinds after, so a feature's index in the result
        // depends on this call order and on the window size.
        addFeatures1ab(res);
        addFeatures2ac(res);
        addFeatures2bd(res);
        addFeatures3a(res);
        addFeatures1cdR45(res);
        addFeatures2egR45(res);
        addFeatures2fhR45(res);
        addFeatures3bR45(res);

        return res;
    }

    /**
     * Generates all possible features but you have to declare if the features rotated by 45 degrees should be included.
     * @param turned If the parameter is set to TRUE the resulting list will include the features rotated by 45 degrees.
     *               If the parameter is set to FALSE only "not-turned" features will be included in list.
     * @return The list of the features.
     */
    public ArrayList<Feature> generateAll(boolean turned) {

    	
        final int EXPECTED_CAPACITY = 180000;
        ArrayList<Feature> res = new ArrayList<>(EXPECTED_CAPACITY);

        // These four calls match the start of generateAll(), so for the same window the upright
        // features sit at the same indices whether or not rotated ones follow.
        addFeatures1ab(res);
        addFeatures2ac(res);
        addFeatures2bd(res);
        addFeatures3a(res);
        // When false, the list ends after the upright features and the capacity reserved for the
        // rest stays unused.
        if (turned){
            addFeatures1cdR45(res);
            addFeatures2egR45(res);
            addFeatures2fhR45(res);
            addFeatures3bR45(res);
        }

        return res;
    }


    /**
     * Two-part 45-degree features with scales 1 to 8, both orientations. The first loop uses a 2:1
     * rectangle at weight 1 with the cell one step along its width at weight -2; the second uses a
     * 1:2 rectangle with the cell at its own anchor at weight -2. In both, 2A - 2A = 0, where A is
     * the small area. Shift bounds are exclusive, unlike the upright kinds.
     */
    private void addFeatures1cdR45(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 8; scaleX++) {
            for (int scaleY = 1; scaleY <= 8; scaleY++) {

                // With scaleX 1 and scaleY 1 the big rectangle is 2 by 1 and the small one 1 by 1.
                final int BIG_WIDTH = 2 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;

                // Anchoring at x equal to the height leaves room for the height to run toward
                // smaller x, and y 1 keeps one row above the anchor inside the frame.
                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                // The frame that must fit in the window: w + h columns and w + h + 1 rows. For w 2
                // and h 1 that is 3 by 4.
                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;

                // One cell along the width from the big anchor moves by scaleX in both x and y.
                final int SMALL_START_X = BIG_START_X + 1 * scaleX;
                final int SMALL_START_Y = 1 + 1 * scaleX;


                // Strict bounds against the frame size. In a 24-pixel window with a 3 by 4 frame,
                // shiftX runs 0..20 and shiftY 0..19, so 21 * 20 = 420 features for this scale
                // pair.
                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        // These hold because every frame is at least 2 wide and tall; they are
                        // checked only when the JVM runs with assertions enabled.
                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        // A new Feature per position; the same constant arguments and a fresh
                        // Dimension of the window are passed for every kind.
                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        // The whole rectangle goes in first and the negative sub-rectangle second,
                        // the same order as in every other adder.
                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

        // The 1:2 orientation: the height doubles instead of the width, and the frame formulas
        // stay the same.
        for (int scaleX = 1; scaleX <= 8; scaleX++) {
            for (int scaleY = 1; scaleY <= 8; scaleY++) {

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 2 * scaleY;
                

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;


                // The small cell shares the big anchor, so it covers the half nearer the anchor
                // along the height.
                final int SMALL_START_X = BIG_START_X;
                final int SMALL_START_Y = 1;


                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;


                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        // BIG_HEIGHT equals BIG_START_X here, so this is the same anchor as the
                        // other loops use.
                        f.add(new Rect45(shiftX + BIG_HEIGHT, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + BIG_HEIGHT, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }
            }
        }
    }

    /**
     * Three-part 45-degree features with scales 1 to 6: a 1:3 rectangle at weight 1 with its
     * middle third at weight -3, then the 3:1 variant. As upright, 3 - 3 = 0.
     */
    private void addFeatures2egR45(ArrayList<Feature> res) {

        // Scales stop at 6, one below the 2:1 kinds, because the long side triples.
        for (int scaleX = 1; scaleX <= 6; scaleX++) {
            for (int scaleY = 1; scaleY <= 6; scaleY++) {

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 3 * scaleY;

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;


                // One cell along the height from the anchor: scaleY less in x and scaleY more in
                // y, so the middle third gets weight 1 - 3 = -2 and the outer thirds keep 1.
                final int SMALL_START_X = BIG_START_X - 1 * scaleY;
                final int SMALL_START_Y = 1 + 1 * scaleY;


                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -3));

                        res.add(f);
                    }
                }

            }
        }

        // Same pattern with the long side along the width.
        for (int scaleX = 1; scaleX <= 6; scaleX++) {
            for (int scaleY = 1; scaleY <= 6; scaleY++) {

                final int BIG_WIDTH = 3 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;


                // One cell along the width instead, giving the middle third of a 3 by 1 shape.
                final int SMALL_START_X = BIG_START_X + 1 * scaleX;
                final int SMALL_START_Y = 1 + 1 * scaleX;




                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;
                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -3));

                        res.add(f);
                    }
                }

            }
        }
    }
    /**
     * Four-part 45-degree features with scales 1 to 4: a 1:4 rectangle at weight 1 whose middle
     * half is at weight -2, then the 4:1 variant. Balance: 4A - 2 * 2A = 0, with the outer
     * quarters at 1 and the middle half at -1.
     */
    private void addFeatures2fhR45(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 4; scaleX++) {
            for (int scaleY = 1; scaleY <= 4; scaleY++) {

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 4 * scaleY;

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                // The small part is two cells long, half of the big rectangle's long side.
                final int SMALL_WIDTH = 1 * scaleX ;
                final int SMALL_HEIGHT = 2 * scaleY;


                // Starting one cell along the height leaves one cell of the big rectangle on each
                // side of the small part.
                final int SMALL_START_X = BIG_START_X - 1* scaleY;
                final int SMALL_START_Y = 1 + 1 * scaleY;


                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

        // The 4:1 orientation, with the middle half found by stepping along the width.
        for (int scaleX = 1; scaleX <= 4; scaleX++) {
            for (int scaleY = 1; scaleY <= 4; scaleY++) {

                final int BIG_WIDTH = 4 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                // Two cells wide and offset one cell along the width, so the small part is
                // centered in the 4 by 1 shape.
                final int SMALL_WIDTH = 2 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;


                final int SMALL_START_X = BIG_START_X + 1 * scaleX;
                final int SMALL_START_Y = 1 + 1 * scaleX;




                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }
    }
    /**
     * Center-surround 45-degree features with scales 1 to 3: a 3:3 rectangle at weight 1 with its
     * center cell at weight -9. As upright, 9 - 9 = 0.
     */
    private void addFeatures3bR45(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 3; scaleX++) {
            for (int scaleY = 1; scaleY <= 3; scaleY++) {

                final int BIG_WIDTH = 3 * scaleX;
                final int BIG_HEIGHT = 3 * scaleY;

                final int BIG_START_X = BIG_HEIGHT;
                final int BIG_START_Y = 1;

                final int BIG_FRAME_WIDTH =  BIG_WIDTH + BIG_HEIGHT;
                // With scale 1 the big rectangle is 3 by 3, so the frame is 6 by 7; in a 24-pixel
                // window shiftX runs 0..17 and shiftY 0..16.
                final int BIG_FRAME_HEIGHT = BIG_WIDTH + (BIG_HEIGHT - 1) + 2;


                final int SMALL_WIDTH = 1 * scaleX ;
                final int SMALL_HEIGHT = 1 * scaleY;


                // The center cell lies one cell along the width (+scaleX in x and y) and one
                // along the height (-scaleY in x, +scaleY in y) from the big anchor.
                final int SMALL_START_X = BIG_START_X + 1 * scaleX - 1 * scaleY;
                final int SMALL_START_Y = 1 + 1 * scaleX + 1 * scaleY;


                // Strict bounds as in the other rotated kinds.
                for (int shiftX = 0; shiftX < winWidth - BIG_FRAME_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY < winHeight - BIG_FRAME_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect45(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        // Weight -9 leaves the ring at 1 and the center at 1 - 9 = -8.
                        f.add(new Rect45(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -9));

                        res.add(f);
                    }
                }

            }
        }
    }

    /**
     * Upright center-surround features with scales 1 to 8: a 3:3 rectangle at weight 1 with its
     * center cell at weight -9, so the ring stays at 1 and the center gets -8, and 9A - 9A = 0.
     */
    private void addFeatures3a(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 8; scaleX++) {
            for (int scaleY = 1; scaleY <= 8; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 3 * scaleX;
                final int BIG_HEIGHT = 3 * scaleY;


                // The center cell starts one cell in from the left and top edges.
                final int SMALL_START_X = 1 * scaleX;
                final int SMALL_START_Y = 1 * scaleY;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                // Same bound as the other upright kinds. With a 24-pixel window and
                // BIG_WIDTH 3, shiftX runs 0..21 and the rectangle reaches column 23 at most.
                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        // With scale 8 in a 24-pixel window the big rectangle fills the window, so
                        // only shift 0,0 is produced.
                        f.add(new Rect(shiftX + SMALL_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -9));

                        res.add(f);
                    }
                }

            }
        }


    }

    /**
     * Upright two-part features, left/right then top/bottom. A 2:1 rectangle at weight 1 with its
     * second half at weight -2 leaves +1 on one half and -1 on the other. The fixed scale limits
     * 12 and 24 make the largest rectangle exactly 24 pixels; a larger window gets no bigger
     * features, and a smaller one skips those that do not fit.
     */
    private void addFeatures1ab(ArrayList<Feature> res) {


        // scaleX stops at 12 because the width is twice scaleX, and scaleY at 24 because the
        // height equals it. For scale 1,1 in a 24-pixel window there are 23 * 24 = 552 positions.
        for (int scaleX = 1; scaleX <= 12; scaleX++) {
            for (int scaleY = 1; scaleY <= 24; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 2 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;


                final int SMALL_START_X = 1 * scaleX;
                final int SMALL_START_Y = 0;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                // The bound includes the last column and row. With width 24 and
                // BIG_WIDTH 2, shiftX runs 0..22 and the rectangle spans up to column 23. At
                // scaleX 12, 24 - 24 = 0, so the loop runs once.
                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));
                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        // The y uses BIG_START_Y, which equals SMALL_START_Y here because both are
                        // 0, so the small half lies on the same rows.
                        f.add(new Rect(shiftX + SMALL_START_X, shiftY + BIG_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

        // Top/bottom variant: the width scale now reaches 24 and the height scale stops at 12.
        for (int scaleX = 1; scaleX <= 24; scaleX++) {
            for (int scaleY = 1; scaleY <= 12; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 2 * scaleY;


                final int SMALL_START_X = 0;
                // The negative half starts one cell down, covering the bottom half.
                final int SMALL_START_Y = 1 * scaleY;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));
                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        // The x uses BIG_START_X, which equals SMALL_START_X here because both are
                        // 0.
                        f.add(new Rect(shiftX + BIG_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

    }
    /**
     * Upright three-part features: a 3:1 rectangle at weight 1 whose middle third is at weight -3,
     * so the outer thirds are +1 and the middle -2, and 3A - 3A = 0. The width scale stops at 8 so
     * that 3 * 8 = 24, then the same is done vertically.
     */
    private void addFeatures2ac(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 8; scaleX++) {
            for (int scaleY = 1; scaleY <= 24; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 3 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;


                final int SMALL_START_X = 1 * scaleX;
                final int SMALL_START_Y = 0;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        // The small third starts at scaleX, which places it in the middle of the
                        // three cells.
                        f.add(new Rect(shiftX + SMALL_START_X, shiftY + BIG_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -3));

                        res.add(f);
                    }
                }

            }
        }

        // Vertical variant: the height is three cells and the middle row band gets -3.
        for (int scaleX = 1; scaleX <= 24; scaleX++) {
            for (int scaleY = 1; scaleY <= 8; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 3 * scaleY;


                final int SMALL_START_X = 0;
                final int SMALL_START_Y = 1 * scaleY;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect(shiftX + BIG_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -3));

                        res.add(f);
                    }
                }

            }
        }

    }
    /**
     * Upright four-part features: a 4:1 rectangle at weight 1 with its middle half at weight -2,
     * giving +1, -1, -1, +1 across the quarters and 4A - 2 * 2A = 0. The width scale stops at 6
     * since 4 * 6 = 24.
     */
    private void addFeatures2bd(ArrayList<Feature> res) {

        for (int scaleX = 1; scaleX <= 6; scaleX++) {
            for (int scaleY = 1; scaleY <= 24; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 4 * scaleX;
                final int BIG_HEIGHT = 1 * scaleY;


                // Starting at one cell and two cells wide, the small part covers quarters two and
                // three.
                final int SMALL_START_X = 1 * scaleX;
                final int SMALL_START_Y = 0;

                final int SMALL_WIDTH = 2 * scaleX;
                final int SMALL_HEIGHT = 1 * scaleY;



                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));


                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect(shiftX + SMALL_START_X, shiftY + BIG_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

        // Vertical variant with the height split into four bands.
        for (int scaleX = 1; scaleX <= 24; scaleX++) {
            for (int scaleY = 1; scaleY <= 6; scaleY++) {

                final int BIG_START_X = 0;
                final int BIG_START_Y = 0;

                final int BIG_WIDTH = 1 * scaleX;
                final int BIG_HEIGHT = 4 * scaleY;


                final int SMALL_START_X = 0;
                final int SMALL_START_Y = 1 * scaleY;

                final int SMALL_WIDTH = 1 * scaleX;
                final int SMALL_HEIGHT = 2 * scaleY;



                for (int shiftX = 0; shiftX <= winWidth - BIG_WIDTH; shiftX++) {
                    for (int shiftY = 0; shiftY <= winHeight - BIG_HEIGHT; shiftY++) {

                        assert shiftX < winWidth;
                        assert shiftY < winHeight;

                        Feature f = new Feature(-1, -1, -1, new Dimension(winWidth, winHeight));

                        f.add(new Rect(shiftX + BIG_START_X, shiftY + BIG_START_Y, BIG_WIDTH, BIG_HEIGHT, 1));
                        f.add(new Rect(shiftX + BIG_START_X, shiftY + SMALL_START_Y, SMALL_WIDTH, SMALL_HEIGHT, -2));

                        res.add(f);
                    }
                }

            }
        }

    }
}
