/*
 * Each test paints into a white 800x600 image made fresh for each test instance and compares
 * single pixels with expected colours. The final checks of two tests expect
 * IllegalArgumentException when arrays have mismatched lengths.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

// Draws each public plot into an image and reads the pixels back.
public class screenPlotterTest{

private BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
private Graphics g = blank(img);

/**
 * Also used to clear the image between two plots in one test.
 */
private static Graphics blank(BufferedImage img){
  Graphics g = img.getGraphics();
  g.setColor(Color.white);
  g.fillRect(0, 0, img.getWidth(), img.getHeight());
  return g;
}

@Test
public void compLogFillsEachComponentInProportionAndDrawsTheLegend(){
  double[][] comps = {{1,1,1},{-3,-3,-3},{2,2,2},{1,1,1}};
  Color[] colors = {Color.red, Color.green, Color.blue, Color.yellow};
  screenPlotter.drawCompLog(g, 100, 300, 50, 250, comps, colors, new String[]{"A","B","C","D"});
  // shares 1/4, 0 (negative), 1/2, 1/4 of the 200 pixel width
  int[] xs = {110, 145, 155, 245, 255, 290};
  Color[] expected = {Color.red, Color.red, Color.blue, Color.blue, Color.yellow, Color.yellow};
  for(int k=0;k<xs.length;k++){
    assertEquals("x " + xs[k], expected[k].getRGB(), img.getRGB(xs[k], 150));
  }
  // legend blocks, last component first
  for(int i=0;i<4;i++){
    // The legend blocks sit at x 325, right of the plot, 20 pixels apart starting from y 57.
    assertEquals(colors[3-i].getRGB(), img.getRGB(325, 57 + 20*i));
  }
}

@Test
public void pickettPointsLandAtLogResistivityAndLogPorosityColouredByAttribute(){
  // Rt 25 and Phi 0.25 on 1..100 ohm-m by 1..0.01 scales, 400 pixels each way
  int x = 100 + (int)(400*Math.log10(25.)/2.), y = 50 + (int)(400*Math.log10(0.25)/-2.);
  screenPlotter.plotPickettPlot(g, 100, 500, 50, 450, new double[]{25.}, new double[]{.25}, null, null, null);
  assertEquals(Color.black.getRGB(), img.getRGB(x, y));
  // The pixel 4 right and 4 down stays white, so the marker reaches less than that far diagonally.
  assertEquals(Color.white.getRGB(), img.getRGB(x + 4, y + 4));

  screenPlotter.plotPickettPlot(blank(img), 100, 500, 50, 450,
    new double[]{25., 4.}, new double[]{.25, .25}, new double[]{5., 1.}, null, null);
  // With attributes 5 and 1, the larger point is expected in blue 220 and the smaller in blue 20.
  assertEquals(new Color(0, 0, 220).getRGB(), img.getRGB(x, y));
  assertEquals(new Color(0, 0, 20).getRGB(), img.getRGB(100 + (int)(400*Math.log10(4.)/2.), y));

  try{
    screenPlotter.plotPickettPlot(g, 100, 500, 50, 450, new double[]{25., 4.}, new double[]{.25}, null, null, null);
    fail("unequal Rt and Phi");
  }catch(IllegalArgumentException e){}
  try{
    screenPlotter.plotPickettPlot(g, 100, 500, 50, 450, new double[]{25.}, new double[]{.25}, new double[]{1., 2.}, null, null);
    fail("attribute of another length");
  }catch(IllegalArgumentException e){}
}

@Test
public void compoXPlotPointsLandAtScaledXAndY(){
  double[] endX = {0., 1., .5}, endY = {2., 2., 3.};
  String[] names = {"A","B","C"};
  // X 0.3 on a 0 to 1 scale over 400 pixels gives 120; Y 2.5 is midway on 2 to 3 and gives 200
  // whichever way Y runs.
  screenPlotter.plotCompoXPlot(g, 100, 500, 50, 450, new double[]{.3}, new double[]{2.5},
    0., 1., "X", 6, 1, 2., 3., "Y", 6, 1, endX, endY, names);
  assertEquals(Color.black.getRGB(), img.getRGB(100 + 120, 50 + 200));
  assertEquals(Color.white.getRGB(), img.getRGB(100 + 120 + 4, 50 + 200 + 4));

  try{
    screenPlotter.plotCompoXPlot(g, 100, 500, 50, 450, new double[]{.3}, new double[]{2.5},
      0., 1., "X", 6, 1, 2., 3., "Y", 6, 1, new double[]{0., 1.}, new double[]{2., 2.}, new String[]{"A","B"});
    fail("two end members");
  }catch(IllegalArgumentException e){}
  try{
    screenPlotter.plotCompoXPlot(g, 100, 500, 50, 450, new double[]{.3, .4}, new double[]{2.5},
      0., 1., "X", 6, 1, 2., 3., "Y", 6, 1, endX, endY, names);
    fail("unequal X and Y");
  }catch(IllegalArgumentException e){}
}

}
