import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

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

@Test
public void mainOpensAShowingFrameHoldingTheApplet(){
  assertNotNull(frame);
  assertTrue(oz.isShowing());
  assertTrue(oz.getWidth() > 0 && oz.getHeight() > 0);
  assertNotNull(find(oz, AbstractButton.class, "Shale"));
}

}
