/*
 * Draws 500 states from one MarkovChain, checking that each lies in 0 to 18 and that the chain
 * does not stay on a single state.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MarkovChainTest{

@Test
public void staysInTheNineteenStatesAndMoves(){
  MarkovChain chain = new MarkovChain();
  Set<Integer> seen = new HashSet<Integer>();
  for(int i=0;i<500;i++){
    int s = chain.nextState();
    assertTrue(s >= 0 && s < 19);
    seen.add(s);
  }
  assertTrue(seen.size() > 1);
}

}
