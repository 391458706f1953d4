import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;

/**
 * Description:  A set of methods for plotting various kinds of output in Java graphical windows
 */
public class screenPlotter {
    public screenPlotter() {
    }

    /**
     * Procedure to plot one or more logs versus depth to the screen in a Graphics object. The logs can be plotted on the left or right scales
     * @param g Java Graphics object on which to plot
     * @param DepthMin Depth at top of track (can be negative for elevation)
     * @param DepthMax Depth at bottom of track
     * @param DepthLabel Label for vertical scale
     * @param DLabelInc Increment for labeled depths along vertical scale
     * @param DLineInc Increment for light depth lines (for reference)
     * @param LogMat matrix of log values.  One row for each different log to be plotted.
     * @param LogLabels Array of string labels identifying each log curve
     * @param LogColors Array of color objects specifying color of each log curve
     * @param FillColors Array of color objects specifying fill color for each log
     * @param LogValsLeft Array of left-hand log scale values
     * @param LogValsRight Array of right-hand log scale values
     * @param nDigits Array of integer numbers of digits (decimal places) to print for scale values for each log
     * @param Track Array of integers specifying track number (1 for the left track, any other value for the right track).  Multiple logs can be plotted in one track
     * @param TrackFracLeft Left track boundary for an individual curve (as a fraction of the track width).
     * @param TrackFracRight Right track boundary for an individual curve (as a fraction of the track width)
     * @param xl Screen coordinate of left boundary of the plotting window
     * @param xr Screen coordinate of right boundary of the plotting window
     * @param yt Screen coordinate of top boundary of the plotting window
     * @param yb Screen coordinate of bottom boundary of the plotting window
     */
    public static void plotLogsVsDepth1(Graphics g, double DepthMin, double DepthMax,
            String DepthLabel, double DLabelInc, double DLineInc, double[][] LogMat,
            String[] LogLabels, Color[] LogColors, Color[] FillColors, double[] LogValsLeft, double[] LogValsRight, int[] nDigits, int[] Track, double[] TrackFracLeft, double[] TrackFracRight, int xl, int xr, int yt, int yb) {
        Font fsb, fsb12;
        FontMetrics fsbm, fsbm12;

        fsb = new Font("Serif", Font.BOLD, 14);
        fsbm = g.getFontMetrics(fsb);
        g.setFont(fsb);
        // LogMat rows and each per-log array are indexed together, so every array needs at least
        // nLogs entries.
        int nLogs = LogMat.length;
        int xw = xr - xl;
        int yh = yb - yt;
        // The left track spans 0 to 29% of the width, the depth column 29% to 41%, and the right
        // track 41% to 100%.
        int xt1r = xl + (int) (0.29 * xw);
        int xt2l = xl + (int) (0.41 * xw);
        g.setColor(Color.black);
        fsb12 = new Font("Serif", Font.BOLD, 12);
        fsbm12 = g.getFontMetrics(fsb12);
        g.setFont(fsb12);
        int swd = fsbm12.stringWidth(DepthLabel);
        g.drawString(DepthLabel, (xt1r + xt2l - swd) / 2, yt + 12);

        // Labels go only at multiples of DLabelInc, and the +1 and -0.1 keep them off the track
        // ends. For depths 1000 to 2000 with increment 100, labels run from 1100 to 1900. If
        // DepthMax is 1905, 19.05 - 0.1 truncates to 18, so the last label is 1800.
        int idmin = (int) (DepthMin / DLabelInc) + 1;
        int idmax = (int) (DepthMax / DLabelInc - 0.1);
        int i;
        for (i = idmin; i <= idmax; i++) {
            double Depth = DLabelInc * i;
            int ylab = yt + (int) ((yb - yt) * (Depth - DepthMin) / (DepthMax - DepthMin));
            g.drawLine(xt1r, ylab, xt1r + 10, ylab);
            g.drawLine(xt2l - 10, ylab, xt2l, ylab);
            // Depth labels are printed as whole numbers.
            DecimalFormat df = new DecimalFormat("0");
            String str = df.format(Depth);
            swd = fsbm12.stringWidth(str);
            g.drawString(str, (xt1r + xt2l - swd) / 2, ylab + 5);
        }

        g.setFont(fsb);
        g.setColor(new Color(150, 200, 255));
        idmin = (int) (DepthMin / DLineInc) + 1;
        idmax = (int) (DepthMax / DLineInc - 0.1);
        for (i = idmin; i <= idmax; i++) {
            double Depth = DLineInc * i;
            int yline = yt + (int) ((yb - yt) * (Depth - DepthMin) / (DepthMax - DepthMin));
            g.drawLine(xl, yline, xt1r, yline);
            g.drawLine(xt2l, yline, xr, yline);
        }
        // Draws 9 light lines at tenths of the left track's width.
        for (i = 1; i < 10; i++) {
            int xline = xl + (int) (i * (xt1r - xl) / 10.0);
            g.drawLine(xline, yt, xline, yb);
        }

        // Draws 19 lines at twentieths of the right track, with every fifth line doubled to mark
        // the quarters.
        for (i = 1; i < 20; i++) {
            int xline = xt2l + (int) (i * (xr - xt2l) / 20.0);
            g.drawLine(xline, yt, xline, yb);
            if (i % 5 == 0)
                g.drawLine(xline + 1, yt, xline + 1, yb);
        }

        g.setFont(fsb);
        int jt1 = 0;
        int jt2 = 0;
        for (i = 0; i < nLogs; i++) {
            DecimalFormat df;
            // Values 0 to 4 select that many decimal places, and any other value prints whole
            // numbers.
            switch (nDigits[i]) {
                case 0:
                    df = new DecimalFormat("0");
                    break;

                case 1:
                    df = new DecimalFormat("0.0");
                    break;

                case 2:
                    df = new DecimalFormat("0.00");
                    break;

                case 3:
                    df = new DecimalFormat("0.000");
                    break;

                case 4:
                    df = new DecimalFormat("0.0000");
                    break;

                default:
                    df = new DecimalFormat("0");
                    break;
            }
            // Track 1 is the left track, and any other value goes to the right track. jt1 and jt2
            // count headers per track, so each further log's header sits 20 pixels higher above
            // yt.
            if (Track[i] == 1) {
                jt1++;
                // The fractions place the curve's scale within the track. For example, 0 and 0.5
                // use the left half of the track.
                int xlft = xl + (int) (TrackFracLeft[i] * (xt1r - xl));
                int xrgt = xl + (int) (TrackFracRight[i] * (xt1r - xl));
                int xcen = (int) (0.5 * (xlft + xrgt));
                g.setColor(LogColors[i]);
                String str = df.format(LogValsLeft[i]);
                swd = fsbm.stringWidth(str);
                // The left scale value is centered on the curve's left boundary and the right
                // value on its right boundary. The name sits in the middle, with dashes on each
                // side that stop 18 pixels from the ends and 10 pixels from the text.
                g.drawString(str, xlft - swd / 2, yt - 20 * jt1);
                str = LogLabels[i];
                swd = fsbm.stringWidth(str);
                g.drawLine(xlft + 18, (yt - 5) - 20 * jt1, xcen - 10 - swd / 2, (yt - 5) - 20 * jt1);
                g.drawString(str, xcen - swd / 2, yt - 20 * jt1);
                g.drawLine(xcen + 10 + swd / 2, (yt - 5) - 20 * jt1, xrgt - 18, (yt - 5) - 20 * jt1);
                str = df.format(LogValsRight[i]);
                swd = fsbm.stringWidth(str);
                g.drawString(str, xrgt - swd / 2, yt - 20 * jt1);
                drawLog(g, LogMat[i], LogValsLeft[i], LogValsRight[i], xlft, xrgt, yt, yb, LogColors[i], FillColors[i], true);
            } else {
                jt2++;
                int xlft = xt2l + (int) (TrackFracLeft[i] * (xr - xt2l));
                int xrgt = xt2l + (int) (TrackFracRight[i] * (xr - xt2l));
                int xcen = (int) (0.5 * (xlft + xrgt));
                g.setColor(LogColors[i]);
                String str = df.format(LogValsLeft[i]);
                swd = fsbm.stringWidth(str);
                g.drawString(str, xlft - swd / 2, yt - 20 * jt2);
                str = LogLabels[i];
                swd = fsbm.stringWidth(str);
                g.drawLine(xlft + 18, (yt - 5) - 20 * jt2, xcen - 10 - swd / 2, (yt - 5) - 20 * jt2);
                g.drawString(str, xcen - swd / 2, yt - 20 * jt2);
                g.drawLine(xcen + 10 + swd / 2, (yt - 5) - 20 * jt2, xrgt - 18, (yt - 5) - 20 * jt2);
                str = df.format(LogValsRight[i]);
                swd = fsbm.stringWidth(str);
                g.drawString(str, xrgt - swd / 2, yt - 20 * jt2);
                drawLog(g, LogMat[i], LogValsLeft[i], LogValsRight[i], xlft, xrgt, yt, yb, LogColors[i], FillColors[i], true);
            }
        }

        // The frame and the double track boundaries are drawn last, so they sit on top of the
        // curves and fills.
        g.setColor(Color.black);
        g.drawRect(xl - 1, yt - 1, xw + 2, yh + 2);
        g.drawRect(xl, yt, xw, yh);
        g.drawLine(xt1r, yt, xt1r, yb);
        g.drawLine(xt1r + 1, yt, xt1r + 1, yb);
        g.drawLine(xt2l - 1, yt, xt2l - 1, yb);
        g.drawLine(xt2l, yt, xt2l, yb);
    }


    /**
     * Draws one curve with backup wrapping. Values from lmax up to lmax + (lmax - lmin) are
     * plotted again from the left edge, and values that far below lmin are plotted from the right
     * edge. Each wrapped stretch is filled against the edge it wraps from. Samples are treated as
     * evenly spaced, with the first at ymin and the last at ymax. When dublit is set, every line
     * is drawn again one pixel to the right. The caller's color is restored on exit.
     */
    private static void drawLog(Graphics g, double[] log, double lmin, double lmax, int xmin, int xmax, int ymin, int ymax, Color lineColor, Color fillColor, boolean dublit) {
        int n = log.length;
        // Leaves room for the n samples plus the edge points added at the start, at crossings and
        // at the end.
        int[] x = new int[n + 3];
        int[] y = new int[n + 3];
        // With a single sample the loop never runs, so the infinite step produced by dividing by
        // zero is never used.
        double yinc = (ymax - ymin) / (n - 1.0);
        double dx = xmax - xmin;
        double dl = lmax - lmin;

        Color oldColor = g.getColor();
        g.setColor(lineColor);
        int wrap;
        int j = 0;

        // plot first segment of the log, including pseudo-point above the top of the track
        wrap = (int) Math.floor((log[0] - lmin) / dl);
        // Wrap is clamped to -1..1, so there is only one backup scale each way, and x is clamped
        // to the track edge below. For example, with lmin 0 and lmax 150, a value of 200 gives
        // wrap 1 and lrem 50, one third of the way across. A value of 400 gives floor(2.67) = 2,
        // clamped to 1, so lrem is 250 and the point is pinned at xmax.
        if (wrap > 1) wrap = 1;
        if (wrap < -1) wrap = -1;
        double lrem = log[0] - (lmin + wrap * dl);
        // If the first sample is already wrapped, its segment starts at the top on the edge it
        // wraps from: the left edge for high values and the right edge for low ones. This lets the
        // fill polygon close along that edge.
        if (wrap != 0) {
            x[0] = wrap > 0 ? xmin : xmax;
            y[0] = ymin;
            j++;
        }
        x[j] = xmin + (int) ((dx * lrem) / dl);
        if (x[j] < xmin) x[j] = xmin;
        if (x[j] > xmax) x[j] = xmax;
        y[j] = ymin;
        int oldwrap = wrap;

        // plot remaining points of the log, including a pseudo-point at the bottom of the track
        for (int i = 1; i < n; i++) {
            wrap = (int) Math.floor((log[i] - lmin) / dl);
            if (wrap > 1) wrap = 1;
            if (wrap < -1) wrap = -1;

            // still on the same segment
            if (wrap == oldwrap)
                j++;
            else {
                // cross over a right or left track margin
                j++;
                // The crossing point lies on the edge being left, half a sample step between the
                // two samples. The next segment restarts on the opposite edge at the same height.
                x[j] = wrap > oldwrap ? xmax : xmin;
                y[j] = ymin + (int) ((i - 0.5) * yinc);
                // Only wrapped segments are filled. The polygon's closing side runs back along the
                // track edge to x[0].
                if (oldwrap != 0) {
                    g.setColor(fillColor);
                    g.fillPolygon(x, y, j + 1);
                    g.setColor(lineColor);
                }
                drawPolyline(g, x, y, j + 1);
                // Shifting x in place does no harm, because every point of the next segment is
                // reassigned before it is drawn.
                if (dublit) {
                    for (int ii = 0; ii < n; ii++)
                        x[ii]++;
                    drawPolyline(g, x, y, j + 1);
                }
                x[0] = wrap > oldwrap ? xmin : xmax;
                y[0] = y[j];
                // x[0] now holds the restart point, so the sample assigned below goes into x[1].
                j = 1;
            }

            // next point
            lrem = log[i] - (lmin + wrap * dl);
            x[j] = xmin + (int) ((dx * lrem) / dl);
            if (x[j] < xmin) x[j] = xmin;
            if (x[j] > xmax) x[j] = xmax;
            y[j] = ymin + (int) (i * yinc);
            oldwrap = wrap;
        }
        // plot a final segment, closing at the bottom of the track
        if (wrap != 0) {
            j++;
            x[j] = wrap > 0 ? xmin : xmax;
            y[j] = y[j - 1];
        }
        // After the loop oldwrap equals wrap, so this fills only when the last segment is wrapped.
        if (oldwrap != 0) {
            g.setColor(fillColor);
            g.fillPolygon(x, y, j + 1);
            g.setColor(lineColor);
        }
        drawPolyline(g, x, y, j + 1);
        if (dublit) {
            for (int ii = 0; ii < n; ii++)
                x[ii]++;
            drawPolyline(g, x, y, j + 1);
        }
        g.setColor(oldColor);
    }


    /**
     * Joins consecutive points as an open line. When n is below 2 nothing is drawn, and unlike
     * fillPolygon it never closes back to the first point.
     */
    private static void drawPolyline(Graphics g, int[] x, int[] y, int n) {
        for (int i = 1; i < n; i++)
            g.drawLine(x[i - 1], y[i - 1], x[i], y[i]);

    }

    /**
     * Procedure to plot a matrix of component concentrations in a Graphics object that represent fractions of a fixed total (such as volume or mass fraction). Negative values are treated as zero and each column is normalized to sum to one.
     * @param g Java graphics object on which to plot
     * @param xleft  screen coordinate of left edge of plotting area
     * @param xright screen coordinate of right edge of plotting area
     * @param ytop   screen coordinate of top edge of plotting area
     * @param ybot   screen coordinate of bottom edge of plotting area
     * @param CompLog Matrix of component concentrations. One row for each component
     * @param CompColors Array of Color objects specifying the color for each component to be plotted
     * @param CompNames Names of the different components
     */
    public static void drawCompLog(Graphics g, int xleft, int xright, int ytop, int ybot, double[][] CompLog,
            Color[] CompColors, String[] CompNames) {

        int nComp = CompLog.length;
        // Every row must be at least as long as the first, and at least one component row is
        // needed.
        int nData = CompLog[0].length;
        // Leaves room for nData boundary points plus an opening point and a closing point on the
        // left edge.
        int[] x = new int[nData + 3];
        int[] y = new int[nData + 3];
        double yinc = (ybot - ytop) / (nData - 1.0);
        double dx = xright - xleft;
        double CompSum[][] = new double[nComp][nData];

        // construct array of cumulative sum of component values (for plotting and normalization)
        for (int j = 0; j < nData; j++) {
            // Negative values count as zero, so the running sums never decrease from one component
            // to the next.
            CompSum[0][j] = Math.max(0.0, CompLog[0][j]);
            for (int i = 1; i < nComp; i++) {
                CompSum[i][j] = CompSum[i - 1][j] + Math.max(0.0, CompLog[i][j]);
            }
            // normalize so last component is one
            for (int i = 0; i < nComp; i++) {
                // Order matters here. The total in the last row is divided last, so every earlier
                // row still divides by the unnormalized total. For example, values 2, 1 and 1 give
                // running sums 2, 3 and 4, which become 0.5, 0.75 and 1.
                CompSum[i][j] /= CompSum[nComp - 1][j];
            }
        }

        // fill plot area with the color for the last component
        g.setColor(CompColors[nComp - 1]);
        g.fillRect(xleft, ytop, xright - xleft, ybot - ytop);
        g.fillRect(xright + 10, ytop, 30, 15); // color block for legend
        g.setColor(Color.black);
        g.drawRect(xright + 10, ytop, 30, 15);
        g.drawString(CompNames[nComp - 1], xright + 50, ytop + 12);

        // construct polygon for each component, starting with the second-to-last and working back to the first
        for (int i = nComp - 2; i >= 0; i--) {
            g.setColor(CompColors[i]);
            int nPoints = 0;
            // If the component is present at the first sample, the polygon starts at the top-left
            // corner.
            if (CompSum[i][0] > 0.0) {
                x[0] = xleft;
                y[0] = ytop;
                nPoints = 1;
            }
            for (int j = 0; j < nData; j++) {
                if (CompSum[i][j] > 0) {
                    if (nPoints > 0) {
                        // continue making polygon for current component
                        x[nPoints] = xleft + (int) (dx * CompSum[i][j]);
                        y[nPoints] = ytop + (int) (j * yinc);
                        nPoints++;
                    } else {
                        // starting point for current component
                        x[0] = xleft;
                        // A run that begins partway down starts at the left edge one sample
                        // earlier, so the boundary tapers in from zero.
                        y[0] = ytop + (int) ((j - 1) * yinc);
                        x[1] = xleft + (int) (dx * CompSum[i][j]);
                        y[1] = ytop + (int) (j * yinc);
                        nPoints = 2;
                    }
                } else {
                    // if current component is no longer present, fill the accumulated polygon
                    if (nPoints > 0) {
                        // Closes the run at the left edge, at the depth where the running sum
                        // drops to zero.
                        x[nPoints] = xleft;
                        y[nPoints] = ytop + (int) (j * yinc);
                        nPoints++;
                        g.fillPolygon(x, y, nPoints);
                        nPoints = 0;
                    }
                }
            }
            // fill last polygon, continuing to bottom
            if (nPoints > 0) {
                x[nPoints] = xleft;
                y[nPoints] = ybot;
                nPoints++;
                g.fillPolygon(x, y, nPoints);
                nPoints = 0;
            }
            // Legend rows run downward from the last component at ytop, 20 pixels apart. Component
            // i lands in row nComp - i - 1.
            g.fillRect(xright + 10, ytop + 20 * (nComp - i - 1), 30, 15);
            g.setColor(Color.black);
            g.drawRect(xright + 10, ytop + 20 * (nComp - i - 1), 30, 15);
            g.drawString(CompNames[i], xright + 50, ytop + 12 + 20 * (nComp - i - 1));
        }
        g.setColor(Color.black);
        g.drawRect(xleft, ytop, xright - xleft, ybot - ytop);
        g.drawRect(xleft - 1, ytop - 1, xright - xleft + 2, ybot - ytop + 2);
        Font fsb = new Font("Serif", Font.BOLD, 14);
        FontMetrics fsbm = g.getFontMetrics(fsb);
        g.setFont(fsb);
        String str = "0";
        int swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - swd / 2, ytop - 20);
        str = "1";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xright - swd / 2, ytop - 20);
        str = "Volume Fraction";
        swd = fsbm.stringWidth(str);
        int xcen = (xleft + xright) / 2;
        g.drawLine(xleft + 10, (ytop - 25), xcen - swd / 2 - 8, (ytop - 25));
        g.drawString(str, xcen - swd / 2, ytop - 20);
        g.drawLine(xcen + swd / 2 + 8, (ytop - 25), xright - 10, (ytop - 25));
    }

    /**
     * Draws a log-log crossplot of Rt, from 1 to 100 along x, against Phi, from 0.01 to 1 along y,
     * with each decade taking half the axis.
     */
    public static void plotPickettPlot(Graphics g, int xleft, int xright, int ytop, int ybottom, double[] Rt,
            double[] Phi, double[] Att, double[] SWValues, double[] BVWValues) {
        int n;
        int swd, x, y, i, iAtt;
        Font fsb;
        FontMetrics fsbm;
        double XVal, YVal, X, Y;
        double dLog10 = Math.log(10.0);

        n = Rt.length;
        if (Phi.length != n)
            throw new IllegalArgumentException("Lengths of Rt and Phi vectors must match.");
        // Att may be null, in which case every point is drawn in black.
        if ((Att != null) && (Att.length != n)) throw new IllegalArgumentException("Length of attribute vector must match Rt and Phi.");

        g.setColor(Color.black);
        fsb = new Font("Serif", Font.BOLD, 12);
        fsbm = g.getFontMetrics(fsb);
        g.setFont(fsb);

        // draw X scale lines
        double XValLeft = 0.0;
        // The x axis covers log10 values 0 to 2, that is 1 to 100. The first loop draws 1 to 9,
        // with 1 landing on xleft, and the second draws 10 to 90.
        double XValRight = 2.0;
        for (i = 1; i < 10; i++) {
            X = Math.log(i) / dLog10;
            x = xleft + (int) (((xright - xleft) * (X - XValLeft)) / (XValRight - XValLeft));
            g.drawLine(x, ytop, x, ybottom);
        }
        for (i = 10; i < 100; i += 10) {
            X = Math.log(i) / dLog10;
            x = xleft + (int) (((xright - xleft) * (X - XValLeft)) / (XValRight - XValLeft));
            g.drawLine(x, ytop, x, ybottom);
        }

        // draw and label the X scale
        String str = "1";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - swd / 2, ybottom + 20);
        str = "10";
        swd = fsbm.stringWidth(str);
        g.drawString(str, (xleft + xright - swd) / 2, ybottom + 20);
        str = "100";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xright - swd / 2, ybottom + 20);
        str = "Resistivity (Ohm-m)";
        swd = fsbm.stringWidth(str);
        g.drawString(str, (xleft + xright - swd) / 2, ybottom + 40);

        // draw Y scale lines
        double YValBottom = -2.0;
        // The y axis runs from log10 0 (porosity 1) at ytop down to -2 (0.01) at ybottom, so 0.1
        // falls at mid-height.
        double YValTop = 0.0;
        for (i = 1; i < 10; i++) {
            Y = Math.log(i / 100.0) / dLog10;
            y = ytop + (int) (((ybottom - ytop) * (Y - YValTop)) / (YValBottom - YValTop));
            g.drawLine(xleft, y, xright, y);
        }
        for (i = 10; i < 100; i += 10) {
            Y = Math.log(i / 100.0) / dLog10;
            y = ytop + (int) (((ybottom - ytop) * (Y - YValTop)) / (YValBottom - YValTop));
            g.drawLine(xleft, y, xright, y);
        }

        //  draw and label the Y scale
        str = "0.01";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - 20 - swd, ybottom + 5);
        str = "0.1";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - 20 - swd, (ytop + ybottom - 10) / 2);
        str = "1.0";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - 20 - swd, ytop + 5);
        str = "Porosity";
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - 40 - swd, (ytop + ybottom) / 2);
        g.drawRect(xleft, ytop, xright - xleft, ybottom - ytop);

        // find range of third attribute variable to determine colors
        double AttMin = 0.0;
        double AttMax = 0.0;
        if (Att != null) {
            AttMin = Att[0];
            AttMax = Att[0];
            for (i = 0; i < n; i++) {
                if (Att[i] < AttMin) AttMin = Att[i];
                if (Att[i] > AttMax) AttMax = Att[i];
            }
        }

        // plot the data
        for (i = 0; i < n; i++) {
            XVal = Math.log(Rt[i]) / dLog10;
            YVal = Math.log(Phi[i]) / dLog10;
            x = xleft + (int) (((xright - xleft) * (XVal - XValLeft)) / (XValRight - XValLeft));
            y = ytop + (int) (((ybottom - ytop) * (YVal - YValTop)) / (YValBottom - YValTop));
            // Points that map outside the box are skipped.
            if (!((xleft <= x) & (x <= xright) & (ytop <= y) & (y <= ybottom))) continue;
            if (Att != null) {
                // shade of blue scaled by the attribute's position within its range
                iAtt = (int) (200 * (Att[i] - AttMin) / (AttMax - AttMin));
                g.setColor(new Color(0, 0, 20 + iAtt));
            }
            g.fillOval(x - 2, y - 2, 5, 5);
        }
        g.setColor(Color.black);
    }


    /**
     * Draws a linear crossplot with a triangle joining the first three end members. Any further
     * component entries are ignored. YValTop maps to ytop and YValBottom to ybottom, so either
     * ordering works.
     */
    public static void plotCompoXPlot(Graphics g, int xleft, int xright, int ytop, int ybottom, double[] XValues,
            double[] YValues, double XValLeft, double XValRight, String XName, int nXLab, int nXDigits, double YValBottom, double YValTop,
            String YName, int nYLab, int nYDigits, double[] CompValsX, double[] CompValsY, String[] CompNames) {
        int n;
        int swd, xo, yo, x, y, i;
        Font fsb;
        FontMetrics fsbm;
        double XVal, YVal, dx, X, dy, Y;

        if ((CompValsX.length < 3) || (CompValsY.length < 3) || (CompNames.length < 3)) throw new IllegalArgumentException("Must specify X, Y values and names for three components");
        n = XValues.length;
        if (YValues.length != n) throw new IllegalArgumentException("Lengths of X and Y vectors must match");

        g.setColor(Color.black);
        fsb = new Font("Serif", Font.BOLD, 12);
        fsbm = g.getFontMetrics(fsb);
        g.setFont(fsb);

        // draw and label X scale
        DecimalFormat df;
        // Values 0 to 4 select that many decimal places, and any other value prints whole numbers.
        switch (nXDigits) {
            case 0:
                df = new DecimalFormat("0");
                break;

            case 1:
                df = new DecimalFormat("0.0");
                break;

            case 2:
                df = new DecimalFormat("0.00");
                break;

            case 3:
                df = new DecimalFormat("0.000");
                break;

            case 4:
                df = new DecimalFormat("0.0000");
                break;

            default:
                df = new DecimalFormat("0");
                break;
        }

        Color coolBlue = new Color(150, 200, 255);
        // nXLab must be at least 2. With 1 the step is infinite, and 0 times infinity is NaN. For
        // example, a range of 0 to 1 with nXLab 5 puts a label every 0.25.
        dx = (XValRight - XValLeft) / (nXLab - 1);
        for (i = 0; i < nXLab; i++) {
            X = XValLeft + (i * dx);
            x = xleft + (int) (((xright - xleft) * (X - XValLeft)) / (XValRight - XValLeft));
            g.drawLine(x, ybottom, x, ybottom + 5);
            g.setColor(coolBlue);
            g.drawLine(x, ytop, x, ybottom);
            g.setColor(Color.black);
            String str = df.format(X);
            swd = fsbm.stringWidth(str);
            g.drawString(str, x - swd / 2, ybottom + 20);
        }
        String str = XName;
        swd = fsbm.stringWidth(str);
        g.drawString(str, (xleft + xright - swd) / 2, ybottom + 40);

        // draw and label the Y scale
        switch (nYDigits) {
            case 0:
                df = new DecimalFormat("0");
                break;

            case 1:
                df = new DecimalFormat("0.0");
                break;

            case 2:
                df = new DecimalFormat("0.00");
                break;

            case 3:
                df = new DecimalFormat("0.000");
                break;

            case 4:
                df = new DecimalFormat("0.0000");
                break;

            default:
                df = new DecimalFormat("0");
                break;
        }

        // The y labels use the same even spacing, so nYLab must also be at least 2.
        dy = (YValBottom - YValTop) / (nYLab - 1);
        for (i = 0; i < nYLab; i++) {
            Y = YValTop + (i * dy);
            y = ytop + (int) (((ybottom - ytop) * (Y - YValTop)) / (YValBottom - YValTop));
            g.drawLine(xleft, y, xleft - 5, y);
            g.setColor(coolBlue);
            g.drawLine(xleft, y, xright, y);
            g.setColor(Color.black);
            str = df.format(Y);
            swd = fsbm.stringWidth(str);
            g.drawString(str, xleft - 10 - swd, y + 5);
        }
        str = YName;
        swd = fsbm.stringWidth(str);
        g.drawString(str, xleft - 40 - swd, (ytop + ybottom) / 2);
        g.drawRect(xleft, ytop, xright - xleft, ybottom - ytop);

        // plot the data
        for (i = 0; i < n; i++) {
            XVal = XValues[i];
            YVal = YValues[i];

            x = xleft + (int) (((xright - xleft) * (XVal - XValLeft)) / (XValRight - XValLeft));
            y = ytop + (int) (((ybottom - ytop) * (YVal - YValTop)) / (YValBottom - YValTop));
            if (!((xleft <= x) & (x <= xright) & (ytop <= y) & (y <= ybottom))) continue;
            g.fillOval(x - 2, y - 2, 5, 5);
        }

        // label the component end members
        g.setColor(new Color(0, 180, 0));
        // Member names sit 10 pixels to the right of their points and are drawn even when they
        // fall outside the box.
        xo = xleft + (int) (((xright - xleft) * (CompValsX[0] - XValLeft)) / (XValRight - XValLeft));
        yo = ytop + (int) (((ybottom - ytop) * (CompValsY[0] - YValTop)) / (YValBottom - YValTop));
        g.drawString(CompNames[0], xo + 10, yo);
        // Joins member 0 to 1 and then 1 to 2. The line after the loop closes the triangle back to
        // member 0.
        for (i = 1; i < 3; i++) {
            x = xleft + (int) (((xright - xleft) * (CompValsX[i] - XValLeft)) / (XValRight - XValLeft));
            y = ytop + (int) (((ybottom - ytop) * (CompValsY[i] - YValTop)) / (YValBottom - YValTop));
            g.drawLine(xo, yo, x, y);
            g.drawString(CompNames[i], x + 10, y);
            xo = x;
            yo = y;
        }
        x = xleft + (int) (((xright - xleft) * (CompValsX[0] - XValLeft)) / (XValRight - XValLeft));
        y = ytop + (int) (((ybottom - ytop) * (CompValsY[0] - YValTop)) / (YValBottom - YValTop));
        g.drawLine(xo, yo, x, y);

        g.setColor(Color.black);
    }
}
