import static org.junit.Assert.*;

import org.junit.Test;

public class LogSuiteTest{

@Test
public void shaleBedReadsHigherGammaThanSandstoneBed(){
  int[] beds = {2,2,2,2,2,15,15,15,15,15};
  // Four measurements per bed, so ten beds give forty measurements.
  LogSuite ls = new LogSuite(new Lithology(), beds, 4, 10.);
  assertEquals(40, ls.nmsmts);
  // middle measurement of each five-bed run, clear of the smoothing across the contact
  assertTrue(ls.Gamma[10] > ls.Gamma[30] + 50.);
}

}
