/*
 * Each test starts the program afresh in @Before and disposes its frame in @After, so no state
 * carries over between tests. Helpers find buttons by label and the scroll pane's drawing
 * component, then click them or send mouse clicks on the event thread. The tests then read the
 * applet's fields directly.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Starts the program through OzMachineApplet.main and drives the window's own components; needs a display (Xvfb).
public class OzMachineAppletTest{

private Frame frame;
private OzMachineApplet oz;

@Before
public void start() throws Exception{
  OzMachineApplet.main(new String[0]);
  // Of all open frames, the last showing one whose first child is an OzMachineApplet is kept; if
  // none matches, frame stays null and the first test's assertNotNull reports it.
  for(Frame f : Frame.getFrames()){
    if(f.isShowing() && f.getComponentCount() > 0 && f.getComponent(0) instanceof OzMachineApplet){
      frame = f;
      oz = (OzMachineApplet)f.getComponent(0);
    }
  }
}

@After
public void close(){
  if(frame != null) frame.dispose();
}

/**
 * A depth-first search that returns the first match in child order. A null text accepts any
 * component of the type; otherwise the match is cast to AbstractButton, so a text search needs a
 * button type.
 */
private static Component find(Container c, Class<?> type, String text){
  for(Component child : c.getComponents()){
    if(type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText()))) return child;
    if(child instanceof Container){
      Component found = find((Container)child, type, text);
      if(found != null) return found;
    }
  }
  return null;
}

private void click(String text) throws Exception{
  AbstractButton b = (AbstractButton)find(oz, AbstractButton.class, text);
  // invokeAndWait blocks until the click's listeners have run on the event thread, so the next
  // assertions see their effects.
  EventQueue.invokeAndWait(() -> b.doClick());
}

private Component display(){
  return ((ScrollPane)find(oz, ScrollPane.class, null)).getComponent(0);
}

private void clickColumn(int x, int y) throws Exception{
  Component d = display();
  // A single MOUSE_CLICKED is sent straight to the drawing component in its own coordinates, with
  // no real pointer.
  EventQueue.invokeAndWait(() -> d.dispatchEvent(
    new MouseEvent(d, MouseEvent.MOUSE_CLICKED, 0L, 0, x, y, 1, false)));
}

@Test
public void mainOpensAShowingFrameHoldingTheApplet(){
  assertNotNull(frame);
  assertTrue(oz.isShowing());
  assertTrue(oz.getWidth() > 0 && oz.getHeight() > 0);
  assertNotNull(find(oz, AbstractButton.class, "Shale"));
}

@Test
public void newWithoutLithologyDrawsANewWellWithAClearColumn() throws Exception{
  int[] oldGen = oz.genLith;
  LogSuite oldLogs = oz.ls;
  oz.usrLith[3] = 5;
  click("Check lithology");
  click("New (without lithology)");
  assertNotSame(oldGen, oz.genLith);
  assertNotSame(oldLogs, oz.ls);
  for(int i=0;i<oz.nzones;i++){
    assertEquals(0, oz.usrLith[i]);
    assertEquals(oz.lithIndexMap[oz.genLith[i]], oz.truLith[i]);
  }
  assertFalse(oz.blnCheckLith);
  assertFalse(((AbstractButton)find(oz, AbstractButton.class, "Check lithology")).isSelected());
}

@Test
public void newWithLithologyShowsTheTrueLithology() throws Exception{
  int[] oldGen = oz.genLith;
  click("New (with lithology)");
  assertNotSame(oldGen, oz.genLith);
  for(int i=0;i<oz.nzones;i++){
    assertEquals(oz.lithIndexMap[oz.genLith[i]], oz.usrLith[i]);
  }
  assertArrayEquals(oz.truLith, oz.usrLith);
}

@Test
public void paletteChoiceMarksTheClickedBedOnly() throws Exception{
  click("Sandstone");
  assertEquals(12, oz.curLith);
  // The test takes zones as 10 pixels tall from y 80, so y 155 is the middle of zone 7.
  clickColumn(200, 80 + 10*7 + 5);
  int[] expected = new int[oz.nzones];
  expected[7] = 12;
  assertArrayEquals(expected, oz.usrLith);
  click("Coal");
  // Clicks at x 100 and 260 fall either side of the column, and y 75 falls above zone 0. With Coal
  // chosen, none of them may change the marks.
  clickColumn(100, 80 + 10*8 + 5);
  clickColumn(260, 80 + 10*8 + 5);
  clickColumn(200, 75);
  assertArrayEquals(expected, oz.usrLith);
}

@Test
public void checkLithologyMarksWrongBedsRedAndUnnamedRocksGrey() throws Exception{
  // a well with a bed of the rock the palette does not name
  int unknown = -1;
  // Up to 200 new wells are drawn until one holds a bed whose true value is 0.
  for(int t=0; t<200 && unknown<0; t++){
    click("New (without lithology)");
    for(int i=0;i<oz.nzones;i++) if(oz.truLith[i] == 0) unknown = i;
  }
  assertTrue(unknown >= 0);
  // a wrong and a right mark on beds that are not shale, whose gamma stays clear of the marks
  int wrong = -1, right = -1;
  for(int i=0;i<oz.nzones;i++){
    if(i == unknown || oz.truLith[i] == 0 || oz.truLith[i] == 11) continue;
    // The first two remaining beds become the wrong and right marks, so the well needs at least
    // two of them.
    if(wrong < 0) wrong = i; else if(right < 0) right = i;
  }
  // Any name index that differs from the truth will do: 14, or 13 when the bed itself is 14.
  int wrongLith = oz.truLith[wrong] == 14 ? 13 : 14;
  click(oz.lithNames[wrongLith]);
  clickColumn(200, 85 + 10*wrong);
  click(oz.lithNames[oz.truLith[right]]);
  clickColumn(200, 85 + 10*right);
  clickColumn(200, 85 + 10*unknown);
  click("Check lithology");
  assertTrue(oz.blnCheckLith);

  // Painting into a white off-screen image lets the pixel at x 182, inside the column, be read
  // back for each bed.
  BufferedImage img = new BufferedImage(600, 2000, BufferedImage.TYPE_INT_RGB);
  java.awt.Graphics g = img.getGraphics();
  g.setColor(Color.white);
  g.fillRect(0, 0, 600, 2000);
  display().paint(g);
  assertEquals(Color.red.getRGB(), img.getRGB(182, 85 + 10*wrong));
  assertEquals(Color.white.getRGB(), img.getRGB(182, 85 + 10*right));
  assertEquals(Color.lightGray.getRGB(), img.getRGB(182, 85 + 10*unknown));
}

}
