import java.util.Random;

public class Lithology{

private static Random rng = new Random();

// volume fractions of Halite, Gypsum, Anhydrite, Illite, Dolomite, Quartz,
// Calcite, Iron, Kaolinite, Coal, Porosity (the order of LogSuite's CompNames)
private static final double[][] BaseComps = {
    {0, 0, 0, .3, 0, .1, .5, 0, 0, 0, .1},           // 0 marl
    {.98, 0, .01, 0, 0, 0, 0, 0, 0, 0, .01},         // 1 halite
    {0, 0, 0, .6, 0, .2, .05, 0, .05, 0, .1},        // 2 shale
    {0, .95, .04, 0, 0, 0, 0, 0, 0, 0, .01},         // 3 gypsum
    {0, 0, .96, 0, .02, 0, 0, 0, 0, 0, .02},         // 4 anhydrite
    {0, 0, 0, .45, 0, .25, 0, 0, .2, 0, .1},         // 5 shale
    {0, 0, 0, 0, .88, 0, 0, 0, 0, 0, .12},           // 6 dolomite
    {0, 0, 0, 0, .65, .25, 0, 0, 0, 0, .1},          // 7 cherty dolomite
    {0, 0, 0, 0, .35, 0, .55, 0, 0, 0, .1},          // 8 dolomitic limestone
    {0, 0, 0, .5, 0, .3, .1, 0, 0, 0, .1},           // 9 shale
    {0, 0, 0, 0, .25, .2, .45, 0, 0, 0, .1},         // 10 cherty dolomitic limestone
    {0, 0, 0, 0, 0, .92, 0, 0, 0, 0, .08},           // 11 chert
    {0, 0, 0, 0, 0, .25, .65, 0, 0, 0, .1},          // 12 cherty limestone
    {0, 0, 0, 0, 0, 0, .88, 0, 0, 0, .12},           // 13 limestone
    {0, 0, 0, .4, 0, .15, 0, .02, .3, 0, .13},       // 14 shale
    {0, 0, 0, 0, 0, .78, 0, 0, .02, 0, .2},          // 15 sandstone
    {0, 0, 0, .1, 0, .25, .1, .45, 0, 0, .1},        // 16 ironstone
    {0, 0, 0, .55, 0, .2, 0, 0, .1, .05, .1},        // 17 shale
    {0, 0, 0, .05, 0, 0, 0, 0, .05, .85, .05}        // 18 coal
    };

public int getNlith(){
  return BaseComps.length;
}

// composition of lithology lith, each fraction varied at random by up to
// Fuzz percent of itself, then normalized to sum to one
public double[] getComp(int lith, double Fuzz){
  double[] Comp = new double[BaseComps[lith].length];
  double sum = 0.0;
  for(int m=0;m<Comp.length;m++){
    Comp[m] = BaseComps[lith][m]*Math.max(0.0, 1.0 + 0.01*Fuzz*(2.0*rng.nextDouble()-1.0));
    sum += Comp[m];
  }
  for(int m=0;m<Comp.length;m++){
    Comp[m] /= sum;
  }
  return Comp;
}

}
