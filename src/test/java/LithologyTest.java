/*
 * Checks all 19 lithologies: a draw with fuzz 10 gives eleven non-negative fractions summing to
 * one, and fuzz 0 repeats exactly.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LithologyTest{

@Test
public void everyLithologyGivesElevenFractionsSummingToOneAndItsBaseAtFuzzZero(){
  Lithology lith = new Lithology();
  assertEquals(19, lith.getNlith());
  for(int k=0;k<lith.getNlith();k++){
    double[] comp = lith.getComp(k, 10.);
    assertEquals(11, comp.length);
    double sum = 0.;
    for(double c : comp){ assertTrue(c >= 0.); sum += c; }
    assertEquals(1., sum, 1e-9);
    double[] base = lith.getComp(k, 0.);
    assertArrayEquals(base, lith.getComp(k, 0.), 0.);
    // Fuzz 10 scales each fraction by a random factor between 0.9 and 1.1, so the fuzzed draw is
    // expected to differ from the base.
    assertFalse(java.util.Arrays.equals(base, comp));
  }
}

}
