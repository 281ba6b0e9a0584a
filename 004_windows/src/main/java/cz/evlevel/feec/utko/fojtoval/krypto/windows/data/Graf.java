/*
 * Draws a bar chart of letter percentages for a-z into a new RGB image and returns it. The image
 * has a white background and one bar per letter, with each bar scaled against the largest value.
 * Letters are labelled under the axis, and each non-zero bar has its value above it. The image is
 * 2 * 30 + 26 * 24 = 684 px wide and 2 * 30 + 200 = 260 px high.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows.data;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Sloupcovy graf relativni cetnosti pismen a-z.
 */
public class Graf {

    private static final int SIRKA_SLOUPCE = 24;
    private static final int VYSKA_GRAFU = 200;
    private static final int OKRAJ = 30;

    /**
     * @param procenta relativni cetnosti pismen a-z v %
     * @return obrazek grafu
     */
    public static BufferedImage zobrazGraf(double[] procenta) {
        int sirka = 2 * OKRAJ + 26 * SIRKA_SLOUPCE;
        int vyska = 2 * OKRAJ + VYSKA_GRAFU;
        BufferedImage obr = new BufferedImage(sirka, vyska, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = obr.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, sirka, vyska);
        // max starts at 1 so that an all-zero array gives zero-height bars instead of dividing by
        // zero. If every value is below 1, bars scale against 1, so 0.5 gives 0.5 / 1 * 200 = 100
        // px.
        double max = 1;
        for (double p : procenta) {
            max = Math.max(max, p);
        }
        int osa = OKRAJ + VYSKA_GRAFU;
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
        // Reads exactly indexes 0-25, so procenta needs at least 26 entries; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 26; i++) {
            int x = OKRAJ + i * SIRKA_SLOUPCE;
            int h = (int) Math.round(procenta[i] / max * VYSKA_GRAFU);
            g.setColor(new Color(70, 110, 180));
            g.fillRect(x + 3, osa - h, SIRKA_SLOUPCE - 6, h);
            g.setColor(Color.BLACK);
            g.drawString(String.valueOf((char) ('a' + i)), x + SIRKA_SLOUPCE / 2 - 3, osa + 14);
            if (procenta[i] > 0) {
                g.drawString(String.format("%.1f", procenta[i]), x + 1, osa - h - 3);
            }
        }
        g.drawLine(OKRAJ, osa, OKRAJ + 26 * SIRKA_SLOUPCE, osa);
        g.drawString("%", 6, OKRAJ);
        g.dispose();
        return obr;
    }
}
