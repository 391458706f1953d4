import java.util.Random;

public class MarkovChain{

private static Random rng = new Random();

// probability of going from the lithology of each row to that of each column;
// the diagonal keeps a rock over several zones
private static final double[][] Transitions = {
  // 0   1   2   3   4   5   6   7   8   9  10  11  12  13  14  15  16  17  18
  {.5,  0, .1,  0,  0,  0,  0,  0, .1, .1,  0,  0,  0, .2,  0,  0,  0,  0,  0}, // 0 marl
  { 0, .6, .2,  0, .2,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0}, // 1 halite
  {.1, .1, .5, .1, .1,  0, .1,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0}, // 2 shale
  { 0,  0, .2, .5, .3,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0}, // 3 gypsum
  { 0, .2,  0, .1, .5,  0, .2,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0}, // 4 anhydrite
  { 0,  0,  0,  0,  0, .5, .2, .1, .1,  0,  0,  0,  0,  0,  0, .1,  0,  0,  0}, // 5 shale
  { 0,  0,  0,  0, .2, .1, .5, .1, .1,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0}, // 6 dolomite
  { 0,  0,  0,  0,  0, .1, .2, .5,  0,  0, .1, .1,  0,  0,  0,  0,  0,  0,  0}, // 7 cherty dolomite
  { 0,  0,  0,  0,  0,  0, .1,  0, .5, .1, .1,  0,  0, .2,  0,  0,  0,  0,  0}, // 8 dolomitic limestone
  {.1,  0,  0,  0,  0,  0,  0,  0, .1, .5,  0,  0, .1, .2,  0,  0,  0,  0,  0}, // 9 shale
  { 0,  0,  0,  0,  0,  0,  0, .1, .2,  0, .5, .1, .1,  0,  0,  0,  0,  0,  0}, // 10 cherty dolomitic limestone
  { 0,  0,  0,  0,  0,  0,  0, .2,  0,  0, .2, .4, .2,  0,  0,  0,  0,  0,  0}, // 11 chert
  { 0,  0,  0,  0,  0,  0,  0,  0,  0, .1, .1, .1, .5, .2,  0,  0,  0,  0,  0}, // 12 cherty limestone
  {.1,  0,  0,  0,  0,  0,  0,  0, .1, .1,  0,  0, .1, .5, .1,  0,  0,  0,  0}, // 13 limestone
  { 0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0, .1, .5, .2, .1, .1,  0}, // 14 shale
  { 0,  0,  0,  0,  0, .1,  0,  0,  0,  0,  0,  0,  0,  0, .2, .5, .1, .1,  0}, // 15 sandstone
  { 0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0, .3, .2, .3, .2,  0}, // 16 ironstone
  { 0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0, .1, .2,  0, .5, .2}, // 17 shale
  { 0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0, .1, .2,  0, .3, .4}  // 18 coal
  };

private int state = -1;

// draw the next state from the current state's row; the first draw is from all states alike
public int nextState(){
  if(state < 0){
    state = rng.nextInt(Transitions.length);
    return state;
  }
  double u = rng.nextDouble();
  double cum = 0.0;
  int k = 0;
  while(k < Transitions.length-1){
    cum += Transitions[state][k];
    if(u < cum) break;
    k++;
  }
  state = k;
  return state;
}

}
